/*
 * Captures the generic type ArrayList of AddressListBean for Gson by subclassing TypeToken.
 */
package app.ui.enterprise.profile;

import com.linxz.addresspicker.model.AddressListBean;

import java.util.ArrayList;
import com.google.gson.reflect.TypeToken;

public class AddressListTypeToken extends TypeToken<ArrayList<AddressListBean>> {

    public AddressListTypeToken(AreaListObserver observer) {
    }
}
