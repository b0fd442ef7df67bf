/*
 * Represents one device entry as Gson parses it, combining address, project, stream and account
 * fields with a nested DeviceDetailInfo. Accessors read or replace single fields. The only logic
 * is in equals and hashCode, which treat two entries as the same when their projectId matches, so
 * hash-based collections keep at most one entry per projectId. A videoHolderLoading flag sits
 * beside the parsed data and has its own setter. DevicesRecord carries lists of these objects.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class DeviceInfo implements Serializable {

    @SerializedName("addressArea")
    private String addressArea;
    @SerializedName("addressCity")
    private String addressCity;
    @SerializedName("addressProvince")
    private String addressProvince;
    @SerializedName("buyType")
    private Integer buyType;
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("createdName")
    private String createdName;
    @SerializedName("delFlag")
    private Integer delFlag;
    /**
     * Filled from the deviceDetailInfo key and left null when that key is absent, so callers of
     * getDeviceDetailInfo must check before reading from it.
     */
    @SerializedName("deviceDetailInfo")
    private DeviceDetailInfo deviceDetailInfo;
    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("deviceName")
    private String deviceName;
    /**
     * Primitive long, so an absent key leaves 0 instead of null, and 0 cannot be told apart from a
     * missing value.
     */
    @SerializedName("expirationDate")
    private long expirationDate;
    @SerializedName("id")
    private String id;
    @SerializedName("lastModifiedDate")
    private String lastModifiedDate;
    @SerializedName("lastModifiedName")
    private String lastModifiedName;
    /**
     * linkAddress, publisherId, streamType, tenantId and userId are typed Object, so their runtime
     * class follows the JSON value (String, Double, Boolean, list or map). Java-serializing this
     * object works only if those values are serializable.
     */
    @SerializedName("linkAddress")
    private Object linkAddress;
    @SerializedName("locationName")
    private String locationName;
    @SerializedName("mainHlsUrl")
    private String mainHlsUrl;
    @SerializedName("minorHlsUrl")
    private String minorHlsUrl;
    @SerializedName("projectAddress")
    private String projectAddress;
    @SerializedName("projectId")
    private String projectId;
    @SerializedName("projectName")
    private String projectName;
    @SerializedName("publisherId")
    private Object publisherId;
    @SerializedName("streamType")
    private Object streamType;
    @SerializedName("tenantId")
    private Object tenantId;
    @SerializedName("userId")
    private Object userId;
    /**
     * Primitive int, like expirationDate, so a missing key yields 0.
     */
    @SerializedName("versionId")
    private int versionId;
    @SerializedName("vmsAccount")
    private String vmsAccount;
    @SerializedName("vmsPassword")
    private String vmsPassword;


    private boolean videoHolderLoading = false;

    /**
     * Compares only projectId. Two entries with projectId "p1" but deviceId "d1" and "d2" are
     * equal, and two entries whose projectId is null are also equal, since Objects.equals(null,
     * null) is true.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so a subclass instance can equal a DeviceInfo that has the same
        // projectId.
        if (!(o instanceof DeviceInfo)) return false;
        DeviceInfo that = (DeviceInfo) o;
        return Objects.equals(projectId, that.projectId);
    }

    @Override
    public int hashCode() {
        // Hashes only projectId to stay consistent with equals. Objects.hash(x) gives 31 +
        // x.hashCode(), so a null projectId hashes to 31. Changing projectId after an entry is put
        // into a HashSet, or used as a HashMap key, leaves it in the wrong bucket.
        return Objects.hash(projectId);
    }

    /**
     * Returns the String field typed as Object, so a caller that needs a String must cast it;
     * getAddressCity and getAddressProvince work the same way.
     */
    public Object getAddressArea() {
        return addressArea;
    }

    public Object getAddressCity() {
        return addressCity;
    }

    public Object getAddressProvince() {
        return addressProvince;
    }

    public Integer getBuyType() {
        return buyType;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCreatedName() {
        return createdName;
    }

    public Integer getDelFlag() {
        return delFlag;
    }

    public DeviceDetailInfo getDeviceDetailInfo() {
        return deviceDetailInfo;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public long getExpirationDate() {
        return expirationDate;
    }

    public String getId() {
        return id;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public String getLastModifiedName() {
        return lastModifiedName;
    }

    public Object getLinkAddress() {
        return linkAddress;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getMainHlsUrl() {
        return mainHlsUrl;
    }

    public String getMinorHlsUrl() {
        return minorHlsUrl;
    }

    public String getProjectAddress() {
        return projectAddress;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public Object getPublisherId() {
        return publisherId;
    }

    public Object getStreamType() {
        return streamType;
    }

    public Object getTenantId() {
        return tenantId;
    }

    public Object getUserId() {
        return userId;
    }

    public int getVersionId() {
        return versionId;
    }

    public String getVmsAccount() {
        return vmsAccount;
    }

    public String getVmsPassword() {
        return vmsPassword;
    }

    /**
     * Holds the last value passed to setVideoHolderLoading, or the value of a videoHolderLoading
     * key if the parsed JSON carried one.
     */
    public boolean isVideoHolderLoading() {
        return videoHolderLoading;
    }

    public void setAddressArea(String addressArea) {
        this.addressArea = addressArea;
    }

    public void setAddressCity(String addressCity) {
        this.addressCity = addressCity;
    }

    public void setAddressProvince(String addressProvince) {
        this.addressProvince = addressProvince;
    }

    public void setBuyType(Integer buyType) {
        this.buyType = buyType;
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

    public void setDeviceDetailInfo(DeviceDetailInfo deviceDetailInfo) {
        this.deviceDetailInfo = deviceDetailInfo;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setExpirationDate(long expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setLastModifiedName(String lastModifiedName) {
        this.lastModifiedName = lastModifiedName;
    }

    public void setLinkAddress(Object linkAddress) {
        this.linkAddress = linkAddress;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setMainHlsUrl(String mainHlsUrl) {
        this.mainHlsUrl = mainHlsUrl;
    }

    public void setMinorHlsUrl(String minorHlsUrl) {
        this.minorHlsUrl = minorHlsUrl;
    }

    public void setProjectAddress(String projectAddress) {
        this.projectAddress = projectAddress;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setPublisherId(Object publisherId) {
        this.publisherId = publisherId;
    }

    public void setStreamType(Object streamType) {
        this.streamType = streamType;
    }

    public void setTenantId(Object tenantId) {
        this.tenantId = tenantId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }

    public void setVideoHolderLoading(boolean videoHolderLoading) {
        this.videoHolderLoading = videoHolderLoading;
    }

    public void setVmsAccount(String vmsAccount) {
        this.vmsAccount = vmsAccount;
    }

    public void setVmsPassword(String vmsPassword) {
        this.vmsPassword = vmsPassword;
    }

}
