/*
 * Represents one project as a parent row in an expandable list, with its devices as the child
 * rows. The expandablerecyclerview library reads the Parent interface through getChildList and
 * isInitiallyExpanded. The three annotated fields come from JSON via Gson. The device list is set
 * separately through setDeviceList, or by Gson from a "deviceList" key.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.io.Serializable;
import java.util.List;

public class ProjectInfo implements Serializable, Parent<DeviceInfo> {

    @SerializedName("projectAddress")
    private String projectAddress;
    @SerializedName("projectId")
    private String projectId;
    @SerializedName("projectName")
    private String projectName;
    /**
     * Null until setDeviceList runs or the JSON has a deviceList key. getChildList returns
     * whatever is stored here.
     */
    private List<DeviceInfo> deviceList;

    public String getProjectAddress() {
        return projectAddress;
    }

    public void setProjectAddress(String projectAddress) {
        this.projectAddress = projectAddress;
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

    public void setDeviceList(List<DeviceInfo> deviceList) {
        this.deviceList = deviceList;
    }

    @Override
    public List<DeviceInfo> getChildList() {
        return deviceList;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
