/*
 * Pairs a header string with a list of AddressListInfo entries, both mapped by Gson from the
 * annotated keys, through plain getters and setters.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class IntelligentAddress implements Serializable {

    @SerializedName("addressHeaderWord")
    private String addressHeaderWord;
    /**
     * ArrayList rather than List, so setAddressListInfos accepts only that class. It is null when
     * the key is absent.
     */
    @SerializedName("addressListInfos")
    private ArrayList<AddressListInfo> addressListInfos;

    public String getAddressHeaderWord() {
        return addressHeaderWord;
    }

    public ArrayList<AddressListInfo> getAddressListInfos() {
        return addressListInfos;
    }

    public void setAddressHeaderWord(String addressHeaderWord) {
        this.addressHeaderWord = addressHeaderWord;
    }

    public void setAddressListInfos(ArrayList<AddressListInfo> addressListInfos) {
        this.addressListInfos = addressListInfos;
    }

}
