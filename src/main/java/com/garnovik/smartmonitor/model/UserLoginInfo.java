package com.garnovik.smartmonitor.model;

import c.j.b.q.b_2;

import java.io.Serializable;

public class UserLoginInfo implements Serializable {
    /**
     * sysUser stays null until assigned, so read it with a null check.
     */
    @b_2("sysUser")
    public SysUserInfo sysUser;
    public static class SysUserInfo implements Serializable {
        /**
         * Primitive ints default to 0 when never set. An unset value cannot be told apart from a
         * real 0.
         */
        @b_2("auditStatus")
        public int auditStatus;
        @b_2("category")
        public int category;
        @b_2("id")
        public String id;
        @b_2("isComplete")
        public int isComplete;
        @b_2("realName")
        public String realName;
        @b_2("regulatoryArea")
        public String regulatoryArea;
        @b_2("regulatoryCity")
        public String regulatoryCity;
        @b_2("regulatoryProvince")
        public String regulatoryProvince;
        @b_2("tenantId")
        public String tenantId;
        @b_2("userTypeId")
        public String userTypeId;
        @b_2("userTypeName")
        public String userTypeName;
        @b_2("username")
        public String username;
        @b_2("avatarUrl")
        public String avatarUrl;
    }
}
