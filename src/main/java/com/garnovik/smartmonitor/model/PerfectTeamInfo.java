/*
 * Holds an account profile with the same top-level fields as PerfectCompanyInfo, with its extra
 * details nested in UserTeamDTO under the userTeam key. The accessors pass values straight
 * through. getUserTeam returns the stored nested object rather than a copy, so edits made through
 * it change this profile.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PerfectTeamInfo implements Serializable {

    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "username")
    private String username;
    @SerializedName(value = "realName")
    private String realName;
    /**
     * category is an Integer and stays null when missing, so compare it with equals or check for
     * null before unboxing.
     */
    @SerializedName(value = "category")
    private Integer category;
    @SerializedName(value = "regionCode")
    private String regionCode;
    @SerializedName(value = "provinceCode")
    private String provinceCode;
    @SerializedName(value = "avatarMinioUrl")
    private String avatarMinioUrl;
    /**
     * Null whenever the JSON has no userTeam key.
     */
    @SerializedName(value = "userTeam")
    private UserTeamDTO userTeam;
    @SerializedName(value = "email")
    private String email;

    public String getAvatarMinioUrl() {
        return avatarMinioUrl;
    }

    public Integer getCategory() {
        return category;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getRealName() {
        return realName;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public UserTeamDTO getUserTeam() {
        return userTeam;
    }

    public String getUsername() {
        return username;
    }

    public void setAvatarMinioUrl(String avatarMinioUrl) {
        this.avatarMinioUrl = avatarMinioUrl;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setUserTeam(UserTeamDTO userTeam) {
        this.userTeam = userTeam;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Static nested and Serializable, like the nested types of the other profile classes, so Gson
     * can build it directly and Java serialization of the outer profile carries it along.
     */
    public static class UserTeamDTO implements Serializable {

        /**
         * number is held as a String, and nothing here parses or range-checks it.
         */
        @SerializedName(value = "number")
        private String number;
        @SerializedName(value = "code")
        private String code;
        @SerializedName(value = "contact")
        private String contact;
        @SerializedName(value = "contactTel")
        private String contactTel;
        @SerializedName(value = "home")
        private String home;
        /**
         * Every field in this nested type is a String, so each is null, never 0, when its key is
         * missing.
         */
        @SerializedName(value = "intro")
        private String intro;

        public String getCode() {
            return code;
        }

        public String getContact() {
            return contact;
        }

        public String getContactTel() {
            return contactTel;
        }

        public String getHome() {
            return home;
        }

        public String getIntro() {
            return intro;
        }

        public String getNumber() {
            return number;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public void setContactTel(String contactTel) {
            this.contactTel = contactTel;
        }

        public void setHome(String home) {
            this.home = home;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        /**
         * Setters touch only the field they assign and run no checks.
         */
        public void setNumber(String number) {
            this.number = number;
        }
    }
}
