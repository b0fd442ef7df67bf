/*
 * A filter triple whose fieldName and operate start as "projectId" and "eq", so setting only
 * value, say to "p1", makes Gson write {"fieldName":"projectId","operate":"eq","value":"p1"}; an
 * unset value is null and is left out of the JSON.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SlotStatusQueryFilter implements Serializable {
    @SerializedName("fieldName")
    private String fieldName = "projectId";
    @SerializedName("operate")
    private String operate = "eq";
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
