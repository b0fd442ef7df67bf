/*
 * Holds a connect time, a device MAC string and a support-AP flag, each with a getter and a
 * setter, and none is checked on input. The constructor takes connectTime, deviceMac and
 * isSupportAp in that order, though it assigns them in a different order.
 */
package com.jaltatia.vmsopensdk.bean;

public class VMSSDKSendWifiResult {
    public VMSSDKSendWifiResult(int connectTime, String deviceMac, boolean isSupportAp) {
        this.mIsSupportAp = isSupportAp;
        this.mConnectTime = connectTime;
        this.mDeviceMac = deviceMac;
    }

    public int getConnectTime() {
        return mConnectTime;
    }

    public String getDeviceMac() {
        return mDeviceMac;
    }

    public boolean isIsSupportAp() {
        return mIsSupportAp;
    }

    public void setConnectTime(int connectTime) {
        this.mConnectTime = connectTime;
    }

    public void setDeviceMac(String deviceMac) {
        this.mDeviceMac = deviceMac;
    }

    public void setIsSupportAp(boolean isSupportAp) {
        this.mIsSupportAp = isSupportAp;
    }

    private int mConnectTime;
    private String mDeviceMac;
    private boolean mIsSupportAp;
}
