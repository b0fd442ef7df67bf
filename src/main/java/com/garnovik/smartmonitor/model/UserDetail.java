package com.garnovik.smartmonitor.model;

import c.j.b.q.b_2;

import java.io.Serializable;
import java.util.ArrayList;

public class UserDetail implements Serializable {
    @b_2("authenticationFlag")
    public int authenticationFlag;
    @b_2("avatarUrl")
    public String avatarUrl;
    /**
     * category and sex are Strings here, while TeamUserInfo and UserLoginInfo.SysUserInfo hold
     * category as a number. Values are not directly comparable across these classes.
     */
    @b_2("category")
    public String category;
    @b_2("createdDate")
    public String createdDate;
    @b_2("email")
    public String email;
    @b_2("id")
    public String id;
    @b_2("lastModifiedDate")
    public String lastModifiedDate;
    @b_2("phone")
    public String phone;
    @b_2("realName")
    public String realName;
    @b_2("remark")
    public String remark;
    @b_2("sex")
    public String sex;
    @b_2("sysUserTypeList")
    public ArrayList<SystemUserTypeInfo> sysUserTypeList;
    @b_2("userTypeId")
    public String userTypeId;
    @b_2("userTypeName")
    public String userTypeName;
    @b_2("username")
    public String username;
    @b_2("wxOpenid")
    public String wxOpenid;
    @b_2("avatarMinioUrl")
    public String avatarMinioUrl;

    /**
     * This is a non-static inner class. Every instance holds a reference to an enclosing
     * UserDetail and can only be created through one, as outer.new SystemUserTypeInfo().
     */
    public class SystemUserTypeInfo implements Serializable {
        @b_2("category")
        public String category;
        @b_2("roleName")
        public String roleName;
        @b_2("showType")
        public String showType;
        @b_2("id")
        public String id;
        @b_2("type")
        public String type;
        @b_2("typeIcon")
        public String typeIcon;
        @b_2("isChoose")
        public boolean isChoose;
    }
}
