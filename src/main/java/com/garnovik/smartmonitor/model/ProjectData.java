/*
 * Wraps one page of ProjectDataInfo records parsed from JSON by Gson, along with the paging
 * counters sent beside them. The counters are primitives, so a missing key reads as 0 or false
 * rather than null. Every accessor returns or stores its field directly.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ProjectData implements Serializable {

    /**
      "size": 10,
      "total": 12,
      "pages": 2,
      "current": 1,
      "records": [],
      "hitCount": false
     */

    @SerializedName("size")
    private int size;
    /**
     * Stored exactly as sent. The class never recomputes pages or total from size or the length of
     * records.
     */
    @SerializedName("total")
    private int total;
    @SerializedName("pages")
    private int pages;
    @SerializedName("current")
    private int current;
    @SerializedName("records")
    private ArrayList<ProjectDataInfo> records;
    @SerializedName("hitCount")
    private boolean hitCount;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    /**
     * Returns the stored list itself. Changes made through it alter this object's records.
     */
    public ArrayList<ProjectDataInfo> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<ProjectDataInfo> records) {
        this.records = records;
    }

    public boolean isHitCount() {
        return hitCount;
    }

    public void setHitCount(boolean hitCount) {
        this.hitCount = hitCount;
    }
}
