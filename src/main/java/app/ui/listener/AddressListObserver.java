/*
 * Turns the address-list response into TestActivity's grouped address data. onSubscribe registers
 * the request with the activity's composite disposable. onNext caches the raw area list as JSON in
 * TokenStore, sorts it by pinyin with AddressPinyinComparator and splits it into four
 * initial-letter lists held on the activity. It then wraps each list in an IntelligentAddress
 * header entry. Those activity lists are shared state, cleared and refilled on every non-null
 * response.
 */
package app.ui.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnovik.smartmonitor.model.AddressList;
import com.garnovik.smartmonitor.model.AddressListInfo;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.IntelligentAddress;
import com.garnovik.smartmonitor.ui.activities.TestActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;

import app.auth.TokenStore;
import com.google.gson.JsonElement;

public class AddressListObserver implements Observer<BaseModel> {
    public final TestActivity activity;

    public AddressListObserver(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Adding the subscription to the activity's composite means disposing that composite
        // cancels this request.
        activity.compositeDisposable.add(d);
    }

    @Override
    public void onNext(BaseModel result) {
        String resultStr = "获取回来的数据是：" + result;
        // A null result or null payload leaves every activity list untouched.
        if (null != result && null != result.data) {
            AddressList addressList = (AddressList) result.data;
            String addressListStr = "数据集合是：" + addressList.getAreaList();
            // The JSON tree is built before sorting, so the string cached in TokenStore keeps the
            // server's order. The type token supplies the generic ArrayList<AddressListInfo> type,
            // which a plain class literal would lose.
            JsonElement areaListTemp = activity.gson.toJsonTree(addressList.getAreaList(), new AddressListTypeToken2(this).getType());
            TokenStore.getInstance().setAreaList(areaListTemp.toString());
            // The sort runs in place on this same list before bucketing, so each bucket ends up in
            // pinyin order too.
            ArrayList<AddressListInfo> areaList = addressList.getAreaList();
            // 按拼音排序
            Collections.sort(areaList, new AddressPinyinComparator(this));
            // Clearing all five shared lists first keeps a repeated response from doubling the
            // entries.
            activity.addressListAG.clear();
            activity.addressListHK.clear();
            activity.addressListLS.clear();
            activity.addressListTZ.clear();
            activity.intelligentAddressList.clear();
            for (AddressListInfo addressModel : areaList) {
                //循环判断首字母
                addressModel.getLabel();
                // The sets are tested in the order A-G, H-K, L-S, T-Z, so a header word found in
                // more than one set lands only in the first.
                if (activity.headerWordsAG.contains(addressModel.getHeaderWord())) {
                    //如果首字母为 A-G,将数据添加到A-G
                    activity.addressListAG.add(addressModel);
                } else if (activity.headerWordsHK.contains(addressModel.getHeaderWord())) {
                    //如果首字母为 H-K,将数据添加到H-K
                    activity.addressListHK.add(addressModel);
                } else if (activity.headerWordsLS.contains(addressModel.getHeaderWord())) {
                    //如果首字母为 L-S,将数据添加到L-S
                    activity.addressListLS.add(addressModel);
                } else if (activity.headerWordsTZ.contains(addressModel.getHeaderWord())) {
                    //如果首字母为 T-Z,将数据添加到T-Z
                    activity.addressListTZ.add(addressModel);
                } else {
                    // An entry whose header word is in none of the four sets is left out of every
                    // bucket.
                    continue;
                }
            }
            //组装 字母筛选器中的头部数据集合
            IntelligentAddress intelligentAddressClassA = new IntelligentAddress();
            // All four headers are added in fixed order even when their bucket is empty, so
            // intelligentAddressList holds exactly four entries after each non-null response.
            intelligentAddressClassA.setAddressHeaderWord("A-G");
            intelligentAddressClassA.setAddressListInfos(activity.addressListAG);
            activity.intelligentAddressList.add(intelligentAddressClassA);
            IntelligentAddress intelligentAddressClassB = new IntelligentAddress();
            intelligentAddressClassB.setAddressHeaderWord("H-K");
            intelligentAddressClassB.setAddressListInfos(activity.addressListHK);
            activity.intelligentAddressList.add(intelligentAddressClassB);
            IntelligentAddress intelligentAddressClassC = new IntelligentAddress();
            intelligentAddressClassC.setAddressHeaderWord("L-S");
            intelligentAddressClassC.setAddressListInfos(activity.addressListLS);
            activity.intelligentAddressList.add(intelligentAddressClassC);
            IntelligentAddress intelligentAddressClassD = new IntelligentAddress();
            intelligentAddressClassD.setAddressHeaderWord("T-Z");
            intelligentAddressClassD.setAddressListInfos(activity.addressListTZ);
            activity.intelligentAddressList.add(intelligentAddressClassD);
            activity.intelligentAddressList.size();
            // A vertical, non-reversed layout manager is attached to rvAddress each time a
            // response arrives.
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
            activity.binding.rvAddress.setLayoutManager(mLinearLayoutManager);
        }
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }

}
