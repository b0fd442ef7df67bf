/*
 * Holds one project configuration record parsed from JSON by Gson, tying together a project,
 * device, position, main control box and tenant. Every field is a private String with a plain
 * getter and setter. Neither does any conversion or checking, so values stay exactly as Gson read
 * them. ProjectConfigurationInfoNew carries the same keys plus two more, with delFlag and
 * isRecentlyViewed typed Integer instead.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, so instances can be passed through Java object serialization. All fields are
 * Strings, which Serializable accepts without extra work.
 */
public class ProjectConfigurationInfo implements Serializable {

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
    @SerializedName("positionId")
    private String positionId;
    @SerializedName("projectId")
    private String projectId;
    @SerializedName("projectName")
    private String projectName;
    @SerializedName("tenantId")
    private String tenantId;

    /**
     * Each getter returns the stored value as is. It is null when the JSON lacked the key or
     * carried null.
     */
    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * Setters store the argument unchecked. Null and empty strings are accepted and simply replace
     * the old value.
     */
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
