/*
 * Holds city and district entries as AddressListBean items, read from the same areaList key that
 * AddressList uses.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import com.linxz.addresspicker.model.AddressListBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 市-区数据
 */
public class AreaList implements Serializable {
    /**
     * The field name differs from the JSON key, and the accessors expose it as data.
     */
    @SerializedName("areaList")
    private ArrayList<AddressListBean> data;

    public ArrayList<AddressListBean> getData() {
        return data;
    }

    public void setData(ArrayList<AddressListBean> data) {
        this.data = data;
    }
}
