/*
 * Plain serializable record of one Wi-Fi network seen in a scan: its identifiers, signal strength
 * and security codes, plus IP, netmask, gateway and password fields that only setters fill. There
 * is no logic beyond reading and writing fields.
 */
package com.jaltatia.vmsopensdk.bean;

import java.io.Serializable;

public class CPEWifiScanResult implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible edits to the
     * class; changing it makes streams written earlier fail to deserialize.
     */
    private static final long serialVersionUID = 953859933913282794L;

    private String mSsid;

    private String mBssid;

    /**
     * Unlike the other fields this one is public, so it can be changed directly as well as through
     * setDeviceName.
     */
    public String mDeviceName;

    private int mRssi;

    private int mAuth;

    private int mEncryption;

    private boolean mIsHidden;

    private String mIp;

    private String mNetmask;

    private String mGateway;

    private String mPassword;


    /**
     * Only the scan fields are set here; mIsHidden is forced to false, and IP, netmask, gateway
     * and password stay null until their setters run.
     */
    public CPEWifiScanResult(String ssid, String bssid, int rssi, int auth, int encryption, String deviceName) {
        this.mSsid = ssid;
        this.mBssid = bssid;
        this.mRssi = rssi;
        this.mAuth = auth;
        this.mEncryption = encryption;
        this.mDeviceName = deviceName;
        this.mIsHidden = false;
    }

    public int getAuth() {
        return mAuth;
    }

    public String getBssid() {
        return mBssid;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public int getEncryption() {
        return mEncryption;
    }

    public String getGateway() {
        return mGateway;
    }

    public String getIp() {
        return mIp;
    }

    public String getNetmask() {
        return mNetmask;
    }

    public String getPassword() {
        return mPassword;
    }

    public int getRssi() {
        return mRssi;
    }

    public String getSsid() {
        return mSsid;
    }

    public boolean isIsHidden() {
        return mIsHidden;
    }

    public void setAuth(int auth) {
        this.mAuth = auth;
    }

    public void setBssid(String bssid) {
        this.mBssid = bssid;
    }

    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    public void setEncryption(int encryption) {
        this.mEncryption = encryption;
    }

    public void setGateway(String gateway) {
        this.mGateway = gateway;
    }

    public void setIp(String ip) {
        this.mIp = ip;
    }

    public void setIsHidden(boolean isHidden) {
        this.mIsHidden = isHidden;
    }

    public void setNetmask(String netmask) {
        this.mNetmask = netmask;
    }

    public void setPassword(String password) {
        this.mPassword = password;
    }

    public void setRssi(int rssi) {
        this.mRssi = rssi;
    }

    public void setSsid(String ssid) {
        this.mSsid = ssid;
    }
}
