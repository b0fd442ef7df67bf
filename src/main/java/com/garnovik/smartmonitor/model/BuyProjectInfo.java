/*
 * Holds one project version record as flat JSON fields: audit columns, owner and project
 * identifiers, a validity window, price and payment details, and three boolean flags. Gson fills
 * each field from the key in its @SerializedName annotation and writes the fields directly, so the
 * getters and setters serve only app code. Every value except the three booleans is a String, so
 * dates, amounts and durations must be parsed by whatever code uses them.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 购买项目信息
 */
public class BuyProjectInfo implements Serializable {
    /**
     * Identifiers are strings even when they look numeric, so comparing them needs equals rather
     * than ==.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("tenantId")
    private String tenantId;
    @SerializedName("createdBy")
    private String createdBy;
    @SerializedName("createdDate")
    private String createdDate;
    @SerializedName("lastModifiedBy")
    private String lastModifiedBy;
    @SerializedName("lastModifiedDate")
    private String lastModifiedDate;
    /**
     * delFlag is a String here, whereas CameraConfigDetail types the same key as Integer.
     */
    @SerializedName("delFlag")
    private String delFlag;
    @SerializedName("type")
    private String type;
    @SerializedName("flag")
    private String flag;
    @SerializedName("createdName")
    private String createdName;
    @SerializedName("lastModifiedName")
    private String lastModifiedName;
    @SerializedName("infoVoId")
    private String infoVoId;
    @SerializedName("userId")
    private String userId;
    @SerializedName("projectId")
    private String projectId;
    @SerializedName("versionId")
    private String versionId;
    /**
     * The validity window is stored as received, so comparing the effective date with the
     * expiration date first requires parsing both.
     */
    @SerializedName("effectiveDate")
    private String effectiveDate;   //生效时间
    @SerializedName("expirationDate")
    private String expirationDate;  //过期时间
    /**
     * The amount keeps the server's text as it came, so no rounding happens here, and any
     * arithmetic starts with a parse.
     */
    @SerializedName("tradingAmount")
    private String tradingAmount;   //交易金额
    @SerializedName("paymentMethod")
    private String paymentMethod; //支付方式
    @SerializedName("orderId")
    private String orderId;
    /**
     * This is a primitive boolean, so a missing key gives false, the same as an explicit false.
     */
    @SerializedName("hdToSd")
    private boolean hdToSd; //是否自动降分辨率看直播
    /**
     * Two getters expose this flag, getOnlyOneChecked and isOnlyOneChecked, and both return this
     * same field.
     */
    @SerializedName("onlyOneChecked")
    private boolean onlyOneChecked; //是否支持单选
    /**
     * The JSON key and the field are both isChecked, while the accessors are isChecked and
     * setChecked.
     */
    @SerializedName("isChecked")
    private boolean isChecked;  //是否选择
    /**
     * duration and defaultDuration are separate strings, and nothing in this class derives one
     * from the other.
     */
    @SerializedName("duration")
    private String duration;
    @SerializedName("projectName")
    private String projectName;
    /**
     * purchasingPrice is stored next to tradingAmount, and the class does not relate the two.
     */
    @SerializedName("purchasingPrice")
    private String purchasingPrice;
    @SerializedName("versionName")
    private String versionName;
    @SerializedName("defaultDuration")
    private String defaultDuration;

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCreatedName() {
        return createdName;
    }

    public String getDefaultDuration() {
        return defaultDuration;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getDuration() {
        return duration;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getFlag() {
        return flag;
    }

    public String getId() {
        return id;
    }

    public String getInfoVoId() {
        return infoVoId;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public String getLastModifiedName() {
        return lastModifiedName;
    }

    /**
     * Returns the same value as isOnlyOneChecked, so either accessor gives the same result.
     */
    public boolean getOnlyOneChecked(){
        return onlyOneChecked;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getPurchasingPrice() {
        return purchasingPrice;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTradingAmount() {
        return tradingAmount;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersionId() {
        return versionId;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * Reads the field named isChecked. A missing key or a false value both return false here.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public boolean isHdToSd() {
        return hdToSd;
    }

    /**
     * Returns the same field as getOnlyOneChecked.
     */
    public boolean isOnlyOneChecked() {
        return onlyOneChecked;
    }

    /**
     * The setter name drops the is prefix, but it still writes the isChecked field.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreatedName(String createdName) {
        this.createdName = createdName;
    }

    public void setDefaultDuration(String defaultDuration) {
        this.defaultDuration = defaultDuration;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Replaces the flag for this object only, and nothing else is recomputed.
     */
    public void setHdToSd(boolean hdToSd) {
        this.hdToSd = hdToSd;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInfoVoId(String infoVoId) {
        this.infoVoId = infoVoId;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setLastModifiedName(String lastModifiedName) {
        this.lastModifiedName = lastModifiedName;
    }

    /**
     * Changes the value that both getOnlyOneChecked and isOnlyOneChecked return.
     */
    public void setOnlyOneChecked(boolean onlyOneChecked) {
        this.onlyOneChecked = onlyOneChecked;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setPurchasingPrice(String purchasingPrice) {
        this.purchasingPrice = purchasingPrice;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * Accepts any string. The class does not check whether the text is a number.
     */
    public void setTradingAmount(String tradingAmount) {
        this.tradingAmount = tradingAmount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    /**
     * This is the last accessor. Like the others, it replaces one field and has no side effects.
     */
    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
