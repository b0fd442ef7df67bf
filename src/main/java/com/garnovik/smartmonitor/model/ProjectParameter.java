package com.garnovik.smartmonitor.model;

import c.j.b.q.b_2;

import java.io.Serializable;

/**
 * A field, operator and value triple. All three start as null. SlotStatusQueryFilter has the same
 * shape but presets the first two.
 */
public class ProjectParameter implements Serializable {
    @b_2("fieldName")
    private String fieldName;
    @b_2("operate")
    private String operate;
    @b_2("value")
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
