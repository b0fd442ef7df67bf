/*
 * Holds seven project counts that Gson maps from the JSON keys named in each @SerializedName, with
 * getters and setters and no logic. projectTotalNum is stored as received; nothing here computes
 * it from the other counts or checks that they add up to it.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StatusRecord implements Serializable {
    /**
     * Each count is a boxed Integer, so a key absent from the JSON gives null rather than 0.
     * Handle a null result from any getter before doing arithmetic, since auto-unboxing it throws
     * NullPointerException.
     */
    @SerializedName("buildProjectNum")
    private Integer buildProjectNum;
    @SerializedName("finishProjectNum")
    private Integer finishProjectNum;
    @SerializedName("noPromoteProjectNum")
    private Integer noPromoteProjectNum;
    @SerializedName("policeNum")
    private Integer policeNum;
    /**
     * A ratio such as promoteProjectNum / projectTotalNum needs both values non-null and a
     * non-zero total, because integer division by zero throws ArithmeticException.
     */
    @SerializedName("projectTotalNum")
    private Integer projectTotalNum;
    @SerializedName("promoteProjectNum")
    private Integer promoteProjectNum;
    @SerializedName("topProjectNum")
    private Integer topProjectNum;

    public Integer getBuildProjectNum() {
        return this.buildProjectNum;
    }

    public Integer getFinishProjectNum() {
        return this.finishProjectNum;
    }

    public Integer getNoPromoteProjectNum() {
        return this.noPromoteProjectNum;
    }

    public Integer getPoliceNum() {
        return this.policeNum;
    }

    public Integer getProjectTotalNum() {
        return this.projectTotalNum;
    }

    public Integer getPromoteProjectNum() {
        return this.promoteProjectNum;
    }

    public Integer getTopProjectNum() {
        return this.topProjectNum;
    }

    public void setBuildProjectNum(Integer buildProjectNum) {
        this.buildProjectNum = buildProjectNum;
    }

    public void setFinishProjectNum(Integer finishProjectNum) {
        this.finishProjectNum = finishProjectNum;
    }

    public void setNoPromoteProjectNum(Integer noPromoteProjectNum) {
        this.noPromoteProjectNum = noPromoteProjectNum;
    }

    public void setPoliceNum(Integer policeNum) {
        this.policeNum = policeNum;
    }

    public void setProjectTotalNum(Integer projectTotalNum) {
        this.projectTotalNum = projectTotalNum;
    }

    public void setPromoteProjectNum(Integer promoteProjectNum) {
        this.promoteProjectNum = promoteProjectNum;
    }

    public void setTopProjectNum(Integer topProjectNum) {
        this.topProjectNum = topProjectNum;
    }
}
