/*
 * Composes an input row from a TPCommonEditText plus left image and text hints, a right eye icon
 * that toggles password masking, an underline, a password-strength block and a bottom hint, all
 * inflated from one layout in the constructor. The look for each state is held as a callback in a
 * sparse map keyed by status code. The registerStyle methods set the initial look and fill that
 * map, and a later registration for the same code replaces the earlier one. The edit text is
 * handed a state changer that routes into setState, which looks up the callback and applies it
 * with the validation result. Most setters forward to the edit text, and setPasswordSecurityView
 * turns positive strength codes into one visible weak, middle or strong label.
 */
package com.jaltatia.foundation.input;

import android.content.Context;
import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jaltatia.foundation.R;
import com.jaltatia.foundation.TPLog;
import com.jaltatia.foundation.TPUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigInteger;
import java.util.Locale;

/* ET 组件: 编辑框与左右提示、下划线、底部提示的组合.
 * 各状态下的样式通过 registerState 注册.
 */
// 此类 可简写为 CEDT
public class TPCommonEditTextCombine extends LinearLayout {


    /**
     * Log tag for the duplicate-registration and missing-state messages below.
     */
    private static final String TAG = TPCommonEditTextCombine.class.getSimpleName();
    // 左侧 图片 提示
    private ImageView mLeftHintIv;
    /**
     * Error image for the left icon. Zero means none, and setErrorView then leaves the icon alone.
     * Only registerStyleWithLineLeftImage sets a non-zero value.
     */
    private int mLeftErrorDrawableID;

    // 左侧 文字 提示
    private TextView mLeftHintTv;

    // 编辑框
    private TPCommonEditText mClearEditText;

    // 右边 的 显示密码/下拉 状态
    private ImageView mRightHintIv;

    // 下划线
    private View mUnderLine;

    // 密码强度 提示块
    private RelativeLayout mPwdHintLayout;
    /**
     * Weak, strong and middle labels of the strength block. Each call to
     * setPasswordSecurityVisible from setPasswordSecurityView makes exactly one of them visible.
     */
    private TextView mPwdWeak;
    private TextView mPwdStrong;
    private TextView mPwdMiddle;

    // 底部 提示文字
    private TextView mUnderHintTv;


    /**
     * Kept for the resource color lookups in the style and state callbacks.
     */
    private Context mContext;


    // 密码是否可见
    private boolean mCanSee = false;

    // ET Status
    @Retention(value = RetentionPolicy.SOURCE)
    public @interface ET_STATUS {
    }
    // 普通状态, 失去焦点 和正常文字 统一在此状态下
    public static final int STATUS_NORMAL = 0;
    // 得到焦点 输入前后, 作为单独的状态
    public static final int STATUS_FOCUS = 1;
    // 校验错误状态, 用于某些特定的错误 信息 的提示
    public static final int STATUS_ERROR = 2;
    // 密码强度状态
    public static final int STATUS_PASSWORD = 3;

    /* 密码强度 */
    public static final int PASSWORD_STRENGTH_WEAK = 5;   // 弱
    /**
     * Strength codes are positive and travel in SanityCheckResult.errorCode, so they do not
     * collide with the negative INPUT_EC codes. The weaker strength has the larger value.
     */
    public static final int PASSWORD_STRENGTH_NORMAL = 4;   // 中
    public static final int PASSWORD_STRENGTH_STRONG = 3;   // 强



    /* ET 的各种状态， states *
     * 以状态 index 为键
     */

    private SparseArray<TPEditTextCombineState> mStateList;
    /**
     * Callback last applied by setState. Only a successful lookup replaces it.
     */
    private TPEditTextCombineState mState;
    /**
     * Optional. While it is null, Done actions are still consumed but nobody is notified.
     */
    private TPEditorActionListener mEditorActionListener;

    /**
     * 构造函数
     *
     * @param context 活动环境
     */
    public TPCommonEditTextCombine(Context context) {
        super(context);
        initView(context);
    }


    /**
     * 构造函数
     * 有该函数, 才可在 xml 中使用编写的 view (因为会读取 AttributeSet)
     *
     * @param context 活动环境
     * @param attrs   属性集
     */
    public TPCommonEditTextCombine(Context context, AttributeSet attrs) {
        // Used when the widget is declared in XML. attrs go only to the LinearLayout superclass;
        // initView does not read them.
        super(context, attrs);
        initView(context);
    }

