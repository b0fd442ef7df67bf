/*
 * Bundles a detection setup: a list of regions; push, enable, sound-alarm and light-alarm flags; a
 * sound alarm type and count; a list of record plans; and a sensitivity value. A constructor fills
 * it once and getters read it back, with no setters. As a Parcelable it writes the region list,
 * the four flags as bytes, the two alarm ints, the record plan list and the sensitivity. The
 * Parcel constructor must read them back in that same order.
 */
package com.jaltatia.vmsopensdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VMSSDKSmartDetectSetting implements Parcelable {

    public VMSSDKSmartDetectSetting(Parcel in) {
        // readArrayList needs the element class's loader to rebuild entries written by writeList.
        // A list that was written as null reads back as null, not as an empty list.
        this.mSmartDetectRegionInfoList = in.readArrayList(VMSSDKSmartDetectRegionInfo.class.getClassLoader());
        this.mPushEnable = in.readByte() != 0;
        this.mEnable = in.readByte() != 0;
        this.mSoundAlarmEnable = in.readByte() != 0;
        this.mLightAlarmEnable = in.readByte() != 0;
        this.mSoundAlarmType = in.readInt();
        this.mSoundAlarmTimes = in.readInt();
        // The record plans are read the same way, using the loader of VMSSDKRecordPlan.
        this.mRecordPlanList = in.readArrayList(VMSSDKRecordPlan.class.getClassLoader());
        this.mSensitivity = in.readInt();
    }

    public static final Creator<VMSSDKSmartDetectSetting> CREATOR = new Creator<VMSSDKSmartDetectSetting>() {
        @Override
        public VMSSDKSmartDetectSetting createFromParcel(Parcel in) {
            return new VMSSDKSmartDetectSetting(in);
        }

        @Override
        public VMSSDKSmartDetectSetting[] newArray(int size) {
            return new VMSSDKSmartDetectSetting[size];
        }
    };

    /**
     * Returns the stored list itself, so a caller that changes it changes this setting.
     */
    public ArrayList<VMSSDKRecordPlan> getRecordPlanList() {
        return mRecordPlanList;
    }

    public int getSensitivity() {
        return mSensitivity;
    }

    public ArrayList<VMSSDKSmartDetectRegionInfo> getSmartDetectRegionInfoList() {
        return mSmartDetectRegionInfoList;
    }

    public int getSoundAlarmTimes() {
        return mSoundAlarmTimes;
    }

    public int getSoundAlarmType() {
        return mSoundAlarmType;
    }

    /**
     * Stores both lists by reference; neither is copied or checked for null.
     */
    public VMSSDKSmartDetectSetting(ArrayList<VMSSDKSmartDetectRegionInfo> smartDetectRegionInfoList, boolean pushEnable, boolean enable, boolean soundAlarmEnable, boolean lightAlarmEnable, int soundAlarmType, int soundAlarmTimes, ArrayList<VMSSDKRecordPlan> recordPlanList, int sensitivity) {
        this.mSmartDetectRegionInfoList = smartDetectRegionInfoList;
        this.mPushEnable = pushEnable;
        this.mEnable = enable;
        this.mSoundAlarmEnable = soundAlarmEnable;
        this.mLightAlarmEnable = lightAlarmEnable;
        this.mSoundAlarmType = soundAlarmType;
        this.mSoundAlarmTimes = soundAlarmTimes;
        this.mRecordPlanList = recordPlanList;
        this.mSensitivity = sensitivity;
    }

    private ArrayList<VMSSDKSmartDetectRegionInfo> mSmartDetectRegionInfoList;
    private boolean mPushEnable;
    private boolean mEnable;
    private boolean mSoundAlarmEnable;
    private boolean mLightAlarmEnable;
    private int mSoundAlarmType;
    private int mSoundAlarmTimes;
    private ArrayList<VMSSDKRecordPlan> mRecordPlanList;
    private int mSensitivity;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList writes each element through Parcel's generic value writing, so every element
        // must be a type Parcel can write, and the reader then needs the matching class loader.
        dest.writeList(this.mSmartDetectRegionInfoList);
        dest.writeByte((byte) (this.mPushEnable ? 1 : 0));
        dest.writeByte((byte) (this.mEnable ? 1 : 0));
        dest.writeByte((byte) (this.mSoundAlarmEnable ? 1 : 0));
        dest.writeByte((byte) (this.mLightAlarmEnable ? 1 : 0));
        dest.writeInt(this.mSoundAlarmType);
        dest.writeInt(this.mSoundAlarmTimes);
        dest.writeList(this.mRecordPlanList);
        dest.writeInt(this.mSensitivity);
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
}
