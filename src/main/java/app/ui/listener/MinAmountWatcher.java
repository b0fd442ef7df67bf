/*
 * Enforces a minimum whole-number amount on ChoosePayActivity's amount field and recalculates the
 * price when an item is selected.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.garnovik.smartmonitor.ui.activities.ChoosePayActivity;

import app.util.CommonUtils;
import app.text.StringUtils;

public class MinAmountWatcher implements TextWatcher {

    public final ChoosePayActivity activity;

    public MinAmountWatcher(ChoosePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The amount is read from amountInput rather than from s. Empty text does nothing.
        String amountText = StringUtils.getTrimmedText(activity.binding.amountInput);
        if (!TextUtils.isEmpty(amountText)) {
            int amount;
            try {
                // Text that is not an integer or overflows int, such as "12.5" or "99999999999",
                // returns here with no reset and no recalculation.
                amount = Integer.parseInt(amountText);
            } catch (NumberFormatException e) {
                return;
            }
            if (amount < activity.minAmount) {
                CommonUtils.showToast(activity, "请输入大于或等于" + activity.minAmount + "的整数");
                // Below the minimum, a toast asks for an integer of at least minAmount and the
                // field is reset to it. With minAmount 5, typing 3 shows the toast and puts "5"
                // back. The price is still recalculated afterwards when an item is selected.
                activity.binding.amountInput.setText(activity.minAmount + "");
            }
            if (!TextUtils.isEmpty(activity.selectedItem)) {
                activity.calculatePrice();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
