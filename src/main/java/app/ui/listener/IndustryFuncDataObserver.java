/*
 * Fills IndustryFuncActivity's pager from a server reply listing the user's pages. The reply's
 * data replaces activity.pageItems. If that list is non-empty and currentPosition lies inside it,
 * a new FuncPagerAdapter is set, the pager moves to currentPosition, and the title is taken from
 * that page. IndustryFuncPageListener and the page indicator are then wired to the pager. Errors
 * show a fixed toast.
 */
package app.ui.listener;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.UserSpecificPageItem;
import com.garnovik.smartmonitor.ui.activities.IndustryFuncActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

import app.util.CommonUtils;

public class IndustryFuncDataObserver implements Observer<Object> {

    public final IndustryFuncActivity activity;

    public IndustryFuncDataObserver(IndustryFuncActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.disposables.add(d);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onNext(Object o) {
        BaseModel baseModel = (BaseModel) o;
        if (baseModel != null) {
            // pageItems is replaced even when data is null. IndustryFuncPageListener later indexes
            // this same list by page position.
            activity.pageItems = (ArrayList<UserSpecificPageItem>) baseModel.data;
            // With 3 items and currentPosition 3, nothing is built and the pager keeps no adapter.
            if (activity.pageItems != null && activity.pageItems.size() != 0
                    && activity.currentPosition < activity.pageItems.size()) {
                UserSpecificPageItem headImgItem = activity.pageItems.get(activity.currentPosition);
                IndustryFuncActivity.FuncPagerAdapter pagerAdapter = activity.new FuncPagerAdapter(activity.getSupportFragmentManager());
                activity.binding.viewPager.setAdapter(pagerAdapter);
                activity.binding.viewPager.setCurrentItem(activity.currentPosition);
                if (headImgItem != null && headImgItem.getHeadImg() != null) {
                    // The title is set here because the page listener is attached only after
                    // setCurrentItem, so it does not see the initial selection.
                    activity.binding.titleText.setText(headImgItem.getHeadImg().getTitle());
                }
                activity.binding.viewPager.addOnPageChangeListener(new IndustryFuncPageListener(activity));
                activity.binding.pageIndicator.setCount(activity.pageItems.size());
                activity.binding.pageIndicator.setViewPager(activity.binding.viewPager);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        String message = e.getMessage();
        CommonUtils.showToastRes(activity, R.string.request_data_exception);
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }

}
