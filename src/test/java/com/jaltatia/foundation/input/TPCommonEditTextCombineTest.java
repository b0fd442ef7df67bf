/*
 * Puts a TPCommonEditTextCombine in an Activity above a focusable button and checks three of its
 * styles. The first is a password field with a strength display, input rules and a show/hide
 * toggle. The second is a field whose validator runs when focus leaves it and whose result is
 * shown under it. The third is a port field that caps its value and has a clear button. Input,
 * focus and touches go to the inner edit text returned by getClearEditText.
 */
package com.jaltatia.foundation.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.jaltatia.foundation.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TPCommonEditTextCombineTest {
    private Activity activity;
    private TPCommonEditTextCombine combine;
    private TPCommonEditText edit;
    private Button next;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        combine = new TPCommonEditTextCombine(activity);
        // A second focusable view, so focus can be moved off the field to trigger its check on
        // leaving.
        next = new Button(activity);
        next.setFocusableInTouchMode(true);
        page.addView(combine, new LinearLayout.LayoutParams(600, LinearLayout.LayoutParams.WRAP_CONTENT));
        page.addView(next);
        activity.setContentView(page);
        // Runs the posted layout work so the field has a size before the tests touch it.
        shadowOf(Looper.getMainLooper()).idle();
        edit = combine.getClearEditText();
    }

    /**
     * A password of 6 to 16 characters without spaces; its strength grows with its kinds of
     * characters.
     */
    private static final TPEditTextValidator PASSWORD = (et, value) -> {
        // Length is checked before spaces, so a 17-character value with a space is reported as too
        // long.
        if (value.length() > 16) {
            return new TPEditTextValidator.SanityCheckResult(TPCommonEditTextCombine.INPUT_EC_VALUE_TOO_LONG, "密码过长");
        }
        if (value.contains(" ")) {
            return new TPEditTextValidator.SanityCheckResult(TPCommonEditTextCombine.INPUT_EC_INVALID_VALUE, "不能含空格");
        }
        boolean letters = value.matches(".*[A-Za-z].*");
        boolean digits = value.matches(".*[0-9].*");
        // Letters and digits together give normal strength; a value with only one of these kinds,
        // as in abcdef, is weak.
        return new TPEditTextValidator.SanityCheckResult(letters && digits
                ? TPCommonEditTextCombine.PASSWORD_STRENGTH_NORMAL : TPCommonEditTextCombine.PASSWORD_STRENGTH_WEAK, "");
    };

    @Test
    public void passwordInputShowsItsStrengthRefusesInvalidKeysAndTogglesVisibility() {
        combine.registerStyleWithPasswordHintAndChoosableUnder(true, "6-16位字母和数字", R.drawable.password_show_off);
        combine.setClearEdtForPasswordCommon(null, 0);
        combine.setPasswordInterceptRules();
        combine.setValidator(PASSWORD);

        combine.setText("abcdef");
        assertEquals(View.VISIBLE, combine.findViewById(R.id.common_edit_text_pwd_weak).getVisibility());
        combine.setText("abc123");
        assertEquals(View.GONE, combine.findViewById(R.id.common_edit_text_pwd_weak).getVisibility());
        assertEquals(View.VISIBLE, combine.findViewById(R.id.common_edit_text_pwd_middle).getVisibility());
        // The password rules refuse a space, so the text stays abc123.
        edit.getText().append(' ');
        assertEquals("abc123", combine.getText());
        // Appending 13 characters would make 19, over the 16 allowed, and the whole append is
        // refused rather than cut to fit.
        edit.getText().append("4567890abcdef");
        assertEquals("abc123", combine.getText());

        assertTrue(edit.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The icon on the right switches between hidden and visible password text on each click.
        combine.getRightHintIv().performClick();
        assertTrue(edit.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        combine.getRightHintIv().performClick();
        assertTrue(edit.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void leavingTheFieldValidatesItAndShowsTheErrorUnderIt() {
        combine.registerStyleWithChooseableUnder(true, "请输入手机号", 0);
        // A valid number is 1 followed by ten digits, 11 in all; the validator returns null when
        // it passes.
        combine.setValidator((et, value) -> value.matches("1\\d{10}") ? null
                : new TPEditTextValidator.SanityCheckResult(TPCommonEditTextCombine.INPUT_EC_INVALID_VALUE, "手机号格式不正确"));

        edit.requestFocus();
        assertEquals("请输入手机号", combine.getUnderHintTv().getText().toString());
        assertEquals(activity.getColor(R.color.edittext_under_hint_tv_focus), combine.getUnderHintTv().getCurrentTextColor());
        // Seven digits fail the pattern; the error shows once focus moves to the button.
        combine.setText("1380013");
        next.requestFocus();
        assertEquals("手机号格式不正确", combine.getUnderHintTv().getText().toString());
        assertEquals(activity.getColor(R.color.edittext_under_hint_tv_alert), combine.getUnderHintTv().getCurrentTextColor());
        assertEquals(TPCommonEditTextCombine.INPUT_EC_INVALID_VALUE, edit.getSanityResult().errorCode);

        edit.requestFocus();
        combine.setText("13800138000");
        next.requestFocus();
        assertEquals("请输入手机号", combine.getUnderHintTv().getText().toString());
        assertEquals(activity.getColor(R.color.edittext_under_hint_tv_normal), combine.getUnderHintTv().getCurrentTextColor());
        // A passing value leaves no stored result and brings back the hint in the normal color.
        assertNull(edit.getSanityResult());
    }

    @Test
    public void portsAboveTheMaximumBecomeItAndTheClearButtonEmptiesTheField() {
        combine.setClearEdtForPort(null, 0);
        combine.setText("8080");
        assertEquals("8080", combine.getText());
        // 70000 is above 65535 and is replaced by it, with the cursor moved to the end at 5.
        combine.setText("70000");
        assertEquals("65535", combine.getText());
        assertEquals(5, edit.getSelectionStart());

        edit.requestFocus();
        // Focus plus a drawable update shows the clear icon as the right compound drawable, index
        // 2.
        edit.updateClearBtnDrawable();
        assertNotNull(edit.getCompoundDrawables()[2]);
        shadowOf(Looper.getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        // An up touch 5 px in from the right edge at half height lands on the clear icon, which
        // empties the field and then hides itself.
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, edit.getWidth() - 5, edit.getHeight() / 2f, 0);
        edit.onTouchEvent(up);
        assertEquals("", combine.getText());
        assertNull(edit.getCompoundDrawables()[2]);
    }
}
