/*
 * Holds one order's details as read by Gson, including a projects list of ProjectsDTO entries,
 * each with a project id, name and expirationDate.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderDetailsReply {

    @SerializedName(value = "recordId")
    public String recordId;
    @SerializedName(value = "orderId")
    public String orderId;
    @SerializedName(value = "orderNumber")
    public String orderNumber;
    @SerializedName(value = "merchantOutTradeNo")
    public String merchantOutTradeNo;
    /**
     * totalPrice and duration are primitives, so a missing key reads as 0 and cannot be told apart
     * from zero. The Long and Integer fields stay null instead.
     */
    @SerializedName(value = "totalPrice")
    public double totalPrice;
    @SerializedName(value = "tradeContent")
    public String tradeContent;
    @SerializedName(value = "payment")
    public String payment;
    @SerializedName(value = "payTime")
    public Long payTime;
    @SerializedName(value = "tenantId")
    public Long tenantId;
    @SerializedName(value = "createdDate")
    public Long createdDate;
    @SerializedName(value = "createdName")
    public String createdName;
    @SerializedName(value = "projectNumber")
    public Integer projectNumber;
    /**
     * invoiceStatus and status are Integers here, while InvoiceDetail keeps its status fields as
     * Strings, so values moved between the two need conversion.
     */
    @SerializedName(value = "invoiceStatus")
    public Integer invoiceStatus;
    @SerializedName(value = "status")
    public Integer status;
    @SerializedName(value = "duration")
    public float duration;
    @SerializedName(value = "projects")
    public List<ProjectsDTO> projects;

    public static class ProjectsDTO {

        @SerializedName(value = "projectId")
        public Long projectId;
        @SerializedName(value = "projectName")
        public String projectName;
        @SerializedName(value = "expirationDate")
        public Long expirationDate;
    }
}
