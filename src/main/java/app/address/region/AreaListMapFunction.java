/*
 * Maps a response model to its area list. Before returning the list, it also saves that list as
 * JSON in TokenStore.
 */
package app.address.region;

import com.garnovik.smartmonitor.model.AddressList;
import com.garnovik.smartmonitor.model.AddressListInfo;
import com.garnovik.smartmonitor.model.BaseModel;

import app.auth.TokenStore;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class AreaListMapFunction implements Function {

    public AreaListMapFunction(RegionFragment fragment) {
    }

    @Override
    public List<AddressListInfo> apply(Object o) {
        BaseModel baseModel = (BaseModel) o;
        ArrayList<AddressListInfo> areaList = null;
        // When the model or its data is null, nothing is stored and null is returned.
        if (baseModel != null && baseModel.data != null) {
            AddressList data = (AddressList) baseModel.data;
            areaList = data.getAreaList();
            Gson gson = new Gson();
            // The type token hands Gson the full generic type ArrayList<AddressListInfo>, so each
            // element is serialized with its fields.
            JsonElement jsonElement = gson.toJsonTree(areaList, new AreaListTypeToken(this).getType());
            TokenStore.getInstance().setAreaList(jsonElement.toString());
            return data.getAreaList();

        }
        return null;
    }
}
