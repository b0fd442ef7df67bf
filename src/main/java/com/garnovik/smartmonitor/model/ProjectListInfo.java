/*
 * Holds one page of project records: a pages count, a total count and a list of RecordsDTO
 * entries, each set and read through plain accessors with no checks between them. RecordsDTO
 * implements Android's Parcelable, so a single record can be flattened into a Parcel and rebuilt
 * through its CREATOR. Its Parcel constructor reads the fields back in exactly the order
 * writeToParcel writes them, and that shared order is the one rule the two methods must keep. The
 * outer class itself is neither Parcelable nor Serializable.
 */
package com.garnovik.smartmonitor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ProjectListInfo {

    /**
     * Neither pages nor total is checked against records.size(); each keeps whatever the setter or
     * a deserializer put in, and both are 0 if never set.
     */
    private int pages;
    private int total;
    /**
     * Null until setRecords is called or a deserializer fills it; getRecords returns this same
     * list object, so a caller that changes the list changes this object's state.
     */
    private ArrayList<RecordsDTO> records;

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setRecords(ArrayList<RecordsDTO> records) {
        this.records = records;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public ArrayList<RecordsDTO> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Static nested, so a record can be created without an enclosing ProjectListInfo instance.
     */
    public static class RecordsDTO implements Parcelable {

        /**
         * There are fourteen fields, and writeToParcel and the Parcel constructor each handle all
         * of them in the same sequence.
         */
        private String address;
        private String positionId;
        private double lng;
        private String id;
        private int waringStatus;
        private String projectName;
        private String showVideoButton;
        private double lat;
        private int monitoringValue;
        private int isOnline;
        private int totalFloors;
        private String deviceId;
        private int alarmValue;
        private String threeDimensionalDrawing;


        /**
         * A Parcel holds values by position, not by name, so each read here must match the type
         * and place of the matching write in writeToParcel: address first, then positionId, a
         * double for lng, and so on through threeDimensionalDrawing. Adding, removing or
         * reordering a field on one side only shifts every later read and yields wrong values or a
         * failed read. Because this is the only declared constructor, the class has no no-argument
         * constructor.
         */
        public RecordsDTO(Parcel in) {
            address = in.readString();
            positionId = in.readString();
            lng = in.readDouble();
            id = in.readString();
            waringStatus = in.readInt();
            projectName = in.readString();
            showVideoButton = in.readString();
            lat = in.readDouble();
            monitoringValue = in.readInt();
            isOnline = in.readInt();
            totalFloors = in.readInt();
            deviceId = in.readString();
            alarmValue = in.readInt();
            threeDimensionalDrawing = in.readString();
        }

        /**
         * Android looks up this public static field named CREATOR to rebuild records from a
         * Parcel; createFromParcel delegates to the Parcel constructor, and newArray supplies
         * typed arrays when a list of records is read.
         */
        public static final Creator<RecordsDTO> CREATOR = new Creator<RecordsDTO>() {
            @Override
            public RecordsDTO createFromParcel(Parcel in) {
                return new RecordsDTO(in);
            }

            @Override
            public RecordsDTO[] newArray(int size) {
                return new RecordsDTO[size];
            }
        };

        public void setAddress(String address) {
            this.address = address;
        }

        public void setPositionId(String positionId) {
            this.positionId = positionId;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setWaringStatus(int waringStatus) {
            this.waringStatus = waringStatus;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setShowVideoButton(String showVideoButton) {
            this.showVideoButton = showVideoButton;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setMonitoringValue(int monitoringValue) {
            this.monitoringValue = monitoringValue;
        }

        public void setIsOnline(int isOnline) {
            this.isOnline = isOnline;
        }

        public String getAddress() {
            return address;
        }

        public String getPositionId() {
            return positionId;
        }

        public double getLng() {
            return lng;
        }

        public String getId() {
            return id;
        }

        public int getWaringStatus() {
            return waringStatus;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getShowVideoButton() {
            return showVideoButton;
        }

        public double getLat() {
            return lat;
        }

        public int getMonitoringValue() {
            return monitoringValue;
        }

        public int getIsOnline() {
            return isOnline;
        }

        public int getTotalFloors() {
            return totalFloors;
        }

        public void setTotalFloors(int totalFloors) {
            this.totalFloors = totalFloors;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public int getAlarmValue() {
            return alarmValue;
        }

        public void setAlarmValue(int alarmValue) {
            this.alarmValue = alarmValue;
        }

        public String getThreeDimensionalDrawing() {
            return threeDimensionalDrawing;
        }

        public void setThreeDimensionalDrawing(String threeDimensionalDrawing) {
            this.threeDimensionalDrawing = threeDimensionalDrawing;
        }

        /**
         * Returns 0 because no field is a file descriptor or other special object that would need
         * a content flag.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The flags argument is ignored and every field is written unconditionally; a null string
         * is allowed, since writeString accepts null and readString returns it as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(address);
            dest.writeString(positionId);
            dest.writeDouble(lng);
            dest.writeString(id);
            dest.writeInt(waringStatus);
            dest.writeString(projectName);
            dest.writeString(showVideoButton);
            dest.writeDouble(lat);
            dest.writeInt(monitoringValue);
            dest.writeInt(isOnline);
            dest.writeInt(totalFloors);
            dest.writeString(deviceId);
            dest.writeInt(alarmValue);
            dest.writeString(threeDimensionalDrawing);
        }
    }
}
