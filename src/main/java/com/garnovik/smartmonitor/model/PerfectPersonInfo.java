/*
 * Holds an account profile with the same top-level fields as PerfectCompanyInfo plus phone, and
 * with personal details nested in UserPersonalDTO under the userPersonal key. Gson sets the
 * private fields by reflection from the annotated keys, and the getters and setters only pass
 * values through. getUserPersonal hands out the stored nested object, so edits made through it
 * change this profile.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PerfectPersonInfo implements Serializable {

    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "username")
    private String username;
    @SerializedName(value = "realName")
    private String realName;
    /**
     * An Integer, so a missing category stays null, and unboxing it into an int throws
     * NullPointerException.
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
     * Null when the JSON lacks userPersonal, so check it before chaining calls such as
     * getUserPersonal().getCity().
     */
    @SerializedName(value = "userPersonal")
    private UserPersonalDTO userPersonal;
    /**
     * phone is present only on this profile type, not on the company or team variants.
     */
    @SerializedName(value = "phone")
    private String phone;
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

    public String getPhone() {
        return phone;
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

    public UserPersonalDTO getUserPersonal() {
        return userPersonal;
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

    public void setPhone(String phone) {
        this.phone = phone;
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

    public void setUserPersonal(UserPersonalDTO userPersonal) {
        this.userPersonal = userPersonal;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Static nested and Serializable, so it is created without an outer instance and serialized
     * together with the profile that holds it.
     */
    public static class UserPersonalDTO implements Serializable {

        /**
         * Holds two parallel location sets: workProvince, workCity and workCounty, and province,
         * city and county. Each is a String kept as received, and nothing links one set to the
         * other.
         */
        @SerializedName(value = "workProvince")
        private String workProvince;
        @SerializedName(value = "workCity")
        private String workCity;
        @SerializedName(value = "workCounty")
        private String workCounty;
        @SerializedName(value = "address")
        private String address;
        /**
         * birthday is a Long and sex an Integer, so both are null when absent. Neither unit nor
         * range is checked here.
         */
        @SerializedName(value = "birthday")
        private Long birthday;
        @SerializedName(value = "sex")
        private Integer sex;
        @SerializedName(value = "province")
        private String province;
        @SerializedName(value = "city")
        private String city;
        @SerializedName(value = "county")
        private String county;
        /**
         * home and address are separate keys, and both are kept as raw text.
         */
        @SerializedName(value = "home")
        private String home;

        public String getAddress() {
            return address;
        }

        public Long getBirthday() {
            return birthday;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getHome() {
            return home;
        }

        public String getProvince() {
            return province;
        }

        public Integer getSex() {
            return sex;
        }

        public String getWorkCity() {
            return workCity;
        }

        public String getWorkCounty() {
            return workCounty;
        }

        public String getWorkProvince() {
            return workProvince;
        }

        /**
         * Setters store whatever is passed, null included. With default settings Gson leaves null
         * fields out when writing JSON.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setBirthday(Long birthday) {
            this.birthday = birthday;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        public void setHome(String home) {
            this.home = home;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setSex(Integer sex) {
            this.sex = sex;
        }

        public void setWorkCity(String workCity) {
            this.workCity = workCity;
        }

        public void setWorkCounty(String workCounty) {
            this.workCounty = workCounty;
        }

        public void setWorkProvince(String workProvince) {
            this.workProvince = workProvince;
        }
    }
}
