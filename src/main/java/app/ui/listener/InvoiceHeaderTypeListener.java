/*
 * Switches WriteInvoiceActivity's form between a company header and a personal header when the
 * radio selection changes.
 */
package app.ui.listener;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.ui.activities.WriteInvoiceActivity;

/**
 * 单位个人选择事件
 */
public class InvoiceHeaderTypeListener implements RadioGroup.OnCheckedChangeListener {

    public final WriteInvoiceActivity activity;

    public InvoiceHeaderTypeListener(WriteInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // Choosing company turns the company fields back on through setCompanyFieldsVisible
            // and re-enables the special invoice option.
            case R.id.header_type_company:
                int headerType = WriteInvoiceActivity.headerType;
                activity.setCompanyFieldsVisible(true);
                activity.binding.specialInvoiceRadio.setEnabled(true);
                break;
            // Choosing person hides the rows for tax number, registered address, company phone,
            // bank name, bank account, contact name and remark through their parent layouts. Only
            // the email row stays shown.
            case R.id.header_type_person:
                ((LinearLayout) activity.binding.taxNumberInput.getParent()).setVisibility(View.GONE);
                ((LinearLayout) activity.binding.registeredAddressInput.getParent()).setVisibility(View.GONE);
                ((LinearLayout) activity.binding.companyPhoneInput.getParent()).setVisibility(View.GONE);
                ((LinearLayout) activity.binding.bankNameInput.getParent()).setVisibility(View.GONE);
                ((LinearLayout) activity.binding.bankAccountInput.getParent()).setVisibility(View.GONE);
                ((LinearLayout) activity.binding.contactNameInput.getParent()).setVisibility(View.GONE);
                ((LinearLayout) activity.binding.emailInput.getParent()).setVisibility(View.VISIBLE);
                ((LinearLayout) activity.binding.remarkInput.getParent()).setVisibility(View.GONE);
                // The normal invoice radio is checked before special is disabled, so the form does
                // not stay on a special invoice it can no longer select. Any other checkedId
                // changes nothing.
                activity.binding.normalInvoiceRadio.setChecked(true);
                activity.binding.specialInvoiceRadio.setEnabled(false);
                break;
        }
    }

}
