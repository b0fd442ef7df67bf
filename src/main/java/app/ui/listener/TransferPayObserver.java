/*
 * Handles the transfer-payment order response for ContinuePayActivity. On code "00" it opens
 * TransferPayActivity for a result, passing the order's id, number, total price and version id.
 * Any other code shows the server message as a toast. Loading is dismissed on completion or error.
 */
package app.ui.listener;

import android.content.Intent;
import android.text.TextUtils;

import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.TransferPayOrderInfo;
import com.garnovik.smartmonitor.ui.activities.ContinuePayActivity;
import com.garnovik.smartmonitor.ui.activities.TransferPayActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import app.util.CommonUtils;

public class TransferPayObserver implements Observer<BaseModel> {
    public final ContinuePayActivity activity;

    public TransferPayObserver(ContinuePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.compositeDisposable.add(d);
    }

    @Override
    public void onNext(BaseModel result) {
        if (TextUtils.equals("00", result.code)) {
            Intent intent = new Intent(activity, TransferPayActivity.class);
            intent.putExtra("orderId", ((TransferPayOrderInfo) result.data).getId());
            intent.putExtra("orderNumber", ((TransferPayOrderInfo) result.data).getOrderNumber());
            intent.putExtra("totalPrice", ((TransferPayOrderInfo) result.data).getTotalPrice());
            // versionId arrives as a string and is parsed to int; a non-numeric value throws
            // NumberFormatException inside onNext.
            intent.putExtra("versionId", Integer.parseInt(((TransferPayOrderInfo) result.data).getVersionId()));
            // The outcome comes back to the activity's onActivityResult tagged with request code
            // 200.
            activity.startActivityForResult(intent, 200);
        } else {
            CommonUtils.showToast(activity, result.message);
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
