/*
 * Describes an available app release read from JSON, with public fields for its names, version
 * strings, change log, download location and size.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

public class UpdateReply {
    @SerializedName("appFlag")
    public String appFlag;
    @SerializedName("appName")
    public String appName;
    @SerializedName("changeLog")
    public String changeLog;
    @SerializedName("downloadUrl")
    public String downloadUrl;
    /**
     * Primitive long, so it reads 0 when fileSize is missing.
     */
    @SerializedName("fileSize")
    public long fileSize;
    @SerializedName("id")
    public String id;
    @SerializedName("versionCode")
    public String versionCode;
    @SerializedName("versionName")
    public String versionName;
}
