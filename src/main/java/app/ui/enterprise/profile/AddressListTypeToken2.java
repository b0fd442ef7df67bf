package app.ui.enterprise.profile;

import com.linxz.addresspicker.model.AddressListBean;

import java.util.ArrayList;

/**
 * This concrete subclass keeps ArrayList<AddressListBean> in its generic superclass, where
 * reflection can still read it despite erasure.
 */
public class AddressListTypeToken2 extends c.j.b.s.a_2<ArrayList<AddressListBean>> {
    public AddressListTypeToken2(AreaListObserver2 areaListObserver2) {
    }
}
