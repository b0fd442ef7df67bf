/*
 * Reacts to a change in WriteInvoiceActivity's invoice type radio group. While headerTypeButton is
 * checked, it calls switchInvoiceType with true for the electronic option and false for the normal
 * one.
 */
package app.ui.listener;

import android.widget.RadioGroup;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.ui.activities.WriteInvoiceActivity;

public class InvoiceTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final WriteInvoiceActivity activity;
    public InvoiceTypeChangeListener(WriteInvoiceActivity activity){
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Any other checked id, including -1 when the group is cleared, does nothing, and with
        // headerTypeButton unchecked neither case changes anything.
        switch (checkedId){
            case R.id.invoice_type_electronic:
                if (activity.binding.headerTypeButton.isChecked()) {
                    activity.switchInvoiceType(true);
                }
                break;
            case R.id.invoice_type_normal:
                if (activity.binding.headerTypeButton.isChecked()) {
                    activity.switchInvoiceType(false);
                }
                break;
        }
    }
}
