/*
 * Holds one project's monitoring reply as Gson fills it: the project name, address and video flag,
 * plus a nested block of floor, lift and load values. The nested class is Serializable too,
 * because serializing the outer object walks into monitoringInfo and would throw
 * NotSerializableException otherwise. No setters exist, so after parsing the fields are only read
 * through the getters.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Climbing-frame monitoring data of one project, passed on in a Bundle, hence Serializable.
 * showVideoButton "0" means the project has no video to show.
 */
public class ProjectMonitorData implements Serializable {

    @SerializedName("projectName")
    private String projectName;
    @SerializedName("address")
    private String address;
    @SerializedName("showVideoButton")
    private String showVideoButton;
    /**
     * Stays null when the reply has no monitoringInfo object, since Gson leaves an absent field
     * untouched.
     */
    @SerializedName("monitoringInfo")
    private MonitoringInfoDTO monitoringInfo;

    public String getProjectName() {
        return projectName;
    }

    public String getAddress() {
        return address;
    }

    public String getShowVideoButton() {
        return showVideoButton;
    }

    /**
     * Returns the nested block as parsed, the same object on every call.
     */
    public MonitoringInfoDTO getMonitoringInfo() {
        return monitoringInfo;
    }

    /**
     * The numbers are shown followed by their unit; the status and slot texts are shown as sent.
     */
    public static class MonitoringInfoDTO implements Serializable {

        /**
         * Numbers are boxed, not primitive, so a key missing from the reply reads back as null
         * rather than a silent 0 or 0.0.
         */
        @SerializedName("slotNum")
        private Integer slotNum;
        @SerializedName("totalFloor")
        private Integer totalFloor;
        @SerializedName("singleFloorHeight")
        private Double singleFloorHeight;
        @SerializedName("startLiftFloor")
        private Integer startLiftFloor;
        @SerializedName("liftHeight")
        private Double liftHeight;
        @SerializedName("currentFloor")
        private Integer currentFloor;
        @SerializedName("overloadLimit")
        private Double overloadLimit;
        @SerializedName("lossloadLimit")
        private Double lossloadLimit;
        /**
         * Status, slot and shutdown values are kept as the server's text and are never parsed into
         * numbers or flags here.
         */
        @SerializedName("overloadStatus")
        private String overloadStatus;
        @SerializedName("overloadSlot")
        private String overloadSlot;
        @SerializedName("lossloadStatus")
        private String lossloadStatus;
        @SerializedName("lossloadSlot")
        private String lossloadSlot;
        @SerializedName("liftStatus")
        private String liftStatus;
        @SerializedName("remoteShutdown")
        private String remoteShutdown;
        /**
         * The two setting values are Doubles like the limits, so a missing one is also null.
         */
        @SerializedName("preloadSettingValue")
        private Double preloadSettingValue;
        @SerializedName("unloadingSettingValue")
        private Double unloadingSettingValue;

        public Integer getSlotNum() {
            return slotNum;
        }

        public Integer getTotalFloor() {
            return totalFloor;
        }

        public Double getSingleFloorHeight() {
            return singleFloorHeight;
        }

        public Integer getStartLiftFloor() {
            return startLiftFloor;
        }

        public Double getLiftHeight() {
            return liftHeight;
        }

        public Integer getCurrentFloor() {
            return currentFloor;
        }

        public Double getOverloadLimit() {
            return overloadLimit;
        }

        public Double getLossloadLimit() {
            return lossloadLimit;
        }

        public String getOverloadStatus() {
            return overloadStatus;
        }

        public String getOverloadSlot() {
            return overloadSlot;
        }

        public String getLossloadStatus() {
            return lossloadStatus;
        }

        public String getLossloadSlot() {
            return lossloadSlot;
        }

        public String getLiftStatus() {
            return liftStatus;
        }

        public String getRemoteShutdown() {
            return remoteShutdown;
        }

        public Double getPreloadSettingValue() {
            return preloadSettingValue;
        }

        public Double getUnloadingSettingValue() {
            return unloadingSettingValue;
        }
    }
}
