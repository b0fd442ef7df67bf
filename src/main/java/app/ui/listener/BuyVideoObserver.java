/*
 * Handles the purchase-list response for BuyVideoActivity. onNext rebuilds three lists on the
 * activity from the menu items and fills the price and unit labels from the first item of two of
 * them. It toggles the trial tags and the purchased or buy views from four flags, then attaches a
 * new adapter to each list. Each subscription is added to the activity's disposables. Both onError
 * and onComplete dismiss the loading indicator, and onError also passes the throwable to
 * CommonUtils.handleHttpException.
 */
package app.ui.listener;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.project.adapter.IndexBuyAdapter;
import app.util.CommonUtils;

import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.IndexBuyList;
import com.garnovik.smartmonitor.model.IndexBuyListInfo;
import com.garnovik.smartmonitor.ui.activities.BuyVideoActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public class BuyVideoObserver implements Observer  {
    public final BuyVideoActivity activity;

    public BuyVideoObserver(BuyVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.disposables.add(d);
    }

    @Override
    public void onNext(Object obj){
        BaseModel res = (BaseModel)obj;
        // The cast assumes a BaseModel carrying IndexBuyList data; when data is null the whole
        // screen is left unchanged, lists included.
        IndexBuyList listData = (IndexBuyList)res.data;
        if(listData!=null){
            // Clearing before refilling stops a repeated emission from duplicating items in the
            // lists the adapters show.
            activity.hdList.clear();
            activity.sdList.clear();
            activity.freeList.clear();
            // Orientation 1 is RecyclerView's vertical constant; each RecyclerView gets its own
            // manager because one LayoutManager cannot be attached to two views at once.
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity,
                1,false);
            LinearLayoutManager layoutManager02 = new LinearLayoutManager(activity,
                1,false);
            LinearLayoutManager layoutManager03 = new LinearLayoutManager(activity,
                1,false);
            activity.binding.rvHd.setLayoutManager(layoutManager);
            activity.binding.rvSd.setLayoutManager(layoutManager02);
            activity.binding.rvFree.setLayoutManager(layoutManager03);
            ArrayList<IndexBuyListInfo> listInfos = listData.getMenuList();
            IndexBuyListInfo listInfo;
            if(listInfos!=null && listInfos.size()>0){
                for(int i=0;i<listInfos.size();i++){
                    listInfo = listInfos.get(i);
                    // Items are sorted by exact match on the version name into one of three lists;
                    // an item matching none of the three names is dropped.
                    if(TextUtils.equals("高清版",listInfo.getVersionName())){
                        activity.hdList.add(listInfo);
                    } else if(TextUtils.equals("标清版",listInfo.getVersionName())){
                        activity.sdList.add(listInfo);
                    } else if(TextUtils.equals("免费版",listInfo.getVersionName())){
                        activity.freeList.add(listInfo);
                    }
                }
            }

            if(activity.hdList.size()>0){
                IndexBuyListInfo data = activity.hdList.get(0);
                // The unit price is divided by 100 and shown through Double's string form, so 1990
                // reads "19.9" and 2000 reads "20.0"; an empty list leaves the label's old text.
                Double price = data.getUnitPrice()/100.0d;
                activity.binding.tvHdPrice.setText(""+price);
                activity.binding.tvHdUnit.setText(data.getUnit());
            }
            if(activity.sdList.size()>0){
                IndexBuyListInfo data = activity.sdList.get(0);
                Double price = data.getUnitPrice()/100.0d;
                activity.binding.tvSdPrice.setText(""+price);
                activity.binding.tvSdUnit.setText(data.getUnit());
            }

            // The four flags act independently: the SY flags show or hide the trial tags, and the
            // GM flags swap a purchased label in for the buy panel and button, with the standard
            // tier also hiding its hint.
            boolean ifBiaoGM = listData.isIfBiaoGM();
            boolean ifBiaoSY = listData.isIfBiaoSY();
            boolean ifGaoGM = listData.isIfGaoGM();
            boolean ifGaoSY = listData.isIfGaoSY();
            if(ifBiaoSY){
                activity.binding.sdTrialTag.setVisibility(View.VISIBLE);
            }else activity.binding.sdTrialTag.setVisibility(View.GONE);
            if(ifGaoSY){
                activity.binding.hdTrialTag.setVisibility(View.VISIBLE);
            }else activity.binding.hdTrialTag.setVisibility(View.GONE);
            if(ifBiaoGM){
                activity.binding.tvSdPurchased.setVisibility(View.VISIBLE);
                activity.binding.sdBuyPanel.setVisibility(View.GONE);
                activity.binding.sdBuyHint.setVisibility(View.GONE);
                activity.binding.sdBuyButton.setVisibility(View.GONE);
            }else {
                activity.binding.tvSdPurchased.setVisibility(View.GONE);
                activity.binding.sdBuyPanel.setVisibility(View.VISIBLE);
                activity.binding.sdBuyHint.setVisibility(View.VISIBLE);
                activity.binding.sdBuyButton.setVisibility(View.VISIBLE);
            }
            if(ifGaoGM){
                activity.binding.tvHdPurchased.setVisibility(View.VISIBLE);
                activity.binding.hdBuyPanel.setVisibility(View.GONE);
                activity.binding.hdBuyButton.setVisibility(View.GONE);
            }else {
                activity.binding.tvHdPurchased.setVisibility(View.GONE);
                activity.binding.hdBuyPanel.setVisibility(View.VISIBLE);
                activity.binding.hdBuyButton.setVisibility(View.VISIBLE);
            }

            // Each adapter wraps the activity's own list object, and new adapters are created on
            // every emission rather than notifying the old ones.
            IndexBuyAdapter gaoAdapter = new IndexBuyAdapter(activity,activity.hdList);
            IndexBuyAdapter biaoAdapter = new IndexBuyAdapter(activity,activity.sdList);
            IndexBuyAdapter mianAdapter = new IndexBuyAdapter(activity,activity.freeList);
            activity.binding.rvHd.setAdapter(gaoAdapter);
            activity.binding.rvSd.setAdapter(biaoAdapter);
            activity.binding.rvFree.setAdapter(mianAdapter);
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        CommonUtils.handleHttpException(e);
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }
}
