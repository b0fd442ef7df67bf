/*
 * Receives the response to the update check and forwards its UpdateReply to UpdateManager's
 * handler as message 0. The handler compares the versions and shows the offer dialog. The
 * subscription is added to the manager's disposables, and a request error only shows a toast.
 */
package app.update;

import android.os.Message;

import app.util.CommonUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.model.UpdateReply;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * 更新界面Observer
 */
public class UpdateObserver implements Observer<BaseModel> {
    public final UpdateManager manager;

    public UpdateObserver(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSubscribe(Disposable d) {
        manager.disposables.add(d);
    }

    @Override
    public void onNext(BaseModel data) {
        // A null response or a missing payload is dropped without sending a message, so neither
        // the offer dialog nor the no-update toast appears.
        if (null != data) {
            UpdateReply updateData = (UpdateReply) data.data;
            if (null != updateData) {
                Message message = manager.handler.obtainMessage();
                message.obj = updateData;
                message.what = 0;
                manager.handler.sendMessage(message);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        String message = e.getMessage();
        CommonUtils.showToastRes(manager.context, R.string.request_data_exception);
    }

    @Override
    public void onComplete() {

    }
}
