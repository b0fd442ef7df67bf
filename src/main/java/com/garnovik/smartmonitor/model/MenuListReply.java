package com.garnovik.smartmonitor.model;

import c.j.b.q.b_2;

import java.util.List;

/**
 * Unlike most models here, this class is not Serializable. Fields typed Object or List<?> take
 * whatever the payload holds, so check the runtime type before casting.
 */
public class MenuListReply {

    @b_2(value = "id")
    public String id;
    @b_2(value = "backgroundImg")
    public String backgroundImg;
    @b_2(value = "routerLink")
    public String routerLink;
    @b_2(value = "type")
    public String type;
    @b_2(value = "createdDate")
    public String createdDate;
    @b_2(value = "createdBy")
    public Integer createdBy;
    @b_2(value = "createdName")
    public String createdName;
    @b_2(value = "lastModifiedDate")
    public String lastModifiedDate;
    @b_2(value = "lastModifiedBy")
    public Integer lastModifiedBy;
    @b_2(value = "lastModifiedName")
    public String lastModifiedName;
    @b_2(value = "title")
    public String title;
    @b_2(value = "subtitle")
    public Object subtitle;
    @b_2(value = "subtitleSummary")
    public Object subtitleSummary;
    @b_2(value = "showOrder")
    public Integer showOrder;
    @b_2(value = "showCount")
    public String showCount;
    @b_2(value = "subheading")
    public Object subheading;
    @b_2(value = "parentId")
    public String parentId;
    @b_2(value = "parentName")
    public Object parentName;
    @b_2(value = "routerParam")
    public Object routerParam;
    @b_2(value = "settingType")
    public Integer settingType;
    @b_2(value = "delFlag")
    public Integer delFlag;
    @b_2(value = "userTypeId")
    public Object userTypeId;
    @b_2(value = "parent")
    public Object parent;
    @b_2(value = "parents")
    public List<?> parents;
    @b_2(value = "parentIds")
    public String parentIds;
    /**
     * Children are typed only one level deep. ChildrenDTO.children is Object, so grandchildren are
     * not ChildrenDTO instances.
     */
    @b_2(value = "children")
    public List<ChildrenDTO> children;

    public static class ChildrenDTO {

        @b_2(value = "parent")
        public Object parent;
        @b_2(value = "parents")
        public Object parents;
        @b_2(value = "id")
        public String id;
        @b_2(value = "backgroundImg")
        public String backgroundImg;
        @b_2(value = "routerLink")
        public String routerLink;
        @b_2(value = "type")
        public String type;
        @b_2(value = "createdDate")
        public String createdDate;
        @b_2(value = "createdBy")
        public Integer createdBy;
        @b_2(value = "createdName")
        public String createdName;
        @b_2(value = "lastModifiedDate")
        public String lastModifiedDate;
        @b_2(value = "lastModifiedBy")
        public Integer lastModifiedBy;
        @b_2(value = "lastModifiedName")
        public String lastModifiedName;
        @b_2(value = "title")
        public String title;
        @b_2(value = "subtitle")
        public Object subtitle;
        @b_2(value = "subtitleSummary")
        public Object subtitleSummary;
        @b_2(value = "showOrder")
        public Integer showOrder;
        @b_2(value = "showCount")
        public String showCount;
        @b_2(value = "subheading")
        public Object subheading;
        @b_2(value = "parentId")
        public String parentId;
        /**
         * parentName and userTypeId are String here but Object on the outer class; keep that in
         * mind when copying values between the two.
         */
        @b_2(value = "parentName")
        public String parentName;
        @b_2(value = "routerParam")
        public Object routerParam;
        @b_2(value = "settingType")
        public Integer settingType;
        @b_2(value = "delFlag")
        public Integer delFlag;
        @b_2(value = "userTypeId")
        public String userTypeId;
        @b_2(value = "children")
        public Object children;
    }
}
