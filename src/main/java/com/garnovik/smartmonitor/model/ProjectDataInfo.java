/*
 * Holds one project entry from the records list of ProjectData, parsed from JSON by Gson. Every
 * field is a private String with a plain getter and setter, so values keep the JSON text form and
 * nothing is converted. A JSON number in any key is read as its text. A JSON array or object in
 * any key makes Gson throw JsonSyntaxException, since a String field only takes a string, number,
 * boolean or null.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so a record can be serialized on its own or as part of the ArrayList held by
 * ProjectData.
 */
public class ProjectDataInfo implements Serializable {

    @SerializedName("alarmValue")
    private String alarmValue;
    @SerializedName("createdBy")
    private String createdBy;
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("createdName")
    private String createdName;
    @SerializedName("delFlag")
    private String delFlag;
    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("iccId")
    private String iccId;
    @SerializedName("id")
    private String id;
    @SerializedName("isRecentlyViewed")
    private String isRecentlyViewed;
    @SerializedName("lastModifiedBy")
    private String lastModifiedBy;
    @SerializedName("lastModifiedDate")
    private String lastModifiedDate;
    @SerializedName("lastModifiedName")
    private String lastModifiedName;
    @SerializedName("mainControlBoxId")
    private String mainControlBoxId;
    @SerializedName("monitoringValue")
    private String monitoringValue;
    @SerializedName("noProjectStatusList")
    private String noProjectStatusList;
    @SerializedName("personnelEntryTime")
    private String personnelEntryTime;
    @SerializedName("positionId")
    private String positionId;
    @SerializedName("projectCategory")
    private String projectCategory;
    @SerializedName("projectId")
    private String projectId;
    @SerializedName("projectIdStr")
    private String projectIdStr;
    @SerializedName("projectName")
    private String projectName;
    @SerializedName("projectStatusList")
    private String projectStatusList;
    @SerializedName("publisherId")
    private String publisherId;
    @SerializedName("tenantId")
    private String tenantId;
    @SerializedName("userId")
    private String userId;
    @SerializedName("warnMonitoringName")
    private String warnMonitoringName;
    @SerializedName("addressArea")
    private String addressArea;
    @SerializedName("addressCity")
    private String addressCity;
    @SerializedName("addressProvince")
    private String addressProvince;

    /**
     * Each getter returns the stored String unchanged, or null when the key was absent.
     */
    public String getAlarmValue() {
        return alarmValue;
    }

    /**
     * Each setter overwrites the field with no check, so null or empty values are stored as given.
     */
    public void setAlarmValue(String alarmValue) {
        this.alarmValue = alarmValue;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getCreatedName() {
        return createdName;
    }

    public void setCreatedName(String createdName) {
        this.createdName = createdName;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getIccId() {
        return iccId;
    }

    public void setIccId(String iccId) {
        this.iccId = iccId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsRecentlyViewed() {
        return isRecentlyViewed;
    }

    public void setIsRecentlyViewed(String isRecentlyViewed) {
        this.isRecentlyViewed = isRecentlyViewed;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getLastModifiedName() {
        return lastModifiedName;
    }

    public void setLastModifiedName(String lastModifiedName) {
        this.lastModifiedName = lastModifiedName;
    }

    public String getMainControlBoxId() {
        return mainControlBoxId;
    }

    public void setMainControlBoxId(String mainControlBoxId) {
        this.mainControlBoxId = mainControlBoxId;
    }

    public String getMonitoringValue() {
        return monitoringValue;
    }

    public void setMonitoringValue(String monitoringValue) {
        this.monitoringValue = monitoringValue;
    }

    public String getNoProjectStatusList() {
        return noProjectStatusList;
    }

    public void setNoProjectStatusList(String noProjectStatusList) {
        this.noProjectStatusList = noProjectStatusList;
    }

    public String getPersonnelEntryTime() {
        return personnelEntryTime;
    }

    public void setPersonnelEntryTime(String personnelEntryTime) {
        this.personnelEntryTime = personnelEntryTime;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getProjectCategory() {
        return projectCategory;
    }

    public void setProjectCategory(String projectCategory) {
        this.projectCategory = projectCategory;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectIdStr() {
        return projectIdStr;
    }

    public void setProjectIdStr(String projectIdStr) {
        this.projectIdStr = projectIdStr;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectStatusList() {
        return projectStatusList;
    }

    public void setProjectStatusList(String projectStatusList) {
        this.projectStatusList = projectStatusList;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWarnMonitoringName() {
        return warnMonitoringName;
    }

    public void setWarnMonitoringName(String warnMonitoringName) {
        this.warnMonitoringName = warnMonitoringName;
    }

    public String getAddressArea() {
        return addressArea;
    }

    public void setAddressArea(String addressArea) {
        this.addressArea = addressArea;
    }

    public String getAddressCity() {
        return addressCity;
    }

    public void setAddressCity(String addressCity) {
        this.addressCity = addressCity;
    }

    public String getAddressProvince() {
        return addressProvince;
    }

    public void setAddressProvince(String addressProvince) {
        this.addressProvince = addressProvince;
    }
}
