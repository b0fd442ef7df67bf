/*
 * Maps the checked radio button to ChoosePayActivity.payType and shows extraLayout only for the
 * second type.
 */
package app.ui.listener;

import android.view.View;
import android.widget.RadioGroup;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.ui.activities.ChoosePayActivity;

public class PayTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final ChoosePayActivity activity;

    public PayTypeCheckedListener(ChoosePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rb_type1 gives 0 and hides the extra layout, rb_type2 gives 1 and shows it; any other id
        // leaves both payType and the layout unchanged.
        switch (checkedId) {
            case R.id.rb_type1:
                activity.payType = 0;
                activity.binding.extraLayout.setVisibility(View.GONE);
                break;
            case R.id.rb_type2:
                activity.payType = 1;
                activity.binding.extraLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
