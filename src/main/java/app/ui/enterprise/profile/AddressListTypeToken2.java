/*
 * Subclasses Gson's TypeToken to capture the generic type ArrayList<AddressListBean> for area-list
 * serialization.
 */
package app.ui.enterprise.profile;

import com.linxz.addresspicker.model.AddressListBean;

import java.util.ArrayList;
import com.google.gson.reflect.TypeToken;

public class AddressListTypeToken2 extends TypeToken<ArrayList<AddressListBean>> {
    public AddressListTypeToken2(AreaListObserver2 areaListObserver2) {
    }
}
