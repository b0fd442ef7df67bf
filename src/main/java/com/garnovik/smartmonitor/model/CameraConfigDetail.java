package com.garnovik.smartmonitor.model;

import c.j.b.q.b_2;

import java.io.Serializable;

/**
 * 相机配置信息详情
 */
public class CameraConfigDetail implements Serializable {
    /**
     * Plain data holder: getters return stored values unchanged and setters do no validation.
     */
    @b_2("id")
    private String id;
    @b_2("tenantId")
    private String tenantId;
    @b_2("createdBy")
    private String createdBy;
    /**
     * Dates arrive and stay as strings; parse them before comparing.
     */
    @b_2("createdDate")
    private String createdDate;
    @b_2("lastModifiedBy")
    private String lastModifiedBy;
    @b_2("lastModifiedDate")
    private String lastModifiedDate;
    /**
     * Boxed Integer, so it may be null; unboxing it to int throws NullPointerException when unset.
     */
    @b_2("delFlag")
    private Integer delFlag;
    @b_2("projectId")
    private String projectId;
    @b_2("deviceId")
    private String deviceId;
    @b_2("createdName")
    private String createdName;
    @b_2("lastModifiedName")
    private String lastModifiedName;
    /**
     * macId, deviceId and id are separate fields; do not use one in place of another.
     */
    @b_2("macId")
    private String macId;
    @b_2("iotNetworkId")
    private String iotNetworkId;
    @b_2("linkAddress")
    private String linkAddress;
    @b_2("locationName")
    private String locationName;
    @b_2("vmsAccount")
    private String vmsAccount;
    @b_2("vmsPassword")
    private String vmsPassword;
    /**
     * The main and minor stream addresses are stored separately, and either may be null, so check
     * the one you pick before use.
     */
    @b_2("mainHlsUrl")
    private String mainHlsUrl;
    @b_2("minorHlsUrl")
    private String minorHlsUrl;
    @b_2("macPicture")
    private String macPicture;
    @b_2("deviceName")
    private String deviceName;

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCreatedName() {
        return createdName;
    }

    /**
     * Returns the boxed value; use equals rather than == to compare it, and check for null before
     * unboxing.
     */
    public Integer getDelFlag() {
        return delFlag;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getId() {
        return id;
    }

    public String getIotNetworkId() {
        return iotNetworkId;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public String getLastModifiedName() {
        return lastModifiedName;
    }

    public String getLinkAddress() {
        return linkAddress;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getMacId() {
        return macId;
    }

    public String getMacPicture() {
        return macPicture;
    }

    public String getMainHlsUrl() {
        return mainHlsUrl;
    }

    public String getMinorHlsUrl() {
        return minorHlsUrl;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getVmsAccount() {
        return vmsAccount;
    }

    public String getVmsPassword() {
        return vmsPassword;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreatedName(String createdName) {
        this.createdName = createdName;
    }

    public void setDelFlag(Integer delFlag) {
        this.delFlag = delFlag;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIotNetworkId(String iotNetworkId) {
        this.iotNetworkId = iotNetworkId;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setLastModifiedName(String lastModifiedName) {
        this.lastModifiedName = lastModifiedName;
    }

    public void setLinkAddress(String linkAddress) {
        this.linkAddress = linkAddress;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setMacId(String macId) {
        this.macId = macId;
    }

    public void setMacPicture(String macPicture) {
        this.macPicture = macPicture;
    }

    public void setMainHlsUrl(String mainHlsUrl) {
        this.mainHlsUrl = mainHlsUrl;
    }

    public void setMinorHlsUrl(String minorHlsUrl) {
        this.minorHlsUrl = minorHlsUrl;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setVmsAccount(String vmsAccount) {
        this.vmsAccount = vmsAccount;
    }

    public void setVmsPassword(String vmsPassword) {
        this.vmsPassword = vmsPassword;
    }
}
