/*
 * Holds one slot entry that Gson deserializes: two ids, a slot number, a load value and two status
 * codes, each exposed through a getter and setter with no checks.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProjectSlotItem implements Serializable {
    /**
     * Integer rather than int, so an absent status stays null instead of 0; compare with equals,
     * or unbox only after a null check.
     */
    @SerializedName("communicationStatus")
    private Integer communicationStatus;
    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("id")
    private String id;
    @SerializedName("policeStatus")
    private Integer policeStatus;
    /**
     * A fractional JSON number fits in this Double, and the field stays null when the key is
     * absent.
     */
    @SerializedName("slotLoad")
    private Double slotLoad;
    @SerializedName("slotNumber")
    private String slotNumber;
    /**
     * Static constants are skipped by Gson and by Java serialization, so they never appear in the
     * JSON or serialized form; the setters accept any Integer, not only these two values.
     */
    public static final int STATUS_ONLINE = 1;
    public static final int STATUS_OFFLINE = 2;

    public Integer getCommunicationStatus() {
        return this.communicationStatus;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getId() {
        return this.id;
    }

    public Integer getPoliceStatus() {
        return this.policeStatus;
    }

    public Double getSlotLoad() {
        return this.slotLoad;
    }

    public String getSlotNumber() {
        return this.slotNumber;
    }

    public void setCommunicationStatus(Integer communicationStatus) {
        this.communicationStatus = communicationStatus;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPoliceStatus(Integer policeStatus) {
        this.policeStatus = policeStatus;
    }

    public void setSlotLoad(Double slotLoad) {
        this.slotLoad = slotLoad;
    }

    public void setSlotNumber(String slotNumber) {
        this.slotNumber = slotNumber;
    }
}
