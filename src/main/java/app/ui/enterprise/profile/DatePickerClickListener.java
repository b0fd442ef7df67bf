package app.ui.enterprise.profile;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.garnovik.smartmonitor.R;

import c.d.a.c.a_2;
import c.d.a.e.e_2;

import java.util.Calendar;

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
            // Calendar months count from 0, so month 1 is February. Hour, minute and second keep
            // the current time.
            startDate.set(1900, 1, 1);
            // This one instance is assigned to two fields below, so changing it later changes
            // both.
            Calendar endDate = Calendar.getInstance();
            b.m.a.d_2 activity = fragment.getActivity();
            DateSelectListener dateSelectListener = new DateSelectListener(fragment);
            a_2 b = new a_2(2);
            b.j = activity;
            b.b = dateSelectListener;
            b.c = new boolean[]{true, true, true, false, false, false};
            b.k = "";
            b.q = true;
            b.g = false;
            b.l = fragment.getResources().getColor(R.color.bg_1467e6);
            b.m = fragment.getResources().getColor(R.color.bg_1467e6);
            b.n = fragment.getResources().getColor(com.jaltatia.media.R.color.white);
            b.p = true;
            b.d = endDate;
            b.e = startDate;
            b.f = endDate;
            b.t = 5;
            b.o = 2.0F;
            b.u = true;
            // The picker is kept on the fragment, so this setup runs once and later clicks reuse
            // it.
            fragment.areaPicker = new e_2(b);
            int cancelButtonId = R.id.btnCancel;
            fragment.areaPicker.b(cancelButtonId).setBackgroundColor(fragment.getResources().getColor(com.jaltatia.media.R.color.white));
            fragment.areaPicker.b(cancelButtonId).setStateListAnimator(null);

            int submitButtonId = R.id.btnSubmit;
            fragment.areaPicker.b(submitButtonId).setBackgroundColor(fragment.getResources().getColor(com.jaltatia.media.R.color.white));
            fragment.areaPicker.b(submitButtonId).setStateListAnimator(null);

            Dialog mDialog = fragment.areaPicker.k;
            if (mDialog != null) {
                // -1 is MATCH_PARENT, -2 is WRAP_CONTENT and 80 is Gravity.BOTTOM, so the picker
                // spans the width and sits at the bottom.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2, 80);
                params.leftMargin = 0;
                params.rightMargin = 0;
                fragment.areaPicker.c_4.setLayoutParams(params);
                Window dialogWindow = mDialog.getWindow();
                // getWindow() can return null. In that case the slide animation, bottom gravity
                // and 0.3 dim are skipped.
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                    dialogWindow.setGravity(80);
                    dialogWindow.setDimAmount(0.3F);
                }
            }
        }
        fragment.areaPicker.h();
    }
}
