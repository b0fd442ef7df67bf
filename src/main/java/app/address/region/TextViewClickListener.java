/*
 * Each click passes the TextView captured at construction to the fragment's showDatePicker. One
 * listener class can therefore serve any target view without reading the binding.
 */
package app.address.region;

import android.view.View;
import android.widget.TextView;

public final class TextViewClickListener implements View.OnClickListener {

    public final OrderListFragment presenter;
    public final TextView textView;

    @Override
    public final void onClick(View it) {
        presenter.showDatePicker(textView);
    }

    public TextViewClickListener(OrderListFragment orderListFragment, TextView textView2) {
        presenter = orderListFragment;
        textView = textView2;
    }
}
