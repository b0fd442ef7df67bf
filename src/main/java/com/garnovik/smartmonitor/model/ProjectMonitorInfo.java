package com.garnovik.smartmonitor.model;

import c.j.b.q.b_2;

import java.io.Serializable;

/**
 * The four totals are boxed Integers, so any of them is null when not set. Unboxing one into an
 * int without a null check throws NullPointerException.
 */
public class ProjectMonitorInfo implements Serializable {
    @b_2("offLineTotal")
    private Integer offLineTotal;
    @b_2("onLineTotal")
    private Integer onLineTotal;
    @b_2("policeTotal")
    private Integer policeTotal;
    @b_2("slotTotal")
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
