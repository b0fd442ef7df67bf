/*
 * Two public string fields that Gson fills from the id and projectName keys.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

public class ProtectionSeachReply {
    @SerializedName("id")
    public String id;

    @SerializedName("projectName")
    public String projectName;
}
