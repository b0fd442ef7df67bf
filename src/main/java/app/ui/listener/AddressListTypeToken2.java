/*
 * Gson type token that captures ArrayList<AddressListInfo>; the observer argument is accepted but
 * not stored.
 */
package app.ui.listener;

import com.garnovik.smartmonitor.model.AddressListInfo;

import java.util.ArrayList;
import com.google.gson.reflect.TypeToken;

public class AddressListTypeToken2 extends TypeToken<ArrayList<AddressListInfo>> {
    public AddressListTypeToken2(AddressListObserver observer) {
    }
}