    /**
     * 初始化
     *
     * @param context 活动环境
     */
    private void initView(Context context) {
        // Inflating into this view must come first, since every findViewById below looks up
        // children of the inflated layout. getInflateID is overridable and runs from the
        // constructor, so a subclass override sees its own fields still uninitialized. After the
        // lookups, initView wires the IME and eye-icon listeners, forces single-line input and
        // turns real-time error messages on by default.
        LayoutInflater.from(context).inflate(getInflateID(), this, true);
        mContext = context;
        mLeftErrorDrawableID = 0;

        // Holds one state callback per status code. It starts empty, so setState returns false
        // until registerState or a registerStyle method fills the code.
        mStateList = new SparseArray<>();

        //获得左侧文字
        mLeftHintTv = (TextView) findViewById(R.id.common_edit_text_left_hint_tv);
        //获得左侧图标
        mLeftHintIv = (ImageView) findViewById(R.id.common_edit_text_left_hint_iv);
        //获得编辑框
        mClearEditText = (TPCommonEditText) findViewById(R.id.common_edit_text_commonedit);
        //获得右侧的密码框可见提示
        mRightHintIv = (ImageView) findViewById(R.id.common_edit_text_right_hint_iv);
        //获得下划线
        mUnderLine = findViewById(R.id.common_edit_text_underline);
        //返回密码安全布局
        mPwdHintLayout = (RelativeLayout) findViewById(R.id.common_edit_text_pwd_progress);
        //返回密码安全提示字符
        mPwdWeak = (TextView) findViewById(R.id.common_edit_text_pwd_weak);

        mPwdMiddle = (TextView) findViewById(R.id.common_edit_text_pwd_middle);

        mPwdStrong = (TextView) findViewById(R.id.common_edit_text_pwd_strong);

        //返回底部提示文字
        mUnderHintTv = (TextView) findViewById(R.id.common_edit_text_bottom_tv);

        // Asks the keyboard for a Done key, which the listener below treats as completion.
        mClearEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mClearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done is handled whether or not a key event comes with it. A hardware Enter
                // arrives as IME_NULL with an event, and only its ACTION_DOWN half counts. For
                // example, IME_NULL with ACTION_UP falls through and returns false, leaving the
                // text view's default handling to run.
                if ((event != null && event.getAction() == KeyEvent.ACTION_DOWN && (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE)) ||
                        actionId == EditorInfo.IME_ACTION_DONE) {
                    if (null != mEditorActionListener) {
                        mEditorActionListener.onEditorActionDone(v, actionId, event);
                    }
                    // Consumes the action even when no listener is set.
                    return true;
                }
                return false;
            }
        });
        //设置密码可见监听
        mRightHintIv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // mCanSee mirrors the current transformation, with false meaning masked. A click
                // swaps the transformation, the eye image and the flag together.
                if (mCanSee == false) {
                    mClearEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Moves the cursor back to the end of the text after the transformation is
                    // swapped.
                    mClearEditText.setSelection(mClearEditText.getText().length());
                    mRightHintIv.setImageResource(R.drawable.password_show_on);
                    mCanSee = true;
                } else if (mCanSee == true) {
                    mClearEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mClearEditText.setSelection(mClearEditText.getText().length());
                    mRightHintIv.setImageResource(R.drawable.password_show_off);
                    mCanSee = false;
                }

            }
        });
        //单行显示
        mClearEditText.setSingleLine();
        // 默认 开启 实时错误信息提示
        setShowRealTimeErrorMsg(true);
    }


    /**
     * 获得 CEDT 的编辑框
     *
     * @return TPCommonEditText 编辑框
     */
    public TPCommonEditText getClearEditText() {
        return mClearEditText;
    }


    /**
     * 获得 布局文件 id
     * 单独放出, 子类可能自定义
     *
     * @return 布局 id
     */
    public int getInflateID() {
        // A subclass layout must contain every id that initView looks up. A layout without the
        // edit text or right icon id makes the listener setup in initView throw.
        return R.layout.view_common_edit_text;
    }

    /**
     * 获得左侧图标
     *
     * @return 图标 ImageView
     */
    public ImageView getLeftHintIv() {
        return mLeftHintIv;
    }

    /**
     * 获得左侧文字
     *
     * @return 文字 TextView
     */
    public TextView getLeftHintTv() {
        return mLeftHintTv;
    }

    /**
     * 获取密码提示布局
     *
     * @return rl
     */
    public RelativeLayout getPwdHintLayout() {
        return mPwdHintLayout;
    }

    /**
     * 返回密码可见图标
     *
     * @return iv
     */
    public ImageView getRightHintIv() {
        return mRightHintIv;
    }

    /**
     * 获得 CEDT 上的文字
     *
     * @return 文字
     */
    public String getText() {
        // Converts the editable at call time, so later edits are not reflected in the returned
        // string.
        return mClearEditText.getText().toString();
    }

    /**
     * 获得 CEDT 下提示文字
     *
     * @return TextView
     */
    public TextView getUnderHintTv() {
        return mUnderHintTv;
    }

    /**
     * 返回下划线
     *
     * @return view
     */
    public View getUnderLine() {
        return mUnderLine;
    }

    /**
     * 注册密码安全状态
     */
    public void registerPasswordStatus() {
        // The callback dereferences result without a null check, so a STATUS_PASSWORD change needs
        // a non-null result. Its errorCode picks the strength label.
        registerState(new TPEditTextCombineState() {
            @Override
            public void apply(TPEditTextValidator.SanityCheckResult result) {
                setPasswordSecurityView(result.errorCode);
            }
        }, STATUS_PASSWORD);
    }


    /**
     * 注册在 index 位置 上的 state
     *
     * @param state CEDT 状态
     * @param index index
     * @return 成功与否, 某个对应的 index , 重复设置, 替换并返回 true, 同时 log 提示.
     */
    public boolean registerState(TPEditTextCombineState state, int index) {
        // A duplicate code is not an error. The new callback replaces the old one after a debug
        // log, so the method always returns true.
        if (mStateList.get(index) != null) {
            // index 之前已经设置, 正常运行, log 提示
            TPLog.d(TAG, String.format(Locale.getDefault(), "State with index : %d already exists , default replace it", index));
        }
        mStateList.put(index, state);
        return true;
    }

    /**
     * 注册 第 index 位置上的 state
     *
     * @param visibleTop        底线可见
     * @param underEditHintStr  提示
     * @param rightDrawableID   图片ID
     */
    public void registerStyleWithChooseableUnder(final boolean visibleTop, final String underEditHintStr, int rightDrawableID) {
        // 初始化下划线

        mUnderLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.underline_edittext_underline_normal));
        // GONE removes the underline from the layout, unlike the INVISIBLE used by
        // registerStyleWithLineLeftHint.
        mUnderLine.setVisibility(visibleTop ? View.VISIBLE : View.GONE);
        // 下方提示初始化, 根据 对应的提示词而 而定
        if (null != underEditHintStr) {
            // A null hint leaves the bottom text untouched here, and the NORMAL and FOCUS
            // callbacks then hide it.
            mUnderHintTv.setVisibility(View.VISIBLE);
            mUnderHintTv.setText(underEditHintStr);
        }
        //初始化 右侧图标
        if (rightDrawableID != 0) {
            // Zero keeps the right icon as it is. Any other id shows the icon with that image.
            mRightHintIv.setVisibility(View.VISIBLE);
            mRightHintIv.setImageResource(rightDrawableID);

        }
        // 正常状态 时的 处理
        registerState(new TPEditTextCombineState() {
            @Override
            public void apply(TPEditTextValidator.SanityCheckResult result) {
                // NORMAL and FOCUS differ only in the hint and underline colors. Both re-show the
                // registration-time hint, overwriting any error message left by STATUS_ERROR.
                mUnderHintTv.setVisibility(null == underEditHintStr ? View.GONE : View.VISIBLE);
                mUnderHintTv.setText(underEditHintStr);
                mUnderHintTv.setTextColor(getResources().getColor(R.color.edittext_under_hint_tv_normal));
                mUnderLine.setBackgroundColor(ContextCompat.getColor(mContext,
                        R.color.underline_edittext_underline_normal));
            }
        }, STATUS_NORMAL);
        // 得到焦点 时的 处理
        registerState(new TPEditTextCombineState() {
            @Override
            public void apply(TPEditTextValidator.SanityCheckResult result) {
                mUnderHintTv.setVisibility(null == underEditHintStr ? View.GONE : View.VISIBLE);
                mUnderHintTv.setText(underEditHintStr);
                mUnderHintTv.setTextColor(getResources().getColor(R.color.edittext_under_hint_tv_focus));
                mUnderLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.underline_edittext_underline_focus));
            }
        }, STATUS_FOCUS);
        // 校验错误之后, 显示错误信息
        registerState(new TPEditTextCombineState() {
            @Override
            public void apply(TPEditTextValidator.SanityCheckResult result) {
                mUnderHintTv.setVisibility(View.VISIBLE);
                // Unlike the other error callbacks in this class, this one uses the passed result
                // and shows empty text when it is null.
                mUnderHintTv.setText(null == result ? "" : result.errorMsg);
                mUnderHintTv.setTextColor(getResources().getColor(R.color.edittext_under_hint_tv_alert));
                mUnderLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.underline_edittext_underline_alert));
            }
        }, STATUS_ERROR);
    }


    /**
     * 为类定制的 风格1 个性化 注册, leftEvent 在左侧, infoHint 为编辑框提示, 编辑框右对齐
     *
     * @param leftEvent 左侧提示
     * @param infoHint  编辑框提示文字
     */
    public void registerStyleWithLineLeftHinrRightEnt(String leftEvent, String infoHint) {
        // Sets appearance only and registers no state callbacks, so state changes keep whatever
        // callbacks were registered earlier.
        mUnderLine.setVisibility(View.VISIBLE);
        mUnderLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.underline_edittext_underline_normal));

        // End gravity right-aligns the input against the left label.
        mClearEditText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mClearEditText.setHintTextColor(ContextCompat.getColor(mContext, R.color.text_black_28));
        mClearEditText.setHint(infoHint);

        mLeftHintTv.setText(leftEvent);
        mLeftHintTv.setVisibility(View.VISIBLE);
        mLeftHintTv.setTextColor(ContextCompat.getColor(mContext, R.color.black_80));
        mLeftHintTv.setTextSize(16.0f);

        mUnderHintTv.setVisibility(View.GONE);
    }

    /**
     * 为类定制的 风格1 个性化 注册, leftEvent 在左侧
     * @param leftEvent 左侧提示
     * @param visibleTop  底线可见
     */
    public void registerStyleWithLineLeftHint(String leftEvent, boolean visibleTop, int rightDrawableID) {
        // Defaults changeLeftStringColor to true, so the left label takes the focus tint.
        registerStyleWithLineLeftHint(leftEvent,visibleTop,true, rightDrawableID);
    }

    /**
     * 为类定制的 风格1 个性化 注册, leftEvent 在左侧
     * @param leftEvent 左侧提示
     * @param visibleTop  底线可见
     * @param changeLeftStringColor 随焦点变化
     */
    public void registerStyleWithLineLeftHint(String leftEvent, boolean visibleTop, final boolean changeLeftStringColor, int rightDrawableID) {

        // INVISIBLE keeps the underline's space in the layout even when it is hidden.
        mUnderLine.setVisibility(visibleTop ? View.VISIBLE : View.INVISIBLE);
        mUnderLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.underline_edittext_underline_normal));

        mLeftHintTv.setText(leftEvent);
        mLeftHintTv.setVisibility(View.VISIBLE);
        mLeftHintTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        // Fixes the label width at 96 dp, converted to pixels by TPUtils.dp2px. The width is
        // written into the existing layout params in place.
        mLeftHintTv.getLayoutParams().width = TPUtils.dp2px(96, mContext);

        if (rightDrawableID != 0) {
            mRightHintIv.setVisibility(View.VISIBLE);
            mRightHintIv.setImageResource(rightDrawableID);
        }

        registerState(new TPEditTextCombineState() {
            @Override
            public void apply(TPEditTextValidator.SanityCheckResult result) {
                mUnderHintTv.setVisibility(View.GONE);
                // NORMAL always restores the normal label color. This undoes a focus or error tint
                // on blur, even when changeLeftStringColor is false.
                mLeftHintTv.setTextColor(ContextCompat.getColor(mContext, R.color.edittext_title_normal));
                mUnderLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.underline_edittext_underline_normal));
            }
        }, STATUS_NORMAL);
        registerState(new TPEditTextCombineState() {
            @Override
            public void apply(TPEditTextValidator.SanityCheckResult result) {
                mUnderHintTv.setVisibility(View.GONE);
                if(changeLeftStringColor) {
                    mLeftHintTv.setTextColor(ContextCompat.getColor(mContext, R.color.edittext_title_focus));
                }
                mUnderLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.underline_edittext_underline_focus));
            }
        }, STATUS_FOCUS);
        registerState(new TPEditTextCombineState() {
            @Override
            public void apply(TPEditTextValidator.SanityCheckResult result) {
                // Reads the edit text's own sanity result instead of the passed one. When that
                // result is null, the error callback changes nothing.
                if (null != mClearEditText.getSanityResult()) {
                    setErrorView(mClearEditText.getSanityResult().errorMsg, R.color.white);
                }
            }
        }, STATUS_ERROR);
        // 密码强度状态
        registerPasswordStatus();
    }

    /**
     * 为类定制的 风格2 个性化 注册, leftImage 在左侧(随焦点变化)
     * 密码也接入本函数
     *
     * @param leftNormal 左侧 图片 正常
     * @param leftFocus  左侧 图片 聚焦
     * @param leftError  左侧 图片 出错
     */
    public void registerStyleWithLineLeftImage(final int leftNormal, final int leftFocus, final int leftError, final int rightDrawableID) {

        mUnderLine.setVisibility(View.VISIBLE);
        mUnderLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.underline_edittext_underline_normal));
        // Stored so setErrorView can swap the left icon to the error image. Zero disables that
        // swap.
        mLeftErrorDrawableID = leftError;
        mLeftHintIv.setImageResource(leftNormal);
        mLeftHintIv.setVisibility(View.VISIBLE);

        if (rightDrawableID != 0) {
            mRightHintIv.setVisibility(View.VISIBLE);
            mRightHintIv.setImageResource(rightDrawableID);
        }

        registerState(new TPEditTextCombineState() {
            @Override
            public void apply(TPEditTextValidator.SanityCheckResult result) {
                // Hides the bottom hint, so an error message from setErrorView disappears on
                // return to normal or focus.
                dismissTPCommonEditTextHint();
                getUnderLine().setBackgroundColor(ContextCompat.getColor(mContext, R.color.underline_edittext_underline_normal));
                getLeftHintIv().setImageResource(leftNormal);
            }
        }, STATUS_NORMAL);
        registerState(new TPEditTextCombineState() {
            @Override
            public void apply(TPEditTextValidator.SanityCheckResult result) {
                dismissTPCommonEditTextHint();
                getUnderLine().setBackgroundColor(ContextCompat.getColor(mContext, R.color.underline_edittext_underline_focus));
                getLeftHintIv().setImageResource(leftFocus);
            }
        }, STATUS_FOCUS);
        registerState(new TPEditTextCombineState() {
            @Override
            public void apply(TPEditTextValidator.SanityCheckResult result) {
                // Same pattern as registerStyleWithLineLeftHint. The error view, including the
                // leftError image, appears only when the edit text holds a sanity result.
                if (null != mClearEditText.getSanityResult()) {
                    setErrorView(mClearEditText.getSanityResult().errorMsg, R.color.white);
                }
            }
        }, STATUS_ERROR);
        // 密码强度状态
        registerPasswordStatus();
    }

    /**
     * 带密码 提示的样式
     *
     * @param visibleTop 下划线是否可见
     * @param str        变色提示文字
     */
    public void registerStyleWithPasswordHintAndChoosableUnder(boolean visibleTop, final String str, int rightDrawableID) {
        // Registers NORMAL, FOCUS and ERROR first, then adds STATUS_PASSWORD, so all four codes
        // are filled.
        registerStyleWithChooseableUnder(visibleTop, str, rightDrawableID);
        registerPasswordStatus();
    }

    /**
     * 单纯的线条风格, 无其他提示
     */
    public void registerStyleWithUnderLine() {
        // Registers only FOCUS, NORMAL and PASSWORD. Unless STATUS_ERROR is registered elsewhere,
        // setState for it logs and returns false.
        mUnderLine.setVisibility(View.VISIBLE);
        mUnderLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.underline_edittext_underline_normal));
        // 聚焦状态
        registerState(new TPEditTextCombineState() {
            @Override
            public void apply(TPEditTextValidator.SanityCheckResult result) {
                // Keeps the cursor at the end of the text when focus arrives.
                mClearEditText.setSelection(mClearEditText.getText().toString().length());
                mUnderLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.underline_edittext_underline_focus));
                mUnderHintTv.setVisibility(View.GONE);
            }
        }, STATUS_FOCUS);
        // 普通状态时恢复下划线颜色
        registerState(new TPEditTextCombineState() {
            @Override
            public void apply(TPEditTextValidator.SanityCheckResult result) {
                mUnderLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.underline_edittext_underline_normal));
            }
        }, STATUS_NORMAL);
        registerPasswordStatus();
    }




    /***************************************************************************************************/

    /* 下列一般 由外界 set 调用 */


    /**
     * 创建 填充 wifi 密码
     *
     * @param text 填充字符串
     */
    public void setClearEditTextForDeviceAddWifiPassword(String text, int hintresource) {
        // The common setup sets the password input type and masking first. The visible
        // transformation must come after it, because setting a password input type on a TextView
        // re-applies masking.
        setClearEdtForPasswordCommon(text,hintresource);
        mClearEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        mRightHintIv.setVisibility(View.VISIBLE);
        mRightHintIv.setImageResource(R.drawable.password_show_on);
        // Keeps the eye toggle in step with the now visible text, so the next click masks it.
        mCanSee = true;
    }

    /**
     * 设置密码hint
     *
     * @param text
     * @param resource
     */
    public void setClearEdtForPasswordCommon(String text, int resource) {
        // Null text keeps the current content. A zero hint resource keeps the current hint and
        // hint color.
        if (null != text) {
            mClearEditText.setText(text);
        }
        if (0 != resource) {
            mClearEditText.setHintTextColor(ContextCompat.getColor(mContext, R.color.text_black_28));
            mClearEditText.setHint(resource);
        }
        mClearEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mClearEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    /**
     * 端口设置
     *
     * @param text 端口
     */
    public void setClearEdtForPort(String text, int hintresources) {
        // The hint color is applied even when no hint resource is given, unlike
        // setClearEdtForPasswordCommon.
        if (null != text) {
            mClearEditText.setText(text);
        }
        if (0 != hintresources) {
            mClearEditText.setHint(hintresources);
        }
        mClearEditText.setHintTextColor(ContextCompat.getColor(mContext, R.color.text_black_28));
        // This validator replaces any earlier one and only clamps. It never reports an error and
        // always returns null.
        mClearEditText.setValidator(new TPEditTextValidator() {

            @Override
            public TPEditTextValidator.SanityCheckResult validate(TPCommonEditText editText, String input) {
                //小于最大端口则不处理
                if (TPUtils.isNumberString(input) && new BigInteger(input).compareTo(BigInteger.valueOf(TPCommonEditTextCombine.PORT_MAX_NUMBER)) > 0) {
                    // The BigInteger comparison above handles digit strings of any length. For
                    // example, "99999999999" would overflow an int, yet it still compares as above
                    // 65535 and is replaced by the port_max string.
                    mClearEditText.setText(getContext().getString(R.string.port_max));
                    // Puts the cursor at PORT_LENGTH (5). This must not exceed the length of the
                    // port_max string, or setSelection throws.
                    mClearEditText.setSelection(TPCommonEditTextCombine.PORT_LENGTH);
                }
                return null;
            }
        });
    }

    /**
     * 变动 E 输入框, 对话框样式
     */
    public void setDialogStyle(final String underEditHint) {
        // 实时错误信息提示
        setShowRealTimeErrorMsg(false);
        // With the real-time rule removed above, only the state changer remains on the edit text.
        // The bottom hint stays visible in every state, and the callbacks below change only its
        // text and colors.
        mUnderHintTv.setVisibility(View.VISIBLE);
        mUnderLine.setVisibility(View.VISIBLE);
        mUnderLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.underline_edittext_underline_normal));
        mUnderHintTv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // 大相同处理 下划线 / 提示
        registerState(new TPEditTextCombineState() {
            @Override
            public void apply(TPEditTextValidator.SanityCheckResult result) {
                // 普通状态 时的 处理
                mUnderHintTv.setText(null == underEditHint ? "" : underEditHint);
                mUnderHintTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_black_54));
                mUnderLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.underline_edittext_underline_normal));
            }
        }, STATUS_NORMAL);
        registerState(new TPEditTextCombineState() {
            @Override
            public void apply(TPEditTextValidator.SanityCheckResult result) {
                // 得到焦点 时的 处理 同上
                mUnderHintTv.setText(null == underEditHint ? "" : underEditHint);
                // Focus also moves the cursor to the end of the text.
                mClearEditText.setSelection(mClearEditText.getText().length());
                mUnderHintTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_black_54));
                mUnderLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.underline_edittext_underline_focus));
            }
        }, STATUS_FOCUS);
        registerState(new TPEditTextCombineState() {
            @Override
            public void apply(TPEditTextValidator.SanityCheckResult result) {
                // Reads the edit text's sanity result. When it is null, the previous text and
                // colors stay.
                if (null != mClearEditText.getSanityResult()) {
                    mUnderHintTv.setTextColor(ContextCompat.getColor(mContext, R.color.edittext_alert));
                    mUnderLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.edittext_alert));
                    mUnderHintTv.setText(mClearEditText.getSanityResult().errorMsg);
                }
            }
        }, STATUS_ERROR);
    }

    /**
     * 设置 事件 监听.
     *
     * @param editorActionListener 监听
     */
    public void setEditorActionListener(TPEditorActionListener editorActionListener) {
        // Replaces any earlier listener. Null stops notifications, while Done is still consumed.
        mEditorActionListener = editorActionListener;
    }

    /**
     * 设置错误提示view
     *
     * @param strErr 提示错误字符
     * @param color  背景色
     */
    public void setErrorView(String strErr, int color) {
        // Hides the strength block while the error is shown. The color argument is a color
        // resource id resolved through ContextCompat, not an ARGB value.
        mPwdHintLayout.setVisibility(View.GONE);
        //显示错误提示文字
        mUnderHintTv.setVisibility(View.VISIBLE);
        //改变提示文字背景色
        mUnderHintTv.setBackgroundColor(ContextCompat.getColor(mContext, color));
        //改变提示文字字体色
        mUnderHintTv.setTextColor(ContextCompat.getColor(mContext, R.color.edittext_under_hint_tv_alert));
        //设置错误提示
        mUnderHintTv.setText(strErr);
        //改变左侧文字变色
        mLeftHintTv.setTextColor(ContextCompat.getColor(mContext, R.color.edittext_title_alert));
        //下划线变为警告色
        mUnderLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.underline_edittext_underline_alert));
        //左侧图片改变
        if (mLeftErrorDrawableID != 0) {
            mLeftHintIv.setImageResource(mLeftErrorDrawableID);
        }
    }

    /**
     * 设置 焦点 管理
     *
     * @param focusChanger 焦点管理实现
     */
    public void setFocusChanger(TPCommonEditText.FocusChanger focusChanger) {
        mClearEditText.setFocusChanger(focusChanger);
    }

    /**
     * 设置输入类型
     *
     * @param type int
     */
    public void setInputType(int type) {
        mClearEditText.setInputType(type);
    }

    /**
     * 设置 拦截 规则
     *
     * @param rules rules
     */
    public void setInterceptRules(TPCommonEditText.TPEditTextIntercept rules) {
        mClearEditText.setInterceptRules(rules);
    }

    /**
     * 设置 输入密码框的拦截
     */
    public void setPasswordInterceptRules() {
        // 密码输入 拦截 规则
        setInterceptRules(new TPCommonEditText.TPEditTextIntercept() {
            @Override
            public boolean interceptInvalidValue(TPEditTextValidator.SanityCheckResult result) {
                // A null result is never intercepted. Only INVALID_VALUE (-2) and VALUE_TOO_LONG
                // (-4) return true; other negative codes and the strength codes pass.
                if (null != result
                        && (result.errorCode == TPCommonEditTextCombine.INPUT_EC_INVALID_VALUE          // 不合法
                        || result.errorCode == TPCommonEditTextCombine.INPUT_EC_VALUE_TOO_LONG)) {
                    // 过长,不合法 下,截断输入
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * 设置密码安全控件是否可见
     *
     * @param weak   弱 提示的可见性
     * @param middle 中 提示的可见性
     * @param strong 强 提示的可见性
     */
    private void setPasswordSecurityVisible(int weak, int middle, int strong) {
        // Always shows the block itself. Every caller passes exactly one VISIBLE, so one label
        // appears.
        mPwdHintLayout.setVisibility(View.VISIBLE);
        mPwdWeak.setVisibility(weak);
        mPwdMiddle.setVisibility(middle);
        mPwdStrong.setVisibility(strong);
    }
    /**
     * 设置密码强度状态
     *
     * @param errorCode 错误码
     */
    public void setPasswordSecurityView(int errorCode) {
        // Worked cases: 5 shows weak, 4 shows middle and 3 shows strong. -4 and -2 leave the block
        // as it was. Any other code hides it, for example 0 or -7.
        if(errorCode == PASSWORD_STRENGTH_WEAK){
            setPasswordSecurityVisible(View.VISIBLE, View.GONE, View.GONE);
        }else if(errorCode == PASSWORD_STRENGTH_NORMAL){
            setPasswordSecurityVisible(View.GONE, View.VISIBLE, View.GONE);
        }else if(errorCode == PASSWORD_STRENGTH_STRONG){
            setPasswordSecurityVisible(View.GONE, View.GONE, View.VISIBLE);
        }else if(errorCode != INPUT_EC_VALUE_TOO_LONG && errorCode != INPUT_EC_INVALID_VALUE){
            mPwdHintLayout.setVisibility(View.GONE);
        }

        // Codes of zero or above clear the bottom hint, while negative error codes keep whatever
        // error text is shown. For example, 3 shows strong and hides the hint, and -2 changes
        // neither.
        if(errorCode >= 0){
            dismissTPCommonEditTextHint();
        }
    }

    /**
     * 实时 显示 错误消息
     *
     * @param is 显示
     */
    public void setShowRealTimeErrorMsg(boolean is) {
        // Passing false drops the rule (null), but a fresh state changer is still passed each
        // time.
        mClearEditText.setErrorTextRulesAndState(
                is ? new TPShowErrorMsgRule() : null,
                new TPChangeEditTextCombineState());
    }

    /**
     * 根据验证结果改变 UI
     *
     * @param code 验证结果 int
     */
    public boolean setState(int code, TPEditTextValidator.SanityCheckResult result) {
        // Looks the callback up by status code. For example, after registerStyleWithUnderLine
        // alone, STATUS_ERROR (2) finds nothing, logs an error and returns false without touching
        // the views.
        TPEditTextCombineState state = mStateList.get(code);
        if (null == state) {
            TPLog.e(TAG, String.format(Locale.getDefault(), "State with index : %d does not exists", code));
            return false;
        }
        // Only a found callback becomes mState; a failed lookup keeps the previous one.
        mState = state;
        state.apply(result);
        return true;
    }

    /**
     * 设置 CEDT 上的文字
     *
     * @param str 文字
     */
    public void setText(String str) {
        mClearEditText.setText(str);
    }

    /**
     * 自定义 文字 改变处理
     *
     * @param changer changer
     */
    public void setTextChanger(TPCommonEditText.AfterTextChanger changer) {
        mClearEditText.setTextChanger(changer);
    }

    /**
     * 输入框
     *
     * @param text txt
     */
    public void setTextOfClearEdt(String text, int hintResource) {
        // Unlike setText, also sets a hint and its color when hintResource is non-zero.
        mClearEditText.setText(text);
        if (0 != hintResource) {
            getClearEditText().setHint(hintResource);
            getClearEditText().setHintTextColor(ContextCompat.getColor(mContext, R.color.text_black_28));
        }
    }

    /**
     * 设置 校验 规则
     *
     * @param validator 规则
     */
    public void setValidator(TPEditTextValidator validator) {
        mClearEditText.setValidator(validator);
    }

    public void dismissTPCommonEditTextHint(){
        // Only hides the bottom hint. Its text and colors stay for the next time it is shown.
        mUnderHintTv.setVisibility(View.GONE);
    }

    /**
     * 自定义 校验状态 监听
     * CEDT 状态相关
     */
    public interface TPEditTextCombineState {
        /**
         * Implementations receive the result passed to setState. The callbacks in this class
         * either ignore it, check it for null, or read its errorCode directly (STATUS_PASSWORD).
         */
        void apply(TPEditTextValidator.SanityCheckResult result);
    }

    /**
     * 编辑状态
     */
    public TPEditTextValidator.SanityCheckResult doValidate() {
        // Delegates to the edit text's validation. It does not itself call setState.
        return mClearEditText.doValidate();
    }
    /**
     * 自定义 事件监听器
     */
    public interface TPEditorActionListener {
        // 输入法 完成动作
        void onEditorActionDone(TextView view, int actionId, KeyEvent event);
    }

    /**
     * Input error codes are negative, in contrast with the positive strength codes. Of these, -2
     * and -4 are checked by setPasswordSecurityView and setPasswordInterceptRules.
     */
    public static final int INPUT_EC_WRONG_TYPE = -5;
    public static final int INPUT_EC_VALUE_TOO_SHORT = -3;
    /* 输入校验 错误码 */
    public static final int INPUT_EC_INVALID_VALUE = -2;
    public static final int INPUT_EC_VALUE_TOO_LONG = -4;
    public static final int INPUT_EC_INVALID_NAME = -6;
    public static final int INPUT_EC_STRING_EMPTY = -7;
    public static final int NAME_EMAIL = 1;
    public static final int NAME_PHONE = 2;
    /* 端口号输入时的 检验要求 * */
    public static final int PORT_MAX_NUMBER = 65535;                                //最大端口号
    public static final int PORT_MIN_NUMBER = 1;                                     //最小端口号
    /**
     * Number of digits in the largest port. It is also the cursor position after clamping in
     * setClearEdtForPort.
     */
    public static final int PORT_LENGTH = 5;                                           //最大端口值长度

    /**
     * 自定义 实时显示错误信息规则
     */
    public class TPShowErrorMsgRule implements TPCommonEditText.ShowErrorMsgRulesDuringInput {
        /**
         * Private constructor on an inner class, so only this widget creates the rule, in
         * setShowRealTimeErrorMsg.
         */
        private TPShowErrorMsgRule() {
        }

        @Override
        public boolean showErrorRulesDuringInput(TPEditTextValidator.SanityCheckResult result) {
            // Returns true only for the three strength codes (3, 4, 5). Error codes and a null
            // result return false.
            if (null != result
                    && ((result.errorCode == PASSWORD_STRENGTH_WEAK)
                        ||(result.errorCode == PASSWORD_STRENGTH_NORMAL)
                        ||(result.errorCode == PASSWORD_STRENGTH_STRONG))
                    ) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * ET 组件 改变 State 的 默认改变处理
     */
    public class TPChangeEditTextCombineState implements TPCommonEditText.ChangeEditTextCombineState {
        /**
         * Inner class, so each instance is bound to the enclosing widget and calls its setState.
         */
        private TPChangeEditTextCombineState() {
        }

        @Override
        public void changeEditTextCombineState(int state, TPEditTextValidator.SanityCheckResult result) {
            // The boolean from setState is dropped, so an unregistered state shows up only in the
            // log.
            setState(state, result);
        }
    }

}
