/*
 * Opens a bottom-sheet date picker for the company info form. It is built on first click, kept in
 * the fragment's areaPicker field and only shown again afterwards; the chosen date is handled by a
 * DateSelectListener.
 */
package app.ui.enterprise.profile;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.garnovik.smartmonitor.R;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import androidx.fragment.app.FragmentActivity;

public class DatePickerClickListener implements View.OnClickListener {
    public final CompanyInfoFragment fragment;

    public DatePickerClickListener(CompanyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 日期选择器首次点击时才创建，可选范围到今天为止
        if (fragment.areaPicker == null) {
            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, so this is 1 February 1900, the earliest selectable
            // day; the time of day stays at the current clock.
            startDate.set(1900, 1, 1);
            // Now, used both as the preselected date and as the upper bound, so future dates
            // cannot be picked.
            Calendar endDate = Calendar.getInstance();
            FragmentActivity activity = fragment.getActivity();
            DateSelectListener dateSelectListener = new DateSelectListener(fragment);
            TimePickerBuilder b = new TimePickerBuilder(activity, dateSelectListener);
            // Shows year, month and day wheels; hour, minute and second are hidden.
            b.setType(new boolean[]{true, true, true, false, false, false});
            b.setTitleText("");
            b.setOutSideCancelable(true);
            b.isCyclic(false);
            b.setSubmitColor(fragment.getResources().getColor(R.color.bg_1467e6));
            b.setCancelColor(fragment.getResources().getColor(R.color.bg_1467e6));
            b.setBgColor(fragment.getResources().getColor(com.jaltatia.media.R.color.white));
            b.isDialog(true);
            b.setDate(endDate);
            b.setRangDate(startDate, endDate);
            b.setItemVisibleCount(5);
            b.setLineSpacingMultiplier(2.0F);
            b.isAlphaGradient(true);
            fragment.areaPicker = b.build();
            int cancelButtonId = R.id.btnCancel;
            // Same white, animation-free styling for the picker's own buttons as the company scale
            // picker.
            fragment.areaPicker.findViewById(cancelButtonId).setBackgroundColor(fragment.getResources().getColor(com.jaltatia.media.R.color.white));
            fragment.areaPicker.findViewById(cancelButtonId).setStateListAnimator(null);

            int submitButtonId = R.id.btnSubmit;
            fragment.areaPicker.findViewById(submitButtonId).setBackgroundColor(fragment.getResources().getColor(com.jaltatia.media.R.color.white));
            fragment.areaPicker.findViewById(submitButtonId).setStateListAnimator(null);

            Dialog mDialog = fragment.areaPicker.getDialog();
            if (mDialog != null) {
                // Full width, content height, anchored to the bottom (80 is Gravity.BOTTOM).
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2, 80);
                params.leftMargin = 0;
                params.rightMargin = 0;
                fragment.areaPicker.getDialogContainerLayout().setLayoutParams(params);
                Window dialogWindow = mDialog.getWindow();
                // The window may be null; styling is then skipped but the picker still shows.
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                    dialogWindow.setGravity(80);
                    dialogWindow.setDimAmount(0.3F);
                }
            }
        }
        // Later clicks reuse the range fixed at first build, so the upper bound stays at the
        // moment of that first click.
        fragment.areaPicker.show();
    }
}
