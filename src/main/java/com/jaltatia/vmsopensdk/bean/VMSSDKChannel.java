/*
 * Parcelable pair of channel id and name. writeToParcel writes the id and then the name, and the
 * Parcel constructor reads them back in that order; CREATOR uses that constructor to rebuild
 * instances and arrays.
 */
package com.jaltatia.vmsopensdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VMSSDKChannel implements Parcelable {
    public String mId;

    public String mName;

    /**
     * Reads must stay in the same order as writeToParcel; swapping them would put the name into
     * mId.
     */
    public VMSSDKChannel(Parcel in) {
        mId = in.readString();
        mName = in.readString();
    }

    public VMSSDKChannel(String id, String name) {
        mId = id;
        mName = name;
    }

    public static final Creator<VMSSDKChannel> CREATOR = new Creator<VMSSDKChannel>() {
        @Override
        public VMSSDKChannel createFromParcel(Parcel in) {
            return new VMSSDKChannel(in);
        }

        @Override
        public VMSSDKChannel[] newArray(int size) {
            return new VMSSDKChannel[size];
        }
    };

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mName);
    }
}
