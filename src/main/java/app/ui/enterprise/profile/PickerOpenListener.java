/*
 * Opens a date-only picker dialog for the person profile, building it on first use and showing it
 * on every click. The chosen date goes to a DatePickerListener for the same fragment.
 */
package app.ui.enterprise.profile;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.garnovik.smartmonitor.R;

public class PickerOpenListener implements android.view.View.OnClickListener {
    public final PerfectPersonFragment fragment;

    public PickerOpenListener(PerfectPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The picker is built only on the first click and kept in fragment.pvCustomTime. Later clicks
        // skip all of this setup and reuse the same instance.
        if (fragment.pvCustomTime == null) {
            java.util.Calendar startCal = java.util.Calendar.getInstance();
            // Calendar months are zero-based, so this is February 1, 1900; hour, minute and second
            // keep the current time of day.
            startCal.set( 1900, 1, 1);
            java.util.Calendar endCal = java.util.Calendar.getInstance();
            DatePickerListener listener = new DatePickerListener(fragment);
            // TimePickerBuilder selects the time picker type (2)
            TimePickerBuilder builder = new TimePickerBuilder(fragment.getActivity(), listener);
            // The six flags stand for year, month, day, hour, minute and second, so only the date
            // columns appear.
            builder.setType(new boolean[]{true, true, true, false, false, false});
            builder.setTitleText("");
            // A tap outside the picker dismisses it.
            builder.setOutSideCancelable(true);
            builder.isCyclic(false);
            builder.setSubmitColor(fragment.getResources().getColor(R.color.bg_1467e6));
            builder.setCancelColor(fragment.getResources().getColor(R.color.bg_1467e6));
            builder.setBgColor(fragment.getResources().getColor(com.jaltatia.media.R.color.white));
            builder.isDialog(true);
            // endCal holds the current moment; setDate and the end of setRangDate both get it.
            builder.setDate(endCal);
            builder.setRangDate(startCal, endCal);
            // Five rows show at once, spaced at twice the default line height.
            builder.setItemVisibleCount(5);
            builder.setLineSpacingMultiplier(2.0f);
            builder.isAlphaGradient(true);
            fragment.pvCustomTime = builder.build();
            // Both buttons get a white background, and removing the state list animator drops
            // their press elevation animation.
            fragment.pvCustomTime.findViewById(R.id.btnCancel).setBackgroundColor(fragment.getResources().getColor(com.jaltatia.media.R.color.white));
            fragment.pvCustomTime.findViewById(R.id.btnCancel).setStateListAnimator(null);
            fragment.pvCustomTime.findViewById(R.id.btnSubmit).setBackgroundColor(fragment.getResources().getColor(com.jaltatia.media.R.color.white));
            fragment.pvCustomTime.findViewById(R.id.btnSubmit).setStateListAnimator(null);
            // If getDialog() is null, the full-width bottom layout and the window styling below are skipped.
            Dialog dialog = fragment.pvCustomTime.getDialog();
            if (dialog != null) {
                // Full width, no side margins and bottom gravity make the picker sit as a sheet
                // along the screen's bottom edge.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                fragment.pvCustomTime.getDialogContainerLayout().setLayoutParams(params);
                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    // Slides in with the picker animation, sits at the bottom, and dims the screen
                    // behind it by 30 percent.
                    dialogWindow.setWindowAnimations( R.style.picker_view_slide_anim);
                    dialogWindow.setGravity(Gravity.BOTTOM);
                    dialogWindow.setDimAmount( 0.3f);
                }
            }
        }

        // Runs on every click, including the one that built the picker.
        fragment.pvCustomTime.show();
    }
}
