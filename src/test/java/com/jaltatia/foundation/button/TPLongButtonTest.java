/*
 * Checks that TPLongButton shows its text in its inner TextView, and that disabling the button
 * also disables its inner layout; both are looked up by resource id.
 */
package com.jaltatia.foundation.button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.jaltatia.foundation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TPLongButtonTest {

    @Test
    public void showsItsTextAndDisablesItsInnerLayoutToo() {
        TPLongButton button = new TPLongButton(RuntimeEnvironment.getApplication());
        button.setText("下一步");
        assertEquals("下一步", ((TextView) button.findViewById(R.id.common_long_button_tv)).getText().toString());

        button.setEnabled(false);
        assertFalse(button.isEnabled());
        // The inner layout has an enabled state of its own, and the button's setEnabled passes the
        // value on to it.
        assertFalse(button.findViewById(R.id.common_long_button_layout).isEnabled());
    }
}
