/*
 * Shows the picked date in the second extra input as yyyy-MM-dd, e.g. 2021-03-05, and stores the
 * Date itself as that view's tag so the full value stays readable.
 */
package app.ui.enterprise.profile;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateSelectListener implements OnTimeSelectListener {

    public final CompanyInfoFragment fragment;

    public DateSelectListener(CompanyInfoFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        fragment.binding.extraInputTwo.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
        fragment.binding.extraInputTwo.setTag(date);
    }
}
