/*
 * Holds one fieldName, operate and value triple as strings, mapped by Gson to JSON keys of the
 * same names; it has the same shape as SlotStatusQueryFilter but starts with all three fields
 * null.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProjectParameter implements Serializable {
    @SerializedName("fieldName")
    private String fieldName;
    @SerializedName("operate")
    private String operate;
    @SerializedName("value")
    private String value;

    public String getFieldName() {
        return this.fieldName;
    }

    public String getOperate() {
        return this.operate;
    }

    public String getValue() {
        return this.value;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
