package app.ui.enterprise.profile;

import com.linxz.addresspicker.model.AddressListBean;

import java.util.ArrayList;

/**
 * Subclassing with a concrete type argument keeps ArrayList<AddressListBean> readable at runtime
 * despite erasure.
 */
public class AddressListTypeToken extends c.j.b.s.a_2<ArrayList<AddressListBean>> {

    /**
     * observer is not used.
     */
    public AddressListTypeToken(AreaListObserver observer) {
    }
}
