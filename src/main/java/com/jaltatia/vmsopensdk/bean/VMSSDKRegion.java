/*
 * Holds one region record: its own ID, its parent's ID, name, project ID, order, level, a
 * has-children flag and a media server's ID, name and IP. A constructor sets the fields once and
 * they are only read back through getters. The class is Parcelable: writeToParcel writes the ten
 * fields and the Parcel constructor, reached through CREATOR, reads them back, so both sides must
 * list the same fields in the same order with the same types.
 */
package com.jaltatia.vmsopensdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VMSSDKRegion implements Parcelable {
    /**
     * Stores each argument as given; nothing is checked, so any of the strings may be null.
     */
    public VMSSDKRegion(int id, int parentID, String name, String projectID, int order, int level, boolean hasChildren, int mediaServerID, String mediaServerName, String mediaServerIP) {
        this.mID = id;
        this.mParentID = parentID;
        this.mName = name;
        this.mProjectID = projectID;
        this.mOrder = order;
        this.mLevel = level;
        this.mHasChildren = hasChildren;
        this.mMediaServerID = mediaServerID;
        this.mMediaServerName = mediaServerName;
        this.mMediaServerIP = mediaServerIP;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or moving
     * a field on one side only shifts every later read and corrupts the record.
     */
    public VMSSDKRegion(Parcel parcel) {
        this.mID = parcel.readInt();
        this.mParentID = parcel.readInt();
        this.mName = parcel.readString();
        this.mProjectID = parcel.readString();
        this.mOrder = parcel.readInt();
        this.mLevel = parcel.readInt();
        // The flag travels as one byte, 1 for true and 0 for false, so any non-zero byte reads
        // back as true.
        this.mHasChildren = parcel.readByte() != 0;
        this.mMediaServerID = parcel.readInt();
        this.mMediaServerName = parcel.readString();
        this.mMediaServerIP = parcel.readString();
    }

    /**
     * The Android framework finds this by name to rebuild single records and arrays of them, so it
     * must stay public, static and named CREATOR.
     */
    public static final Creator<VMSSDKRegion> CREATOR = new Creator<VMSSDKRegion>() {
        @Override
        public VMSSDKRegion createFromParcel(Parcel parcel) {
            return new VMSSDKRegion(parcel);
        }

        @Override
        public VMSSDKRegion[] newArray(int size) {
            return new VMSSDKRegion[size];
        }
    };

    public int getID() {
        return mID;
    }

    public int getLevel() {
        return mLevel;
    }

    public int getMediaServerID() {
        return mMediaServerID;
    }

    public String getMediaServerIP() {
        return mMediaServerIP;
    }

    public String getMediaServerName() {
        return mMediaServerName;
    }

    public String getName() {
        return mName;
    }

    public int getOrder() {
        return mOrder;
    }

    public int getParentID() {
        return mParentID;
    }

    public String getProjectID() {
        return mProjectID;
    }

    public boolean hasChildren() {
        return mHasChildren;
    }

    private int mID;
    private int mParentID;
    private String mName;
    private String mProjectID;
    private int mOrder;
    private int mLevel;
    private boolean mHasChildren;
    private int mMediaServerID;
    private String mMediaServerName;
    private String mMediaServerIP;

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.mID);
        parcel.writeInt(this.mParentID);
        parcel.writeString(this.mName);
        parcel.writeString(this.mProjectID);
        parcel.writeInt(this.mOrder);
        parcel.writeInt(this.mLevel);
        parcel.writeByte((byte)(this.mHasChildren ? 1 : 0));
        parcel.writeInt(this.mMediaServerID);
        parcel.writeString(this.mMediaServerName);
        parcel.writeString(this.mMediaServerIP);
    }
}
