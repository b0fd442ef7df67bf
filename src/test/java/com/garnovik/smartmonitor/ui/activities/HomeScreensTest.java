/*
 * Walks the launcher, guide pages, home, function menu, industry pages, update check and area list
 * against the local server. Tests that need a token get one in one of two ways. They drive the
 * login screen, or they call signIn, which calls the login API directly and stores the access
 * token in TokenStore. Screens are then built with Robolectric, and TestServer.waitFor idles the
 * main looper until the server's answers reach the views. Started activities are read from the
 * shadow activity, and dialogs and toasts from ShadowDialog and ShadowToast.
 */
package com.garnovik.smartmonitor.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.address.region.IndustryFuncFragment;
import app.auth.AesCrypto;
import app.auth.PinyinUtil;
import app.auth.TokenStore;
import app.network.ApiClient;
import app.util.CommonUtils;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.TestServer;
import com.garnovik.smartmonitor.global.XHTApplication;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Jobs C1 to C4 and C8: guide pages, home, function menu, industry pages, app update; and the area list. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    @Before
    public void startServer() {
        // Each test points the app at a freshly started local server before any screen is built.
        TestServer.start();
    }

    /** Signs in as the login screen does and keeps the token where the app keeps it. */
    static void signIn(String phone) throws Exception {
        // The password is always 123456, AES-encrypted, and the username carries a ^platform
        // suffix. blockingFirst waits for the answer, so the token is stored before the method
        // returns.
        String login = "{\"username\":\"" + phone + "^platform\",\"password\":\"" + AesCrypto.encrypt("123456")
                + "\",\"grant_type\":\"password\",\"scope\":\"server\"}";
        TokenStore.getInstance().setAccessToken(ApiClient.InstanceHolder.instance.create(AppBEApi.class).userLogin(
                RequestBody.create(MediaType.get("application/json;charset=UTF-8"), login)).blockingFirst().access_token);
    }

    /** A second of frames: the drawer slides as it is drawn. */
    private static void slide(DrawerLayout drawer) {
        // Runs 60 steps of 16 ms, about 0.96 s. computeScroll is called by hand after each step,
        // as drawing would call it; without it the slide does not advance and isDrawerOpen stays
        // false.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /**
     * Takes the next started intent and returns its class name. If nothing was started,
     * getNextStartedActivity gives null and this throws.
     */
    private static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherShowsTheGuidePagesAndEntersTheLogin() throws Exception {
        // Clears is_login so the launcher starts as it would for a signed-out user.
        CommonUtils.putSharedBoolean(XHTApplication.instance, "is_login", false);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The manifest's launch intent names SplashActivity.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // splashItems stays null until the server answers. Two guide pages follow, with one
        // indicator dot each.
        TestServer.waitFor(() -> splash.splashItems != null);
        assertEquals(2, splash.binding.pager.getAdapter().getCount());
        assertEquals(2, splash.binding.pageIndicator.getCount());
        assertEquals("智能防护", ((TextView) splash.binding.pager.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // label2 starts the login screen and finishes the splash.
        splash.binding.label2.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void signedInLauncherOpensTheHomeWhoseCardsOpenTheMenuAndDrawerTheAccount() throws Exception {
        // This test signs in through the login screen itself. A started activity after the login
        // tap marks the sign-in as done; peek leaves that intent queued.
        LoginActivity login = LoginActivityTest.openLogin(true);
        ((EditText) login.findViewById(R.id.et_username)).setText("13800138001");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.iv_user_agreement).performClick();
        login.findViewById(R.id.tv_login).performClick();
        TestServer.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        // Built without an intent after the sign-in. label1 then starts MainActivity and the
        // splash finishes.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.binding.label1.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The home is built from the very intent the splash started.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestServer.waitFor(() -> home.binding.viewPager.getAdapter() != null);
        assertEquals(2, home.binding.pageIndicator.getCount());
        // After the switch to page 1 the looper is idled so the pager lays that page out before
        // its child view is clicked.
        home.binding.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        home.binding.viewPager.getChildAt(1).performClick();
        Intent menu = shadowOf(home).getNextStartedActivity();
        assertEquals(MenuListActivity.class.getName(), menu.getComponent().getClassName());
        // The tapped card passes the menu both codes in order and its own index, 1.
        assertEquals(Arrays.asList("enterprise", "regulator"), menu.getStringArrayListExtra("code_list"));
        assertEquals(1, menu.getIntExtra("current_index", -1));

        // The menu button opens the right-hand drawer, which only counts as open once slide has
        // run its frames.
        home.binding.menuButton.performClick();
        slide(home.binding.drawerLayout);
        assertTrue(home.binding.drawerLayout.isDrawerOpen(Gravity.RIGHT));
        // The drawer header shows the signed-in account's name, and its user-info entry opens
        // PersonUserActivity.
        assertEquals("李明", ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
        home.findViewById(R.id.kv_user_info).performClick();
        assertEquals(PersonUserActivity.class.getName(), nextStarted(home));
    }

    @Test
    public void menuCardsOpenTheirFunctions() {
        // No sign-in is needed for this test. The menu has seven cards; the first two both open
        // ProtectionActivity.
        MenuListActivity menu = Robolectric.buildActivity(MenuListActivity.class).setup().get();
        RecyclerView list = menu.binding.list;
        assertEquals(7, list.getAdapter().getItemCount());
        Class<?>[] opens = {ProtectionActivity.class, ProtectionActivity.class, MonitorConfigNewActivity.class,
                OrderManagementActivity.class, TradeRecordActivity.class, ProjectSlotListActivity.class,
                DeviceListActivity.class};
        for (int i = 0; i < opens.length; i++) {
            // Scrolling to row i and idling binds that row. findViewHolderForAdapterPosition finds
            // only rows that are laid out, so a row below the screen would give null without this.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            assertEquals(opens[i].getName(), nextStarted(menu));
        }
    }

    @Test
    public void industryPagesOpenAtTheChosenOneAndShowItsFunctions() throws Exception {
        signIn("13800138000");
        // current_index 1 asks for the second page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndustryFuncActivity.class).putExtra("current_index", 1);
        IndustryFuncActivity pages = Robolectric.buildActivity(IndustryFuncActivity.class, intent).setup().get();
        TestServer.waitFor(() -> pages.binding.viewPager.getAdapter() != null);
        // Idles once more after the adapter is set so the page chosen by the intent is applied
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pages.binding.viewPager.getCurrentItem());
        assertEquals("监管部门", pages.binding.titleText.getText().toString());
        // The pager keeps neighbouring pages as fragments too, so the page on screen is picked as
        // the resumed IndustryFuncFragment.
        IndustryFuncFragment page = (IndustryFuncFragment) pages.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof IndustryFuncFragment && f.isResumed()).findFirst().get();
        assertEquals(2, page.binding.listView.getAdapter().getItemCount());

        pages.binding.viewPager.setCurrentItem(0);
        assertEquals("施工企业", pages.binding.titleText.getText().toString());
        // DISPLAY_HOME_AS_UP is masked out of the action bar's display options. It is 0 on page 0,
        // so there is no up arrow there, and non-zero on page 1.
        assertEquals(0, pages.getSupportActionBar().getDisplayOptions() & androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP);
        pages.binding.viewPager.setCurrentItem(1);
        assertTrue((pages.getSupportActionBar().getDisplayOptions() & androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);

        pages.binding.menuButton.performClick();
        slide(pages.binding.drawerLayout);
        assertTrue(pages.binding.drawerLayout.isDrawerOpen(Gravity.RIGHT));
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        // Building the menu starts the update check. The offer shows version 1.1.0 and a size
        // ending in 4.00KB, since 4096 bytes / 1024 = 4.
        MenuListActivity menu = Robolectric.buildActivity(MenuListActivity.class).setup().get();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("最新版本：1.1.0", ((TextView) offer.findViewById(R.id.text_version_name)).getText().toString());
        assertTrue(((TextView) offer.findViewById(R.id.text_apk_size)).getText().toString().endsWith("4.00KB"));
        // The positive button downloads the package. The test then waits for the VIEW intent, with
        // the package-archive type, that hands smartMonitor.apk (4096 bytes in the cache dir) to
        // the installer.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
        Intent install = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(4096, new File(menu.getCacheDir(), "smartMonitor.apk").length());
    }

    @Test
    public void sameVersionSaysItIsTheLatest() throws Exception {
        // The installed versionCode is set to 2 before the menu is built, so the check compares
        // against 2. The expected result is the latest-version toast and no open dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 2;
        Robolectric.buildActivity(MenuListActivity.class).setup();
        TestServer.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void areaListIsGroupedByPinyinInitial() throws Exception {
        signIn("13800138000");
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        // The four groups are header-word ranges, the first being A-G. The server's areas fall
        // only in A-G and L-S, so the H-K and T-Z lists stay empty.
        TestServer.waitFor(() -> test.intelligentAddressList.size() == 4);
        assertEquals("A-G", test.intelligentAddressList.get(0).getAddressHeaderWord());
        assertEquals("北京市", test.addressListAG.get(0).getLabel());
        assertEquals("山东省", test.addressListLS.get(0).getLabel());
        assertTrue(test.addressListHK.isEmpty() && test.addressListTZ.isEmpty());
        // The area list is also kept in TokenStore, and it includes cities as well as provinces.
        assertTrue(TokenStore.getInstance().getAreaList().contains("烟台市"));
        // The polyphone words come from the shipped assets/pinyin.txt.
        assertEquals("CHONGQING", PinyinUtil.pinyinMap.get("重庆"));
    }
}
