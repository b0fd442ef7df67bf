/*
 * Handles the post-payment query on the success screen. On code 00 it shows the returned items in
 * a vertical list through PaymentSuccessAdapter and posts the updateVideoList and finishPay
 * events. Otherwise it shows the server's message. Errors show a fixed toast, and loading is
 * hidden on error or completion.
 */
package app.ui.listener;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.MessageEvent;
import com.garnovik.smartmonitor.ui.activities.PaySuccessActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.project.adapter.PaymentSuccessAdapter;
import app.util.CommonUtils;

/**
 * 支付成功界面回调
 */
public class PaySuccessObserver implements Observer<BaseModel<List>> {
    private final PaySuccessActivity activity;

    public PaySuccessObserver(PaySuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.disposables.add(d);
    }

    @Override
    public void onNext(BaseModel<List> listBaseModel) {
        if (TextUtils.equals("00", listBaseModel.code)) {
            List successInfoList = listBaseModel.data;
            // A null list skips the adapter, but both events are still posted because the code was
            // 00.
            if (successInfoList != null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                activity.binding.recyclerView.setLayoutManager(layoutManager);
                PaymentSuccessAdapter adapter = new PaymentSuccessAdapter(activity, successInfoList);
                activity.binding.recyclerView.setAdapter(adapter);
            }
            // Both events go to the default EventBus, with the event name repeated as the payload.
            EventBus.getDefault().post(new MessageEvent("updateVideoList", "updateVideoList"));
            EventBus.getDefault().post(new MessageEvent("finishPay", "finishPay"));
        } else {
            CommonUtils.showToast(activity, listBaseModel.message);
        }
    }

    @Override
    public void onError(Throwable e) {
        CommonUtils.showToastRes(activity, R.string.aes_exception);
        activity.dismissLoading();
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }
}
