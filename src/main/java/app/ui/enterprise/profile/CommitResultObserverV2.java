/*
 * Handles the reply to the team step's commit. Code "00" shows a success dialog whose OK button
 * triggers a user-info reload; any other code toasts the server's message. The subscription is
 * added to the fragment's disposables, and loading is dismissed on completion or failure, which
 * needs the activity to be a BaseActivity.
 */
package app.ui.enterprise.profile;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.model.BaseModel;

import app.dialog.ConfirmDialog;
import app.monitor.ui.BaseActivity;
import app.util.CommonUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class CommitResultObserverV2 implements Observer<BaseModel> {
    public final StepThreeTeamFragment fragment;

    public CommitResultObserverV2(StepThreeTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Lets the fragment dispose this request with the rest of its subscriptions.
        fragment.disposables.add(d);
    }

    @Override
    public void onNext(BaseModel baseModel) {
        // A null reply shows nothing; onComplete still hides loading.
        if (null != baseModel) {
            // Success means exactly "00"; e.g. code "01" or a null code leads to the toast branch.
            if (null != baseModel.code && baseModel.code.equals("00")) {
                // This observer is passed on so the dialog's listener can reach the same fragment.
                final ConfirmDialog confirmDialog = new ConfirmDialog(fragment.getActivity(),
                        "",
                        fragment.getString(R.string.commit_success),
                        fragment.getString(R.string.dialog_ok),
                        new UserInfoRefreshClickListenerV2(this),
                        null, null);
                confirmDialog.show();
            } else {
                CommonUtils.showToast(fragment.getActivity(), baseModel.message);
            }
        }
    }

    @Override
    public void onComplete() {
        ((BaseActivity)fragment.getActivity()).dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        CommonUtils.handleHttpException(e);
        ((BaseActivity)fragment.getActivity()).dismissLoading();
    }
}
