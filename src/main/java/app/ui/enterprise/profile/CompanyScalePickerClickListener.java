/*
 * Opens a bottom-sheet option picker for company scale, filled from a string array resource. The
 * picker is built once, stored in the fragment's loadingDialog field and reused, so later clicks
 * only show it again; choices go to a PickerOptionSelectListener that holds the same list.
 */
package app.ui.enterprise.profile;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.garnovik.smartmonitor.R;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import androidx.fragment.app.FragmentActivity;

public class CompanyScalePickerClickListener implements View.OnClickListener {

    public final CompanyInfoFragment fragment;

    public CompanyScalePickerClickListener(CompanyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 公司规模选择器首次点击时才创建
        if (fragment.loadingDialog == null) {
            String[] result = fragment.getResources().getStringArray(R.array.company_scale_list);
            // The same list feeds both the select listener and the picker, so a chosen index maps
            // to the entry shown.
            ArrayList list = new ArrayList(Arrays.asList(result));
            FragmentActivity activity = fragment.getActivity();
            PickerOptionSelectListener pickerOptionSelectListener = new PickerOptionSelectListener(fragment, list);
            OptionsPickerBuilder builder = new OptionsPickerBuilder(activity, pickerOptionSelectListener);
            builder.isDialog(true);
            builder.setOutSideCancelable(true);
            builder.setSubmitColor(fragment.getResources().getColor(R.color.bg_1467e6));
            builder.setCancelColor(fragment.getResources().getColor(R.color.bg_1467e6));
            builder.setBgColor(fragment.getResources().getColor(com.jaltatia.media.R.color.white));
            fragment.loadingDialog = builder.build();
            int cancelButtonId = R.id.btnCancel;
            // Button ids are looked up inside the built picker; its stock button backgrounds and
            // press animations are replaced with plain white.
            fragment.loadingDialog.findViewById(cancelButtonId).setBackgroundColor(fragment.getResources().getColor(com.jaltatia.media.R.color.white));
            fragment.loadingDialog.findViewById(cancelButtonId).setStateListAnimator(null);

            int submitButtonId = R.id.btnSubmit;
            fragment.loadingDialog.findViewById(submitButtonId).setBackgroundColor(fragment.getResources().getColor(com.jaltatia.media.R.color.white));
            fragment.loadingDialog.findViewById(submitButtonId).setStateListAnimator(null);

            fragment.loadingDialog.setPicker(list);
            Dialog mDialog = fragment.loadingDialog.getDialog();
            // Layout tweaks apply only when the picker produced a dialog, which isDialog(true)
            // above asks for.
            if (mDialog != null) {
                // -1, -2 and 80 are MATCH_PARENT, WRAP_CONTENT and Gravity.BOTTOM: full width,
                // content height, pinned to the bottom edge with no side margins.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2, 80);
                params.leftMargin = 0;
                params.rightMargin = 0;
                fragment.loadingDialog.getDialogContainerLayout().setLayoutParams(params);
                Window dialogWindow = mDialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = -1;
                lp.height = -2;
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(80);
                dialogWindow.setAttributes(lp);
                // Dims the screen behind the sheet to 30 percent.
                dialogWindow.setDimAmount(0.3F);
            }
        }
        // Runs on every click, including the first one right after building.
        fragment.loadingDialog.show();
    }
}
