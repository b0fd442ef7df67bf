/*
 * Handles the reply to a pay-order request made from ChoosePayActivity. The subscription is
 * registered in the activity's compositeDisposable, and the loading indicator is dismissed on the
 * value, on error and on completion. A reply whose code is "00" opens TransferPayActivity carrying
 * the order's details; any other reply shows the server message as a toast.
 */
package app.ui.listener;

import android.content.Intent;
import android.text.TextUtils;

import app.util.CommonUtils;

import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.TransferPayOrderInfo;
import com.garnovik.smartmonitor.ui.activities.ChoosePayActivity;
import com.garnovik.smartmonitor.ui.activities.TransferPayActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class ChoosePayObserver implements Observer{
    public final ChoosePayActivity activity;
    public ChoosePayObserver(ChoosePayActivity activity){
        this.activity = activity;
    }
    @Override
    public void onSubscribe(Disposable disposable) {
        // Registered so the activity can dispose this request together with its other
        // subscriptions.
        activity.compositeDisposable.add(disposable);
    }

    @Override
    public void onNext(Object o) {
        // The cast is unchecked: the stream must emit a BaseModel, and on success its data must be
        // a TransferPayOrderInfo.
        BaseModel baseModel = (BaseModel)o;
        activity.dismissLoading();
        if (TextUtils.equals("00",baseModel.code))
        {
            Intent intent = new Intent(activity,TransferPayActivity.class);
            intent.putExtra("orderId",((TransferPayOrderInfo) baseModel.data).getId());
            intent.putExtra("orderNumber",((TransferPayOrderInfo) baseModel.data).getOrderNumber());
            intent.putExtra("totalPrice",((TransferPayOrderInfo) baseModel.data).getTotalPrice());
            // versionId arrives as a string and is parsed into an int extra; a non-numeric value
            // makes parseInt throw inside onNext.
            intent.putExtra("versionId", Integer.parseInt(((TransferPayOrderInfo) baseModel.data).getVersionId()));
            // The result of TransferPayActivity comes back to the activity under request code 200.
            activity.startActivityForResult(intent, 200);
        }else{
            CommonUtils.showToast(activity, baseModel.message);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        activity.dismissLoading();
        CommonUtils.handleHttpException(throwable);
    }

    @Override
    public void onComplete() {
        activity.dismissLoading();
    }
}
