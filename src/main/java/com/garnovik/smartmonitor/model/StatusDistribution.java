package com.garnovik.smartmonitor.model;

import c.j.b.q.b_2;

import java.io.Serializable;

/**
 * Six boxed counts, each null when not set. Nothing here ties them to one another, so don't assume
 * they add up to any total. Unbox only after a null check.
 */
public class StatusDistribution implements Serializable {
    @b_2("finishedNum")
    private Integer finishedNum;
    @b_2("liftNum")
    private Integer liftNum;
    @b_2("normalNum")
    private Integer normalNum;
    @b_2("topNum")
    private Integer topNum;
    @b_2("unLiftNum")
    private Integer unLiftNum;
    @b_2("waringNum")
    private Integer waringNum;

    public Integer getFinishedNum() {
        return this.finishedNum;
    }

    public Integer getLiftNum() {
        return this.liftNum;
    }

    public Integer getNormalNum() {
        return this.normalNum;
    }

    public Integer getTopNum() {
        return this.topNum;
    }

    public Integer getUnLiftNum() {
        return this.unLiftNum;
    }

    public Integer getWaringNum() {
        return this.waringNum;
    }

    public void setFinishedNum(Integer finishedNum) {
        this.finishedNum = finishedNum;
    }

    public void setLiftNum(Integer liftNum) {
        this.liftNum = liftNum;
    }

    public void setNormalNum(Integer normalNum) {
        this.normalNum = normalNum;
    }

    public void setTopNum(Integer topNum) {
        this.topNum = topNum;
    }

    public void setUnLiftNum(Integer unLiftNum) {
        this.unLiftNum = unLiftNum;
    }

    public void setWaringNum(Integer waringNum) {
        this.waringNum = waringNum;
    }
}
