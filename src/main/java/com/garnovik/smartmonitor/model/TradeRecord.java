/*
 * Models one trade or purchase record read from JSON by Gson; TradeOrderRecords holds these in its
 * records list. Identity rests on recordId alone, because equals and hashCode use only that field,
 * so records can be kept in sets or matched in lists whatever their other values. The only derived
 * accessor is getTotalPrice, which divides the stored amount by 100 and rounds it to two decimals;
 * every other accessor returns its field unchanged.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

public class TradeRecord implements Serializable {

    /**
     * Boxed Long, so a missing createdDate stays null. The int, float and double fields below
     * default to 0 instead, which makes an absent key indistinguishable from an explicit 0.
     */
    @SerializedName("createdDate")
    private Long createdDate;
    /** 订单编号 */
    @SerializedName("orderNumber")
    private String orderNumber;
    /** 交易内容 */
    @SerializedName("tradeContent")

    private String tradeContent;
    /** 交易编号 */
    @SerializedName("recordId")
    private String recordId;
    /** 支付金额 */
    @SerializedName("totalPrice")
    private double totalPrice;
    /** 支付方式 */
    @SerializedName("payment")
    private String payment;
    /** 购买数量 */
    @SerializedName("projectNumber")
    private int projectNumber;
    /** 是否开发票, 1开，2不开 */
    @SerializedName("invoiceStatus")
    private int invoiceStatus;
    /** 时长 */
    @SerializedName("duration")
    private float duration;
    /** 版本id */
    @SerializedName("versionId")
    private int versionId;
    @SerializedName("payTime")
    private Long payTime;
    /** （1微信、2支付宝、3对公、4苹果、5平台赠送） */
    @SerializedName("purchaseType")
    private int purchaseType;
    /** 是否支付成功,1成功 ,2已退款 3已取消 4待付款 5待申请 6已申请 7取消支付 8已驳回 9已发票*/
    @SerializedName("purchaseFlag")
    private int purchaseFlag;

    @SerializedName("createdName")
    private String createdName;

    /** 是否续费,1是，2否 */
    @SerializedName("renewFlag")
    private int renewFlag;
    /** 采购价格 */
    @SerializedName("purchasingPrice")
    private int purchasingPrice;

    @SerializedName("merchantOutTradeNo")
    private String merchantOutTradeNo;

    /** 订单状态（0,'待支付',1,'已支付',2,'已退款'）*/
    @SerializedName("status")
    private int status;

    /**
     * Read and written under the key checked like the other fields, but left out of equals and
     * hashCode, so toggling it does not change a record's identity in a HashSet.
     */
    @SerializedName("checked")
    private boolean checked;

    /**
     * Two records are equal when their recordId strings are equal. Two records that both lack a
     * recordId also compare equal, because Objects.equals(null, null) is true.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TradeRecord)) {
            return false;
        }
        TradeRecord that = (TradeRecord) o;
        return Objects.equals(recordId, that.recordId);
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public String getCreatedName() {
        return createdName;
    }

    public float getDuration() {
        return duration;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getMerchantOutTradeNo() {
        return merchantOutTradeNo;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public Long getPayTime() {
        return payTime;
    }

    public String getPayment() {
        return payment;
    }

    public int getProjectNumber() {
        return projectNumber;
    }

    public int getPurchaseFlag() {
        return purchaseFlag;
    }

    public int getPurchaseType() {
        return purchaseType;
    }

    public int getPurchasingPrice() {
        return purchasingPrice;
    }

    /**
     * Reads orderId, which is declared at the end of the class; its position does not matter, and
     * Gson binds it to the orderId key like the other fields.
     */
    public String getOrderId() {
        return this.orderId;
    }

    public String getRecordId() {
        return recordId;
    }

    public int getRenewFlag() {
        return renewFlag;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Treats the stored totalPrice as hundredths and returns it in whole units, rounded half-up to
     * two decimals. For example, a stored 1999 becomes 19.99 and a stored 150 becomes 1.5.
     */
    public double getTotalPrice() {
        double value = this.totalPrice / 100.0;
        BigDecimal bigDecimal = new BigDecimal(value);
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public String getTradeContent() {
        return tradeContent;
    }

    public int getVersionId() {
        return versionId;
    }

    /**
     * Hashes only recordId, matching equals, so equal records always give the same hash; a null
     * recordId hashes to a fixed value.
     */
    @Override
    public int hashCode() {
        return Objects.hash(recordId);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreatedName(String createdName) {
        this.createdName = createdName;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setMerchantOutTradeNo(String merchantOutTradeNo) {
        this.merchantOutTradeNo = merchantOutTradeNo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPayTime(Long payTime) {
        this.payTime = payTime;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setProjectNumber(int projectNumber) {
        this.projectNumber = projectNumber;
    }

    public void setPurchaseFlag(int purchaseFlag) {
        this.purchaseFlag = purchaseFlag;
    }

    public void setPurchaseType(int purchaseType) {
        this.purchaseType = purchaseType;
    }

    public void setPurchasingPrice(int purchasingPrice) {
        this.purchasingPrice = purchasingPrice;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setRenewFlag(int renewFlag) {
        this.renewFlag = renewFlag;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Stores the value exactly as given, without the scaling that getTotalPrice applies, so
     * setTotalPrice(1999) followed by getTotalPrice() yields 19.99.
     */
    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTradeContent(String tradeContent) {
        this.tradeContent = tradeContent;
    }

    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }

    /** 订单ID */
    @SerializedName("orderId")
    private String orderId;
}
