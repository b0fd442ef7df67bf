/*
 * Each click passes titleOne of the fragment's binding to showDatePicker. The cast needs that
 * binding to be a GuidelineGridBinding, otherwise it throws ClassCastException.
 */
package app.address.region;

import android.view.View;

import app.ui.binding.GuidelineGridBinding;

public final class StatusTabClickListener implements View.OnClickListener {

    public final OrderListFragment presenter;

    @Override
    public final void onClick(View it) {
        presenter.showDatePicker(((GuidelineGridBinding) presenter.binding).titleOne);
    }

    public StatusTabClickListener(OrderListFragment orderListFragment) {
        presenter = orderListFragment;
    }
}
