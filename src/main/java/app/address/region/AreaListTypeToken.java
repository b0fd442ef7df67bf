/*
 * Gson type token whose getType() yields ArrayList<AddressListInfo>, fixed by the superclass type
 * argument; the constructor arguments play no part in it.
 */
package app.address.region;

import com.garnovik.smartmonitor.model.AddressListInfo;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public class AreaListTypeToken extends TypeToken<ArrayList<AddressListInfo>> {

    public AreaListTypeToken(AreaListMapFunction function) {
    }

    public AreaListTypeToken(AreaListMapper mapper) {
    }
}
