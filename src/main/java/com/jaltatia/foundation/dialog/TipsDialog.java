/*
 * Builds a reusable tip dialog whose title, message, cancel flags and up to three button labels
 * and colors are all stored in the arguments bundle, then read back in createView to fill the
 * dialog_tips layout. newInstance has to create the instance first, because addButton writes into
 * the bundle it attaches. setLongContent and setUpdateViewListener take effect only if called
 * before createView runs, since their fields are read there. A button click is mapped from its
 * view id to a button index and passed to the click listener, or dismisses the dialog when no
 * listener is set.
 */
package com.jaltatia.foundation.dialog;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IntDef;

import com.jaltatia.foundation.R;
import com.jaltatia.foundation.TPLog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 通用提示框
 */
public class TipsDialog extends BaseDialog implements View.OnClickListener{
    public static final String TAG = TipsDialog.class.getSimpleName();

    /**
     * Keys under which newInstance and addButton store settings in the arguments bundle, for
     * createView and the cancel getters to read back.
     */
    private static final String BUNDLE_KEY_TITLE = "bundle_key_title";
    private static final String BUNDLE_KEY_CONTENT = "bundle_key_content";
    private static final String BUNDLE_KEY_CANCELABLE_ON_TOUCH_OUTSIDE = "bundle_key_cancelable_on_touch_outside";
    private static final String BUNDLE_KEY_NEUTRAL_TEXT = "bundle_key_first_text";
    private static final String BUNDLE_KEY_CANCEL_TEXT = "bundle_key_second_text";
    private static final String BUNDLE_KEY_CONFIRM_TEXT = "bundle_key_third_text";
    private static final String BUNDLE_KEY_NEUTRAL_TEXT_COLOR = "bundle_key_first_text_color";
    private static final String BUNDLE_KEY_CANCEL_TEXT_COLOR = "bundle_key_second_text_color";
    private static final String BUNDLE_KEY_CONFIRM_TEXT_COLOR = "bundle_key_third_text_color";
    private static final String BUNDLE_KEY_CANCELABLE = "bundle_key_cancelable";

    /**
     * Button indices used both as addButton's type and as the whichButton value passed to
     * TipsDialogOnClickListener; onClick maps each button view id to one of them.
     */
    public static final int BUTTON_NEUTRAL = 0;
    public static final int BUTTON_CANCEL = 1;
    public static final int BUTTON_CONFIRM = 2;

    /**
     * Set only by setLongContent and read once in createView, so it has to be set before the view
     * is created.
     */
    private boolean mLongContent;
    private TextView mNeutralTv;
    private TextView mCancelTv;
    private TextView mConfirmTv;
    /**
     * Kept after createView so updateColorContent can replace the message later; null until then.
     */
    private TextView mContentTv;

    private TipsDialogUpdateViewListener mUpdateViewListener;
    private TipsDialogOnClickListener mListener;


