/*
 * Models a menu reply as a two-level tree read by Gson. Each top-level entry holds its own display
 * and audit fields plus a children list of ChildrenDTO with nearly the same fields. Only these two
 * levels are typed: deeper nesting arrives in ChildrenDTO.children, which is typed Object, so Gson
 * returns it as generic lists and maps rather than ChildrenDTO objects.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MenuListReply {

    @SerializedName(value = "id")
    public String id;
    @SerializedName(value = "backgroundImg")
    public String backgroundImg;
    @SerializedName(value = "routerLink")
    public String routerLink;
    @SerializedName(value = "type")
    public String type;
    @SerializedName(value = "createdDate")
    public String createdDate;
    @SerializedName(value = "createdBy")
    public Integer createdBy;
    @SerializedName(value = "createdName")
    public String createdName;
    @SerializedName(value = "lastModifiedDate")
    public String lastModifiedDate;
    @SerializedName(value = "lastModifiedBy")
    public Integer lastModifiedBy;
    @SerializedName(value = "lastModifiedName")
    public String lastModifiedName;
    @SerializedName(value = "title")
    public String title;
    /**
     * Fields typed Object (subtitle, subtitleSummary, subheading, parentName, routerParam,
     * userTypeId, parent) accept any JSON shape. Gson returns a String for text, a Double for any
     * number, and a List or Map for arrays and objects, so callers must check the runtime type
     * before casting.
     */
    @SerializedName(value = "subtitle")
    public Object subtitle;
    @SerializedName(value = "subtitleSummary")
    public Object subtitleSummary;
    /**
     * showOrder is an Integer and stays null when the key is missing, so sorting by it needs a
     * null rule. showCount is a String, not a number.
     */
    @SerializedName(value = "showOrder")
    public Integer showOrder;
    @SerializedName(value = "showCount")
    public String showCount;
    @SerializedName(value = "subheading")
    public Object subheading;
    @SerializedName(value = "parentId")
    public String parentId;
    @SerializedName(value = "parentName")
    public Object parentName;
    @SerializedName(value = "routerParam")
    public Object routerParam;
    @SerializedName(value = "settingType")
    public Integer settingType;
    @SerializedName(value = "delFlag")
    public Integer delFlag;
    @SerializedName(value = "userTypeId")
    public Object userTypeId;
    @SerializedName(value = "parent")
    public Object parent;
    /**
     * parents is a List<?> here but an Object in ChildrenDTO, and only the top level has
     * parentIds.
     */
    @SerializedName(value = "parents")
    public List<?> parents;
    @SerializedName(value = "parentIds")
    public String parentIds;
    @SerializedName(value = "children")
    public List<ChildrenDTO> children;

    /**
     * Repeats the top-level fields with some type changes. parentName and userTypeId are Strings
     * here but Object above, so the same JSON value reads as a different Java type depending on
     * its depth.
     */
    public static class ChildrenDTO {

        @SerializedName(value = "parent")
        public Object parent;
        @SerializedName(value = "parents")
        public Object parents;
        @SerializedName(value = "id")
        public String id;
        @SerializedName(value = "backgroundImg")
        public String backgroundImg;
        @SerializedName(value = "routerLink")
        public String routerLink;
        @SerializedName(value = "type")
        public String type;
        @SerializedName(value = "createdDate")
        public String createdDate;
        @SerializedName(value = "createdBy")
        public Integer createdBy;
        @SerializedName(value = "createdName")
        public String createdName;
        @SerializedName(value = "lastModifiedDate")
        public String lastModifiedDate;
        @SerializedName(value = "lastModifiedBy")
        public Integer lastModifiedBy;
        @SerializedName(value = "lastModifiedName")
        public String lastModifiedName;
        @SerializedName(value = "title")
        public String title;
        @SerializedName(value = "subtitle")
        public Object subtitle;
        @SerializedName(value = "subtitleSummary")
        public Object subtitleSummary;
        @SerializedName(value = "showOrder")
        public Integer showOrder;
        @SerializedName(value = "showCount")
        public String showCount;
        @SerializedName(value = "subheading")
        public Object subheading;
        @SerializedName(value = "parentId")
        public String parentId;
        @SerializedName(value = "parentName")
        public String parentName;
        @SerializedName(value = "routerParam")
        public Object routerParam;
        @SerializedName(value = "settingType")
        public Integer settingType;
        @SerializedName(value = "delFlag")
        public Integer delFlag;
        @SerializedName(value = "userTypeId")
        public String userTypeId;
        /**
         * Typed Object, so a nested children array becomes a List of Maps, and reading
         * grandchildren means walking those maps by key.
         */
        @SerializedName(value = "children")
        public Object children;
    }
}
