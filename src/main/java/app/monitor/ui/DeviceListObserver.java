/*
 * RxJava observer for MainActivity's home page request. Each emitted BaseModel's data list becomes
 * homeItems and, when it has items, fills the view pager and its page indicator. Subscriptions are
 * added to the activity's disposables. The loading dialog closes on completion or on error, and an
 * error also shows a toast.
 */
package app.monitor.ui;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.ui.MainActivity;

import app.ui.binding.PagedMainBinding;
import app.util.CommonUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

public class DeviceListObserver implements Observer {
    public final MainActivity activity;

    public DeviceListObserver(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.disposables.add(d);
    }

    @Override
    public void onNext(Object value) {
        BaseModel v = (BaseModel) value;
        if (v != null) {
            // homeItems is replaced even by a null or empty list, but the pager is rebuilt only
            // when the list has items.
            ArrayList data = (ArrayList) v.data;
            activity.homeItems = data;
            if (data != null && data.size() > 0) {
                // The indicator count equals the number of pages, so 3 items give 3 dots.
                activity.binding.pageIndicator.setCount(activity.homeItems.size()); //轮播点
                PagedMainBinding binding = activity.binding;
                binding.pageIndicator.setViewPager(binding.viewPager); //绑定
                activity.binding.viewPager.setAdapter(activity.new HomePagerAdapter()); //viewPager适配器
                //设置两边的距离
                int pageMargin = CommonUtils.dpToPx(activity, 50.0F);
                activity.binding.viewPager.setPageMargin(pageMargin);

                activity.binding.viewPager.setCurrentItem(0);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.dismissLoading();
        CommonUtils.showToastRes(activity, R.string.request_data_exception);
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }
}
