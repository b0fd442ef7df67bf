/*
 * Maps a user profile and its enterprise authentication details straight from JSON onto public
 * fields, with no accessors. Gson sets each field from its @SerializedName key. Fields typed
 * Object receive whatever generic structure Gson builds for that key, and boxed Integer fields
 * stay null when a key is absent. The nested EnterpriseAuthVoDTO holds the enterprise record and
 * is read the same way.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 企业认证用户信息
 */
public class CompanyUserInfo implements Serializable {

    @SerializedName("ability")
    public String ability;
    @SerializedName("address")
    public String address;
    /**
     * For Object fields, Gson's default adapter yields a LinkedTreeMap for a JSON object, an
     * ArrayList for an array, a Double for a number, a String, a Boolean, or null.
     */
    @SerializedName("agentLevelName")
    public Object agentLevelName;
    @SerializedName("allAddress")
    public Object allAddress;
    /**
     * This is a boxed Integer, so it is null when the key is missing, and unboxing it then throws
     * NullPointerException.
     */
    @SerializedName("auditStatus")
    public Integer auditStatus;
    @SerializedName("authenticationFlag")
    public Integer authenticationFlag;
    @SerializedName("avatarUrl")
    public String avatarUrl;
    @SerializedName("birthday")
    public Object birthday;
    @SerializedName("birthdayStr")
    public Object birthdayStr;
    @SerializedName("businessScope")
    public String businessScope;
    @SerializedName("category")
    public Integer category;
    /**
     * city is a String, while the related cityVoId below is left as Object.
     */
    @SerializedName("city")
    public String city;
    @SerializedName("cityVoId")
    public Object cityVoId;
    @SerializedName("code")
    public String code;
    @SerializedName("companyName")
    public Object companyName;
    @SerializedName("contact")
    public String contact;
    @SerializedName("contactTel")
    public String contactTel;
    @SerializedName("country")
    public Object country;
    @SerializedName("county")
    public String county;
    @SerializedName("countyVoId")
    public Object countyVoId;
    @SerializedName("createdBy")
    public String createdBy;
    @SerializedName("createdDate")
    public String createdDate;
    @SerializedName("createdName")
    public String createdName;
    @SerializedName("delFlag")
    public Integer delFlag;
    @SerializedName("deptId")
    public Object deptId;
    @SerializedName("dictList")
    public Object dictList;
    @SerializedName("dictName")
    public Object dictName;
    @SerializedName("email")
    public String email;
    /**
     * Gson fills this object from the nested JSON object under enterpriseAuthVo, and it is null if
     * that key is absent.
     */
    @SerializedName("enterpriseAuthVo")
    public EnterpriseAuthVoDTO enterpriseAuthVo;
    @SerializedName("home")
    public String home;
    @SerializedName("id")
    public String id;
    @SerializedName("intro")
    public String intro;
    @SerializedName("jobList")
    public Object jobList;
    @SerializedName("lastModifiedBy")
    public String lastModifiedBy;
    @SerializedName("lastModifiedDate")
    public String lastModifiedDate;
    @SerializedName("lastModifiedName")
    public String lastModifiedName;
    @SerializedName("nation")
    public Object nation;
    /**
     * Typed Object, so a numeric JSON value arrives as a Double, for example 12 becomes 12.0.
     */
    @SerializedName("number")
    public Object number;
    @SerializedName("phone")
    public String phone;
    @SerializedName("pictures")
    public String pictures;
    @SerializedName("province")
    public String province;
    @SerializedName("provinceCode")
    public String provinceCode;
    @SerializedName("provinceVoId")
    public Object provinceVoId;
    @SerializedName("publishLimit")
    public Integer publishLimit;
    @SerializedName("realName")
    public String realName;
    @SerializedName("regionCode")
    public String regionCode;
    /**
     * regtime is a String, while regtimeStr is typed Object, so the two can arrive in different
     * forms.
     */
    @SerializedName("regtime")
    public String regtime;
    @SerializedName("regtimeStr")
    public Object regtimeStr;
    @SerializedName("regulatoryArea")
    public Object regulatoryArea;
    @SerializedName("regulatoryCity")
    public Object regulatoryCity;
    @SerializedName("regulatoryProvince")
    public Object regulatoryProvince;
    @SerializedName("roleList")
    public Object roleList;
    @SerializedName("scale")
    public Integer scale;
    @SerializedName("selfIntroduction")
    public Object selfIntroduction;
    /**
     * An Integer with no mapping to names here. Reading it needs a null check before unboxing.
     */
    @SerializedName("sex")
    public Integer sex;
    @SerializedName("useIm")
    public Integer useIm;
    @SerializedName("userId")
    public String userId;
    @SerializedName("userPersonalAuthVo")
    public Object userPersonalAuthVo;
    @SerializedName("userTypeConstantId")
    public String userTypeConstantId;
    @SerializedName("userTypeId")
    public String userTypeId;
    @SerializedName("userTypeName")
    public String userTypeName;
    /**
     * The last outer field. Like the others it is public and mutable, and no setter guards it.
     */
    @SerializedName("username")
    public String username;

    /**
     * Nested static and Serializable, so it can be created and serialized without an outer
     * instance.
     */
    public static class EnterpriseAuthVoDTO implements Serializable {

        @SerializedName("address")
        public Object address;
        @SerializedName("allAddress")
        public Object allAddress;
        @SerializedName("businessLicenseUrl")
        public String businessLicenseUrl;
        @SerializedName("city")
        public Object city;
        @SerializedName("county")
        public Object county;
        /**
         * Typed Integer here, whereas the outer class types createdBy as String.
         */
        @SerializedName("createdBy")
        public Integer createdBy;
        @SerializedName("createdDate")
        public String createdDate;
        @SerializedName("createdName")
        public String createdName;
        @SerializedName("credentialsPositiveUrl")
        public Object credentialsPositiveUrl;
        @SerializedName("credentialsReverseUrl")
        public Object credentialsReverseUrl;
        @SerializedName("credentialsTerm")
        public Object credentialsTerm;
        @SerializedName("credentialsTermType")
        public Object credentialsTermType;
        @SerializedName("delFlag")
        public Integer delFlag;
        @SerializedName("holdingCertificateUrl")
        public Object holdingCertificateUrl;
        @SerializedName("id")
        public String id;
        @SerializedName("lastModifiedBy")
        public Integer lastModifiedBy;
        @SerializedName("lastModifiedDate")
        public String lastModifiedDate;
        @SerializedName("lastModifiedName")
        public String lastModifiedName;
        @SerializedName("legalPerson")
        public Object legalPerson;
        @SerializedName("legalPersonCredentialsNo")
        public Object legalPersonCredentialsNo;
        @SerializedName("legalPersonName")
        public Object legalPersonName;
        /**
         * name is one of the few String fields in this DTO, and most others are left as Object.
         */
        @SerializedName("name")
        public String name;
        @SerializedName("operationPeriod")
        public Object operationPeriod;
        @SerializedName("operationPeriodType")
        public Object operationPeriodType;
        @SerializedName("province")
        public Object province;
        @SerializedName("uscc")
        public String uscc;
        /**
         * userId is an Integer here but a String in the outer class, so comparing the two requires
         * converting one of them.
         */
        @SerializedName("userId")
        public Integer userId;
    }
}
