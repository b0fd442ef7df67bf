/*
 * Holds the descriptive and status fields of one device, and lets Android pass it between
 * components as a Parcelable. Either the value constructor or the Parcel constructor builds it.
 * writeToParcel writes the same fields in the same order that the Parcel constructor reads them,
 * so the two must always change together. Every field is public and also has a read-only getter,
 * so callers can change fields directly even though there are no setters.
 */
package com.jaltatia.vmsopensdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VMSSDKDeviceInfo implements Parcelable{
    public String mDeviceCatagory;
    public String mDeviceType;
    public String mDeviceModel;
    public String mProjectID;
    public String mRegionID;
    public String mParentID;
    public String mFirmVersion;
    public String mHardVersion;
    public String mEthernet;
    public String mIp;
    public int mDeviceStatus;
    public int mChannelId;
    public String mProtocol;
    public boolean mIsRemoved;

    /**
     * Stores each argument as given, without checks, so a null string is kept here and is later
     * written to the parcel and read back as null.
     */
    public VMSSDKDeviceInfo(String mDeviceCatagory, String mDeviceType, String mDeviceModel, String mProjectID, String mRegionID, String mParentID, String mFirmVersion, String mHardVersion, String mEthernet, String mIp, int mDeviceStatus, int mChannelId, String mProtocol, boolean mIsRemoved) {
        this.mDeviceCatagory = mDeviceCatagory;
        this.mDeviceType = mDeviceType;
        this.mDeviceModel = mDeviceModel;
        this.mProjectID = mProjectID;
        this.mRegionID = mRegionID;
        this.mParentID = mParentID;
        this.mFirmVersion = mFirmVersion;
        this.mHardVersion = mHardVersion;
        this.mEthernet = mEthernet;
        this.mIp = mIp;
        this.mDeviceStatus = mDeviceStatus;
        this.mChannelId = mChannelId;
        this.mProtocol = mProtocol;
        this.mIsRemoved = mIsRemoved;
    }

    /**
     * Reads ten strings, two ints, one more string and then one byte, in exactly the order
     * writeToParcel writes them. If only one side is reordered, every later field picks up the
     * wrong value or the wrong type.
     */
    public VMSSDKDeviceInfo(Parcel in) {
        mDeviceCatagory = in.readString();
        mDeviceType = in.readString();
        mDeviceModel = in.readString();
        mProjectID = in.readString();
        mRegionID = in.readString();
        mParentID = in.readString();
        mFirmVersion = in.readString();
        mHardVersion = in.readString();
        mEthernet = in.readString();
        mIp = in.readString();
        mDeviceStatus = in.readInt();
        mChannelId = in.readInt();
        mProtocol = in.readString();
        // Any non-zero byte reads as true, which matches the 1 or 0 that writeToParcel writes for
        // this flag.
        mIsRemoved = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild single instances
     * and arrays when it unparcels this type.
     */
    public static final Creator<VMSSDKDeviceInfo> CREATOR = new Creator<VMSSDKDeviceInfo>() {
        @Override
        public VMSSDKDeviceInfo createFromParcel(Parcel in) {
            return new VMSSDKDeviceInfo(in);
        }

        @Override
        public VMSSDKDeviceInfo[] newArray(int size) {
            return new VMSSDKDeviceInfo[size];
        }
    };

    public int getChannelId() {
        return mChannelId;
    }

    public String getDeviceCatagory() {
        return mDeviceCatagory;
    }

    public String getDeviceModel() {
        return mDeviceModel;
    }

    public int getDeviceStatus() {
        return mDeviceStatus;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    public String getEthernet() {
        return mEthernet;
    }

    public String getFirmVersion() {
        return mFirmVersion;
    }

    public String getHardVersion() {
        return mHardVersion;
    }

    public String getIp() {
        return mIp;
    }

    public String getParentID() {
        return mParentID;
    }

    public String getProjectID() {
        return mProjectID;
    }

    public String getProtocol() {
        return mProtocol;
    }

    public String getRegionID() {
        return mRegionID;
    }

    public boolean isRemoved() {
        return mIsRemoved;
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the layout that the Parcel constructor reads back. A new field has to go in at the
     * same position here and in that constructor, or older and newer data stop matching.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mDeviceCatagory);
        dest.writeString(mDeviceType);
        dest.writeString(mDeviceModel);
        dest.writeString(mProjectID);
        dest.writeString(mRegionID);
        dest.writeString(mParentID);
        dest.writeString(mFirmVersion);
        dest.writeString(mHardVersion);
        dest.writeString(mEthernet);
        dest.writeString(mIp);
        dest.writeInt(mDeviceStatus);
        dest.writeInt(mChannelId);
        dest.writeString(mProtocol);
        dest.writeByte((byte) (mIsRemoved ? 1 : 0));
    }
}
