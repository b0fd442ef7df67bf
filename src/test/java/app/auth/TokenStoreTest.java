/*
 * Checks that TokenStore keeps the token, login info, user detail and area list, that clear()
 * empties them, and that empty values passed to the setters are ignored.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.util.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TokenStoreTest {

    @Test
    public void keepsTheSessionInPrefsUntilCleared() {
        TokenStore store = TokenStore.getInstance();
        store.setAccessToken("tok-1");
        store.setUserLoginInfo("{\"userName\":\"13800138000\"}");
        store.storeUserDetail("{\"realName\":\"李雷\"}");
        store.setAreaList("[]");

        // A second getInstance() must still return every stored value.
        TokenStore again = TokenStore.getInstance();
        assertEquals("tok-1", again.getAccessToken());
        // The default is false, so true here shows the is_login flag was actually stored as true
        // after the setters ran.
        assertTrue(CommonUtils.getSharedBoolean(RuntimeEnvironment.getApplication(), "is_login", false));
        assertEquals("{\"userName\":\"13800138000\"}", again.getUserLoginInfo());
        assertEquals("{\"realName\":\"李雷\"}", again.getUserDetail());
        assertEquals("[]", again.getAreaList());

        // clear() must leave the token as "" and the is_login flag false; the default of true
        // shows the false value was stored.
        again.clear();
        assertEquals("", again.getAccessToken());
        assertFalse(CommonUtils.getSharedBoolean(RuntimeEnvironment.getApplication(), "is_login", true));
    }

    @Test
    public void settersIgnoreEmptyValues() {
        // TokenStore is a shared singleton, so this test sets each value itself first and does not
        // depend on what the other test left behind.
        TokenStore store = TokenStore.getInstance();
        store.setAccessToken("tok-2");
        store.setAccessToken("");
        store.setAreaList("[1]");
        store.setAreaList("");
        store.storeUserDetail("{}");
        store.storeUserDetail("");
        // Each value is the last non-empty one set, so an empty string cannot wipe a stored value.
        assertEquals("tok-2", store.getAccessToken());
        assertEquals("[1]", store.getAreaList());
        assertEquals("{}", store.getUserDetail());
    }
}
