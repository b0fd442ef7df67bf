/*
 * Holds one storage entry: an int storage type, a long device ID and a device name string. The
 * constructor sets them once and getters read them. As a Parcelable it writes them as int, long
 * and string in that order, and the Parcel constructor reads the same sequence.
 */
package com.jaltatia.vmsopensdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VMSSDKStorage implements Parcelable {
    public VMSSDKStorage(int storageType, long storageDevId, String storageDevName) {
        this.mStorageType = storageType;
        this.mStorageDevId = storageDevId;
        this.mStorageDevName = storageDevName;
    }

    /**
     * The ID must be read with readLong to match writeLong; reading it as an int would misalign
     * the name that follows.
     */
    public VMSSDKStorage(Parcel in) {
        this.mStorageType = in.readInt();
        this.mStorageDevId = in.readLong();
        this.mStorageDevName = in.readString();
    }

    public static final Creator<VMSSDKStorage> CREATOR = new Creator<VMSSDKStorage>() {
        @Override
        public VMSSDKStorage createFromParcel(Parcel in) {
            return new VMSSDKStorage(in);
        }

        @Override
        public VMSSDKStorage[] newArray(int size) {
            return new VMSSDKStorage[size];
        }
    };

    public long getStorageDevId() {
        return mStorageDevId;
    }

    public String getStorageDevName() {
        return mStorageDevName;
    }

    public int getStorageType() {
        return mStorageType;
    }

    private int mStorageType;
    private long mStorageDevId;
    private String mStorageDevName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mStorageType);
        dest.writeLong(this.mStorageDevId);
        dest.writeString(this.mStorageDevName);
    }
}
