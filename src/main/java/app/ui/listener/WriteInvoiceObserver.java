/*
 * Handles the reply to submitting the invoice form. Code 00 opens a confirmation dialog whose OK
 * button, through InvoiceDialogListener, posts the completion event and closes the screen. Any
 * other code shows the server's message. An error calls the activity's onCommitFailed before
 * passing the exception to the shared HTTP handler.
 */
package app.ui.listener;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.BaseModel;
import com.garnovik.smartmonitor.ui.activities.WriteInvoiceActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import app.dialog.ConfirmDialog;
import app.util.CommonUtils;

/**
 * 提交表单回调
 */
public class WriteInvoiceObserver implements Observer<BaseModel<String>> {
    /**
     * Package-visible so InvoiceDialogListener can reach the activity and finish it.
     */
    final WriteInvoiceActivity activity;

    public WriteInvoiceObserver(WriteInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.disposables.add(d);
    }

    @Override
    public void onNext(BaseModel<String> baseModel) {
        // A null reply produces no dialog and no toast.
        if (baseModel != null) {
            // A null code is treated as failure and shows the message.
            if (baseModel.code != null && baseModel.code.equals("00")) {
                ConfirmDialog confirmDialog = new ConfirmDialog(
                        activity, "", activity.getString(R.string.commit_success),
                        activity.getString(R.string.dialog_ok),
                        new InvoiceDialogListener(this), null, null);
                // The screen stays open until OK is pressed; finishing happens in
                // InvoiceDialogListener.
                confirmDialog.show();
            } else {
                CommonUtils.showToast(activity, baseModel.message);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.onCommitFailed();
        CommonUtils.handleHttpException(e);
    }

    @Override
    public void onComplete() {
        // Loading is hidden here on completion; on error, onCommitFailed runs instead.
        activity.dismissLoading();
    }
}
