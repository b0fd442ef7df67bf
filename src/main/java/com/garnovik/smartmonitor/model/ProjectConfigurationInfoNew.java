/*
 * Holds a project configuration record parsed from JSON by Gson. It has the same keys as
 * ProjectConfigurationInfo, plus simPicture and threeDimensionalDrawing. delFlag and
 * isRecentlyViewed are Integer instead of String, so Gson reads them as numbers. A JSON string
 * that is not a number in either key makes parsing fail with a JsonSyntaxException. Every other
 * field is a String. Each field has a plain getter and setter with no conversion or checking.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable. Its String and Integer fields are both Serializable types, so no custom
 * serialization logic is needed.
 */
public class ProjectConfigurationInfoNew implements Serializable {

    @SerializedName("createdBy")
    private String createdBy;
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("createdName")
    private String createdName;
    @SerializedName("delFlag")
    private Integer delFlag;
    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("iccId")
    private String iccId;
    @SerializedName("id")
    private String id;
    @SerializedName("isRecentlyViewed")
    private Integer isRecentlyViewed;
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
    @SerializedName("simPicture")
    private String simPicture;
    @SerializedName("tenantId")
    private String tenantId;
    @SerializedName("threeDimensionalDrawing")
    private String threeDimensionalDrawing;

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

    /**
     * Returns Integer, not int. Unboxing the result when the key was absent throws
     * NullPointerException, so compare against null first.
     */
    public Integer getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(Integer delFlag) {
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
     * Same null rule as getDelFlag. An absent key yields null, not 0.
     */
    public Integer getIsRecentlyViewed() {
        return isRecentlyViewed;
    }

    public void setIsRecentlyViewed(Integer isRecentlyViewed) {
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

    public String getSimPicture() {
        return simPicture;
    }

    public void setSimPicture(String simPicture) {
        this.simPicture = simPicture;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getThreeDimensionalDrawing() {
        return threeDimensionalDrawing;
    }

    public void setThreeDimensionalDrawing(String threeDimensionalDrawing) {
        this.threeDimensionalDrawing = threeDimensionalDrawing;
    }
}
