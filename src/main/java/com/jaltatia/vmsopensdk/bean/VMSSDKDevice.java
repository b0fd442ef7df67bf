/*
 * Parcelable record for one device: id, parent id, channel number, name, permission array, status,
 * an attached device-info object, login credentials and a preview capability object. Instances
 * come from one of the constructors, are filled further through setters, and are passed between
 * Android components as parcels. Equality and hash code depend only on the id, so two objects with
 * the same id but different names or status count as the same device.
 */
package com.jaltatia.vmsopensdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VMSSDKDevice implements Parcelable {

    private String mID;

    private String mParentID;

    private int mChannelID;

    private String mName;

    private int[] mPermission;

    private int mDeviceStatus;

    private VMSSDKDeviceInfo mDeviceInfo;

    /**
     * The user name and password start from fixed defaults and are replaced only through the
     * setPassword overloads.
     */
    private String mUserName = "admin";

    private String mPassword = "123456";

    private VMSSDKPreviewCapability mPreviewCapability;

    public VMSSDKDevice() {
    }

    /**
     * Reads the ten fields in exactly the order writeToParcel writes them; createIntArray restores
     * a null array as null, and the two nested objects are read with their own class loaders so
     * that their CREATORs can be found.
     */
    public VMSSDKDevice(Parcel in) {
        mID = in.readString();
        mParentID = in.readString();
        mChannelID = in.readInt();
        mName = in.readString();
        mPermission = in.createIntArray();
        mDeviceStatus = in.readInt();
        mDeviceInfo = in.readParcelable(VMSSDKDeviceInfo.class.getClassLoader());
        mUserName = in.readString();
        mPassword = in.readString();
        mPreviewCapability = in.readParcelable(VMSSDKPreviewCapability.class.getClassLoader());
    }

    public static final Creator<VMSSDKDevice> CREATOR = new Creator<VMSSDKDevice>() {
        @Override
        public VMSSDKDevice createFromParcel(Parcel in) {
            return new VMSSDKDevice(in);
        }

        @Override
        public VMSSDKDevice[] newArray(int size) {
            return new VMSSDKDevice[size];
        }
    };

    public VMSSDKDevice(String id, String parentID, String name, int channelID, int[] permission, int deviceStatus) {
        mID = id;
        mParentID = parentID;
        mChannelID = channelID;
        mName = name;
        mPermission = permission;
        mDeviceStatus = deviceStatus;
    }

    public String getID() {
        return mID;
    }

    public String getName() {
        return mName;
    }

    public int getDeviceStatus() {
        return mDeviceStatus;
    }

    public void setDeviceInfo(VMSSDKDeviceInfo bean) {
        mDeviceInfo = bean;
    }

    public VMSSDKDeviceInfo getDeviceInfo() {
        return mDeviceInfo;
    }

    public void setID(String id) {
        mID = id;
    }

    public void setParentID(String parentID) {
        mParentID = parentID;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setPermission(int[] permission) {
        mPermission = permission;
    }

    public int[] getPermission() {
        return mPermission;
    }

    /**
     * Both overloads set both credentials; this one takes the user name as given, while the
     * one-argument version resets it to admin.
     */
    public void setPassword(String userName, String password) {
        mUserName = userName;
        mPassword = password;
    }

    public String getParentID() {
        return mParentID;
    }

    public String getUserName() {
        return mUserName;
    }

    //当前不允许自由设置用户名，用户名固定为admin
    public void setPassword(String password) {
        mUserName = "admin";
        mPassword = password;
    }

    public String getPassword() {
        return mPassword;
    }

    public VMSSDKPreviewCapability getPreviewCapability() {
        return mPreviewCapability;
    }

    public void setPreviewCapability(VMSSDKPreviewCapability previewCapability) {
        mPreviewCapability = previewCapability;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the parcel format: a field that is added or moved must change the
        // Parcel constructor in the same way.
        dest.writeString(mID);
        dest.writeString(mParentID);
        dest.writeInt(mChannelID);
        dest.writeString(mName);
        dest.writeIntArray(mPermission);
        dest.writeInt(mDeviceStatus);
        dest.writeParcelable(mDeviceInfo, flags);
        dest.writeString(mUserName);
        dest.writeString(mPassword);
        dest.writeParcelable(mPreviewCapability, flags);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        VMSSDKDevice device = (VMSSDKDevice) obj;
        // mID must be non-null before comparing, since its equals is called directly; a device
        // whose id changes through setID after it is put in a HashSet or used as a HashMap key
        // will no longer be found there.
        return mID.equals(device.mID);
    }

    @Override
    public int hashCode() {
        return mID.hashCode();
    }
}
