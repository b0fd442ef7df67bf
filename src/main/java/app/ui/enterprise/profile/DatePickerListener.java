/*
 * Fills the fragment's date field when a date is picked. The date shows as text, and the Date
 * object itself is kept as the view's tag.
 */
package app.ui.enterprise.profile;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DatePickerListener implements OnTimeSelectListener {

    public final PerfectPersonFragment fragment;

    public DatePickerListener(PerfectPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        date.getTime();
        // The pattern gives a year-month-day string with zero-padded month and day. The default
        // locale and time zone are used.
        fragment.binding.secondInput.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
        // Storing the Date in the tag lets other code read the exact value without parsing the
        // displayed text.
        fragment.binding.secondInput.setTag(date);
    }
}
