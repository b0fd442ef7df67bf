package com.garnovik.smartmonitor.model;

import c.j.b.q.b_2;

import java.io.Serializable;

/**
 * All fields are public Strings, including expires_in. Read it as a number with Integer.parseInt,
 * e.g. "7200" gives 7200, which throws NumberFormatException on non-numeric text.
 */
public class LoginInfo implements Serializable {
    @b_2(value = "expires_in")
    public String expires_in;
    @b_2(value = "access_token")
    public String access_token;
    @b_2(value = "license")
    public String license;
    @b_2(value = "scope")
    public String scope;
    @b_2(value = "token_type")
    public String token_type;
    @b_2(value = "refresh_token")
    public String refresh_token;
    @b_2(value = "real_name")
    public String real_name;
    @b_2(value = "category")
    public String category;
    @b_2(value = "tenant_id")
    public String tenant_id;
    @b_2(value = "regulatoryArea")
    public String regulatoryArea;
    @b_2(value = "regulatoryCity")
    public String regulatoryCity;
    @b_2(value = "username")
    public String username;
    @b_2(value = "regulatoryProvince")
    public String regulatoryProvince;
    @b_2(value = "dept_id")
    public String dept_id;
    @b_2(value = "user_id")
    public String user_id;
    @b_2(value = "user_type_id")
    public String user_type_id;
}
