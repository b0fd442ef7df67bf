/*
 * Wraps the top-level entries of an address tree, where each AddressListInfo nests its own
 * children.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 省市区三级联动—地址数据
 */
public class AddressList implements Serializable {
    /**
     * Gson fills this list from the JSON key areaList, and an absent key leaves it null.
     */
    @SerializedName("areaList")
    private ArrayList<AddressListInfo> areaList;

    public ArrayList<AddressListInfo> getAreaList() {
        return areaList;
    }

    public void setAreaList(ArrayList<AddressListInfo> areaList) {
        this.areaList = areaList;
    }
}
