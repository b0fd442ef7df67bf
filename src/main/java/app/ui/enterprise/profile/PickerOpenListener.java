package app.ui.enterprise.profile;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.garnovik.smartmonitor.R;

public class PickerOpenListener implements android.view.View.OnClickListener {
    public final PerfectPersonFragment fragment;

    public PickerOpenListener(PerfectPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The picker is built only on the first click and kept in fragment.cache. Later clicks
        // skip all of this setup and reuse the same instance.
        if (fragment.cache == null) {
            java.util.Calendar startCal = java.util.Calendar.getInstance();
            // Calendar months are zero-based, so this sets 1 February 1900. The time of day stays
            // at the current time.
            startCal.set( 1900, 1, 1);
            java.util.Calendar endCal = java.util.Calendar.getInstance();
            DatePickerListener listener = new DatePickerListener(fragment);
            // 2 selects the time picker type
            c.d.a.c.a_2 builder = new c.d.a.c.a_2(2);
            builder.j = fragment.getActivity();
            builder.b = listener;
            builder.c = new boolean[]{true, true, true, false, false, false};
            builder.k = "";
            builder.q = true;
            builder.g = false;
            builder.l = fragment.getResources().getColor(R.color.bg_1467e6);
            builder.m = fragment.getResources().getColor(R.color.bg_1467e6);
            builder.n = fragment.getResources().getColor(com.jaltatia.media.R.color.white);
            builder.p = true;
            // endCal holds the current moment and is passed to both d and f.
            builder.d = endCal;
            builder.e = startCal;
            builder.f = endCal;
            builder.t = 5;
            builder.o = 2.0f;
            builder.u = true;
            fragment.cache = new c.d.a.e.e_2(builder);
            fragment.cache.b(R.id.btnCancel).setBackgroundColor(fragment.getResources().getColor(com.jaltatia.media.R.color.white));
            fragment.cache.b(R.id.btnCancel).setStateListAnimator(null);
            fragment.cache.b(R.id.btnSubmit).setBackgroundColor(fragment.getResources().getColor(com.jaltatia.media.R.color.white));
            fragment.cache.b(R.id.btnSubmit).setStateListAnimator(null);
            // If k is null, the full-width bottom layout and the window styling below are skipped.
            Dialog dialog = fragment.cache.k;
            if (dialog != null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                fragment.cache.c_4.setLayoutParams(params);
                Window dialogWindow = dialog.getWindow();
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations( R.style.picker_view_slide_anim);
                    dialogWindow.setGravity(Gravity.BOTTOM);
                    // 0.3 dims the content behind the dialog to 30 percent.
                    dialogWindow.setDimAmount( 0.3f);
                }
            }
        }

        fragment.cache.h();
    }
}
