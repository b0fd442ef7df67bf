package com.garnovik.smartmonitor.model;

import c.j.b.q.b_2;

import java.io.Serializable;

/**
 * Project configuration record with private fields behind plain getters and setters. delFlag and
 * isRecentlyViewed are String here but Integer in ProjectConfigurationInfoNew, so values cannot
 * pass between the two classes without conversion.
 */
public class ProjectConfigurationInfo implements Serializable {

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
    @b_2("positionId")
    private String positionId;
    @b_2("projectId")
    private String projectId;
    @b_2("projectName")
    private String projectName;
    /**
     * Every field, including the id fields, is a String and stays null until set.
     */
    @b_2("tenantId")
    private String tenantId;

    /**
     * Accessors neither check nor convert, so null and empty values pass through unchanged.
     */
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

    /**
     * The flag is text, so compare it as a String, not as a number.
     */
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

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
