package com.garnovik.smartmonitor.model;

import c.j.b.q.b_2;

import java.io.Serializable;
import java.util.List;

/**
 * records may be null as well as empty. The counting fields are boxed and stay null when unset.
 */
public class TradeOrderRecords implements Serializable {

    @b_2("current")
    private Integer current;
    @b_2("hitCount")
    private Boolean hitCount;
    @b_2("pages")
    private Integer pages;
    @b_2("records")
    private List<TradeRecord> records;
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

    /**
     * This may return null, so check it before iterating.
     */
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
     * This returns a boxed Boolean that is null when unset, so using it directly as a condition
     * can throw NullPointerException. The same holds for isSearchCount.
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
