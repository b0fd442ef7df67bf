package com.garnovik.smartmonitor.model;

import c.j.b.q.b_2;

import java.io.Serializable;

/**
 * One record of a ProjectData page. Every field is a String, including delFlag and
 * isRecentlyViewed, which ProjectConfigurationInfoNew types as Integer.
 */
public class ProjectDataInfo implements Serializable {

    /**
     * alarmValue and monitoringValue are text, not numbers. Comparing them numerically needs
     * parsing, and parsing throws NumberFormatException on empty or non-numeric input.
     */
    @b_2("alarmValue")
    private String alarmValue;
    @b_2("createdBy")
    private String createdBy;
    @b_2("createdDate")
    private String createdDate;
    @b_2("createdName")
    private String createdName;
    @b_2("delFlag")
    private String delFlag;
    @b_2("deviceId")
    private String deviceId;
    @b_2("iccId")
    private String iccId;
    @b_2("id")
    private String id;
    @b_2("isRecentlyViewed")
    private String isRecentlyViewed;
    @b_2("lastModifiedBy")
    private String lastModifiedBy;
    @b_2("lastModifiedDate")
    private String lastModifiedDate;
    @b_2("lastModifiedName")
    private String lastModifiedName;
    @b_2("mainControlBoxId")
    private String mainControlBoxId;
    @b_2("monitoringValue")
    private String monitoringValue;
    /**
     * Despite the List suffix, noProjectStatusList and projectStatusList each hold one String, not
     * a collection.
     */
    @b_2("noProjectStatusList")
    private String noProjectStatusList;
    /**
     * personnelEntryTime and the created and modified dates are kept as strings, and nothing here
     * parses or validates them.
     */
    @b_2("personnelEntryTime")
    private String personnelEntryTime;
    @b_2("positionId")
    private String positionId;
    @b_2("projectCategory")
    private String projectCategory;
    @b_2("projectId")
    private String projectId;
    /**
     * projectId and projectIdStr are separate fields, so setting one does not update the other.
     */
    @b_2("projectIdStr")
    private String projectIdStr;
    @b_2("projectName")
    private String projectName;
    @b_2("projectStatusList")
    private String projectStatusList;
    @b_2("publisherId")
    private String publisherId;
    @b_2("tenantId")
    private String tenantId;
    @b_2("userId")
    private String userId;
    @b_2("warnMonitoringName")
    private String warnMonitoringName;
    /**
     * The three address parts are stored separately with no combined form, unlike PersonUserInfo's
     * allAddress.
     */
    @b_2("addressArea")
    private String addressArea;
    @b_2("addressCity")
    private String addressCity;
    @b_2("addressProvince")
    private String addressProvince;

    /**
     * Accessors neither check nor convert, so null and empty strings pass through unchanged.
     */
    public String getAlarmValue() {
        return alarmValue;
    }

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
