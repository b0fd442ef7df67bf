/*
 * Opens a bottom-anchored, cyclic gender picker for PerfectPersonFragment. The first click builds
 * the picker from the gender string array and styles its buttons. It then fits the dialog to the
 * full screen width at the bottom and stores the picker in fragment.pvOptions, so later clicks
 * only show it again. A selection reaches GenderPickerListener, which shares the same list, so a
 * selected index maps straight back to its string.
 */
package app.ui.enterprise.profile;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.garnovik.smartmonitor.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GenderPickerClickListener implements View.OnClickListener {

    public final PerfectPersonFragment fragment;

    public GenderPickerClickListener(PerfectPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The picker is built once and kept in fragment.pvOptions; later clicks only show it again.
        if (null == fragment.pvOptions) {
            String[] items = fragment.getResources().getStringArray(R.array.gender_list);
            // The list is copied into an ArrayList and passed both to the select listener and to
            // setPicker, so indices agree between display and lookup.
            List<String> genders = new ArrayList<>(Arrays.asList(items));

            Context context = fragment.getActivity();

            OnOptionsSelectListener selectListener = new GenderPickerListener(fragment, genders);

            OptionsPickerBuilder builder = new OptionsPickerBuilder(context, selectListener);
            // Only the first and only wheel loops; the flags for the second and third wheels do
            // not apply to a single-column picker.
            builder.setCyclic(true, false, false);

            // Dialog mode is what makes getDialog return a dialog further down; the null check
            // below covers the case where it does not.
            builder.isDialog(true);
            builder.setSubmitColor(fragment.getResources().getColor(R.color.bg_1467e6));
            builder.setCancelColor(fragment.getResources().getColor(R.color.bg_1467e6));
            builder.setBgColor(fragment.getResources().getColor(com.jaltatia.media.R.color.white));

            fragment.pvOptions = builder.build();
            // Both action buttons get a white background and lose their state-list animator, which
            // removes the press/elevation animation the default button style adds.
            fragment.pvOptions.findViewById(R.id.btnCancel)
                .setBackgroundColor(fragment.getResources()
                    .getColor(com.jaltatia.media.R.color.white));
            fragment.pvOptions.findViewById(R.id.btnCancel)
                .setStateListAnimator(null);
            fragment.pvOptions.findViewById(R.id.btnSubmit)
                .setBackgroundColor(fragment.getResources()
                    .getColor(com.jaltatia.media.R.color.white));
            fragment.pvOptions.findViewById(R.id.btnSubmit)
                .setStateListAnimator(null);

            fragment.pvOptions.setPicker(genders);

            Dialog mDialog = fragment.pvOptions.getDialog();

            if (null != mDialog) {
                // The container spans the full width and sits at the bottom with zero side
                // margins, so the picker looks like a bottom sheet inside the dialog.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

                params.leftMargin = 0;
                params.rightMargin = 0;

                fragment.pvOptions.getDialogContainerLayout().setLayoutParams(params);

                Window dialogWindow = mDialog.getWindow();
                // The window attributes are edited and then written back with setAttributes;
                // changing lp alone would not affect the window.
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setAttributes(lp);
                // A dim of 0.3 darkens the content behind the dialog by 30 percent.
                dialogWindow.setDimAmount(0.3f);
            }
        }

        fragment.pvOptions.show();
    }
}
