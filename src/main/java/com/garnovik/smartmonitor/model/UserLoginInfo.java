/*
 * Wraps the sysUser object of a login reply; the nested SysUserInfo holds the user's identity,
 * type and regulatory region as public fields.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserLoginInfo implements Serializable {
    @SerializedName("sysUser")
    public SysUserInfo sysUser;
    /**
     * Static nested, so it can be created without a UserLoginInfo. Its int fields auditStatus,
     * category and isComplete default to 0 when their keys are missing, so 0 cannot be told apart
     * from an absent value.
     */
    public static class SysUserInfo implements Serializable {
        @SerializedName("auditStatus")
        public int auditStatus;
        @SerializedName("category")
        public int category;
        @SerializedName("id")
        public String id;
        @SerializedName("isComplete")
        public int isComplete;
        @SerializedName("realName")
        public String realName;
        @SerializedName("regulatoryArea")
        public String regulatoryArea;
        @SerializedName("regulatoryCity")
        public String regulatoryCity;
        @SerializedName("regulatoryProvince")
        public String regulatoryProvince;
        @SerializedName("tenantId")
        public String tenantId;
        @SerializedName("userTypeId")
        public String userTypeId;
        @SerializedName("userTypeName")
        public String userTypeName;
        @SerializedName("username")
        public String username;
        @SerializedName("avatarUrl")
        public String avatarUrl;
    }
}
