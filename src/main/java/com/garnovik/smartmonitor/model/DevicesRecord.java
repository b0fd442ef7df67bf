/*
 * Holds one page of DeviceInfo records together with the paging fields current, pages, size and
 * total and two Boolean flags, all mapped from JSON by Gson.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Unlike the other model classes here, it does not implement Serializable, so it cannot be written
 * with Java serialization even though its DeviceInfo records can.
 */
public class DevicesRecord {

    @SerializedName("current")
    private Integer current;
    @SerializedName("hitCount")
    private Boolean hitCount;
    @SerializedName("pages")
    private Integer pages;
    @SerializedName("records")
    private List<DeviceInfo> records;
    @SerializedName("searchCount")
    private Boolean searchCount;
    @SerializedName("size")
    private Integer size;
    @SerializedName("total")
    private Integer total;

    public Integer getCurrent() {
        return current;
    }

    public Integer getPages() {
        return pages;
    }

    public List<DeviceInfo> getRecords() {
        return records;
    }

    public Integer getSize() {
        return size;
    }

    public Integer getTotal() {
        return total;
    }

    /**
     * Returns a boxed Boolean that is null when the key was absent, and using it directly as a
     * condition then throws NullPointerException. isSearchCount behaves the same way.
     */
    public Boolean isHitCount() {
        return hitCount;
    }

    public Boolean isSearchCount() {
        return searchCount;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public void setHitCount(Boolean hitCount) {
        this.hitCount = hitCount;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public void setRecords(List<DeviceInfo> records) {
        this.records = records;
    }

    public void setSearchCount(Boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

}
