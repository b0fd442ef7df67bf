/*
 * Handles the payment confirmation result. It dismisses the loading dialog when asked to. On a
 * non-null response it closes the popup, reloads the order list and scrolls it to the top. Errors
 * go to the common HTTP error handler and leave the popup open.
 */
package app.address.region;

import app.util.CommonUtils;
import app.monitor.ui.BaseActivity;

import com.garnovik.smartmonitor.model.BaseModel;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public class PaymentConfirmObserver implements Observer {
    public final OrderListFragment fragment;
    public final boolean showLoading;
    public final EasyPopup popup;

    public PaymentConfirmObserver(OrderListFragment fragment, boolean showLoading, EasyPopup popup) {
        this.fragment = fragment;
        this.showLoading = showLoading;
        this.popup = popup;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Tracked in the fragment's disposables so the fragment's onDestroy cancels a pending
        // confirmation.
        fragment.disposables.add(d);
    }

    @Override
    public void onNext(Object resultModel) {

        BaseModel baseModel = (BaseModel) resultModel;
        if (showLoading) {
            ((BaseActivity) fragment.getActivity()).dismissLoading();
        }
        if (baseModel != null) {
            popup.dismiss();
            // The list is reloaded through its pull refresh so the confirmed order shows its new
            // state.
            fragment.binding.recyclerList.refreshWithPull();
            fragment.binding.recyclerList.getRecyclerView().smoothScrollToPosition(0);
        }
    }

    @Override
    public void onError(Throwable t) {
        if (showLoading) {
            ((BaseActivity) fragment.getActivity()).dismissLoading();
        }
        CommonUtils.handleHttpException(t);
    }

    @Override
    public void onComplete() {
        if (showLoading) {
            ((BaseActivity) fragment.getActivity()).dismissLoading();
        }
    }
}
