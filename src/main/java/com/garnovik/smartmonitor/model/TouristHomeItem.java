/*
 * A single home-screen entry read from JSON. Gson fills the private fields directly by reflection
 * using the @SerializedName keys, so the getters and setters serve only code that reads or builds
 * items by hand, and they run no checks.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** 游客首页头部轮播，首页菜单 */
public class TouristHomeItem implements Serializable {

    /** id */
    @SerializedName("id")
    private Long id;
    /** 游客功能名称 */
    @SerializedName("title")
    private String title;
    /**用户身份ID **/
    @SerializedName("userTypeId")
    private String userTypeId;
    /** 图片路径（无域名） */
    @SerializedName("content")
    private String content;

    @SerializedName("code")
    private String code;

    /**
     * Holds a string separate from content; neither getter derives one from the other, so each is
     * null unless its own key is present.
     */
    @SerializedName("fullImg")
    private String fullImg;
    @SerializedName("url")
    private String url;
    @SerializedName("remarks")
    private String remarks;


    public String getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getFullImg() {
        return fullImg;
    }

    /**
     * Returns the boxed Long as stored, null when the JSON had no id; compare two ids with equals
     * rather than ==.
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
