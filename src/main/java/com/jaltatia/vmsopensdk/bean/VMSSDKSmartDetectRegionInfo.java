/*
 * Describes one detection region both as a box (x, y, width, height) and as four corner points,
 * plus sensitivity, threshold, percentage, pan/tilt/zoom position strings, a people-enhance flag
 * and a vehicle flag. Each geometry constructor derives one form from the other: the corner
 * constructor derives the box from three corners, and the box constructor derives all four
 * corners. Fields a constructor does not set keep their declared defaults. Only the detection
 * settings and flags have setters, so the box and corners stay as built.
 */
package com.jaltatia.vmsopensdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VMSSDKSmartDetectRegionInfo implements Parcelable {
    public static final Creator<VMSSDKSmartDetectRegionInfo> CREATOR = new Creator<VMSSDKSmartDetectRegionInfo>() {
        @Override
        public VMSSDKSmartDetectRegionInfo createFromParcel(Parcel parcel) {
            return new VMSSDKSmartDetectRegionInfo(parcel);
        }

        @Override
        public VMSSDKSmartDetectRegionInfo[] newArray(int size) {
            return new VMSSDKSmartDetectRegionInfo[size];
        }
    };
    /**
     * The box fields; both geometry constructors fill them along with the corners.
     */
    private int mXCoor = 0;
    private int mYCoor = 0;
    private int mWidth = 0;
    private int mHeight = 0;

    /**
     * Corner points, going clockwise from the top left. The box constructor always makes them a
     * rectangle, while the corner constructor stores whatever points it is given.
     */
    private int mLeftTopX = 0;
    private int mLeftTopY = 0;
    private int mRightTopX = 0;
    private int mRightTopY = 0;
    private int mRightBottomX = 0;
    private int mRightBottomY = 0;
    private int mLeftBottomX = 0;
    private int mLeftBottomY = 0;

    /**
     * The box constructor sets none of these, so they keep sensitivity 1, threshold and percentage
     * 0, each position "0.0" and both flags false.
     */
    private int mSensitivity = 1;
    private int mThreshold = 0;
    private int mPercentage = 0;
    private String mPositionPan = "0.0";
    private String mPositionTilt = "0.0";
    private String mPositionZoom = "0.0";
    private boolean mPeopleEnhanceEnabled = false;
    private boolean mVehicleEnabled = false;

    /**
     * Stores the corners as given and derives the box from three of them: x and y from the
     * top-left corner, width from the top-right x and height from the bottom-left y. The
     * bottom-right corner plays no part in the box. For example, top-left (10, 20), top-right
     * (110, 20) and bottom-left (10, 70) give x 10, y 20, width 100 and height 50. Corners out of
     * order give a negative width or height, which is not checked.
     */
    public VMSSDKSmartDetectRegionInfo(int leftTopX, int leftTopY, int rightTopX, int rightTopY, int rightBottomX, int rightBottomY, int leftBottomX, int leftBottomY, int sensitivity, int threshold, int percentage, String positionPan, String positionTilt, String positionZoom, boolean peopleEnhanceEnabled, boolean vehicleEnabled) {
        this.mLeftTopX = leftTopX;
        this.mLeftTopY = leftTopY;
        this.mRightTopX = rightTopX;
        this.mRightTopY = rightTopY;
        this.mRightBottomX = rightBottomX;
        this.mRightBottomY = rightBottomY;
        this.mLeftBottomX = leftBottomX;
        this.mLeftBottomY = leftBottomY;

        this.mPeopleEnhanceEnabled = peopleEnhanceEnabled;

        this.mXCoor = leftTopX;
        this.mYCoor = leftTopY;
        // Reads mXCoor and mYCoor, so these two lines must come after the assignments above them.
        this.mWidth = rightTopX - mXCoor;
        this.mHeight = leftBottomY - mYCoor;

        this.mSensitivity = sensitivity;
        this.mThreshold = threshold;
        this.mPercentage = percentage;
        this.mPositionPan = positionPan;
        this.mPositionTilt = positionTilt;
        this.mPositionZoom = positionZoom;

        this.mVehicleEnabled = vehicleEnabled;
    }

    /**
     * Builds a rectangle from a top-left point and a size, putting each corner at x or x + width
     * and at y or y + height. For x 10, y 20, width 100 and height 50, the corners are (10, 20),
     * (110, 20), (110, 70) and (10, 70). The sums can overflow for values near the int limits.
     */
    public VMSSDKSmartDetectRegionInfo(int x, int y, int width, int height, boolean mPeopleEnhanceEnabled) {
        this.mXCoor = x;
        this.mYCoor = y;
        this.mWidth = width;
        this.mHeight = height;

        this.mLeftTopX = x;
        this.mLeftTopY = y;
        this.mRightTopX = x + width;
        this.mRightTopY = y;
        this.mRightBottomX = x + width;
        this.mRightBottomY = y + height;
        this.mLeftBottomX = x;
        this.mLeftBottomY = y + height;

        // The parameter has the same name as the field, so this. is needed to reach the field.
        this.mPeopleEnhanceEnabled = mPeopleEnhanceEnabled;
    }

    /**
     * Reads what writeToParcel writes, in the same order.
     */
    public VMSSDKSmartDetectRegionInfo(Parcel in) {
        this.mXCoor = in.readInt();
        this.mYCoor = in.readInt();
        this.mWidth = in.readInt();
        this.mHeight = in.readInt();
        this.mPeopleEnhanceEnabled = in.readByte() != 0;
        this.mLeftTopX = in.readInt();
        this.mLeftTopY = in.readInt();
        this.mRightTopX = in.readInt();
        this.mRightTopY = in.readInt();
        this.mRightBottomX = in.readInt();
        this.mRightBottomY = in.readInt();
        this.mLeftBottomX = in.readInt();
        this.mLeftBottomY = in.readInt();
        this.mSensitivity = in.readInt();
        this.mThreshold = in.readInt();
        this.mPercentage = in.readInt();
        this.mPositionPan = in.readString();
        this.mPositionTilt = in.readString();
        this.mPositionZoom = in.readString();
        this.mVehicleEnabled = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel form holds x, y, width, height and the people flag, in this order, with the
     * flag as one byte, followed by the corners, sensitivity, threshold, percentage, position
     * and the vehicle flag as one byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mXCoor);
        dest.writeInt(mYCoor);
        dest.writeInt(mWidth);
        dest.writeInt(mHeight);
        dest.writeByte((byte) (mPeopleEnhanceEnabled ? 1 : 0));
        dest.writeInt(mLeftTopX);
        dest.writeInt(mLeftTopY);
        dest.writeInt(mRightTopX);
        dest.writeInt(mRightTopY);
        dest.writeInt(mRightBottomX);
        dest.writeInt(mRightBottomY);
        dest.writeInt(mLeftBottomX);
        dest.writeInt(mLeftBottomY);
        dest.writeInt(mSensitivity);
        dest.writeInt(mThreshold);
        dest.writeInt(mPercentage);
        dest.writeString(mPositionPan);
        dest.writeString(mPositionTilt);
        dest.writeString(mPositionZoom);
        dest.writeByte((byte) (mVehicleEnabled ? 1 : 0));
    }

    public int getHeight() {
        return mHeight;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getXCoor() {
        return mXCoor;
    }

    public int getYCoor() {
        return mYCoor;
    }

    /**
     * Returns the same flag as isPeopleEnhanceEnabled.
     */
    public boolean ismPeopleEnhanceEnabled() {
        return mPeopleEnhanceEnabled;
    }

    public boolean ismVehicleEnabled() {
        return mVehicleEnabled;
    }

    public int getmLeftBottomX() {
        return mLeftBottomX;
    }

    public int getmLeftBottomY() {
        return mLeftBottomY;
    }

    public int getmLeftTopX() {
        return mLeftTopX;
    }

    public int getmLeftTopY() {
        return mLeftTopY;
    }

    public int getmPercentage() {
        return mPercentage;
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

    public int getmRightBottomX() {
        return mRightBottomX;
    }

    public int getmRightBottomY() {
        return mRightBottomY;
    }

    public int getmRightTopX() {
        return mRightTopX;
    }

    public int getmRightTopY() {
        return mRightTopY;
    }

    public int getmSensitivity() {
        return mSensitivity;
    }

    public boolean isPeopleEnhanceEnabled() {
        return mPeopleEnhanceEnabled;
    }

    public int getmThreshold() {
        return mThreshold;
    }

    public void setmPeopleEnhanceEnabled(boolean mPeopleEnhanceEnabled) {
        this.mPeopleEnhanceEnabled = mPeopleEnhanceEnabled;
    }

    public void setmPercentage(int mPercentage) {
        this.mPercentage = mPercentage;
    }

    public void setmPositionPan(String mPositionPan) {
        this.mPositionPan = mPositionPan;
    }

    public void setmPositionTilt(String mPositionTilt) {
        this.mPositionTilt = mPositionTilt;
    }

    public void setmPositionZoom(String mPositionZoom) {
        this.mPositionZoom = mPositionZoom;
    }

    public void setmSensitivity(int mSensitivity) {
        this.mSensitivity = mSensitivity;
    }

    public void setmThreshold(int mThreshold) {
        this.mThreshold = mThreshold;
    }

    public void setmVehicleEnabled(boolean mVehicleEnabled) {
        this.mVehicleEnabled = mVehicleEnabled;
    }
}
