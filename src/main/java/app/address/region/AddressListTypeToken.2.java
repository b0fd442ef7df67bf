package app.address.region;

import com.google.gson.reflect.TypeToken;
import com.garnovik.smartmonitor.model.AddressListInfo;

import java.util.ArrayList;

/**
 * The subclass captures ArrayList<AddressListInfo> for Gson. The constructor argument is not used.
 */
public class AddressListTypeToken extends TypeToken<ArrayList<AddressListInfo>> {
    public AddressListTypeToken(AddressRegionFragment fragment) {
    }
}
