/*
 * Opens a date picker for VideoPlaybackActivity. When a date is set, it resets playback, shows the
 * date, stores it in selectedDate and requests that day's video list. The dialog is created once
 * and cached in activity.datePickerDialog, so later clicks reuse it together with its listener.
 */
package app.ui.listener;

import android.app.DatePickerDialog;
import android.os.Build;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.ui.activities.VideoPlaybackActivity;

import java.util.Date;

public class DatePickerClickListener implements View.OnClickListener {
    public final VideoPlaybackActivity activity;

    public DatePickerClickListener(VideoPlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The DatePickerDialog(Context) constructor needs API 24, so older versions only get a
        // toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //setOnDateSetListener
            if (activity.datePickerDialog == null) {
                activity.datePickerDialog = new DatePickerDialog(activity);
                // The max date is the moment the dialog is created, so future days cannot be
                // picked; because the dialog is cached, this limit stays fixed at the time of
                // first opening.
                activity.datePickerDialog.getDatePicker().setMaxDate((new Date()).getTime());
                activity.datePickerDialog.setOnDateSetListener(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        activity.resetPlayback();
                        // DatePicker months are zero-based, so month+1 is used for display, while
                        // selectedDate.set takes the raw value, as Calendar also expects;
                        // selectedDate is updated before requestVideoList runs.
                        activity.binding.tvDate.setText(String.format(activity.getString(R.string.date_format),year,(month+1),dayOfMonth));
                        activity.selectedDate.set(year, month, dayOfMonth);
                        VideoPlaybackActivity.requestVideoList(activity);
                    }
                });
            }
            activity.datePickerDialog.show();
        } else {
            Toast.makeText(activity, "sdk version is lower than 24, cannot create dialog!", Toast.LENGTH_SHORT).show();
        }
    }
}
