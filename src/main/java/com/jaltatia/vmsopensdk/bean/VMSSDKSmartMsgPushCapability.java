/*
 * Records five independent support flags for push messages: Md, Od, Id, people detection and
 * line-crossing detection. A constructor sets the flags once and getters only read them. As a
 * Parcelable, each flag travels as one byte, 1 for true and 0 for false, in the order Md, Od, Id,
 * people, line crossing. The Parcel constructor reads them back in that order. All entries share
 * one type, so swapping two lines on one side would silently swap two capabilities instead of
 * failing.
 */
package com.jaltatia.vmsopensdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VMSSDKSmartMsgPushCapability implements Parcelable {

    public VMSSDKSmartMsgPushCapability(boolean supportMdPush, boolean supportOdPush, boolean supportIdPush, boolean supportPeopleDetPush, boolean supportLineCrossingDetPush) {
        this.mSupportMdPush = supportMdPush;
        this.mSupportOdPush = supportOdPush;
        this.mSupportIdPush = supportIdPush;
        this.mSupportPeopleDetPush = supportPeopleDetPush;
        this.mSupportLineCrossingDetPush = supportLineCrossingDetPush;
    }

    /**
     * Any non-zero byte reads back as true.
     */
    public VMSSDKSmartMsgPushCapability(Parcel in) {
        this.mSupportMdPush = in.readByte() != 0;
        this.mSupportOdPush = in.readByte() != 0;
        this.mSupportIdPush = in.readByte() != 0;
        this.mSupportPeopleDetPush = in.readByte() != 0;
        this.mSupportLineCrossingDetPush = in.readByte() != 0;
    }

    public static final Creator<VMSSDKSmartMsgPushCapability> CREATOR = new Creator<VMSSDKSmartMsgPushCapability>() {
        @Override
        public VMSSDKSmartMsgPushCapability createFromParcel(Parcel in) {
            return new VMSSDKSmartMsgPushCapability(in);
        }

        @Override
        public VMSSDKSmartMsgPushCapability[] newArray(int size) {
            return new VMSSDKSmartMsgPushCapability[size];
        }
    };

    public boolean isSupportIdPush() {
        return mSupportIdPush;
    }

    public boolean isSupportLineCrossingDetPush() {
        return mSupportLineCrossingDetPush;
    }

    public boolean isSupportMdPush() {
        return mSupportMdPush;
    }

    public boolean isSupportOdPush() {
        return mSupportOdPush;
    }

    public boolean isSupportPeopleDetPush() {
        return mSupportPeopleDetPush;
    }

    private boolean mSupportMdPush;
    private boolean mSupportOdPush;
    private boolean mSupportIdPush;
    private boolean mSupportPeopleDetPush;
    private boolean mSupportLineCrossingDetPush;

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.mSupportMdPush ? 1 : 0));
        dest.writeByte((byte) (this.mSupportOdPush ? 1 : 0));
        dest.writeByte((byte) (this.mSupportIdPush ? 1 : 0));
        dest.writeByte((byte) (this.mSupportPeopleDetPush ? 1 : 0));
        dest.writeByte((byte) (this.mSupportLineCrossingDetPush ? 1 : 0));
    }
}
