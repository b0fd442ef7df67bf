/*
 * Checks the settings panel against the logged-in user held in the TokenStore singleton. The first
 * test checks that the panel's title and subtitle come from that user and that the account row
 * starts a page picked by the user's category. The second test checks that tapping the avatar
 * starts an image pick, and that the picked file ends up uploaded, with its object name stored as
 * the icon's tag. In both tests the login info must be in TokenStore before the fragment is
 * created, which is why openPanel writes it first.
 */
package app.address.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.auth.AesCrypto;
import app.auth.TokenStore;
import app.network.ApiClient;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.TestServer;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.ui.activities.CompanyUserActivity;
import com.garnovik.smartmonitor.ui.activities.EmployeeUserActivity;
import com.garnovik.smartmonitor.ui.activities.PersonUserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Job C5 and the avatar upload of the settings panel (as the home drawer holds it). */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    /**
     * Runs before each test, so TestServer.start() has been called before any panel is built or
     * any login request is sent.
     */
    @Before
    public void startServer() {
        TestServer.start();
    }

    /**
     * Builds a host activity showing a fresh SettingFragment for the given sysUser JSON, tagged
     * "setting" so tests can look it up; commitNow attaches it at once, so its views exist when
     * this returns.
     */
    private static FragmentActivity openPanel(String sysUserJson) {
        // Must come before the fragment is committed, since the panel is built for whatever user
        // the store holds at that moment.
        TokenStore.getInstance().setUserLoginInfo("{\"sysUser\":" + sysUserJson + "}");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, SettingFragment.newInstance(new Bundle()), "setting").commitNow();
        return host;
    }

    /**
     * Clicks the account row and returns the class name of the activity that click started, or
     * null when it started none; each call uses a fresh host, so no earlier intent is picked up.
     */
    private static String opened(FragmentActivity host) {
        host.findViewById(R.id.kv_user_info).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void accountRowOpensThePageOfTheUsersCategory() {
        // Category 1 is expected to open the company page, 3 the person page and 4 the employee
        // page.
        FragmentActivity company = openPanel("{\"category\":1,\"realName\":\"烟台建工集团\",\"userTypeName\":\"施工企业\"}");
        SettingFragment panel = (SettingFragment) company.getSupportFragmentManager().findFragmentByTag("setting");
        assertEquals("烟台建工集团", panel.binding.title.getText().toString());
        assertEquals("施工企业", panel.binding.subtitle.getText().toString());
        assertEquals(CompanyUserActivity.class.getName(), opened(company));
        assertEquals(PersonUserActivity.class.getName(), opened(openPanel("{\"category\":3}")));
        assertEquals(EmployeeUserActivity.class.getName(), opened(openPanel("{\"category\":4}")));
        // Category 2 starts no activity, so opened returns null.
        assertNull(opened(openPanel("{\"category\":2}")));
    }

    @Test
    public void pickedAvatarIsUploaded() throws Exception {
        // Login body with the password sealed by AesCrypto, in the JSON form that userLogin is
        // sent here.
        String login = "{\"username\":\"13800138000^platform\",\"password\":\"" + AesCrypto.encrypt("123456")
                + "\",\"grant_type\":\"password\",\"scope\":\"server\"}";
        // Logs in synchronously with blockingFirst and stores the returned access token before the
        // panel is built, so it is in place for the requests that follow.
        TokenStore.getInstance().setAccessToken(ApiClient.InstanceHolder.instance.create(AppBEApi.class)
                .userLogin(RequestBody.create(MediaType.get("application/json;charset=UTF-8"), login)).blockingFirst().access_token);
        // An 8×8 PNG written to a temp file stands in as the picture the user picks.
        File picture = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FragmentActivity host = openPanel("{\"category\":1}");
        SettingFragment panel = (SettingFragment) host.getSupportFragmentManager().findFragmentByTag("setting");

        panel.binding.icon.performClick();
        // The icon tap must start an ACTION_PICK for a result; the test then hands back RESULT_OK
        // with the file's URI as if a picture had been chosen.
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The upload finishes off the test thread; this polls up to 1500 times at 20 ms (about 30
        // s), idling the main looper each time so posted callbacks run, until the icon gets a tag.
        for (int i = 0; i < 1500 && panel.binding.icon.getTag() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        String objectName = (String) panel.binding.icon.getTag();
        // The object name is passed as the failure message; it must start with "avatar/" and end
        // with the temp file's own name.
        assertTrue(objectName, objectName.startsWith("avatar/") && objectName.endsWith(picture.getName()));
    }
}
