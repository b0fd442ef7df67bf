/*
 * Holds one electronic invoice record as read from or written to JSON by Gson, which sets the
 * private fields directly by reflection under each @SerializedName key rather than going through
 * the getters and setters. The getters and setters only pass values through, with no checks or
 * conversion. Nothing here ties one field to another. Being Serializable lets a whole record be
 * carried wherever Java serialization is used.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//电子发票详情
public class InvoiceDetail implements Serializable {
    //申请中
    public static final String INVOICE_STATUS_APPLYING = "0";
    //已完成
    public static final String INVOICE_STATUS_COMPLETE = "1";

    /**
     * Each annotation fixes the JSON key, so renaming a Java field keeps the wire format, while
     * changing an annotation value changes which JSON key is read and written.
     */
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "versionId")
    private String versionId;
    @SerializedName(value = "createDate")
    private String createDate;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "status")
    private String status;
    @SerializedName(value = "orderNumber")
    private String orderNumber;
    /**
     * projectNumber and duration are Integer wrappers, so an absent or null JSON value leaves them
     * null, and unboxing either into an int without a null check throws NullPointerException.
     */
    @SerializedName(value = "projectNumber")
    private Integer projectNumber;
    @SerializedName(value = "merchantOutTradeNo")
    private String merchantOutTradeNo;
    @SerializedName(value = "invoiceSerialNo")
    private String invoiceSerialNo;
    @SerializedName(value = "invoiceTitle")
    private String invoiceTitle;
    /**
     * status and invoiceStatus are both Strings, so any comparison with INVOICE_STATUS_APPLYING
     * ("0") or INVOICE_STATUS_COMPLETE ("1") must use equals: == compares references and can be
     * false for an equal value parsed from JSON.
     */
    @SerializedName(value = "invoiceStatus")
    private String invoiceStatus;
    @SerializedName(value = "invoiceType")
    private String invoiceType;
    @SerializedName(value = "cUrl")
    private String cUrl;
    @SerializedName(value = "duration")
    private Integer duration;
    @SerializedName(value = "cImgUrls")
    private String cImgUrls;
    @SerializedName(value = "cFpdm")
    private String cFpdm;
    @SerializedName(value = "cFphm")
    private String cFphm;
    @SerializedName(value = "cStatus")
    private String cStatus;

    /**
     * Getter names capitalize the leading c (getCFpdm for cFpdm). This affects only callers,
     * because Gson binds the field and not the method.
     */
    public String getCFpdm() {
        return cFpdm;
    }

    public String getCFphm() {
        return cFphm;
    }

    public String getCImgUrls() {
        return cImgUrls;
    }

    public String getCStatus() {
        return cStatus;
    }

    public String getCUrl() {
        return cUrl;
    }

    /**
     * createDate is kept as the raw String from JSON, with no parsing or format check.
     */
    public String getCreateDate() {
        return createDate;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public String getInvoiceSerialNo() {
        return invoiceSerialNo;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getMerchantOutTradeNo() {
        return merchantOutTradeNo;
    }

    public String getName() {
        return name;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public Integer getProjectNumber() {
        return projectNumber;
    }

    public String getStatus() {
        return status;
    }

    public String getVersionId() {
        return versionId;
    }

    /**
     * Setters overwrite without validation, so null or empty strings are stored as given. With
     * default settings Gson leaves null fields out when writing JSON.
     */
    public void setCFpdm(String cFpdm) {
        this.cFpdm = cFpdm;
    }

    public void setCFphm(String cFphm) {
        this.cFphm = cFphm;
    }

    public void setCImgUrls(String cImgUrls) {
        this.cImgUrls = cImgUrls;
    }

    public void setCStatus(String cStatus) {
        this.cStatus = cStatus;
    }

    public void setCUrl(String cUrl) {
        this.cUrl = cUrl;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceSerialNo(String invoiceSerialNo) {
        this.invoiceSerialNo = invoiceSerialNo;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setMerchantOutTradeNo(String merchantOutTradeNo) {
        this.merchantOutTradeNo = merchantOutTradeNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setProjectNumber(Integer projectNumber) {
        this.projectNumber = projectNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }
}
