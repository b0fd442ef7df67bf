package com.garnovik.smartmonitor.model;

import c.j.b.q.b_2;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are public and read directly. The boxed Integer fields (delFlag, publishLimit,
 * auditStatus, authenticationFlag, category, sex, useIm) stay null when never set, so unboxing one
 * into an int throws NullPointerException.
 */
public class TeamUserInfo implements Serializable {

    @b_2("contact")
    public String contact;
    @b_2("contactTel")
    public String contactTel;
    @b_2("createdBy")
    public String createdBy;
    @b_2("createdDate")
    public String createdDate;
    @b_2("createdName")
    public String createdName;
    @b_2("delFlag")
    public Integer delFlag;
    @b_2("deptId")
    public String deptId;
    /**
     * dictList may be null as well as empty, so check for null before iterating.
     */
    @b_2("dictList")
    public List<DictListDTO> dictList;
    @b_2("email")
    public String email;
    @b_2("id")
    public String id;
    @b_2("lastModifiedBy")
    public String lastModifiedBy;
    @b_2("lastModifiedDate")
    public String lastModifiedDate;
    @b_2("lastModifiedName")
    public String lastModifiedName;
    @b_2("phone")
    public String phone;
    @b_2("publishLimit")
    public Integer publishLimit;
    @b_2("realName")
    public String realName;
    @b_2("regionCode")
    public String regionCode;
    /**
     * The regulatory and many profile fields are typed Object and hold whatever runtime type was
     * assigned. Check with instanceof before casting.
     */
    @b_2("regulatoryArea")
    public Object regulatoryArea;
    @b_2("regulatoryCity")
    public Object regulatoryCity;
    @b_2("regulatoryProvince")
    public Object regulatoryProvince;
    @b_2("userId")
    public String userId;
    @b_2("ability")
    public String ability;
    @b_2("address")
    public Object address;
    @b_2("agentLevelName")
    public Object agentLevelName;
    @b_2("allAddress")
    public Object allAddress;
    @b_2("auditStatus")
    public Integer auditStatus;
    @b_2("authenticationFlag")
    public Integer authenticationFlag;
    @b_2("birthday")
    public Object birthday;
    @b_2("birthdayStr")
    public Object birthdayStr;
    @b_2("businessScope")
    public Object businessScope;
    @b_2("category")
    public Integer category;
    @b_2("city")
    public Object city;
    @b_2("cityVoId")
    public Object cityVoId;
    @b_2("code")
    public String code;
    @b_2("companyName")
    public Object companyName;
    @b_2("country")
    public Object country;
    @b_2("county")
    public Object county;
    @b_2("countyVoId")
    public Object countyVoId;
    @b_2("dictName")
    public Object dictName;
    @b_2("enterpriseAuthVo")
    public Object enterpriseAuthVo;
    @b_2("home")
    public Object home;
    @b_2("intro")
    public String intro;
    @b_2("jobList")
    public Object jobList;
    @b_2("nation")
    public Object nation;
    @b_2("number")
    public Object number;
    @b_2("pictures")
    public Object pictures;
    @b_2("province")
    public Object province;
    @b_2("provinceCode")
    public String provinceCode;
    @b_2("provinceVoId")
    public Object provinceVoId;
    @b_2("regtime")
    public Object regtime;
    @b_2("regtimeStr")
    public Object regtimeStr;
    @b_2("roleList")
    public Object roleList;
    @b_2("scale")
    public Object scale;
    @b_2("selfIntroduction")
    public Object selfIntroduction;
    @b_2("sex")
    public Integer sex;
    @b_2("useIm")
    public Integer useIm;
    @b_2("userPersonalAuthVo")
    public Object userPersonalAuthVo;
    @b_2("userTypeConstantId")
    public Object userTypeConstantId;
    @b_2("userTypeId")
    public String userTypeId;
    @b_2("userTypeName")
    public String userTypeName;
    @b_2("username")
    public String username;
    @b_2("avatarUrl")
    public String avatarUrl;

    /**
     * This class is static and nested, so entries can be created without a TeamUserInfo instance.
     */
    public static class DictListDTO {
        @b_2("createdBy")
        public Object createdBy;
        @b_2("createdDate")
        public String createdDate;
        @b_2("createdName")
        public Object createdName;
        @b_2("createdDeptId")
        public Object createdDeptId;
        @b_2("description")
        public String description;
        @b_2("dictCode")
        public String dictCode;
        @b_2("dictKey")
        public String dictKey;
        @b_2("dictName")
        public String dictName;
        @b_2("dictRemark")
        public String dictRemark;
        @b_2("dictVal")
        public String dictVal;
        @b_2("id")
        public String id;
        @b_2("lastModifiedBy")
        public Object lastModifiedBy;
        @b_2("lastModifiedDate")
        public String lastModifiedDate;
        @b_2("lastModifiedName")
        public Object lastModifiedName;
        /**
         * sort is an Integer that stays null when unset. A comparator over dictList must handle
         * null before comparing.
         */
        @b_2("sort")
        public Integer sort;
    }
}
