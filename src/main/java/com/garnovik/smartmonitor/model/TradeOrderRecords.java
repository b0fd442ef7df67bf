/*
 * Wraps one page of trade records returned as JSON. records holds the items for this page, while
 * current, size, pages and total describe where that page sits in the full result; hitCount and
 * searchCount are passed through unchanged. Gson fills the private fields by reflection, and the
 * accessors do no checks.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TradeOrderRecords implements Serializable {

    @SerializedName("current")
    private Integer current;
    @SerializedName("hitCount")
    private Boolean hitCount;
    @SerializedName("pages")
    private Integer pages;
    /**
     * Null rather than empty when the JSON has no records key, so callers should check it before
     * iterating.
     */
    @SerializedName("records")
    private List<TradeRecord> records;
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

    public List<TradeRecord> getRecords() {
        return records;
    }

    public Integer getSize() {
        return size;
    }

    public Integer getTotal() {
        return total;
    }

    /**
     * Returns the boxed Boolean, which is null when the key is absent; a test such as if
     * (page.isHitCount()) then throws NullPointerException.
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

    public void setRecords(List<TradeRecord> records) {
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
