package com.garnovik.smartmonitor.model;

import c.j.b.q.b_2;

public class OrderHeaderBean {

    public OrderHeaderBean(String fieldName, String value) {
        this.fieldName = fieldName;
        this.value = value;
    }

    @b_2(value = "fieldName")
    public String fieldName;
    /**
     * Not set by the constructor, so every instance starts with "eq".
     */
    @b_2(value = "operate")
    public String operate = "eq";
    @b_2(value = "value")
    public String value;
}
