/*
 * Carries a transfer payment order as Gson reads it from JSON, with a plain getter and setter for
 * every field and no conversion or checks. Only id, orderNumber, versionId, totalPrice and type
 * have concrete types. The rest are declared Object, so their runtime class depends on the JSON
 * value, and any consumer has to test it before use.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransferPayOrderInfo implements Serializable {
    /**
     * As an Object field, this receives a String for a JSON string, a Double for any JSON number
     * (so 1 arrives as 1.0), a Boolean, a map for an object, a list for an array, or null. The
     * same applies to every Object field in this class.
     */
    @SerializedName("auditStatus")
    private Object auditStatus;
    @SerializedName("createdBy")
    private Object createdBy;
    @SerializedName("createdDate")
    private Object createdDate;
    @SerializedName("createdName")
    private Object createdName;
    @SerializedName("delFlag")
    private Object delFlag;
    @SerializedName("duration")
    private Object duration;
    @SerializedName("id")
    private String id;
    @SerializedName("invoiceStatus")
    private Object invoiceStatus;
    @SerializedName("lastModifiedBy")
    private Object lastModifiedBy;
    @SerializedName("lastModifiedDate")
    private Object lastModifiedDate;
    @SerializedName("lastModifiedName")
    private Object lastModifiedName;
    @SerializedName("orderNumber")
    private String orderNumber;
    @SerializedName("payment")
    private Object payment;
    /**
     * projectIdList and projectIds are both Object, so the JSON decides whether either arrives as
     * a list or a string; nothing here converts one into the other.
     */
    @SerializedName("projectIdList")
    private Object projectIdList;
    @SerializedName("projectIds")
    private Object projectIds;
    @SerializedName("projectNum")
    private Object projectNum;
    @SerializedName("purchaseType")
    private Object purchaseType;
    @SerializedName("purchasingPrice")
    private Object purchasingPrice;
    @SerializedName("tenantId")
    private Object tenantId;
    /**
     * Boxed Double, returned unscaled, unlike TradeRecord.getTotalPrice, which divides by 100; it
     * is null when the key is absent.
     */
    @SerializedName("totalPrice")
    private Double totalPrice;
    /**
     * Boxed Integer, so it is null when the key is absent. Gson also accepts a numeric string such
     * as "2" here, but any other string fails the parse.
     */
    @SerializedName("type")
    private Integer type;
    /**
     * String here although TradeRecord declares versionId as int; a JSON number is still read into
     * this field as its text, so 3 becomes "3".
     */
    @SerializedName("versionId")
    private String versionId;

    public Object getAuditStatus() {
        return this.auditStatus;
    }

    public Object getCreatedBy() {
        return this.createdBy;
    }

    public Object getCreatedDate() {
        return this.createdDate;
    }

    public Object getCreatedName() {
        return this.createdName;
    }

    public Object getDelFlag() {
        return this.delFlag;
    }

    /**
     * Returns whatever Gson stored. A numeric duration comes back as a Double, so casting it to
     * Integer throws ClassCastException.
     */
    public Object getDuration() {
        return this.duration;
    }

    public String getId() {
        return this.id;
    }

    public Object getInvoiceStatus() {
        return this.invoiceStatus;
    }

    public Object getLastModifiedBy() {
        return this.lastModifiedBy;
    }

    public Object getLastModifiedDate() {
        return this.lastModifiedDate;
    }

    public Object getLastModifiedName() {
        return this.lastModifiedName;
    }

    public String getOrderNumber() {
        return this.orderNumber;
    }

    public Object getPayment() {
        return this.payment;
    }

    public Object getProjectIdList() {
        return this.projectIdList;
    }

    public Object getProjectIds() {
        return this.projectIds;
    }

    public Object getProjectNum() {
        return this.projectNum;
    }

    public Object getPurchaseType() {
        return this.purchaseType;
    }

    public Object getPurchasingPrice() {
        return this.purchasingPrice;
    }

    public Object getTenantId() {
        return this.tenantId;
    }

    public Double getTotalPrice() {
        return this.totalPrice;
    }

    public Integer getType() {
        return this.type;
    }

    public String getVersionId() {
        return this.versionId;
    }

    /**
     * Setters for Object fields accept any value, so code that later casts a getter result must
     * store the same type Gson would produce.
     */
    public void setAuditStatus(Object auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setCreatedBy(Object createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(Object createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreatedName(Object createdName) {
        this.createdName = createdName;
    }

    public void setDelFlag(Object delFlag) {
        this.delFlag = delFlag;
    }

    public void setDuration(Object duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceStatus(Object invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setLastModifiedBy(Object lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public void setLastModifiedDate(Object lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setLastModifiedName(Object lastModifiedName) {
        this.lastModifiedName = lastModifiedName;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPayment(Object payment) {
        this.payment = payment;
    }

    public void setProjectIdList(Object projectIdList) {
        this.projectIdList = projectIdList;
    }

    public void setProjectIds(Object projectIds) {
        this.projectIds = projectIds;
    }

    public void setProjectNum(Object projectNum) {
        this.projectNum = projectNum;
    }

    public void setPurchaseType(Object purchaseType) {
        this.purchaseType = purchaseType;
    }

    public void setPurchasingPrice(Object purchasingPrice) {
        this.purchasingPrice = purchasingPrice;
    }

    public void setTenantId(Object tenantId) {
        this.tenantId = tenantId;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }
}
