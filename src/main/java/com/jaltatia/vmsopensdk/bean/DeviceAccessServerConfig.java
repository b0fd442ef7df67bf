/*
 * Mutable holder for a device IP and a pair of local and remote server addresses with their ports;
 * values are stored exactly as passed, with no range or format checks.
 */
package com.jaltatia.vmsopensdk.bean;

public class DeviceAccessServerConfig {
    private String mIP;
    private String mLocalServerIp;
    private String mRemoteServerIp;
    private int mLocalServerPort;
    private int mRemoteServerPort;

    /**
     * Ports are plain ints, so nothing here rejects 0, negative values or values above 65535.
     */
    public DeviceAccessServerConfig(String ip, String localServerIp, String remoteServerIp, int localServerPort, int remoteServerPort) {
        this.mIP = ip;
        this.mLocalServerIp = localServerIp;
        this.mRemoteServerIp = remoteServerIp;
        this.mLocalServerPort = localServerPort;
        this.mRemoteServerPort = remoteServerPort;
    }

    public String getIP() {
        return mIP;
    }

    public String getLocalServerIp() {
        return mLocalServerIp;
    }

    public int getLocalServerPort() {
        return mLocalServerPort;
    }

    public String getRemoteServerIp() {
        return mRemoteServerIp;
    }

    public int getRemoteServerPort() {
        return mRemoteServerPort;
    }


    public void setIP(String IP) {
        mIP = IP;
    }

    public void setLocalServerIp(String localServerIp) {
        mLocalServerIp = localServerIp;
    }

    public void setLocalServerPort(int localServerPort) {
        mLocalServerPort = localServerPort;
    }

    public void setRemoteServerIp(String remoteServerIp) {
        mRemoteServerIp = remoteServerIp;
    }


    /**
     * Sets the remote server port; this is the only setter whose name keeps the m prefix, so
     * callers must use it as spelled.
     */
    public void setmRemoteServerPort(int remoteServerPort) {
        mRemoteServerPort = remoteServerPort;
    }
}
