/*
 * Holds one team member's profile as Gson maps it from JSON, binding each public field to the key
 * named in its @SerializedName. The nested DictListDTO list carries the dictionary entries that
 * come with the user. Fields are read and written directly, with no accessors or checks, so any of
 * them can be null when its key is missing or null in the JSON.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TeamUserInfo implements Serializable {

    @SerializedName("contact")
    public String contact;
    @SerializedName("contactTel")
    public String contactTel;
    @SerializedName("createdBy")
    public String createdBy;
    @SerializedName("createdDate")
    public String createdDate;
    @SerializedName("createdName")
    public String createdName;
    /**
     * Boxed Integer rather than int, so an absent key leaves null instead of 0, and unboxing it
     * into an int then throws NullPointerException.
     */
    @SerializedName("delFlag")
    public Integer delFlag;
    @SerializedName("deptId")
    public String deptId;
    /**
     * Null, not an empty list, when the JSON has no dictList key; each element is built as a
     * DictListDTO.
     */
    @SerializedName("dictList")
    public List<DictListDTO> dictList;
    @SerializedName("email")
    public String email;
    @SerializedName("id")
    public String id;
    @SerializedName("lastModifiedBy")
    public String lastModifiedBy;
    @SerializedName("lastModifiedDate")
    public String lastModifiedDate;
    @SerializedName("lastModifiedName")
    public String lastModifiedName;
    @SerializedName("phone")
    public String phone;
    @SerializedName("publishLimit")
    public Integer publishLimit;
    @SerializedName("realName")
    public String realName;
    @SerializedName("regionCode")
    public String regionCode;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON value: a string becomes
     * String, any number a Double, an object a map and an array a list. Callers must check the
     * type before casting, and the same holds for every other Object field in this class.
     */
    @SerializedName("regulatoryArea")
    public Object regulatoryArea;
    @SerializedName("regulatoryCity")
    public Object regulatoryCity;
    @SerializedName("regulatoryProvince")
    public Object regulatoryProvince;
    @SerializedName("userId")
    public String userId;
    @SerializedName("ability")
    public String ability;
    @SerializedName("address")
    public Object address;
    @SerializedName("agentLevelName")
    public Object agentLevelName;
    @SerializedName("allAddress")
    public Object allAddress;
    @SerializedName("auditStatus")
    public Integer auditStatus;
    @SerializedName("authenticationFlag")
    public Integer authenticationFlag;
    @SerializedName("birthday")
    public Object birthday;
    @SerializedName("birthdayStr")
    public Object birthdayStr;
    @SerializedName("businessScope")
    public Object businessScope;
    @SerializedName("category")
    public Integer category;
    @SerializedName("city")
    public Object city;
    @SerializedName("cityVoId")
    public Object cityVoId;
    @SerializedName("code")
    public String code;
    @SerializedName("companyName")
    public Object companyName;
    @SerializedName("country")
    public Object country;
    @SerializedName("county")
    public Object county;
    @SerializedName("countyVoId")
    public Object countyVoId;
    @SerializedName("dictName")
    public Object dictName;
    @SerializedName("enterpriseAuthVo")
    public Object enterpriseAuthVo;
    @SerializedName("home")
    public Object home;
    @SerializedName("intro")
    public String intro;
    @SerializedName("jobList")
    public Object jobList;
    @SerializedName("nation")
    public Object nation;
    @SerializedName("number")
    public Object number;
    @SerializedName("pictures")
    public Object pictures;
    @SerializedName("province")
    public Object province;
    @SerializedName("provinceCode")
    public String provinceCode;
    @SerializedName("provinceVoId")
    public Object provinceVoId;
    @SerializedName("regtime")
    public Object regtime;
    @SerializedName("regtimeStr")
    public Object regtimeStr;
    @SerializedName("roleList")
    public Object roleList;
    @SerializedName("scale")
    public Object scale;
    @SerializedName("selfIntroduction")
    public Object selfIntroduction;
    /**
     * Integer here, while UserDetail declares sex as String; Gson accepts a number or a numeric
     * string such as "1" for this field, but a non-numeric string makes parsing of the whole
     * object fail.
     */
    @SerializedName("sex")
    public Integer sex;
    @SerializedName("useIm")
    public Integer useIm;
    @SerializedName("userPersonalAuthVo")
    public Object userPersonalAuthVo;
    @SerializedName("userTypeConstantId")
    public Object userTypeConstantId;
    @SerializedName("userTypeId")
    public String userTypeId;
    @SerializedName("userTypeName")
    public String userTypeName;
    @SerializedName("username")
    public String username;
    @SerializedName("avatarUrl")
    public String avatarUrl;

    /**
     * Static nested class, so it can be created without an enclosing TeamUserInfo. sort is boxed
     * and stays null when absent, so ordering entries by it needs a null check.
     */
    public static class DictListDTO implements Serializable {
        /**
         * The audit keys createdBy, createdName, lastModifiedBy and lastModifiedName are Object
         * here but String in the outer class, so the same key can yield different Java types
         * depending on where it appears.
         */
        @SerializedName("createdBy")
        public Object createdBy;
        @SerializedName("createdDate")
        public String createdDate;
        @SerializedName("createdName")
        public Object createdName;
        @SerializedName("createdDeptId")
        public Object createdDeptId;
        @SerializedName("description")
        public String description;
        @SerializedName("dictCode")
        public String dictCode;
        @SerializedName("dictKey")
        public String dictKey;
        @SerializedName("dictName")
        public String dictName;
        @SerializedName("dictRemark")
        public String dictRemark;
        @SerializedName("dictVal")
        public String dictVal;
        @SerializedName("id")
        public String id;
        @SerializedName("lastModifiedBy")
        public Object lastModifiedBy;
        @SerializedName("lastModifiedDate")
        public String lastModifiedDate;
        @SerializedName("lastModifiedName")
        public Object lastModifiedName;
        @SerializedName("sort")
        public Integer sort;
    }
}
