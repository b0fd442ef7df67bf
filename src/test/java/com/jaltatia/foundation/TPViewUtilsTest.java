/*
 * Checks three things in TPViewUtils: its helpers apply a setting to every view passed and skip
 * null entries, setText accepts a null view, and calculateTextWidth returns 0 for empty text and
 * for a missing Paint.
 */
package com.jaltatia.foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Paint;
import android.view.View;
import android.view.animation.Animation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TPViewUtilsTest {

    @Test
    public void setsEveryGivenViewAndSkipsMissingOnes() {
        View first = new View(RuntimeEnvironment.getApplication());
        View second = new View(RuntimeEnvironment.getApplication());
        // The null in the middle is skipped and the view after it is still set.
        TPViewUtils.setVisibility(View.GONE, first, null, second);
        TPViewUtils.setEnabled(false, first, null, second);
        Animation hide = TPAnimationUtils.getHiddenAlphaAnimation();
        TPViewUtils.startAnimation(hide, first, null, second);
        TPViewUtils.setText(null, "x");

        assertEquals(View.GONE, second.getVisibility());
        assertFalse(first.isEnabled());
        assertEquals(hide, second.getAnimation());
        assertEquals(TPAnimationUtils.DEFAULT_ANIMATION_DURATION, hide.getDuration());
        assertEquals(0, TPViewUtils.calculateTextWidth("", new Paint()));
        // A null Paint gives 0 even for non-empty text.
        assertEquals(0, TPViewUtils.calculateTextWidth("监控", null));
    }
}
