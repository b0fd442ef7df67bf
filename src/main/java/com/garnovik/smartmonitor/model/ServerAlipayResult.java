/*
 * Models a JSON reply that Gson fills: a merchantOutTradeNo string, an Integer status and a list
 * of ProjectPurchaseInfo records. Each record carries project, tenant, price, duration and date
 * fields, plus audit fields for who created it and who last changed it. Both classes only store
 * values through getters and setters and do no conversion or checking. ProjectPurchaseInfo is a
 * static nested class that also implements Serializable, so the outer object can pass through Java
 * serialization with its list intact.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ServerAlipayResult implements Serializable {
    @SerializedName("merchantOutTradeNo")
    private String merchantOutTradeNo;
    /**
     * This field is declared as the List interface, and Gson builds a concrete list for it when
     * reading JSON; it is null when the key is missing.
     */
    @SerializedName("projectPurchaseInfoList")
    private List<ProjectPurchaseInfo> projectPurchaseInfoList;
    /**
     * A boxed Integer, null if the key is absent, so check it before unboxing.
     */
    @SerializedName("status")
    private Integer status;

    /**
     * Static so Gson can create instances without an enclosing ServerAlipayResult. It is
     * Serializable because Java serialization of the outer object walks into every element of
     * projectPurchaseInfoList and would throw NotSerializableException on an element that is not
     * serializable.
     */
    public static class ProjectPurchaseInfo implements Serializable {
        @SerializedName("createdBy")
        private String createdBy;
        /**
         * Created and last-modified dates are kept as raw strings, while effectiveDate and
         * expirationDate below are numbers in Long fields, so the two groups need conversion
         * before they can be compared.
         */
        @SerializedName("createdDate")
        private String createdDate;
        @SerializedName("createdName")
        private String createdName;
        /**
         * Kept as a raw Integer code; this class attaches no meaning to its values.
         */
        @SerializedName("delFlag")
        private Integer delFlag;
        /**
         * A Double, so a fractional duration from JSON is kept as parsed rather than truncated.
         */
        @SerializedName("duration")
        private Double duration;
        /**
         * A JSON number that does not fit in a long cannot be read into this field, and the field
         * is null if the key is absent.
         */
        @SerializedName("effectiveDate")
        private Long effectiveDate;
        @SerializedName("expirationDate")
        private Long expirationDate;
        @SerializedName("id")
        private String id;
        @SerializedName("lastModifiedBy")
        private String lastModifiedBy;
        @SerializedName("lastModifiedDate")
        private String lastModifiedDate;
        @SerializedName("lastModifiedName")
        private String lastModifiedName;
        @SerializedName("projectId")
        private String projectId;
        @SerializedName("projectName")
        private String projectName;
        /**
         * Unlike duration, this is an Integer: a JSON value with a fractional part cannot be read
         * into it, and Gson parsing then fails with an exception.
         */
        @SerializedName("purchasingPrice")
        private Integer purchasingPrice;
        @SerializedName("tenantId")
        private String tenantId;
        @SerializedName("type")
        private Integer type;
        @SerializedName("versionId")
        private String versionId;

        public String getCreatedBy() {
            return this.createdBy;
        }

        public String getCreatedDate() {
            return this.createdDate;
        }

        public String getCreatedName() {
            return this.createdName;
        }

        public Integer getDelFlag() {
            return this.delFlag;
        }

        public Double getDuration() {
            return this.duration;
        }

        public Long getEffectiveDate() {
            return this.effectiveDate;
        }

        public Long getExpirationDate() {
            return this.expirationDate;
        }

        public String getId() {
            return this.id;
        }

        public String getLastModifiedBy() {
            return this.lastModifiedBy;
        }

        public String getLastModifiedDate() {
            return this.lastModifiedDate;
        }

        public String getLastModifiedName() {
            return this.lastModifiedName;
        }

        public String getProjectId() {
            return this.projectId;
        }

        public String getProjectName() {
            return this.projectName;
        }

        public Integer getPurchasingPrice() {
            return this.purchasingPrice;
        }

        public String getTenantId() {
            return this.tenantId;
        }

        public Integer getType() {
            return this.type;
        }

        public String getVersionId() {
            return this.versionId;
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

        public void setDelFlag(Integer delFlag) {
            this.delFlag = delFlag;
        }

        public void setDuration(Double duration) {
            this.duration = duration;
        }

        public void setEffectiveDate(Long effectiveDate) {
            this.effectiveDate = effectiveDate;
        }

        public void setExpirationDate(Long expirationDate) {
            this.expirationDate = expirationDate;
        }

        public void setId(String id) {
            this.id = id;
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

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setPurchasingPrice(Integer purchasingPrice) {
            this.purchasingPrice = purchasingPrice;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setVersionId(String versionId) {
            this.versionId = versionId;
        }
    }

    public String getMerchantOutTradeNo() {
        return this.merchantOutTradeNo;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<ProjectPurchaseInfo> getProjectPurchaseInfoList() {
        return this.projectPurchaseInfoList;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setMerchantOutTradeNo(String merchantOutTradeNo) {
        this.merchantOutTradeNo = merchantOutTradeNo;
    }

    public void setProjectPurchaseInfoList(List<ProjectPurchaseInfo> projectPurchaseInfoList) {
        this.projectPurchaseInfoList = projectPurchaseInfoList;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
