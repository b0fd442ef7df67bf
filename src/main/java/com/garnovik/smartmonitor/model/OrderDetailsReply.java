package com.garnovik.smartmonitor.model;

import c.j.b.q.b_2;

import java.util.List;

public class OrderDetailsReply {

    @b_2(value = "recordId")
    public String recordId;
    @b_2(value = "orderId")
    public String orderId;
    @b_2(value = "orderNumber")
    public String orderNumber;
    @b_2(value = "merchantOutTradeNo")
    public String merchantOutTradeNo;
    /**
     * A double total. Binary rounding means 0.1 + 0.2 is not exactly 0.3, so avoid exact equality
     * on it.
     */
    @b_2(value = "totalPrice")
    public double totalPrice;
    @b_2(value = "tradeContent")
    public String tradeContent;
    @b_2(value = "payment")
    public String payment;
    @b_2(value = "payTime")
    public Long payTime;
    @b_2(value = "tenantId")
    public Long tenantId;
    @b_2(value = "createdDate")
    public Long createdDate;
    @b_2(value = "createdName")
    public String createdName;
    @b_2(value = "projectNumber")
    public Integer projectNumber;
    /**
     * Integer here, whereas InvoiceDetail keeps invoiceStatus as a String. Its string constants
     * never equal this field.
     */
    @b_2(value = "invoiceStatus")
    public Integer invoiceStatus;
    @b_2(value = "status")
    public Integer status;
    @b_2(value = "duration")
    public float duration;
    @b_2(value = "projects")
    public List<ProjectsDTO> projects;

    public static class ProjectsDTO {

        @b_2(value = "projectId")
        public Long projectId;
        @b_2(value = "projectName")
        public String projectName;
        @b_2(value = "expirationDate")
        public Long expirationDate;
    }
}
