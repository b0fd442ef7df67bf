/*
 * Holds a region choice as two parallel sets of three strings: province, city and area values, and
 * province, city and county display texts. It also holds an int tag. There are no annotations, so
 * any JSON mapping would use the field names as keys.
 */
package com.garnovik.smartmonitor.model;

import java.io.Serializable;

public class ChooseRegionInfo implements Serializable{
    /**
     * The address trio names its lowest level area, while the display trio names it county.
     */
    private String addressArea;
    private String addressCity;
    private String addressProvince;

    /**
     * These display strings are set independently of the address fields, and no setter keeps the
     * two sets in step.
     */
    private String showChooseCity;
    private String showChooseCounty;
    private String showChooseProvince;

    /**
     * This is a primitive int, so it is 0 until setChooseAreaTag is called.
     */
    private int chooseAreaTag;

    public String getAddressArea() {
        return addressArea;
    }

    public String getAddressCity() {
        return addressCity;
    }

    public String getAddressProvince() {
        return addressProvince;
    }

    public int getChooseAreaTag() {
        return chooseAreaTag;
    }

    public String getShowChooseCity() {
        return showChooseCity;
    }

    public String getShowChooseCounty() {
        return showChooseCounty;
    }

    public String getShowChooseProvince() {
        return showChooseProvince;
    }

    public void setAddressArea(String addressArea) {
        this.addressArea = addressArea;
    }

    public void setAddressCity(String addressCity) {
        this.addressCity = addressCity;
    }

    public void setAddressProvince(String addressProvince) {
        this.addressProvince = addressProvince;
    }

    /**
     * Stores any int, and the class does not check it against a range.
     */
    public void setChooseAreaTag(int chooseAreaTag) {
        this.chooseAreaTag = chooseAreaTag;
    }

    public void setShowChooseCity(String showChooseCity) {
        this.showChooseCity = showChooseCity;
    }

    public void setShowChooseCounty(String showChooseCounty) {
        this.showChooseCounty = showChooseCounty;
    }

    public void setShowChooseProvince(String showChooseProvince) {
        this.showChooseProvince = showChooseProvince;
    }
}
