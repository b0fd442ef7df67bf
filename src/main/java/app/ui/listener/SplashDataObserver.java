/*
 * Binds the splash-page data from a request to SplashActivity's pager. onNext stores the items on
 * the activity, gives the pager a new SplashPagerAdapter and links the page indicator with a
 * matching count. It then moves to the first page. When the request ends, the loading dialog is
 * dismissed only while the activity is still alive; an error also shows a request-failed toast.
 */
package app.ui.listener;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.SplashItem;
import com.garnovik.smartmonitor.ui.activities.SplashActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

import app.project.adapter.SplashPagerAdapter;
import app.util.CommonUtils;

public class SplashDataObserver implements Observer<BaseModel> {
    public final SplashActivity activity;

    public SplashDataObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.compositeDisposable.add(d);
    }

    @Override
    public void onNext(BaseModel result) {
        if (null != result) {
            activity.splashItems = (ArrayList<SplashItem>) result.data;
            SplashPagerAdapter splashPagerAdapter = new SplashPagerAdapter(activity, activity.splashItems);
            activity.binding.pager.setAdapter(splashPagerAdapter);
            activity.binding.pageIndicator.setViewPager(activity.binding.pager);
            // A null payload gives the indicator a count of 0, while the adapter still receives
            // null.
            activity.binding.pageIndicator.setCount(null == activity.splashItems ? 0 : activity.splashItems.size());
            activity.binding.pager.setCurrentItem(0);
            if (null != activity.splashItems) {
                activity.splashItems.size();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Dismissing a dialog of a finishing or destroyed activity can throw, so both end paths
        // check the activity first.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            if (null != activity.loadingDialog) {
                activity.loadingDialog.dismiss();
            }
        }
        CommonUtils.showToastRes(activity, R.string.request_data_exception);
    }

    @Override
    public void onComplete() {
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            if (null != activity.loadingDialog) {
                activity.loadingDialog.dismiss();
            }
        }
    }

}
