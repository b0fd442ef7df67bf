package com.garnovik.smartmonitor.model;

import c.j.b.q.b_2;

import java.util.List;

/**
 * A page of DeviceInfo records with its paging counters. Unlike the other models here, it does not
 * implement Serializable. records is null until set.
 */
public class DevicesRecord {

    @b_2("current")
    private Integer current;
    @b_2("hitCount")
    private Boolean hitCount;
    @b_2("pages")
    private Integer pages;
    @b_2("records")
    private List<DeviceInfo> records;
    @b_2("searchCount")
    private Boolean searchCount;
    @b_2("size")
    private Integer size;
    @b_2("total")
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
     * Returns Boolean despite the is prefix, so it can be null. Using it directly in an if throws
     * NullPointerException when null. The same holds for isSearchCount.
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
