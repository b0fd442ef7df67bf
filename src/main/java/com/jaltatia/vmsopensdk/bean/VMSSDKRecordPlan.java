package com.jaltatia.vmsopensdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One record plan entry: a record type with a start and end time on one day index. Setters change
 * every field without range checks.
 */
public class VMSSDKRecordPlan implements Parcelable {
    private int dayIndex;

    private int endTime;

    private int recordType;

    private int startTime;

    public VMSSDKRecordPlan(int recordType, int dayIndex, int startTime, int endTime) {
        this.recordType = recordType;
        this.dayIndex = dayIndex;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Reads recordType, dayIndex, startTime, endTime, the same order as writeToParcel and as the
     * other constructor's arguments.
     */
    public VMSSDKRecordPlan(Parcel in) {
        recordType = in.readInt();
        dayIndex = in.readInt();
        startTime = in.readInt();
        endTime = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Get day index
     *
     * @return day index
     */
    public int getDayIndex() {
        return dayIndex;
    }

    /**
     * Get end time
     *
     * @return end time
     */
    public int getEndTime() {
        return endTime;
    }

    /**
     * Get record type
     *
     * @return record type
     */
    public int getRecordType() {
        return recordType;
    }

    /**
     * Get start time
     *
     * @return start time
     */
    public int getStartTime() {
        return startTime;
    }

    /**
     * Get weekday string by day index
     *
     * @return day string
     */
    public String getWeekdayStringByDayIndex() {
        // Index 0 gives Sunday and 1 to 6 give Monday to Saturday, as short Chinese weekday names.
        // Any other index, such as 7 or -1, returns the empty string, never null.
        String valueText = "";
        switch (this.dayIndex) {
            case 0:
                valueText = "周日";
                break;

            case 1:
                valueText = "周一";
                break;

            case 2:
                valueText = "周二";
                break;

            case 3:
                valueText = "周三";
                break;

            case 4:
                valueText = "周四";
                break;

            case 5:
                valueText = "周五";
                break;

            case 6:
                valueText = "周六";
                break;

            default:

                break;
        }
        return valueText;
    }

    /**
     * Set day index
     *
     * @param dayIndex day index
     */
    public void setDayIndex(int dayIndex) {
        // No range check: an index outside 0 to 6 is kept and later yields an empty weekday
        // string.
        this.dayIndex = dayIndex;
    }

    /**
     * Set end time
     *
     * @param endTime end time
     */
    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    /**
     * Set record type
     *
     * @param recordType record type
     */
    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    /**
     * Set start time
     *
     * @param startTime start time
     */
    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor.
        dest.writeInt(recordType);
        dest.writeInt(dayIndex);
        dest.writeInt(startTime);
        dest.writeInt(endTime);
    }

    public static final Creator<VMSSDKRecordPlan> CREATOR = new Creator<VMSSDKRecordPlan>() {
        @Override
        public VMSSDKRecordPlan createFromParcel(Parcel in) {
            return new VMSSDKRecordPlan(in);
        }

        @Override
        public VMSSDKRecordPlan[] newArray(int size) {
            return new VMSSDKRecordPlan[size];
        }
    };
}
