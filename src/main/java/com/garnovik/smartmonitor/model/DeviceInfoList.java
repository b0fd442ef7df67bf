/*
 * Models a JSON response envelope with an error_code and a result; the result carries one page of
 * device summaries and a total count. Gson fills DeviceInfoList, then builds ResultDTO from the
 * result key, then one ListDTO for each element of the list array, following how the types are
 * nested. Every field is boxed, so any missing key shows up as null rather than as a default
 * number or false.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DeviceInfoList implements Serializable {

    /**
     * Maps the snake_case key error_code onto a camelCase field; the annotation is what links the
     * two, because the names differ.
     */
    @SerializedName("error_code")
    private Integer errorCode;
    @SerializedName("result")
    private ResultDTO result;

    public Integer getErrorCode() {
        return errorCode;
    }

    public ResultDTO getResult() {
        return result;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setResult(ResultDTO result) {
        this.result = result;
    }

    /**
     * Static nested, so a ResultDTO holds no reference to an enclosing DeviceInfoList and Gson can
     * create it on its own. It must stay Serializable for the outer object to serialize.
     */
    public static class ResultDTO implements Serializable {

        /**
         * Null when the key is absent and empty when the JSON array is empty, so code that
         * iterates it should handle both cases.
         */
        @SerializedName("list")
        private List<ListDTO> list;
        /**
         * Read from the JSON separately from list, so list.size() and total can differ; nothing
         * here checks one against the other.
         */
        @SerializedName("total")
        private Integer total;

        public List<ListDTO> getList() {
            return list;
        }

        public Integer getTotal() {
            return total;
        }

        public void setList(List<ListDTO> list) {
            this.list = list;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        /**
         * One device summary. It shares keys such as devId, deviceName and deviceStatus with
         * DeviceDetailInfo but is a separate type, so one cannot be passed where the other is
         * expected.
         */
        public static class ListDTO implements Serializable {

            @SerializedName("devId")
            private String devId;
            @SerializedName("deviceCatagory")
            private String deviceCatagory;
            @SerializedName("deviceModel")
            private String deviceModel;
            @SerializedName("deviceName")
            private String deviceName;
            @SerializedName("deviceStatus")
            private Integer deviceStatus;
            @SerializedName("deviceType")
            private String deviceType;
            /**
             * Boxed Boolean: testing it directly in an if unboxes it and throws
             * NullPointerException when the key was missing.
             */
            @SerializedName("editable")
            private Boolean editable;
            @SerializedName("ethernet")
            private String ethernet;
            @SerializedName("ip")
            private String ip;
            @SerializedName("ipcAddedNum")
            private Integer ipcAddedNum;
            @SerializedName("ipcNum")
            private Integer ipcNum;
            /**
             * Integer here, while DeviceDetailInfo stores regionId as a String. Comparing Integer
             * 12 with "12" through equals gives false, so values from the two classes must be
             * converted before they are compared.
             */
            @SerializedName("regionId")
            private Integer regionId;
            @SerializedName("regionName")
            private String regionName;

            public String getDevId() {
                return devId;
            }

            public String getDeviceCatagory() {
                return deviceCatagory;
            }

            public String getDeviceModel() {
                return deviceModel;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public Integer getDeviceStatus() {
                return deviceStatus;
            }

            public String getDeviceType() {
                return deviceType;
            }

            public Boolean getEditable() {
                return editable;
            }

            public String getEthernet() {
                return ethernet;
            }

            public String getIp() {
                return ip;
            }

            public Integer getIpcAddedNum() {
                return ipcAddedNum;
            }

            public Integer getIpcNum() {
                return ipcNum;
            }

            public Integer getRegionId() {
                return regionId;
            }

            public String getRegionName() {
                return regionName;
            }

            public void setDevId(String devId) {
                this.devId = devId;
            }

            public void setDeviceCatagory(String deviceCatagory) {
                this.deviceCatagory = deviceCatagory;
            }

            public void setDeviceModel(String deviceModel) {
                this.deviceModel = deviceModel;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public void setDeviceStatus(Integer deviceStatus) {
                this.deviceStatus = deviceStatus;
            }

            public void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            public void setEditable(Boolean editable) {
                this.editable = editable;
            }

            public void setEthernet(String ethernet) {
                this.ethernet = ethernet;
            }

            public void setIp(String ip) {
                this.ip = ip;
            }

            public void setIpcAddedNum(Integer ipcAddedNum) {
                this.ipcAddedNum = ipcAddedNum;
            }

            public void setIpcNum(Integer ipcNum) {
                this.ipcNum = ipcNum;
            }

            public void setRegionId(Integer regionId) {
                this.regionId = regionId;
            }

            public void setRegionName(String regionName) {
                this.regionName = regionName;
            }
        }
    }
}
