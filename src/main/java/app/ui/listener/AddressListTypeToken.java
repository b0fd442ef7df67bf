/*
 * Gson type token whose generic supertype carries the full ArrayList of AddressListInfo element
 * type, so the stored area-list JSON can be parsed into a typed list.
 */
package app.ui.listener;

import com.garnovik.smartmonitor.model.AddressListInfo;
import com.garnovik.smartmonitor.ui.activities.CompanyUserActivity;

import java.util.ArrayList;
import com.google.gson.reflect.TypeToken;

public class AddressListTypeToken extends TypeToken<ArrayList<AddressListInfo>> {
    public AddressListTypeToken(CompanyUserActivity activity) {
    }
}
