package com.jaltatia.vmsopensdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VMSSDKLineCrossingRegionInfo implements Parcelable{
    private int mId = 0;
    private int mPt1_x = 0;
    private int mPt1_y = 0;
    private int mPt2_x = 0;
    private int mPt2_y = 0;
    private int mWidth = 0;
    private int mHeight = 0;
    private int mSensity = 1;
    private int mDirection = 0;
    private String mPositionPan = "0.0";
    private String mPositionTilt = "0.0";
    private String mPositionZoom = "0.0";
    private boolean mPeopleEnabled = false;
    private boolean mVehicleEnabled = false;


    /**
     * Width and height are not parameters; they are the absolute differences of the point
     * coordinates, so the order of the two points does not matter. For example, pt1 (100, 50) and
     * pt2 (30, 200) give mWidth 70 and mHeight 150.
     */
    public VMSSDKLineCrossingRegionInfo(int mId, int mPt1_x, int mPt1_y, int mPt2_x, int mPt2_y, int mSensity, int mDirection, String mPositionPan, String mPositionTilt, String mPositionZoom, boolean mPeopleEnabled, boolean mVehicleEnabled) {
        this.mId = mId;
        this.mPt1_x = mPt1_x;
        this.mPt1_y = mPt1_y;
        this.mPt2_x = mPt2_x;
        this.mPt2_y = mPt2_y;
        this.mWidth = Math.abs(mPt2_x - mPt1_x);
        this.mHeight = Math.abs(mPt2_y - mPt1_y);
        this.mSensity = mSensity;
        this.mDirection = mDirection;
        this.mPositionPan = mPositionPan;
        this.mPositionTilt = mPositionTilt;
        this.mPositionZoom = mPositionZoom;
        this.mPeopleEnabled = mPeopleEnabled;
        this.mVehicleEnabled = mVehicleEnabled;
    }

    /**
     * Reads mWidth and mHeight from the parcel instead of recomputing them, so they keep whatever
     * values the sender held. The read order of nine ints, three strings and two flag bytes must
     * stay in step with writeToParcel.
     */
    public VMSSDKLineCrossingRegionInfo(Parcel in) {
        mId = in.readInt();
        mPt1_x = in.readInt();
        mPt1_y = in.readInt();
        mPt2_x = in.readInt();
        mPt2_y = in.readInt();
        mWidth = in.readInt();
        mHeight = in.readInt();
        mSensity = in.readInt();
        mDirection = in.readInt();
        mPositionPan = in.readString();
        mPositionTilt = in.readString();
        mPositionZoom = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 written for each detection flag.
        mPeopleEnabled = in.readByte() != 0;
        mVehicleEnabled = in.readByte() != 0;
    }

    /**
     * Android finds this field by the name CREATOR, including when this type is read back as a
     * list element inside the detection setting.
     */
    public static final Creator<VMSSDKLineCrossingRegionInfo> CREATOR = new Creator<VMSSDKLineCrossingRegionInfo>() {
        @Override
        public VMSSDKLineCrossingRegionInfo createFromParcel(Parcel in) {
            return new VMSSDKLineCrossingRegionInfo(in);
        }

        @Override
        public VMSSDKLineCrossingRegionInfo[] newArray(int size) {
            return new VMSSDKLineCrossingRegionInfo[size];
        }
    };

    public int getmDirection() {
        return mDirection;
    }

    public int getmHeight() {
        return mHeight;
    }

    public int getmId() {
        return mId;
    }

    public String getmPositionPan() {
        return mPositionPan;
    }

    public String getmPositionTilt() {
        return mPositionTilt;
    }

    public String getmPositionZoom() {
        return mPositionZoom;
    }

    public int getmPt1_x() {
        return mPt1_x;
    }

    public int getmPt1_y() {
        return mPt1_y;
    }

    public int getmPt2_x() {
        return mPt2_x;
    }

    public int getmPt2_y() {
        return mPt2_y;
    }

    public int getmSensity() {
        return mSensity;
    }

    public int getmWidth() {
        return mWidth;
    }

    public boolean ismPeopleEnabled() {
        return mPeopleEnabled;
    }

    public boolean ismVehicleEnabled() {
        return mVehicleEnabled;
    }

    public void setmDirection(int mDirection) {
        this.mDirection = mDirection;
    }

    public void setmPeopleEnabled(boolean mPeopleEnabled) {
        this.mPeopleEnabled = mPeopleEnabled;
    }

    /**
     * Position values are stored as the given strings, without parsing or any check of their
     * format.
     */
    public void setmPositionPan(String mPositionPan) {
        this.mPositionPan = mPositionPan;
    }

    public void setmPositionTilt(String mPositionTilt) {
        this.mPositionTilt = mPositionTilt;
    }

    public void setmPositionZoom(String mPositionZoom) {
        this.mPositionZoom = mPositionZoom;
    }

    /**
     * The point setters change only that one coordinate. mWidth and mHeight keep the values they
     * were given at construction, and neither has a setter.
     */
    public void setmPt1_x(int mPt1_x) {
        this.mPt1_x = mPt1_x;
    }

    public void setmPt1_y(int mPt1_y) {
        this.mPt1_y = mPt1_y;
    }

    public void setmPt2_x(int mPt2_x) {
        this.mPt2_x = mPt2_x;
    }

    public void setmPt2_y(int mPt2_y) {
        this.mPt2_y = mPt2_y;
    }

    public void setmSensity(int mSensity) {
        this.mSensity = mSensity;
    }

    public void setmVehicleEnabled(boolean mVehicleEnabled) {
        this.mVehicleEnabled = mVehicleEnabled;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the stored width and height alongside the points, so the receiver gets exactly those
     * values rather than figures derived again from the points.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeInt(mPt1_x);
        dest.writeInt(mPt1_y);
        dest.writeInt(mPt2_x);
        dest.writeInt(mPt2_y);
        dest.writeInt(mWidth);
        dest.writeInt(mHeight);
        dest.writeInt(mSensity);
        dest.writeInt(mDirection);
        dest.writeString(mPositionPan);
        dest.writeString(mPositionTilt);
        dest.writeString(mPositionZoom);
        dest.writeByte((byte) (mPeopleEnabled ? 1 : 0));
        dest.writeByte((byte) (mVehicleEnabled ? 1 : 0));
    }
}
