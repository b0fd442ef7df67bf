package com.garnovik.smartmonitor.model;

import c.j.b.q.b_2;

import java.io.Serializable;

/**
 * 企业认证用户信息
 */
public class CompanyUserInfo implements Serializable {

    /**
     * Fields are public with no accessors, so callers read and write them directly and nothing
     * checks the values.
     */
    @b_2("ability")
    public String ability;
    @b_2("address")
    public String address;
    /**
     * Fields typed Object carry no fixed type; check with instanceof before any cast.
     */
    @b_2("agentLevelName")
    public Object agentLevelName;
    @b_2("allAddress")
    public Object allAddress;
    /**
     * Integer fields are boxed and may be null; check before unboxing to int.
     */
    @b_2("auditStatus")
    public Integer auditStatus;
    @b_2("authenticationFlag")
    public Integer authenticationFlag;
    @b_2("avatarUrl")
    public String avatarUrl;
    @b_2("birthday")
    public Object birthday;
    @b_2("birthdayStr")
    public Object birthdayStr;
    @b_2("businessScope")
    public String businessScope;
    @b_2("category")
    public Integer category;
    @b_2("city")
    public String city;
    @b_2("cityVoId")
    public Object cityVoId;
    @b_2("code")
    public String code;
    @b_2("companyName")
    public Object companyName;
    @b_2("contact")
    public String contact;
    @b_2("contactTel")
    public String contactTel;
    @b_2("country")
    public Object country;
    @b_2("county")
    public String county;
    @b_2("countyVoId")
    public Object countyVoId;
    /**
     * createdBy is a String here, but an Integer in EnterpriseAuthVoDTO.
     */
    @b_2("createdBy")
    public String createdBy;
    @b_2("createdDate")
    public String createdDate;
    @b_2("createdName")
    public String createdName;
    @b_2("delFlag")
    public Integer delFlag;
    @b_2("deptId")
    public Object deptId;
    @b_2("dictList")
    public Object dictList;
    @b_2("dictName")
    public Object dictName;
    @b_2("email")
    public String email;
    /**
     * May be null; check it before reading the nested fields.
     */
    @b_2("enterpriseAuthVo")
    public EnterpriseAuthVoDTO enterpriseAuthVo;
    @b_2("home")
    public String home;
    @b_2("id")
    public String id;
    @b_2("intro")
    public String intro;
    @b_2("jobList")
    public Object jobList;
    @b_2("lastModifiedBy")
    public String lastModifiedBy;
    @b_2("lastModifiedDate")
    public String lastModifiedDate;
    @b_2("lastModifiedName")
    public String lastModifiedName;
    @b_2("nation")
    public Object nation;
    @b_2("number")
    public Object number;
    @b_2("phone")
    public String phone;
    @b_2("pictures")
    public String pictures;
    @b_2("province")
    public String province;
    @b_2("provinceCode")
    public String provinceCode;
    @b_2("provinceVoId")
    public Object provinceVoId;
    @b_2("publishLimit")
    public Integer publishLimit;
    @b_2("realName")
    public String realName;
    @b_2("regionCode")
    public String regionCode;
    @b_2("regtime")
    public String regtime;
    @b_2("regtimeStr")
    public Object regtimeStr;
    @b_2("regulatoryArea")
    public Object regulatoryArea;
    @b_2("regulatoryCity")
    public Object regulatoryCity;
    @b_2("regulatoryProvince")
    public Object regulatoryProvince;
    @b_2("roleList")
    public Object roleList;
    @b_2("scale")
    public Integer scale;
    @b_2("selfIntroduction")
    public Object selfIntroduction;
    @b_2("sex")
    public Integer sex;
    @b_2("useIm")
    public Integer useIm;
    @b_2("userId")
    public String userId;
    @b_2("userPersonalAuthVo")
    public Object userPersonalAuthVo;
    @b_2("userTypeConstantId")
    public String userTypeConstantId;
    @b_2("userTypeId")
    public String userTypeId;
    @b_2("userTypeName")
    public String userTypeName;
    @b_2("username")
    public String username;

    /**
     * Nested holder for the enterprise part; like the outer class, it has public fields and no
     * accessors.
     */
    public static class EnterpriseAuthVoDTO {

        @b_2("address")
        public Object address;
        @b_2("allAddress")
        public Object allAddress;
        @b_2("businessLicenseUrl")
        public String businessLicenseUrl;
        @b_2("city")
        public Object city;
        @b_2("county")
        public Object county;
        /**
         * createdBy, lastModifiedBy and userId are Integer here but String in the outer class, so
         * convert before comparing across the two.
         */
        @b_2("createdBy")
        public Integer createdBy;
        @b_2("createdDate")
        public String createdDate;
        @b_2("createdName")
        public String createdName;
        @b_2("credentialsPositiveUrl")
        public Object credentialsPositiveUrl;
        @b_2("credentialsReverseUrl")
        public Object credentialsReverseUrl;
        @b_2("credentialsTerm")
        public Object credentialsTerm;
        @b_2("credentialsTermType")
        public Object credentialsTermType;
        @b_2("delFlag")
        public Integer delFlag;
        @b_2("holdingCertificateUrl")
        public Object holdingCertificateUrl;
        @b_2("id")
        public String id;
        @b_2("lastModifiedBy")
        public Integer lastModifiedBy;
        @b_2("lastModifiedDate")
        public String lastModifiedDate;
        @b_2("lastModifiedName")
        public String lastModifiedName;
        @b_2("legalPerson")
        public Object legalPerson;
        @b_2("legalPersonCredentialsNo")
        public Object legalPersonCredentialsNo;
        @b_2("legalPersonName")
        public Object legalPersonName;
        @b_2("name")
        public String name;
        @b_2("operationPeriod")
        public Object operationPeriod;
        @b_2("operationPeriodType")
        public Object operationPeriodType;
        @b_2("province")
        public Object province;
        @b_2("uscc")
        public String uscc;
        @b_2("userId")
        public Integer userId;
    }
}
