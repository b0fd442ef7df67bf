/*
 * Checks that ProgressDialog counts nested show() calls in showCount and closes only when the last
 * matching dismiss() arrives.
 */
package app.monitor.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressDialogTest {

    @Test
    public void nestedLoadingsCloseTheDialogOnlyWithTheLastDismiss() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProgressDialog dialog = new ProgressDialog(activity);

        dialog.show();
        // Two shows, so the first dismiss only lowers the count and the dialog stays open.
        dialog.show();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        assertFalse(dialog.isShowing());

        // A dismiss while hidden is ignored, so the next show opens it again.
        dialog.dismiss();
        // The extra dismiss leaves showCount at 0 rather than taking it below zero, so a single
        // show opens the dialog again.
        assertEquals(0, dialog.showCount);
        dialog.show();
        assertTrue(dialog.isShowing());
    }
}
