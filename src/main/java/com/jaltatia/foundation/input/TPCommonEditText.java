/*
 * Edit text that checks its content with a pluggable TPEditTextValidator and reports a combined UI
 * state code to a ChangeEditTextCombineState callback. Every text change goes through
 * TPTextWatcher: it validates, lets the intercept rule reject the edit by restoring the last
 * accepted text, and then may report state 3. Gaining focus reports state 1; losing focus
 * validates again and reports 2 on a negative error code, 0 otherwise. Copy and paste can also be
 * blocked in the context menu.
 */
package com.jaltatia.foundation.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import com.jaltatia.foundation.TPLog;

/**
 * 输入框组件
 * <p>
 */
public class TPCommonEditText extends TPAbstractCommonEditText implements View.OnFocusChangeListener {
    private static final String TAG = TPCommonEditText.class.getSimpleName();

    public TPEditTextValidator mValidator;

    private FocusChanger mFocusChanger;
    private AfterTextChanger mAfterTextChanger;

    /**
     * 验证结果。
     */
    public TPEditTextValidator.SanityCheckResult mSanityResult;


    //是否支持复制、粘贴
    private boolean mIsCopyable = true;
    private boolean mIsPasteable = true;

    private ShowErrorMsgRulesDuringInput mShowErrorMsgRules;
    private ChangeEditTextCombineState mChangeCombineState;

    /**
     * 输入拦截规则。
     */
    private TPEditTextIntercept mIntercept;

    /**
     * 保存旧的文本内容
     */
    private String mOldString;

    /*
    根据设置禁用粘贴、复制
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        // Returning false marks the menu item as unhandled, so nothing is pasted or copied; only
        // these two ids are checked.
        if (!this.mIsPasteable && id == android.R.id.paste) {
            return false;
        }
        if (!this.mIsCopyable && id == android.R.id.copy) {
            return false;
        }
        return super.onTextContextMenuItem(id);
    }

    public TPCommonEditText(Context context) {
        this(context, null);
    }

    public TPCommonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    private void init(Context context, AttributeSet attrs) {

        // Last accepted text, restored when the intercept rejects an edit; starts empty.
        mOldString = "";

        // Registered on itself so onFocusChange below drives the clear button and state callbacks;
        // setting another focus listener from outside would replace this one.
        this.setOnFocusChangeListener(this);

        // Added after the superclass constructor, so text set during construction does not pass
        // through the watcher.
        addTextChangedListener(new TPTextWatcher());

        // The default rule accepts every edit.
        mIntercept = new TPEditTextIntercept() {
            @Override
            public boolean interceptInvalidValue(TPEditTextValidator.SanityCheckResult result) {
                return false;
            }
        };

    }



    public TPEditTextValidator.SanityCheckResult doValidate() {
        // Returns null when no validator is set; a custom intercept receives that null too.
        if (mValidator != null) {
            return mValidator.validate(this
                    , this.getText().toString());
        }
        return null;
    }


    public TPEditTextValidator.SanityCheckResult getSanityResult(){
        return mSanityResult;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (mFocusChanger != null) {
            mFocusChanger.onFocusChange(v, hasFocus);
        }
        TPLog.d(TAG, "onFocusChange" + String.valueOf(hasFocus) + " " + toString());

        // Refreshes the clear button first, since whether it shows depends on hasFocus.
        updateClearBtnDrawable();
        if (!hasFocus) {
            //检验error msg
            if (mValidator != null) {
                mSanityResult = mValidator.validate(this, this.getText().toString());
                // A null result or a code of 0 or above counts as valid and gives state 0.
                if (mSanityResult != null && mSanityResult.errorCode < 0) {
                    if (mChangeCombineState != null) {
                        mChangeCombineState.changeEditTextCombineState(2, mSanityResult);
                    }
                } else {
                    if (mChangeCombineState != null) {
                        mChangeCombineState.changeEditTextCombineState(0, mSanityResult);
                    }
                }
            } else {
                // Without a validator, the previous mSanityResult, possibly null, is passed along
                // unchanged.
                if (mChangeCombineState != null) {
                    mChangeCombineState.changeEditTextCombineState(0, mSanityResult);
                }
            }
        } else {
            //有焦点时，只改变外部UI状态
            if (mChangeCombineState != null) {
                // No validation on gaining focus; the last stored result is passed along.
                mChangeCombineState.changeEditTextCombineState(1, mSanityResult);
            }
        }
    }

    public void setTextChanger(AfterTextChanger textChanger) {
        this.mAfterTextChanger = textChanger;
    }

    public void setErrorTextRulesAndState(ShowErrorMsgRulesDuringInput showErrorMsgRulesDuringInput, ChangeEditTextCombineState changeCombineState){
        this.mShowErrorMsgRules = showErrorMsgRulesDuringInput;
        this.mChangeCombineState = changeCombineState;
    }

    public void setValidator(TPEditTextValidator validator) {
        this.mValidator = validator;
    }

    public void setFocusChanger(FocusChanger focusChanger) {
        mFocusChanger = focusChanger;
    }

    public void setInterceptRules(TPEditTextIntercept intercept) {
        this.mIntercept = intercept;
    }

    public void setIsCopyable(boolean isCopyable) {
        mIsCopyable = isCopyable;
    }

    public void setIsPastable(boolean isPastable) {
        mIsPasteable = isPastable;
    }


    /**
     * 设置文本框不合法Rule
     */
    public interface TPEditTextIntercept {

