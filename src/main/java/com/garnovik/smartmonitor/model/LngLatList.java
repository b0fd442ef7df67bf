/*
 * Maps the JSON array under key lnglatlist onto an ArrayList of LngLatInfo held in data. If the
 * key is absent, getData returns null, not an empty list.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Describe: 经纬度集合
 */
public class LngLatList implements Serializable {

    @SerializedName(value = "lnglatlist")
    private ArrayList<LngLatInfo> data;

    public ArrayList<LngLatInfo> getData() {
        return data;
    }

    public void setData(ArrayList<LngLatInfo> data) {
        this.data = data;
    }


}
