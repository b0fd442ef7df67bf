package com.garnovik.smartmonitor.model;

import c.j.b.q.b_2;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Pairs a header word string with a list of AddressListInfo entries. The list is null until set,
 * and it is typed ArrayList, so only an ArrayList can be passed in.
 */
public class IntelligentAddress implements Serializable {

    @b_2("addressHeaderWord")
    private String addressHeaderWord;
    @b_2("addressListInfos")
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
