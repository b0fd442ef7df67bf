/*
 * Handles the result of a profile commit request for PerfectPersonFragment. A response whose code
 * is "00" opens a confirmation dialog. Its OK button goes through UserInfoRefreshListener, which
 * reloads the user info into UserInfoObserver2. Any other code shows the response message as a
 * toast. Errors and completion dismiss the host activity's loading indicator, so the activity must
 * be a BaseActivity.
 */
package app.ui.enterprise.profile;

import app.dialog.ConfirmDialog;
import app.monitor.ui.BaseActivity;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.BaseModel;

import app.util.CommonUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class CommitObserver implements Observer {

    public final PerfectPersonFragment fragment;

    public CommitObserver(PerfectPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Adding the subscription to the fragment's composite lets the fragment dispose this
        // request together with its other requests.
        fragment.disposables.add(disposable);
    }

    @Override
    public void onNext(Object o) {
        BaseModel<?> baseModel = (BaseModel<?>) o;
        // A null payload is ignored entirely, with no dialog and no toast.
        if (baseModel != null) {
            // The null check keeps equals from being called on a missing code, which would throw.
            // A response with no code takes the toast branch.
            if (null != baseModel.code && baseModel.code
                .equals("00")) {
                ConfirmDialog confirmDialog = new ConfirmDialog(fragment.getActivity(),
                    "",
                    fragment.getString(R.string.commit_success),
                    fragment.getString(R.string.dialog_ok),
                    new UserInfoRefreshListener(this),
                    null,
                    null);
                confirmDialog.show();
            } else {
                CommonUtils.showToast(fragment.getActivity(), baseModel.message);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // The error is handed to the shared HTTP handler first; the loading indicator is dismissed
        // afterwards.
        CommonUtils.handleHttpException(e);

        ((BaseActivity) fragment.getActivity()).dismissLoading();
    }

    @Override
    public void onComplete() {
        ((BaseActivity) fragment.getActivity()).dismissLoading();
    }
}
