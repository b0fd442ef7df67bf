package com.garnovik.smartmonitor.model;

import c.j.b.q.b_2;

import java.io.Serializable;

/**
 * Detail record nested inside DeviceInfo. Every field is a reference type, so any of them reads
 * null until set. No getter supplies a default.
 */
public class DeviceDetailInfo implements Serializable {

    /**
     * This is Integer rather than int. Unboxing a null capability, channel, deviceStatus or
     * removed into a primitive throws NullPointerException.
     */
    @b_2("capability")
    private Integer capability;
    @b_2("channel")
    private Integer channel;
    @b_2("devId")
    private String devId;
    @b_2("deviceCatagory")
    private String deviceCatagory;
    @b_2("deviceModel")
    private String deviceModel;
    @b_2("deviceName")
    private String deviceName;
    @b_2("deviceStatus")
    private Integer deviceStatus;
    @b_2("deviceType")
    private String deviceType;
    @b_2("ethernet")
    private String ethernet;
    @b_2("firmVersion")
    private String firmVersion;
    @b_2("hardVersion")
    private String hardVersion;
    @b_2("ip")
    private String ip;
    @b_2("parentId")
    private String parentId;
    /**
     * password and username are plain String fields. None of the fields is transient, so Java
     * serialization carries these like every other field.
     */
    @b_2("password")
    private String password;
    /**
     * Typed Object, so the value has no fixed shape here. Check its type with instanceof before
     * casting. The same holds for protocol.
     */
    @b_2("previewCapability")
    private Object previewCapability;
    @b_2("projectId")
    private String projectId;
    @b_2("protocol")
    private Object protocol;
    /**
     * Kept as a String here, while DeviceInfoList.ResultDTO.ListDTO declares regionId as Integer.
     * Convert one side before comparing the two.
     */
    @b_2("regionId")
    private String regionId;
    @b_2("removed")
    private Integer removed;
    @b_2("username")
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
