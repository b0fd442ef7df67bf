/*
 * Turns a server response into its list of area entries and, before returning it, serialises that
 * list with Gson and stores the JSON string through TokenStore.setAreaList, so mapping also caches
 * the data.
 */
package app.address.region;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.garnovik.smartmonitor.model.AddressList;
import com.garnovik.smartmonitor.model.AddressListInfo;
import com.garnovik.smartmonitor.model.BaseModel;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;

import app.auth.TokenStore;

public class AreaListMapper implements Function<BaseModel, ArrayList<AddressListInfo>> {
    public AreaListMapper(AddressRegionFragment fragment) {
    }

    @Override
    public ArrayList<AddressListInfo> apply(BaseModel baseModel) {
        // A null response or null data gives null rather than an empty list; data is cast to
        // AddressList unchecked, so any other type throws ClassCastException.
        if (baseModel != null && baseModel.data != null) {
            AddressList addressList = (AddressList) baseModel.data;
            ArrayList<AddressListInfo> areaList = addressList.getAreaList();

            JsonElement jsonElement = new Gson().toJsonTree(areaList, new AreaListTypeToken(this).getType());
            TokenStore.getInstance().setAreaList(jsonElement.toString());

            return addressList.getAreaList();
        } else {
            return null;
        }
    }
}
