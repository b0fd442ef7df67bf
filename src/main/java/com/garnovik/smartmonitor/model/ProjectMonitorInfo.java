/*
 * Holds four counts that Gson reads from JSON, with each key bound by @SerializedName to the field
 * of the same name, and exposes them through plain getters and setters with no logic.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProjectMonitorInfo implements Serializable {
    /**
     * Boxed Integer fields stay null when their key is missing, so a caller that unboxes a getter
     * result into an int gets a NullPointerException in that case.
     */
    @SerializedName("offLineTotal")
    private Integer offLineTotal;
    @SerializedName("onLineTotal")
    private Integer onLineTotal;
    @SerializedName("policeTotal")
    private Integer policeTotal;
    @SerializedName("slotTotal")
    private Integer slotTotal;

    public Integer getOffLineTotal() {
        return this.offLineTotal;
    }

    public Integer getOnLineTotal() {
        return this.onLineTotal;
    }

    public Integer getPoliceTotal() {
        return this.policeTotal;
    }

    public Integer getSlotTotal() {
        return this.slotTotal;
    }

    public void setOffLineTotal(Integer offLineTotal) {
        this.offLineTotal = offLineTotal;
    }

    public void setOnLineTotal(Integer onLineTotal) {
        this.onLineTotal = onLineTotal;
    }

    public void setPoliceTotal(Integer policeTotal) {
        this.policeTotal = policeTotal;
    }

    public void setSlotTotal(Integer slotTotal) {
        this.slotTotal = slotTotal;
    }
}
