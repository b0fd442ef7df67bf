/*
 * Checks the layout and button behaviour of ConfirmDialog and PrivacyDialog. Window widths are
 * compared with fractions of the screen width read in setUp. After each show or click, the main
 * looper is idled so that posted work, such as the dialog's own dismiss, has run before the
 * asserts.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private Activity activity;
    private int screenWidth;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The screen width in pixels that the expected dialog widths are computed from.
        screenWidth = metrics.widthPixels;
    }

    @Test
    public void confirmDialogShowsItsTextAndAnswersWithTheButtonPressed() {
        List<Integer> answers = new ArrayList<>();
        ConfirmDialog dialog = new ConfirmDialog(activity, "提示", "确定要退出登录吗？", "确定",
                (d, which) -> answers.add(which), "取消", (d, which) -> answers.add(which));
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The dialog window is sized to four fifths of the screen width, using integer division.
        assertEquals(screenWidth * 4 / 5, dialog.getWindow().getAttributes().width);

        // Clicking positive must call only the positive listener, once, with BUTTON_POSITIVE, and
        // must close the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        assertEquals(DialogInterface.BUTTON_POSITIVE, (int) answers.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void confirmDialogWithoutANegativeCallbackHasOneButtonAndStaysOnOutsideTouch() {
        // With a null negative listener, the negative button is hidden even though it has text,
        // leaving the single positive button.
        ConfirmDialog dialog = new ConfirmDialog(activity, null, "已提交", "好", null, "取消", null);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // Touching outside must not close this dialog; only its button does.
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void privacyDialogIsThreeQuartersWideAndOnlyItsButtonsCloseIt() {
        PrivacyDialog dialog = new PrivacyDialog(activity);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        // PrivacyDialog is three quarters of the screen width, again with integer division.
        assertEquals(screenWidth * 3 / 4, attributes.width);
        // A back press must leave it open, and an outside touch may not cancel it either.
        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
    }
}
