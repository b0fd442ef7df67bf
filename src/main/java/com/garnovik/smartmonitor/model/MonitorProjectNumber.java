/*
 * Holds three project counts read by Gson from totalNum, buildingNum and waitBuildNum.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//监管项目数统计
public class MonitorProjectNumber implements Serializable {

    /**
     * The fields are primitive ints, so a missing key reads as 0 and cannot be told apart from a
     * real zero. Nothing checks that totalNum equals buildingNum plus waitBuildNum.
     */
    @SerializedName("totalNum")
    private int totalNum;
    @SerializedName("buildingNum")
    private int buildingNum;
    @SerializedName("waitBuildNum")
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
