package com.garnovik.smartmonitor.model;

import c.j.b.q.b_2;

import java.io.Serializable;

//监管项目数统计
public class MonitorProjectNumber implements Serializable {

    /**
     * Primitive ints default to 0, so a count that was never set cannot be told apart from a real
     * zero.
     */
    @b_2("totalNum")
    private int totalNum;
    @b_2("buildingNum")
    private int buildingNum;
    @b_2("waitBuildNum")
    private int waitBuildNum;

    public int getBuildingNum() {
        return buildingNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getWaitBuildNum() {
        return waitBuildNum;
    }

    public void setBuildingNum(int buildingNum) {
        this.buildingNum = buildingNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setWaitBuildNum(int waitBuildNum) {
        this.waitBuildNum = waitBuildNum;
    }
}
