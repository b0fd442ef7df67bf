/*
 * Each click passes the titleThree view of the fragment's binding to its showDatePicker. The
 * binding must be a GuidelineGridBinding, or the cast throws.
 */
package app.address.region;

import android.view.View;

import app.ui.binding.GuidelineGridBinding;

public final class DateTabClickListener implements View.OnClickListener {

    public final OrderListFragment presenter;

    @Override
    public final void onClick(View v) {
        presenter.showDatePicker(((GuidelineGridBinding) presenter.binding).titleThree);
    }

    public DateTabClickListener(OrderListFragment orderListFragment) {
        presenter = orderListFragment;
    }
}