    /**
     * Settings go into a fresh bundle; buttons are added afterwards through addButton on the
     * returned instance. A null title or content later makes that text view invisible.
     */
    public static TipsDialog newInstance(String title, String content, boolean cancelable, boolean cancelableOnTouchOutside) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_TITLE, title);
        bundle.putString(BUNDLE_KEY_CONTENT, content);
        bundle.putBoolean(BUNDLE_KEY_CANCELABLE, cancelable);
        bundle.putBoolean(BUNDLE_KEY_CANCELABLE_ON_TOUCH_OUTSIDE, cancelableOnTouchOutside);

        TipsDialog dialog = new TipsDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * 点击按钮
     *
     * @param buttonId 按钮编号 {@link TipsDialogButtonIndex}
     * @param dialog   窗口本身
     */
    private void onButtonClicked(int buttonId, TipsDialog dialog) {
        // With a listener set, the dialog stays open unless the listener dismisses it; without
        // one, every button simply closes it.
        if (this.mListener != null) {
            this.mListener.onButtonClickListener(buttonId, dialog);
        } else {
            dismiss();
        }

    }

    /**
     * 根据btn的设置情况更新button文本
     */
    private void updateButton(TextView btn, String text, int textColorId) {

        // Null or empty text removes the button from the layout and leaves it without a click
        // listener, so a button that was never added can't be clicked.
        if (TextUtils.isEmpty(text)) {
            btn.setVisibility(View.GONE);
        } else {
            // textColorId is a color resource id; 0 means none was chosen and falls back to black,
            // e.g. addButton(BUTTON_CANCEL, "Cancel") stores 0 and renders black.
            if (textColorId == 0){
                btn.setTextColor(getResources().getColor(R.color.dialog_tips_button_black));
            }else {
                btn.setTextColor(getResources().getColor(textColorId));
            }
            btn.setText(text);
            btn.setOnClickListener(this);
        }
    }

    /**
     * 根据contentView的设置情况更新content文本
     */
    private void updateContent(TextView contentTv, String text) {

        // INVISIBLE rather than GONE, so an empty title or message still takes up its space in the
        // layout.
        if (TextUtils.isEmpty(text)) {
            contentTv.setVisibility(View.INVISIBLE);
        } else {
            contentTv.setText(text);
        }
    }


    /**
     * 增加按钮显示，默认前两个是黑色文本，后一个是蓝色文本。特殊需求使用 {@link TipsDialog#addButton(int, String, int)}
     * @param buttonType {@linkplain TipsDialog#BUTTON_NEUTRAL} {@linkplain TipsDialog#BUTTON_CANCEL} {@linkplain TipsDialog#BUTTON_CONFIRM}
     * @param btnText    按钮文本
     * @return Apply of Builder
     */
    public TipsDialog addButton(int buttonType, String btnText) {
        // Only BUTTON_CONFIRM gets a default color resource (blue); the other two store 0, which
        // updateButton turns into black.
        return addButton(buttonType, btnText, buttonType == BUTTON_CONFIRM ? R.color.dialog_tips_button_blue : 0);
    }

    /**
     * 增加按钮显示
     * @param buttonType    {@linkplain TipsDialog#BUTTON_NEUTRAL} {@linkplain TipsDialog#BUTTON_CANCEL} {@linkplain TipsDialog#BUTTON_CONFIRM}
     * @param btnText       按钮文本
     * @param btnTextColor  按钮文本颜色
     * @return              Apply of Builder
     */
    public TipsDialog addButton(int buttonType, String btnText, int btnTextColor) {
        // Writes into the bundle attached by newInstance; calling again with the same type
        // overwrites the earlier text and color.
        Bundle b = getArguments();
        switch (buttonType) {
            case BUTTON_NEUTRAL:
                b.putString(BUNDLE_KEY_NEUTRAL_TEXT, btnText);
                b.putInt(BUNDLE_KEY_NEUTRAL_TEXT_COLOR, btnTextColor);
                break;
            case BUTTON_CANCEL:
                b.putString(BUNDLE_KEY_CANCEL_TEXT, btnText);
                b.putInt(BUNDLE_KEY_CANCEL_TEXT_COLOR, btnTextColor);
                break;
            case BUTTON_CONFIRM:
                b.putString(BUNDLE_KEY_CONFIRM_TEXT, btnText);
                b.putInt(BUNDLE_KEY_CONFIRM_TEXT_COLOR, btnTextColor);
                break;
            default:
                // An unknown type is ignored and leaves the arguments unchanged.
                return this;
        }

        setArguments(b);
        return this;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {

        // Button settings are read from the arguments only here, so addButton calls made after
        // this point do not change the current view.
        View v = inflater.inflate(R.layout.dialog_tips, container, false);

        Bundle args = getArguments();
        // The title reuses updateContent, so a missing title hides its view but keeps its space.
        updateContent((TextView) v.findViewById(R.id.dialog_tips_title_tv), args.getString(BUNDLE_KEY_TITLE, null));

        mContentTv = v.findViewById(R.id.dialog_tips_content_tv);
        // Makes the message scroll inside its view when setLongContent was called before creation.
        if (mLongContent) {
            mContentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        updateContent(mContentTv, args.getString(BUNDLE_KEY_CONTENT, null));
        // Called after mContentTv is assigned and filled, so the listener can call
        // updateColorContent to replace the plain text with styled text.
        if (mUpdateViewListener != null) {
            mUpdateViewListener.onUpdateContent();
        }
        mNeutralTv = v.findViewById(R.id.dialog_select_neutral_tv);
        mCancelTv = v.findViewById(R.id.dialog_select_cancel_tv);
        mConfirmTv = v.findViewById(R.id.dialog_select_confirm_tv);
        // The color reads as 0 when addButton never stored one, which updateButton maps to black.
        updateButton(mNeutralTv, args.getString(BUNDLE_KEY_NEUTRAL_TEXT, null), args.getInt(BUNDLE_KEY_NEUTRAL_TEXT_COLOR, 0));
        updateButton(mCancelTv, args.getString(BUNDLE_KEY_CANCEL_TEXT, null), args.getInt(BUNDLE_KEY_CANCEL_TEXT_COLOR, 0));
        updateButton(mConfirmTv, args.getString(BUNDLE_KEY_CONFIRM_TEXT, null), args.getInt(BUNDLE_KEY_CONFIRM_TEXT_COLOR, 0));
        return v;
    }

    @Override
    public boolean getCancelable() {
        // Both cancel flags default to false when the key is missing.
        return getArguments().getBoolean(BUNDLE_KEY_CANCELABLE, false);
    }

    @Override
    public boolean getCanceledOnTouchOutside() {
        return getArguments().getBoolean(BUNDLE_KEY_CANCELABLE_ON_TOUCH_OUTSIDE, false);
    }

    @Override
    public void onClick(View v) {

        int buttonIndex;

        // Only buttons with text get this listener, so the final branch only logs clicks from some
        // other view.
        if (v.getId() == R.id.dialog_select_neutral_tv) {
            buttonIndex = BUTTON_NEUTRAL;
        } else if (v.getId() == R.id.dialog_select_cancel_tv) {
            buttonIndex = BUTTON_CANCEL;
        } else if (v.getId() == R.id.dialog_select_confirm_tv) {
            buttonIndex = BUTTON_CONFIRM;
        } else {
            TPLog.d(TAG, "uncaught onclick event from View : " + v.getId());
            return;
        }
        onButtonClicked(buttonIndex, this);

    }

    /**
     * 长文本使用此方法，内容区域可滚动
     */
    public TipsDialog setLongContent() {
        this.mLongContent = true;
        return this;
    }

    public TipsDialog setOnClickListener(TipsDialogOnClickListener listener) {
        this.mListener = listener;
        return this;
    }

    public TipsDialog setUpdateViewListener(TipsDialogUpdateViewListener listener) {
        this.mUpdateViewListener = listener;
        return this;
    }

    /**
     * @param text 文本带颜色时使用此方法更新tips
     */
    public void updateColorContent(SpannableString text) {
        // Does nothing before createView has run, since the message view is not yet known.
        if (mContentTv != null) {
            mContentTv.setText(text);
        }
    }

    /**
     * Lint-only constraint on the three button indices; SOURCE retention leaves nothing of it at
     * runtime.
     */
    @IntDef({BUTTON_NEUTRAL, BUTTON_CANCEL, BUTTON_CONFIRM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TipsDialogButtonIndex {}

    public interface TipsDialogOnClickListener {
        /**
         * Receives the button index and the dialog itself so the handler can dismiss it; once this
         * is set, the dialog no longer dismisses on its own.
         */
        void onButtonClickListener(int whichButton, TipsDialog dialog);
    }

    /**
     * 用于设置除基本文本内容外，其他部分的内容
     */
    public interface TipsDialogUpdateViewListener {
        /**
         * Invoked during createView right after the message text is set and before the buttons are
         * bound.
         */
        void onUpdateContent();
    }
}
