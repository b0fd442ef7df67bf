/*
 * Carries the login reply's token, account and region values, each a public String bound by Gson
 * to the JSON key of the same name. There are no accessors, so callers read and write the fields
 * directly. Numeric-looking values such as expires_in stay text and must be parsed before use. Any
 * key missing from the JSON leaves its field null.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginInfo implements Serializable {
    @SerializedName(value = "expires_in")
    public String expires_in;
    @SerializedName(value = "access_token")
    public String access_token;
    @SerializedName(value = "license")
    public String license;
    @SerializedName(value = "scope")
    public String scope;
    @SerializedName(value = "token_type")
    public String token_type;
    @SerializedName(value = "refresh_token")
    public String refresh_token;
    @SerializedName(value = "real_name")
    public String real_name;
    @SerializedName(value = "category")
    public String category;
    @SerializedName(value = "tenant_id")
    public String tenant_id;
    @SerializedName(value = "regulatoryArea")
    public String regulatoryArea;
    @SerializedName(value = "regulatoryCity")
    public String regulatoryCity;
    @SerializedName(value = "username")
    public String username;
    @SerializedName(value = "regulatoryProvince")
    public String regulatoryProvince;
    @SerializedName(value = "dept_id")
    public String dept_id;
    @SerializedName(value = "user_id")
    public String user_id;
    @SerializedName(value = "user_type_id")
    public String user_type_id;
}
