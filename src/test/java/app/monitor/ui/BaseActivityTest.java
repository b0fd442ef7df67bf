/*
 * Checks that a toolbar made fully transparent on LoginActivity does not carry that transparency
 * over to MenuListActivity's toolbar.
 */
package app.monitor.ui;

import static org.junit.Assert.assertEquals;

import com.garnovik.smartmonitor.TestServer;
import com.garnovik.smartmonitor.ui.activities.LoginActivity;
import com.garnovik.smartmonitor.ui.activities.MenuListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void theLoginScreensTransparentToolbarLeavesTheNextScreensToolbarOpaque() {
        TestServer.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Alpha 0 is fully transparent on the login screen.
        assertEquals(0, login.toolbar.getBackground().getAlpha());
        MenuListActivity menu = Robolectric.buildActivity(MenuListActivity.class).setup().get();
        // Built after the login screen, the menu screen must still have alpha 255, so the login
        // screen's alpha change must not reach it.
        assertEquals(255, menu.toolbar.getBackground().getAlpha());
    }
}
