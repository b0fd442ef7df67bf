/*
 * Carries one video search hit: start and end time, size, an array of video type codes and the
 * source's type, name and ID. The constructor sets them and getters read them, with no setters.
 * The class is not Parcelable, so it cannot go into a Parcel as it stands.
 */
package com.jaltatia.vmsopensdk.bean;

public class VMSSDKSearchVideoResult {

    private long mStartTime;

    private long mEndTime;

    private long mSize;

    private int[] mVideoType;

    private int mSourceType;

    private String mSourceName;

    private String mSourceID;

    public VMSSDKSearchVideoResult(long mStartTime, long mEndTime, long mSize, int[] mVideoType, int mSourceType, String mSourceName, String mSourceID) {
        this.mStartTime = mStartTime;
        this.mEndTime = mEndTime;
        this.mSize = mSize;
        this.mVideoType = mVideoType;
        this.mSourceType = mSourceType;
        this.mSourceName = mSourceName;
        this.mSourceID = mSourceID;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public long getSize() {
        return mSize;
    }

    public String getSourceID() {
        return mSourceID;
    }

    public String getSourceName() {
        return mSourceName;
    }

    public int getSourceType() {
        return mSourceType;
    }

    public long getStartTime() {
        return mStartTime;
    }

    /**
     * Returns the array the constructor received, so any change to its contents is seen by every
     * holder of this object.
     */
    public int[] getVideoType() {
        return mVideoType;
    }
}
