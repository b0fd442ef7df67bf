// Stand-in for linxz's address picker (not served): one area of the province / city / county tree, as the app's area list gives it.
package com.linxz.addresspicker.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AddressListBean implements Serializable {
    private String label;
    private String value;
    private ArrayList<AddressListBean> children;

    public String getName() {
        return label;
    }

    public String getCode() {
        return value;
    }

    public ArrayList<AddressListBean> getChildren() {
        return children;
    }
}
