/*
 * Wraps four boolean flags and a menu list of IndexBuyListInfo entries, which Gson fills from the
 * JSON keys named in the annotations.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class IndexBuyList implements Serializable {

    /**
     * Primitive boolean, so a missing key reads as false. The same holds for the other three
     * flags, and an absent key cannot be told apart from an explicit false.
     */
    @SerializedName("ifBiaoGM")
    private boolean ifBiaoGM;
    @SerializedName("ifBiaoSY")
    private boolean ifBiaoSY;
    @SerializedName("ifGaoGM")
    private boolean ifGaoGM;
    @SerializedName("ifGaoSY")
    private boolean ifGaoSY;
    /**
     * Declared as ArrayList rather than List, so Gson builds an ArrayList and setMenuList accepts
     * only that class. It is null when the key is absent.
     */
    @SerializedName("menuList")
    private ArrayList<IndexBuyListInfo> menuList;

    public ArrayList<IndexBuyListInfo> getMenuList() {
        return menuList;
    }

    public boolean isIfBiaoGM() {
        return ifBiaoGM;
    }

    public boolean isIfBiaoSY() {
        return ifBiaoSY;
    }

    public boolean isIfGaoGM() {
        return ifGaoGM;
    }

    public boolean isIfGaoSY() {
        return ifGaoSY;
    }

    public void setIfBiaoGM(boolean ifBiaoGM) {
        this.ifBiaoGM = ifBiaoGM;
    }

    public void setIfBiaoSY(boolean ifBiaoSY) {
        this.ifBiaoSY = ifBiaoSY;
    }

    public void setIfGaoGM(boolean ifGaoGM) {
        this.ifGaoGM = ifGaoGM;
    }

    public void setIfGaoSY(boolean ifGaoSY) {
        this.ifGaoSY = ifGaoSY;
    }

    public void setMenuList(ArrayList<IndexBuyListInfo> menuList) {
        this.menuList = menuList;
    }
}
