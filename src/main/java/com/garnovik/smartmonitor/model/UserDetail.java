/*
 * Holds a user's detailed profile read from JSON by Gson, including the system user types attached
 * to that user, each one a SystemUserTypeInfo. All fields are public and unchecked.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UserDetail implements Serializable {
    @SerializedName("authenticationFlag")
    public int authenticationFlag;
    @SerializedName("avatarUrl")
    public String avatarUrl;
    @SerializedName("category")
    public String category;
    @SerializedName("createdDate")
    public String createdDate;
    @SerializedName("email")
    public String email;
    @SerializedName("id")
    public String id;
    @SerializedName("lastModifiedDate")
    public String lastModifiedDate;
    @SerializedName("phone")
    public String phone;
    @SerializedName("realName")
    public String realName;
    @SerializedName("remark")
    public String remark;
    @SerializedName("sex")
    public String sex;
    /**
     * Declared as ArrayList, so Gson builds an ArrayList; the field is null when the key is
     * absent.
     */
    @SerializedName("sysUserTypeList")
    public ArrayList<SystemUserTypeInfo> sysUserTypeList;
    @SerializedName("userTypeId")
    public String userTypeId;
    @SerializedName("userTypeName")
    public String userTypeName;
    @SerializedName("username")
    public String username;
    @SerializedName("wxOpenid")
    public String wxOpenid;
    @SerializedName("avatarMinioUrl")
    public String avatarMinioUrl;

    /**
     * An inner class rather than a static one, so code that creates an instance must supply an
     * enclosing object, as in detail.new SystemUserTypeInfo().
     */
    public class SystemUserTypeInfo implements Serializable {
        @SerializedName("category")
        public String category;
        @SerializedName("roleName")
        public String roleName;
        @SerializedName("showType")
        public String showType;
        @SerializedName("id")
        public String id;
        @SerializedName("type")
        public String type;
        @SerializedName("typeIcon")
        public String typeIcon;
        /**
         * Mapped from the JSON key isChoose; it is false when the key is absent.
         */
        @SerializedName("isChoose")
        public boolean isChoose;
    }
}
