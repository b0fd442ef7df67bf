/*
 * Wraps the list found under the JSON key "records"; the list is null when that key is missing,
 * and getRecords hands out the stored list itself rather than a copy.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ProjectSlotRecords implements Serializable {
    @SerializedName("records")
    private ArrayList<ProjectSlotItem> records;

    public ArrayList<ProjectSlotItem> getRecords() {
        return this.records;
    }

    public void setRecords(ArrayList<ProjectSlotItem> records) {
        this.records = records;
    }
}
