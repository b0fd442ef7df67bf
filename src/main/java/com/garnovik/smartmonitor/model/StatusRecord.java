package com.garnovik.smartmonitor.model;

import c.j.b.q.b_2;

import java.io.Serializable;

/**
 * Seven boxed counts. projectTotalNum is stored on its own rather than derived, so it can disagree
 * with the sum of the other counts. Each is null when not set, and unboxing a null throws
 * NullPointerException.
 */
public class StatusRecord implements Serializable {
    @b_2("buildProjectNum")
    private Integer buildProjectNum;
    @b_2("finishProjectNum")
    private Integer finishProjectNum;
    @b_2("noPromoteProjectNum")
    private Integer noPromoteProjectNum;
    @b_2("policeNum")
    private Integer policeNum;
    @b_2("projectTotalNum")
    private Integer projectTotalNum;
    @b_2("promoteProjectNum")
    private Integer promoteProjectNum;
    @b_2("topProjectNum")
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
