package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the device status query (not wrapped in BaseModel): the details of the asked devices.
 */
public class VMSStatusInfo {

    @SerializedName("result")
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {

        @SerializedName("deviceDetailsList")
        private List<DeviceDetailInfo> deviceDetailsList;

        public List<DeviceDetailInfo> getDeviceDetailsList() {
            return deviceDetailsList;
        }
    }
}
