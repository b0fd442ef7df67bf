/*
 * Gson fills the public string fields from the keys named beside them, and puts the nested "bg"
 * object, shaped like {"content": ...}, into a BgColor; bg is null when that object is missing
 * from the JSON.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SplashItem implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("code")
    public String code;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("url")
    public String url;
    @SerializedName("img")
    public String img;
    @SerializedName("fullImg")
    public String fullImg;
    @SerializedName("userTypeId")
    public String userTypeId;
    @SerializedName("remarks")
    public String remarks;
    @SerializedName("bg")
    public BgColor bg;

    public static class BgColor implements Serializable {
        @SerializedName("content")
        public String content;
    }
}
