/*
 * Describes one menu entry parsed by Gson, using the same JSON keys as ImpVerMenuItem;
 * IndexBuyList holds a list of these under menuList.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IndexBuyListInfo implements Serializable {

    @SerializedName("active")
    private String active;
    /**
     * String here. If the JSON sends a number, Gson's string adapter reads it as its text, so 1
     * becomes "1", but a JSON object or array under this key fails to parse.
     */
    @SerializedName("flag")
    private String flag;
    /**
     * Typed Object, so its runtime class follows the JSON value, for example a Double for a number
     * or a String for text.
     */
    @SerializedName("id")
    private Object id;
    @SerializedName("menuId")
    private Integer menuId;
    @SerializedName("menuName")
    private String menuName;
    @SerializedName("unit")
    private String unit;
    /**
     * Double, so a fractional price such as 12.5 parses. As a boxed value it is null when absent,
     * and unboxing it for arithmetic would then throw NullPointerException.
     */
    @SerializedName("unitPrice")
    private Double unitPrice;
    @SerializedName("versionClazz")
    private Object versionClazz;
    @SerializedName("versionId")
    private Integer versionId;
    @SerializedName("versionName")
    private String versionName;

    public String getActive() {
        return active;
    }

    public String getFlag() {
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

    public Double getUnitPrice() {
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

    public void setFlag(String flag) {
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

    public void setUnitPrice(Double unitPrice) {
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
