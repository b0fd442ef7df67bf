/*
 * Holds an IP string, a MAC string and a QR code string for one device, set by the constructor and
 * changeable through setters. No value is checked, so any of them may be null.
 */
package com.jaltatia.vmsopensdk.bean;

public class VMSSDKSmartConfigDeviceInfo {
    private String mIP;
    private String mMac;
    private String mQRCode;
    public VMSSDKSmartConfigDeviceInfo(String IP, String mac, String QRCode) {
        this.mIP = IP;
        this.mMac = mac;
        this.mQRCode = QRCode;
    }

    public String getIP() {
        return mIP;
    }

    public String getMac() {
        return mMac;
    }

    public String getQRCode() {
        return mQRCode;
    }

    public void setIP(String IP) {
        this.mIP = IP;
    }

    public void setMac(String mac) {
        this.mMac = mac;
    }

    public void setQRCode(String QRCode) {
        this.mQRCode = QRCode;
    }
}
