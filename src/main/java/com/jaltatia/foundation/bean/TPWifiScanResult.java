/*
 * Mutable Serializable record for one Wi-Fi network. It is built from the scanned SSID, BSSID,
 * signal level and security codes. Password, netmask, gateway and IP start as null and are filled
 * through setters. toString prints most fields for logging.
 */
package com.jaltatia.foundation.bean;

import java.io.Serializable;

public class TPWifiScanResult implements Serializable {

    /**
     * Fixed version id, so serialized instances stay readable as long as the field layout is
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private String mSsid;

    private String mPassword;

    private String mBssid;

    /**
     * Signal strength as passed in; the unit is whatever the caller's scan source uses.
     */
    private int mRssi;

    private int mAuth;

    private int mEncryption;

    private String mNetmask;

    private String mGateway;

    private String mIp;

    private boolean mIsHidden;

    /**
     * Password, netmask, gateway and IP are left null here; the network starts out not hidden.
     */
    public TPWifiScanResult(String ssid, String bssid, int rssi, int auth, int encryption) {
        mSsid = ssid;
        mBssid = bssid;
        mRssi = rssi;
        mAuth = auth;
        mEncryption = encryption;
        mIsHidden = false;
    }

    public int getAuth() {
        return mAuth;
    }

    public String getBssid() {
        return mBssid;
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

    public boolean isHidden() {
        return mIsHidden;
    }

    public void setAuth(int auth) {
        mAuth = auth;
    }

    public void setBssid(String bssid) {
        mBssid = bssid;
    }

    public void setEncryption(int encryption) {
        mEncryption = encryption;
    }

    public void setGateway(String gateway) {
        mGateway = gateway;
    }

    public void setHidden(boolean hidden) {
        mIsHidden = hidden;
    }

    public void setIp(String ip) {
        mIp = ip;
    }

    public void setNetmask(String netmask) {
        mNetmask = netmask;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public void setRssi(int rssi) {
        mRssi = rssi;
    }

    public void setSsid(String ssid) {
        mSsid = ssid;
    }

    /**
     * The output includes the stored password in plain form. mIp and mIsHidden are left out. Null
     * strings print as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TPWifiScanResult{");
        sb.append("mSsid='").append(mSsid).append('\'');
        sb.append(", mPassword='").append(mPassword).append('\'');
        sb.append(", mBssid='").append(mBssid).append('\'');
        sb.append(", mNetmask='").append(mNetmask).append('\'');
        sb.append(", mGateway='").append(mGateway).append('\'');
        sb.append(", mRssi=").append(mRssi);
        sb.append(", mAuth=").append(mAuth);
        sb.append(", mEncryption=").append(mEncryption);
        sb.append('}');
        return sb.toString();
    }
}
