/*
 * Holds one device's detail record as a Gson-mapped bean. Each field's @SerializedName fixes the
 * JSON key it is read from and written to, and every accessor only reads or replaces that field,
 * with no checks or conversion. DeviceInfo embeds it under the deviceDetailInfo key, so it is
 * filled when a DeviceInfo is parsed and goes along when that object is Java-serialized. Numeric
 * fields are boxed Integer, so a key that is absent or null in the JSON leaves them null rather
 * than 0.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable because DeviceInfo holds an instance of it; a non-serializable nested
 * object would make writing the enclosing DeviceInfo fail with NotSerializableException.
 */
public class DeviceDetailInfo implements Serializable {

    @SerializedName("capability")
    private Integer capability;
    @SerializedName("channel")
    private Integer channel;
    @SerializedName("devId")
    private String devId;
    /**
     * The key is spelled deviceCatagory to match the JSON; changing the annotation value would
     * stop Gson from filling the field.
     */
    @SerializedName("deviceCatagory")
    private String deviceCatagory;
    @SerializedName("deviceModel")
    private String deviceModel;
    @SerializedName("deviceName")
    private String deviceName;
    @SerializedName("deviceStatus")
    private Integer deviceStatus;
    @SerializedName("deviceType")
    private String deviceType;
    @SerializedName("ethernet")
    private String ethernet;
    @SerializedName("firmVersion")
    private String firmVersion;
    @SerializedName("hardVersion")
    private String hardVersion;
    @SerializedName("ip")
    private String ip;
    @SerializedName("parentId")
    private String parentId;
    @SerializedName("password")
    private String password;
    /**
     * Typed Object, so Gson stores whatever JSON shape arrives: a String, a Double for any number,
     * a Boolean, a list or a map. Callers must check the runtime type before casting, and the same
     * applies to protocol.
     */
    @SerializedName("previewCapability")
    private Object previewCapability;
    @SerializedName("projectId")
    private String projectId;
    @SerializedName("protocol")
    private Object protocol;
    @SerializedName("regionId")
    private String regionId;
    @SerializedName("removed")
    private Integer removed;
    @SerializedName("username")
    private String username;

    public Integer getCapability() {
        return capability;
    }

    public Integer getChannel() {
        return channel;
    }

    public String getDevId() {
        return devId;
    }

    public String getDeviceCatagory() {
        return deviceCatagory;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Returns the boxed value, which is null when the key was missing; unboxing it into an int
     * would then throw NullPointerException.
     */
    public Integer getDeviceStatus() {
        return deviceStatus;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getEthernet() {
        return ethernet;
    }

    public String getFirmVersion() {
        return firmVersion;
    }

    public String getHardVersion() {
        return hardVersion;
    }

    public String getIp() {
        return ip;
    }

    public String getParentId() {
        return parentId;
    }

    /**
     * Returns the stored string exactly as parsed; nothing here masks it or leaves it out of Gson
     * output or Java serialization.
     */
    public String getPassword() {
        return password;
    }

    public Object getPreviewCapability() {
        return previewCapability;
    }

    public String getProjectId() {
        return projectId;
    }

    public Object getProtocol() {
        return protocol;
    }

    public String getRegionId() {
        return regionId;
    }

    public Integer getRemoved() {
        return removed;
    }

    public String getUsername() {
        return username;
    }

    public void setCapability(Integer capability) {
        this.capability = capability;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setDeviceCatagory(String deviceCatagory) {
        this.deviceCatagory = deviceCatagory;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceStatus(Integer deviceStatus) {
        this.deviceStatus = deviceStatus;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setEthernet(String ethernet) {
        this.ethernet = ethernet;
    }

    public void setFirmVersion(String firmVersion) {
        this.firmVersion = firmVersion;
    }

    public void setHardVersion(String hardVersion) {
        this.hardVersion = hardVersion;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPreviewCapability(Object previewCapability) {
        this.previewCapability = previewCapability;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProtocol(Object protocol) {
        this.protocol = protocol;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setRemoved(Integer removed) {
        this.removed = removed;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
