/*
 * Holds six counts that Gson reads from the keys named in each @SerializedName, stored as given
 * and exposed through plain getters and setters. Nothing here relates the counts to each other or
 * checks that they are non-negative.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StatusDistribution implements Serializable {
    /**
     * These are boxed Integer fields, so a missing key leaves the field null. Unboxing such a
     * getter result, for example in an int sum across the counts, throws NullPointerException.
     */
    @SerializedName("finishedNum")
    private Integer finishedNum;
    @SerializedName("liftNum")
    private Integer liftNum;
    @SerializedName("normalNum")
    private Integer normalNum;
    @SerializedName("topNum")
    private Integer topNum;
    @SerializedName("unLiftNum")
    private Integer unLiftNum;
    @SerializedName("waringNum")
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