        //返回true则不更新输入框内容

        boolean interceptInvalidValue(TPEditTextValidator.SanityCheckResult result);
    }

    /**
     * 输入框输入之后，对错误信息显示在什么位置的规则
     */
    public interface ShowErrorMsgRulesDuringInput {

        boolean showErrorRulesDuringInput(TPEditTextValidator.SanityCheckResult result);

    }

    /**
     * 输入框组合状态变化回调
     */
    public interface ChangeEditTextCombineState {

         /** 0、失去焦点且校验无错误
          1、有焦点
          2、失去焦点且校验出错
          3、输入时改变状态 **/
        void changeEditTextCombineState(int stateCode, TPEditTextValidator.SanityCheckResult result);

    }

    public interface FocusChanger {
        void onFocusChange(View v, boolean hasFocus);
    }

    public interface AfterTextChanger {
        void afterTextChanged(Editable s);
    }

    /**
     * Non-static inner class so it can read and update the edit text's fields; its constructor is
     * private, so only the outer class creates it.
     */
    public class TPTextWatcher implements TextWatcher {

        /**
         * Set while the watcher itself rewrites the text, because s.replace fires afterTextChanged
         * again; the nested call then skips validation and interception.
         */
        private boolean mSelfChange = false;

        private TPTextWatcher() {
        }

        @Override
        public void afterTextChanged(Editable s) {

            TPLog.d(TAG, "afterTextChanged s=" + s);
            if (mAfterTextChanger != null) {
                mAfterTextChanger.afterTextChanged(s);
            }
            updateClearBtnDrawable();

            // The callbacks above still run for the restoring change.
            if (mSelfChange) {
                return;
            }

            mSanityResult = doValidate();

            //执行过滤规则
            if (!mIntercept.interceptInvalidValue(mSanityResult)) {
                // Accepted text becomes the restore point. E.g. with old text "12", typing "12a"
                // under an intercept that rejects negative codes: the validator returns a negative
                // code, the text is replaced by "12" and mOldString stays "12".
                mOldString = s.toString();
            } else {
                mSelfChange = true;
                // After the replace, mSanityResult still holds the result for the rejected text,
                // and that is what the check below reports.
                s.replace(0, s.length(), mOldString);
                mSelfChange = false;
            }
            // State 3 is sent only when the result is non-null, both the error rule and the
            // state callback are set, and the error rule returns true for the result.
            if (mSanityResult != null && mShowErrorMsgRules != null && mChangeCombineState != null
                    && mShowErrorMsgRules.showErrorRulesDuringInput(mSanityResult)) {
                //改变combinestate变更显示的state是否符合Error，修改EditText显示和UI状态。
                mChangeCombineState.changeEditTextCombineState(3, mSanityResult);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            if (mSelfChange) {
                return;
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }


}
