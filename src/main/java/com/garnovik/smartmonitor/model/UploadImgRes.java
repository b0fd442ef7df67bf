/*
 * Holds the reply to an image upload: the stored object name, the URL of the file, and a flag
 * whose JSON type is left open.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UploadImgRes implements Serializable {

    @SerializedName("fileObjectName")
    private String fileObjectName;
    @SerializedName("fileUrl")
    private String fileUrl;
    /**
     * Object, so Gson stores a Boolean, Double, String, map or list here depending on the JSON
     * value.
     */
    @SerializedName("flag")
    private Object flag;

    public String getFileObjectName() {
        return fileObjectName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public Object getFlag() {
        return flag;
    }

    public void setFileObjectName(String fileObjectName) {
        this.fileObjectName = fileObjectName;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setFlag(Object flag) {
        this.flag = flag;
    }
}
