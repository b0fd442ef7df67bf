/*
 * Describes what one user type is shown: a single header banner in headImg and a list of function
 * entries in children, both read from JSON by Gson. HeadImgDTO and FunctionItem share the same
 * identity and image fields, and HeadImgDTO adds sort and url. Every type keeps private fields
 * behind plain getters and setters that do no copying or checking.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/** 用户不同身份所具备的功能及头部广告 */
public class UserSpecificPageItem implements Serializable {

    @SerializedName("headImg")
    private HeadImgDTO headImg;
    /**
     * Null when the JSON lacks children; an empty JSON array gives an empty ArrayList.
     */
    @SerializedName("children")
    private ArrayList<FunctionItem> children;
    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this object.
     */
    public ArrayList<FunctionItem> getChildren() {
        return children;
    }

    public HeadImgDTO getHeadImg() {
        return headImg;
    }

    public void setChildren(ArrayList<FunctionItem> children) {
        this.children = children;
    }

    public void setHeadImg(HeadImgDTO headImg) {
        this.headImg = headImg;
    }

    /**
     * Static nested, so Gson and callers can create it without an enclosing UserSpecificPageItem.
     */
    public static class HeadImgDTO implements Serializable {
        /** id */

        @SerializedName("id")
        private Long id;
        /** 用户身份id */
        @SerializedName("userTypeId")
        private String userTypeId;
        /** banner名称 */
        @SerializedName("title")
        private String title;
        /** 图片名称 (例如，banner_user_30.jpg) */
        @SerializedName("content")
        private String content;
        /** 图片完整路径 */
        @SerializedName("fullImg")
        private String fullImg;
        /** 排序 */
        @SerializedName("sort")
        private Integer sort;
        /** 备注 */
        @SerializedName("remarks")
        private String remarks;

        @SerializedName("code")
        private String code;

        /**
         * Only HeadImgDTO carries url; FunctionItem has no such field, so a function entry offers
         * only code, content and fullImg.
         */
        @SerializedName("url")
        private String url;

        public String getCode() {
            return code;
        }

        public String getContent() {
            return content;
        }

        public String getFullImg() {
            return fullImg;
        }

        public Long getId() {
            return id;
        }

        public String getRemarks() {
            return remarks;
        }

        /**
         * Returns the boxed Integer, which is null when sort is missing; ordering banners by it
         * needs a null check before unboxing.
         */
        public Integer getSort() {
            return sort;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getUserTypeId() {
            return userTypeId;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFullImg(String fullImg) {
            this.fullImg = fullImg;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUserTypeId(String userTypeId) {
            this.userTypeId = userTypeId;
        }
    }

    /**
     * Static nested type for each element of children; it has the same fields as HeadImgDTO except
     * sort and url.
     */
    public static class FunctionItem implements Serializable {
        /** id */
        @SerializedName("id")
        private Long id;
        /** 功能名称 */
        @SerializedName("title")
        private String title;
        /** 用户身份id */
        @SerializedName("userTypeId")
        private String userTypeId;
        /** 图片名称 (例如，imgList_user_7.jpg) */
        @SerializedName("content")
        private String content;
        /** 图片完整路径 */
        @SerializedName("fullImg")
        private String fullImg;
        /** 备注 */
        @SerializedName("remarks")
        private String remarks;

        @SerializedName("code")
        private String code;

        public String getCode() {
            return code;
        }

        public String getContent() {
            return content;
        }

        /**
         * Returns fullImg exactly as received; nothing here builds it from content, so it is null
         * when only content was sent.
         */
        public String getFullImg() {
            return fullImg;
        }

        /**
         * Returns the boxed Long. Compare ids with equals, not ==, because == on Long compares
         * references for values outside the small cached range.
         */
        public Long getId() {
            return id;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getTitle() {
            return title;
        }

        public String getUserTypeId() {
            return userTypeId;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFullImg(String fullImg) {
            this.fullImg = fullImg;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserTypeId(String userTypeId) {
            this.userTypeId = userTypeId;
        }
    }
}
