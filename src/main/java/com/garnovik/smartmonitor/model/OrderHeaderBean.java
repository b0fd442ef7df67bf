/*
 * One filter condition written as fieldName, operate and value, using the same JSON keys as
 * OrdersQueryFilter.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

public class OrderHeaderBean {

    public OrderHeaderBean(String fieldName, String value) {
        this.fieldName = fieldName;
        this.value = value;
    }

    @SerializedName(value = "fieldName")
    public String fieldName;
    /**
     * Every object built through the constructor starts with eq. Assign the field afterwards to
     * send another value.
     */
    @SerializedName(value = "operate")
    public String operate = "eq";
    @SerializedName(value = "value")
    public String value;
}
