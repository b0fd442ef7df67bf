// Stand-in for Android-PickerView (not served): a picker shown as a plain dialog, with cancel and submit buttons over its wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions options;
    /** The row the wheels go in. */
    protected final LinearLayout wheels;
    private final FrameLayout rootView;
    private final LinearLayout contentContainer;
    private final Dialog dialog;

    /**
     * The buttons carry the ids named btnCancel and btnSubmit in the app's resources, so the app
     * finds them by its R.id.
     */
    protected BasePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        rootView = new FrameLayout(context);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(options.bgColorWheel);
        rootView.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        Button btnCancel = new Button(context);
        btnCancel.setId(context.getResources().getIdentifier("btnCancel", "id", context.getPackageName()));
        btnCancel.setText("取消");
        btnCancel.setTextColor(options.textColorCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText(options.textContentTitle);
        final Button btnSubmit = new Button(context);
        btnSubmit.setId(context.getResources().getIdentifier("btnSubmit", "id", context.getPackageName()));
        btnSubmit.setText("确定");
        btnSubmit.setTextColor(options.textColorConfirm);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
                dismiss();
            }
        });
        topBar.addView(btnCancel);
        topBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        topBar.addView(btnSubmit);
        contentContainer.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        contentContainer.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        dialog.setContentView(rootView);
        dialog.setCancelable(options.cancelable);
        dialog.setCanceledOnTouchOutside(options.cancelable);
    }

    /** Hands the choice to the app's listener. */
    protected abstract void onSubmit(View submitButton);

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    /** The dialog the picker shows in, when it was built as one. */
    public Dialog getDialog() {
        return options.isDialog ? dialog : null;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    /**
     * This stub always shows a Dialog, whatever isDialog says. The library uses a dialog only when
     * isDialog is true; otherwise it adds the picker's view to the activity's decor view.
     */
    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
