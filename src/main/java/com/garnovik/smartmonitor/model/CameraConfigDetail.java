/*
 * Describes one camera device record. It holds the audit columns shared with other models, the
 * project and device it belongs to, network and location strings, vmsAccount and vmsPassword
 * strings, two HLS stream addresses, and a picture string. Gson fills each field from the key in
 * its @SerializedName annotation. The accessors only read or replace single fields, with no checks
 * and no derived values.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 相机配置信息详情
 */
public class CameraConfigDetail implements Serializable {
    /**
     * id belongs to this record itself, separate from deviceId and macId, which are also stored
     * below.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("tenantId")
    private String tenantId;
    @SerializedName("createdBy")
    private String createdBy;
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("lastModifiedBy")
    private String lastModifiedBy;
    @SerializedName("lastModifiedDate")
    private String lastModifiedDate;
    /**
     * This is a boxed Integer, so it is null when the key is absent or null in the JSON.
     */
    @SerializedName("delFlag")
    private Integer delFlag;
    @SerializedName("projectId")
    private String projectId;
    /**
     * deviceId sits alongside projectId. Together they tie this record to a project and a device.
     */
    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("createdName")
    private String createdName;
    @SerializedName("lastModifiedName")
    private String lastModifiedName;
    /**
     * macId is kept as an opaque string, and nothing here checks its format.
     */
    @SerializedName("macId")
    private String macId;
    @SerializedName("iotNetworkId")
    private String iotNetworkId;
    /**
     * The address is kept as received, without parsing or validation.
     */
    @SerializedName("linkAddress")
    private String linkAddress;
    @SerializedName("locationName")
    private String locationName;
    @SerializedName("vmsAccount")
    private String vmsAccount;
    /**
     * The value is stored as received. Because the field is not transient, it is included whenever
     * the object goes through Java serialization.
     */
    @SerializedName("vmsPassword")
    private String vmsPassword;
    /**
     * mainHlsUrl and minorHlsUrl are two independent strings, and either may be null if the JSON
     * omits it.
     */
    @SerializedName("mainHlsUrl")
    private String mainHlsUrl;
    @SerializedName("minorHlsUrl")
    private String minorHlsUrl;
    @SerializedName("macPicture")
    private String macPicture;
    @SerializedName("deviceName")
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
     * Returns the boxed value, so unboxing it to int throws NullPointerException when the key was
     * missing.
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

    /**
     * Returns the stored string unchanged, with no URL parsing.
     */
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

    /**
     * Hands back the same string that setVmsPassword or Gson stored.
     */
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

    /**
     * Overwrites the stored value with no check on length or content.
     */
    public void setVmsPassword(String vmsPassword) {
        this.vmsPassword = vmsPassword;
    }
}
