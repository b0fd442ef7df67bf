/*
 * Holds one node of a province, city and district tree. Each node has a label, a value, leaf and
 * selected flags, and a list of child nodes of the same type. Two helpers turn the label into
 * romanised text through PinyinUtil.
 */
package com.garnovik.smartmonitor.model;

import app.auth.PinyinUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 省市区三级联动—地址数据
 */
public class AddressListInfo implements Serializable {
    /**
     * Children nest recursively, so the depth of the tree comes only from the data.
     */
    private ArrayList<AddressListInfo> children;
    private String label;
    /**
     * The setter for this flag is setLeaf, and the getter is isLeaf.
     */
    private boolean isLeaf;
    private String value;
    private boolean select;

    public ArrayList<AddressListInfo> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<AddressListInfo> children) {
        this.children = children;
    }

    /**
     * 得到汉语拼音首字母
     */
    public String getHeaderWord() {
        // Converts the whole label and then keeps only its first character. getPinyin runs the
        // same conversion, so both helpers agree on the leading letter for a given label.
        String headerWord = PinyinUtil.toPinyin(label);
        // substring(0, 1) throws if toPinyin gives back an empty string, so label must yield at least
        // one character.
        headerWord = headerWord.substring(0, 1);
        return headerWord;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * 得到汉语拼音
     */
    public String getPinyin() {
        return PinyinUtil.toPinyin(label);
    }

    public boolean isLeaf() {
        return isLeaf;
    }

    public void setLeaf(boolean leaf) {
        isLeaf = leaf;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
