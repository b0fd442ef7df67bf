/*
 * Parcelable record of one device entry: MAC, numeric id, IP, port, type, alias, QR code text,
 * subtype and an added flag. The constructors fill different subsets of these fields, and the type
 * decides what isIPC and isNVR return. Only the MAC, id, IP, type, port and alias travel through a
 * parcel; the QR code, subtype and added flag come back as null, 0 and false.
 */
package com.jaltatia.vmsopensdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VMSSDKDeviceBeanFromOnvif implements Parcelable {
    private String mMac;
    private long mId;
    private String mIp;
    private String mAlias;
    private String mQRCode;
    /**
     * NVR: 1, IPC: 0
     */
    private int mType;
    private int mPort;
    private int mSubType;
    //标记是否已被添加
    private boolean mIsAdded;

    public VMSSDKDeviceBeanFromOnvif(String ip, String mac, long id, int type, int port, String qrCode) {
        mIp = ip;
        mType = type;
        mMac = mac;
        mId = id;
        mPort = port;
        mQRCode = qrCode;
    }

    /**
     * The four- and five-argument constructors leave mType at 0, so isIPC returns true and isNVR
     * false for those objects.
     */
    public VMSSDKDeviceBeanFromOnvif(String ip, String mac, long id, int port) {
        mIp = ip;
        mMac = mac;
        mId = id;
        mPort = port;
    }

    public VMSSDKDeviceBeanFromOnvif(String ip, String mac, long id, int port, String alias) {
        mIp = ip;
        mMac = mac;
        mId = id;
        mPort = port;
        mAlias = alias;
    }

    /**
     * Reads in the same order writeToParcel writes: string, long, string, int, int, string; any
     * mismatch shifts every later field.
     */
    public VMSSDKDeviceBeanFromOnvif(Parcel in) {
        mMac = in.readString();
        mId = in.readLong();
        mIp = in.readString();
        mType = in.readInt();
        mPort = in.readInt();
        mAlias =  in.readString();
    }

    public static final Creator<VMSSDKDeviceBeanFromOnvif> CREATOR = new Creator<VMSSDKDeviceBeanFromOnvif>() {
        @Override
        public VMSSDKDeviceBeanFromOnvif createFromParcel(Parcel in) {
            return new VMSSDKDeviceBeanFromOnvif(in);
        }

        @Override
        public VMSSDKDeviceBeanFromOnvif[] newArray(int size) {
            return new VMSSDKDeviceBeanFromOnvif[size];
        }
    };

    public String getMac() {
        return mMac;
    }

    public long getId() {
        return mId;
    }

    public String getIp() {
        return mIp;
    }

    public int getType() {
        return mType;
    }

    public String getQRCode() {
        return mQRCode;
    }

    public void setMac(String mac) {
        this.mMac = mac;
    }

    public void setIp(String ip) {
        this.mIp = ip;
    }

    public void setQRCode(String mQRCode) {
        this.mQRCode = mQRCode;
    }

    /**
     * Only 0 and 1 are recognised; any other type makes both isIPC and isNVR false.
     */
    public boolean isIPC() {
        return mType == 0;
    }

    public boolean isNVR() {
        return mType == 1;
    }

    public boolean isAdded() {
        return mIsAdded;
    }

    public void setAdded(boolean added) {
        mIsAdded = added;
    }

    public int getSubType() {
        return mSubType;
    }

    public int getPort() {
        return mPort;
    }

    public String getAlias() {
        return mAlias;
    }

    @Override
    public String toString() {
        // The text includes subtype and alias but leaves out the QR code and the added flag.
        return "VMSSDKDeviceBeanFromOnvif{" +
                "mMac='" + mMac + '\'' +
                ", mId=" + mId +
                ", ip=" + mIp +
                ", type=" + mType +
                ", port=" + mPort +
                ", subType= " + mSubType +
                ", alias= " + mAlias +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mMac);
        dest.writeLong(mId);
        dest.writeString(mIp);
        dest.writeInt(mType);
        dest.writeInt(mPort);
        dest.writeString(mAlias);
    }
}
