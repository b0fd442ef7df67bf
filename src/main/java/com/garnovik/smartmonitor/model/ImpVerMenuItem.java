/*
 * Carries one menu item's JSON fields, which Gson reads and writes through the @SerializedName
 * keys, with plain accessors and no logic.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Uses the same JSON keys as IndexBuyListInfo but different types for flag (Object here, String
 * there) and unitPrice (Integer here, Double there), so the two classes are not interchangeable
 * when parsing the same payload.
 */
public class ImpVerMenuItem implements Serializable {

    @SerializedName("active")
    private String active;
    /**
     * Typed Object, so flag holds whatever Gson produces, including a Double for any number;
     * comparisons must check the runtime type first.
     */
    @SerializedName("flag")
    private Object flag;
    @SerializedName("id")
    private Object id;
    @SerializedName("menuId")
    private Integer menuId;
    @SerializedName("menuName")
    private String menuName;
    @SerializedName("unit")
    private String unit;
    /**
     * Integer, so a JSON value such as 12 parses, but 12.5 makes Gson fail with a
     * JsonSyntaxException. IndexBuyListInfo accepts 12.5 because it uses Double.
     */
    @SerializedName("unitPrice")
    private Integer unitPrice;
    @SerializedName("versionClazz")
    private Object versionClazz;
    @SerializedName("versionId")
    private Integer versionId;
    @SerializedName("versionName")
    private String versionName;

    public String getActive() {
        return active;
    }

    public Object getFlag() {
        return flag;
    }

    public Object getId() {
        return id;
    }

    public Integer getMenuId() {
        return menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public String getUnit() {
        return unit;
    }

    public Integer getUnitPrice() {
        return unitPrice;
    }

    public Object getVersionClazz() {
        return versionClazz;
    }

    public Integer getVersionId() {
        return versionId;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setFlag(Object flag) {
        this.flag = flag;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public void setMenuId(Integer menuId) {
        this.menuId = menuId;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitPrice(Integer unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setVersionClazz(Object versionClazz) {
        this.versionClazz = versionClazz;
    }

    public void setVersionId(Integer versionId) {
        this.versionId = versionId;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
