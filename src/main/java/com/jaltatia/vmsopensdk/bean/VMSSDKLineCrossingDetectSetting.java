package com.jaltatia.vmsopensdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VMSSDKLineCrossingDetectSetting implements Parcelable{
    private ArrayList<VMSSDKLineCrossingRegionInfo> lineCrossingRegionInfoList;
    private boolean mPushEnable;
    private boolean mEnable;
    private boolean mSoundAlarmEnable;
    private boolean mLightAlarmEnable;
    private int mSoundAlarmType;
    private int mSoundAlarmTimes;
    private ArrayList<VMSSDKRecordPlan> recordPlanList;

    public VMSSDKLineCrossingDetectSetting(ArrayList<VMSSDKLineCrossingRegionInfo> lineCrossingRegionInfoList, boolean mPushEnable, boolean mEnable, boolean mSoundAlarmEnable, boolean mLightAlarmEnable, int mSoundAlarmType, int mSoundAlarmTimes, ArrayList<VMSSDKRecordPlan> recordPlanList) {
        this.lineCrossingRegionInfoList = lineCrossingRegionInfoList;
        this.mPushEnable = mPushEnable;
        this.mEnable = mEnable;
        this.mSoundAlarmEnable = mSoundAlarmEnable;
        this.mLightAlarmEnable = mLightAlarmEnable;
        this.mSoundAlarmType = mSoundAlarmType;
        this.mSoundAlarmTimes = mSoundAlarmTimes;
        this.recordPlanList = recordPlanList;
    }

    public VMSSDKLineCrossingDetectSetting(Parcel in) {
        // Each list is read with its element type's class loader, so Parcel can locate the element
        // classes and rebuild the elements through their CREATOR fields. The region list must come
        // first and the record plan list last, just as writeToParcel writes them.
        lineCrossingRegionInfoList = in.readArrayList(VMSSDKLineCrossingRegionInfo.class.getClassLoader());
        // The four flags arrive as single bytes in the order push, enable, sound, light, and any
        // non-zero byte means true.
        mPushEnable = in.readByte() != 0;
        mEnable = in.readByte() != 0;
        mSoundAlarmEnable = in.readByte() != 0;
        mLightAlarmEnable = in.readByte() != 0;
        mSoundAlarmType = in.readInt();
        mSoundAlarmTimes = in.readInt();
        recordPlanList = in.readArrayList(VMSSDKRecordPlan.class.getClassLoader());
    }

    /**
     * The Android framework finds this field by its name when it unparcels this type, both for
     * single objects and for arrays.
     */
    public static final Creator<VMSSDKLineCrossingDetectSetting> CREATOR = new Creator<VMSSDKLineCrossingDetectSetting>() {
        @Override
        public VMSSDKLineCrossingDetectSetting createFromParcel(Parcel in) {
            return new VMSSDKLineCrossingDetectSetting(in);
        }

        @Override
        public VMSSDKLineCrossingDetectSetting[] newArray(int size) {
            return new VMSSDKLineCrossingDetectSetting[size];
        }
    };

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this object.
     */
    public ArrayList<VMSSDKLineCrossingRegionInfo> getLineCrossingRegionInfoList() {
        return lineCrossingRegionInfoList;
    }

    public ArrayList<VMSSDKRecordPlan> getRecordPlanList() {
        return recordPlanList;
    }

    public int getmSoundAlarmTimes() {
        return mSoundAlarmTimes;
    }

    public int getmSoundAlarmType() {
        return mSoundAlarmType;
    }

    public boolean ismEnable() {
        return mEnable;
    }

    public boolean ismLightAlarmEnable() {
        return mLightAlarmEnable;
    }

    public boolean ismPushEnable() {
        return mPushEnable;
    }

    public boolean ismSoundAlarmEnable() {
        return mSoundAlarmEnable;
    }

    /**
     * Keeps a reference to the caller's list, so later changes to that list appear here and in the
     * next parcel write.
     */
    public void setLineCrossingRegionInfoList(ArrayList<VMSSDKLineCrossingRegionInfo> lineCrossingRegionInfoList) {
        this.lineCrossingRegionInfoList = lineCrossingRegionInfoList;
    }

    public void setRecordPlanList(ArrayList<VMSSDKRecordPlan> recordPlanList) {
        this.recordPlanList = recordPlanList;
    }

    public void setmEnable(boolean mEnable) {
        this.mEnable = mEnable;
    }

    public void setmLightAlarmEnable(boolean mLightAlarmEnable) {
        this.mLightAlarmEnable = mLightAlarmEnable;
    }

    public void setmPushEnable(boolean mPushEnable) {
        this.mPushEnable = mPushEnable;
    }

    public void setmSoundAlarmEnable(boolean mSoundAlarmEnable) {
        this.mSoundAlarmEnable = mSoundAlarmEnable;
    }

    public void setmSoundAlarmTimes(int mSoundAlarmTimes) {
        this.mSoundAlarmTimes = mSoundAlarmTimes;
    }

    public void setmSoundAlarmType(int mSoundAlarmType) {
        this.mSoundAlarmType = mSoundAlarmType;
    }

    /**
     * Returns 0 because no file descriptors are among the contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the regions list, four flag bytes, two ints and then the record plan list, matching
     * the Parcel constructor. writeList tags and writes each element, so every element of both
     * lists must be a type that Parcel can write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(lineCrossingRegionInfoList);
        dest.writeByte((byte) (mPushEnable ? 1 : 0));
        dest.writeByte((byte) (mEnable ? 1 : 0));
        dest.writeByte((byte) (mSoundAlarmEnable ? 1 : 0));
        dest.writeByte((byte) (mLightAlarmEnable ? 1 : 0));
        dest.writeInt(mSoundAlarmType);
        dest.writeInt(mSoundAlarmTimes);
        dest.writeList(recordPlanList);
    }
}
