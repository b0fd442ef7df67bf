/*
 * Links one device to a project through a project name and project id string, with an Integer flag
 * for recent viewing. Gson fills the four fields from their annotation keys, and the accessors
 * only read or replace each field.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 关联项目设备信息
 */
public class ConfigProjectMonitorItem implements Serializable{
    @SerializedName("projectName")
    private String projectName;
    @SerializedName("projectIdStr")
    private String projectIdStr;
    @SerializedName("deviceId")
    private String deviceId;
    /**
     * This is a boxed Integer, so it is null when the key is absent, and unboxing it needs a null
     * check first.
     */
    @SerializedName("isRecentlyViewed")
    private Integer isRecentlyViewed;

    public String getDeviceId() {
        return deviceId;
    }

    public Integer getIsRecentlyViewed() {
        return isRecentlyViewed;
    }

    public String getProjectIdStr() {
        return projectIdStr;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setIsRecentlyViewed(Integer isRecentlyViewed) {
        this.isRecentlyViewed = isRecentlyViewed;
    }

    public void setProjectIdStr(String projectIdStr) {
        this.projectIdStr = projectIdStr;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
