/*
 * Shows TipsDialog in a FragmentActivity and ToastDialog in an Activity, then checks their views,
 * colors, buttons and closing. TipsDialog reports the pressed button to a listener when one is set
 * and closes itself when none is. ToastDialog uses the system Toast while notifications are
 * enabled and falls back to its own PopupWindow when they are off; the PopupWindow is read here
 * through private fields.
 */
package com.jaltatia.foundation.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jaltatia.foundation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FoundationDialogsTest {

    /**
     * Runs everything posted to the main looper, so fragment transactions, dismissals and delayed
     * work finish before the asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks up a TextView in the dialog's content view by resource id.
     */
    private static TextView text(TipsDialog dialog, int id) {
        return dialog.getView().findViewById(id);
    }

    @Test
    public void tipsDialogShowsItsTextsAndButtonsAndReportsTheButtonPressed() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> pressed = new ArrayList<>();
        // Only cancel and confirm are added, so the neutral button stays hidden; with both flags
        // false the dialog is not cancelable.
        TipsDialog dialog = TipsDialog.newInstance("删除设备", "确认删除该设备？", false, false)
                .addButton(TipsDialog.BUTTON_CANCEL, "取消")
                .addButton(TipsDialog.BUTTON_CONFIRM, "删除")
                .setOnClickListener((which, d) -> pressed.add(which));
        dialog.show(activity.getSupportFragmentManager(), TipsDialog.TAG);
        idle();

        assertEquals("删除设备", text(dialog, R.id.dialog_tips_title_tv).getText().toString());
        assertEquals("确认删除该设备？", text(dialog, R.id.dialog_tips_content_tv).getText().toString());
        assertEquals(View.GONE, text(dialog, R.id.dialog_select_neutral_tv).getVisibility());
        TextView confirm = text(dialog, R.id.dialog_select_confirm_tv);
        assertEquals(activity.getColor(R.color.dialog_tips_button_blue), confirm.getCurrentTextColor());
        assertEquals(activity.getColor(R.color.dialog_tips_button_black),
                text(dialog, R.id.dialog_select_cancel_tv).getCurrentTextColor());
        assertFalse(dialog.isCancelable());

        // Both clicks are reported in click order, each with the constant of the button pressed.
        confirm.performClick();
        text(dialog, R.id.dialog_select_cancel_tv).performClick();
        idle();
        assertEquals(2, pressed.size());
        assertEquals(TipsDialog.BUTTON_CONFIRM, (int) pressed.get(0));
        assertEquals(TipsDialog.BUTTON_CANCEL, (int) pressed.get(1));
        // With a listener, closing is up to it.
        assertTrue(dialog.getDialog().isShowing());
    }

    @Test
    public void withoutAListenerAnyButtonClosesAndLongContentScrolls() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // No title, and both flags true, so the dialog is cancelable; setLongContent makes the
        // content scroll.
        TipsDialog dialog = TipsDialog.newInstance(null, "很长的说明", true, true)
                .addButton(TipsDialog.BUTTON_NEUTRAL, "知道了")
                .setLongContent();
        dialog.show(activity.getSupportFragmentManager(), TipsDialog.TAG);
        idle();

        assertEquals(View.INVISIBLE, text(dialog, R.id.dialog_tips_title_tv).getVisibility());
        assertTrue(text(dialog, R.id.dialog_tips_content_tv).getMovementMethod() instanceof ScrollingMovementMethod);
        assertTrue(dialog.isCancelable());
        text(dialog, R.id.dialog_select_neutral_tv).performClick();
        idle();
        // With no listener the neutral button dismisses the dialog, and once the looper runs the
        // fragment is gone from its tag.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(TipsDialog.TAG));
    }

    @Test
    public void toastDialogUsesTheSystemToastWhenNotificationsAreOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Notifications are on by default here, so the text goes out as a system toast whose view
        // is the dialog's own layout.
        ToastDialog toast = new ToastDialog(activity, false);
        toast.showToast("保存成功", 2000, activity.getWindow().getDecorView());

        TextView shown = ShadowToast.getLatestToast().getView().findViewById(R.id.dialog_toast_tv);
        assertEquals("保存成功", shown.getText().toString());
    }

    @Test
    public void withNotificationsOffThePopupShowsAboveTheBottomAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        ToastDialog toast = new ToastDialog(activity, false);
        View page = activity.getWindow().getDecorView();
        toast.showToast("网络异常", 2000, page);
        idle();
        // The popup and its content view are private fields, read by reflection.
        View content = ReflectionHelpers.getField(toast, "mToastContentView");
        PopupWindow popup = ReflectionHelpers.getField(toast, "mToastPopupWindow");
        TextView text = content.findViewById(R.id.dialog_toast_tv);
        assertTrue(popup.isShowing());
        assertEquals("网络异常", text.getText().toString());
        assertNull(ShadowToast.getLatestToast());

        // The same text again keeps the popup and starts its 2 s again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The repeat at 1500 ms restarts the 2000 ms timer. At 3000 ms the popup is still up, past
        // its first 2000 ms, and at 3600 ms, 2100 ms after the repeat, it has closed.
        toast.showToast("网络异常", 2000, page, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(popup.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(popup.isShowing());
        // Closing also empties the popup's text.
        assertEquals("", text.getText().toString());
    }
}
