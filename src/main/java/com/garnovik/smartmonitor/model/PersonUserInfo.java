package com.garnovik.smartmonitor.model;

import c.j.b.q.b_2;

import java.io.Serializable;

/**
 * Holds a user's profile in public fields with no accessors, so any code can read or overwrite a
 * field directly. Each annotation repeats its field's name, and renaming a field leaves that
 * annotation string unchanged.
 */
public class PersonUserInfo implements Serializable {

    @b_2("createdBy")
    public String createdBy;
    @b_2("createdDate")
    public String createdDate;
    @b_2("createdName")
    public String createdName;
    @b_2("delFlag")
    public Integer delFlag;
    @b_2("id")
    public String id;
    @b_2("lastModifiedBy")
    public String lastModifiedBy;
    @b_2("lastModifiedDate")
    public String lastModifiedDate;
    @b_2("lastModifiedName")
    public String lastModifiedName;
    @b_2("userId")
    public Object userId;
    @b_2("authenticationFlag")
    public Integer authenticationFlag;
    @b_2("auditStatus")
    public Integer auditStatus;
    @b_2("sex")
    public Integer sex;
    @b_2("phone")
    public String phone;
    @b_2("email")
    public String email;
    @b_2("username")
    public String username;
    @b_2("intro")
    public String intro;
    @b_2("address")
    public String address;
    @b_2("province")
    public String province;
    @b_2("city")
    public String city;
    @b_2("county")
    public String county;
    @b_2("home")
    public Object home;
    @b_2("realName")
    public String realName;
    @b_2("regulatoryProvince")
    public Object regulatoryProvince;
    @b_2("regulatoryCity")
    public Object regulatoryCity;
    @b_2("regulatoryArea")
    public Object regulatoryArea;
    @b_2("cityVoId")
    public Object cityVoId;
    @b_2("countyVoId")
    public Object countyVoId;
    @b_2("provinceVoId")
    public Object provinceVoId;
    @b_2("deptId")
    public Object deptId;
    @b_2("number")
    public Object number;
    @b_2("dictName")
    public Object dictName;
    @b_2("scale")
    public Object scale;
    @b_2("nation")
    public Object nation;
    @b_2("regionCode")
    public Object regionCode;
    @b_2("country")
    public Object country;
    @b_2("category")
    public Integer category;
    @b_2("dictList")
    public Object dictList;
    @b_2("jobList")
    public Object jobList;
    @b_2("avatarUrl")
    public String avatarUrl;
    @b_2("userPersonalAuthVo")
    public UserPersonalAuthVoDTO userPersonalAuthVo;
    @b_2("allAddress")
    public String allAddress;
    @b_2("agentLevelName")
    public Object agentLevelName;
    @b_2("ability")
    public Object ability;
    @b_2("selfIntroduction")
    public Object selfIntroduction;
    @b_2("pictures")
    public Object pictures;
    @b_2("businessScope")
    public Object businessScope;
    @b_2("contact")
    public Object contact;
    @b_2("contactTel")
    public Object contactTel;
    @b_2("roleList")
    public Object roleList;
    @b_2("useIm")
    public Integer useIm;
    @b_2("userTypeConstantId")
    public Object userTypeConstantId;
    @b_2("userTypeName")
    public Object userTypeName;
    @b_2("userTypeId")
    public Object userTypeId;
    @b_2("code")
    public Object code;
    @b_2("companyName")
    public String companyName;
    @b_2("enterpriseAuthVo")
    public Object enterpriseAuthVo;
    @b_2("publishLimit")
    public Integer publishLimit;
    @b_2("provinceCode")
    public Object provinceCode;
    @b_2("birthdayStr")
    public Object birthdayStr;
    @b_2("regtimeStr")
    public Object regtimeStr;
    @b_2("birthday")
    public Object birthday;
    @b_2("regtime")
    public Object regtime;

    /**
     * Here createdBy, id and the other audit fields are Object, while the outer class types the
     * same names as String. Values cannot be copied across without a cast.
     */
    public static class UserPersonalAuthVoDTO {

        @b_2("authenticationFlag")
        public Object authenticationFlag;
        @b_2("createdBy")
        public Object createdBy;
        @b_2("createdDate")
        public Object createdDate;
        @b_2("createdName")
        public Object createdName;
        @b_2("credentialsNo")
        public String credentialsNo;
        @b_2("credentialsPositiveUrl")
        public Object credentialsPositiveUrl;
        @b_2("credentialsReverseUrl")
        public Object credentialsReverseUrl;
        @b_2("credentialsTerm")
        public Object credentialsTerm;
        @b_2("credentialsTermType")
        public Object credentialsTermType;
        @b_2("delFlag")
        public Object delFlag;
        @b_2("holdingCertificateUrl")
        public Object holdingCertificateUrl;
        @b_2("id")
        public Object id;
        @b_2("lastModifiedBy")
        public Object lastModifiedBy;
        @b_2("lastModifiedDate")
        public Object lastModifiedDate;
        @b_2("lastModifiedName")
        public Object lastModifiedName;
        /**
         * name, credentialsNo and userId are the only String fields here; the rest are Object.
         */
        @b_2("name")
        public String name;
        @b_2("userId")
        public String userId;
    }
}
