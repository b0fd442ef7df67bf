package com.garnovik.smartmonitor.model;

import c.j.b.q.b_2;

import java.io.Serializable;
import java.util.List;

/**
 * Payment result with a trade number, a status and the purchased items. Every field is a reference
 * type, so each is null when not set.
 */
public class ServerAlipayResult implements Serializable {
    @b_2("merchantOutTradeNo")
    private String merchantOutTradeNo;
    /**
     * Returned by the getter without copying, so callers share this list with the object.
     */
    @b_2("projectPurchaseInfoList")
    private List<ProjectPurchaseInfo> projectPurchaseInfoList;
    /**
     * A boxed Integer. Check for null before unboxing or comparing with ==.
     */
    @b_2("status")
    private Integer status;

    /**
     * Has to be Serializable itself. The outer class is Serializable and holds these in a list, so
     * serializing it with a non-serializable element would throw NotSerializableException.
     */
    public static class ProjectPurchaseInfo implements Serializable {
        @b_2("createdBy")
        private String createdBy;
        /**
         * The created and last-modified dates are Strings, while effectiveDate and expirationDate
         * are Longs. The two kinds cannot be compared or ordered without converting one of them.
         */
        @b_2("createdDate")
        private String createdDate;
        @b_2("createdName")
        private String createdName;
        @b_2("delFlag")
        private Integer delFlag;
        @b_2("duration")
        private Double duration;
        /**
         * A boxed Long. Unboxing a null into a long throws NullPointerException, and the same
         * holds for expirationDate.
         */
        @b_2("effectiveDate")
        private Long effectiveDate;
        @b_2("expirationDate")
        private Long expirationDate;
        @b_2("id")
        private String id;
        @b_2("lastModifiedBy")
        private String lastModifiedBy;
        @b_2("lastModifiedDate")
        private String lastModifiedDate;
        @b_2("lastModifiedName")
        private String lastModifiedName;
        @b_2("projectId")
        private String projectId;
        @b_2("projectName")
        private String projectName;
        /**
         * purchasingPrice is an Integer and so carries no fractional part, while duration is a
         * Double.
         */
        @b_2("purchasingPrice")
        private Integer purchasingPrice;
        @b_2("tenantId")
        private String tenantId;
        @b_2("type")
        private Integer type;
        @b_2("versionId")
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
