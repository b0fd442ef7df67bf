/*
 * Holds one user profile as read from JSON by Gson, with a nested personal-authentication record
 * under the userPersonalAuthVo key. Gson fills the public fields directly, matching each field to
 * the JSON key named in its @SerializedName annotation, so no code path sets the fields beyond
 * that. Both the outer class and the nested class implement Serializable, so a whole profile,
 * including its nested record, can go through Java object serialization.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Fields are public and have no accessors, so callers read and write them directly. Renaming a
 * Java field does not change its JSON key, because the annotation fixes the key.
 */
public class PersonUserInfo implements Serializable {

    @SerializedName("createdBy")
    public String createdBy;
    @SerializedName("createdDate")
    public String createdDate;
    @SerializedName("createdName")
    public String createdName;
    @SerializedName("delFlag")
    public Integer delFlag;
    @SerializedName("id")
    public String id;
    @SerializedName("lastModifiedBy")
    public String lastModifiedBy;
    @SerializedName("lastModifiedDate")
    public String lastModifiedDate;
    @SerializedName("lastModifiedName")
    public String lastModifiedName;
    @SerializedName("userId")
    public Object userId;
    @SerializedName("authenticationFlag")
    public Integer authenticationFlag;
    @SerializedName("auditStatus")
    public Integer auditStatus;
    @SerializedName("sex")
    public Integer sex;
    @SerializedName("phone")
    public String phone;
    @SerializedName("email")
    public String email;
    @SerializedName("username")
    public String username;
    @SerializedName("intro")
    public String intro;
    @SerializedName("address")
    public String address;
    @SerializedName("province")
    public String province;
    @SerializedName("city")
    public String city;
    @SerializedName("county")
    public String county;
    @SerializedName("home")
    public Object home;
    @SerializedName("realName")
    public String realName;
    @SerializedName("regulatoryProvince")
    public Object regulatoryProvince;
    @SerializedName("regulatoryCity")
    public Object regulatoryCity;
    @SerializedName("regulatoryArea")
    public Object regulatoryArea;
    @SerializedName("cityVoId")
    public Object cityVoId;
    @SerializedName("countyVoId")
    public Object countyVoId;
    @SerializedName("provinceVoId")
    public Object provinceVoId;
    @SerializedName("deptId")
    public Object deptId;
    @SerializedName("number")
    public Object number;
    @SerializedName("dictName")
    public Object dictName;
    @SerializedName("scale")
    public Object scale;
    @SerializedName("nation")
    public Object nation;
    @SerializedName("regionCode")
    public Object regionCode;
    @SerializedName("country")
    public Object country;
    @SerializedName("category")
    public Integer category;
    @SerializedName("dictList")
    public Object dictList;
    @SerializedName("jobList")
    public Object jobList;
    @SerializedName("avatarUrl")
    public String avatarUrl;
    @SerializedName("userPersonalAuthVo")
    public UserPersonalAuthVoDTO userPersonalAuthVo;
    @SerializedName("allAddress")
    public String allAddress;
    @SerializedName("agentLevelName")
    public Object agentLevelName;
    @SerializedName("ability")
    public Object ability;
    @SerializedName("selfIntroduction")
    public Object selfIntroduction;
    @SerializedName("pictures")
    public Object pictures;
    @SerializedName("businessScope")
    public Object businessScope;
    @SerializedName("contact")
    public Object contact;
    @SerializedName("contactTel")
    public Object contactTel;
    @SerializedName("roleList")
    public Object roleList;
    @SerializedName("useIm")
    public Integer useIm;
    @SerializedName("userTypeConstantId")
    public Object userTypeConstantId;
    @SerializedName("userTypeName")
    public Object userTypeName;
    @SerializedName("userTypeId")
    public Object userTypeId;
    @SerializedName("code")
    public Object code;
    @SerializedName("companyName")
    public String companyName;
    @SerializedName("enterpriseAuthVo")
    public Object enterpriseAuthVo;
    @SerializedName("publishLimit")
    public Integer publishLimit;
    @SerializedName("provinceCode")
    public Object provinceCode;
    @SerializedName("birthdayStr")
    public Object birthdayStr;
    @SerializedName("regtimeStr")
    public Object regtimeStr;
    @SerializedName("birthday")
    public Object birthday;
    @SerializedName("regtime")
    public Object regtime;

    /**
     * Static, so Gson can build it without an enclosing PersonUserInfo instance. It must be
     * Serializable because it is a non-transient field of the outer Serializable class. Otherwise
     * serializing the outer object would throw NotSerializableException.
     */
    public static class UserPersonalAuthVoDTO implements Serializable {

        @SerializedName("authenticationFlag")
        public Object authenticationFlag;
        @SerializedName("createdBy")
        public Object createdBy;
        @SerializedName("createdDate")
        public Object createdDate;
        @SerializedName("createdName")
        public Object createdName;
        /**
         * One of only three fields here typed String. The rest are Object and need a type check
         * before use.
         */
        @SerializedName("credentialsNo")
        public String credentialsNo;
        @SerializedName("credentialsPositiveUrl")
        public Object credentialsPositiveUrl;
        @SerializedName("credentialsReverseUrl")
        public Object credentialsReverseUrl;
        @SerializedName("credentialsTerm")
        public Object credentialsTerm;
        @SerializedName("credentialsTermType")
        public Object credentialsTermType;
        @SerializedName("delFlag")
        public Object delFlag;
        @SerializedName("holdingCertificateUrl")
        public Object holdingCertificateUrl;
        @SerializedName("id")
        public Object id;
        @SerializedName("lastModifiedBy")
        public Object lastModifiedBy;
        @SerializedName("lastModifiedDate")
        public Object lastModifiedDate;
        @SerializedName("lastModifiedName")
        public Object lastModifiedName;
        @SerializedName("name")
        public String name;
        /**
         * Typed String here, while the outer class declares its userId as Object. A numeric JSON
         * value is read as String here but as Double in the outer field.
         */
        @SerializedName("userId")
        public String userId;
    }
}
