/*
 * Exercises TPWifiManager against Robolectric's Wi-Fi shadow, seeded with six scan results. It
 * covers the matching and sorting of scans, the parsing of security strings, adding and joining a
 * network, and request ids and helpers. Requests return an id at once, and their answers arrive as
 * WifiEvent objects handed to a subscriber, here collected in a list. The tests idle the main
 * looper and sleep in a polling loop until the wanted event shows up, so a result is checked only
 * after its event.
 */
package com.jaltatia.foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.jaltatia.foundation.bean.TPWifiScanResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TPWifiManagerTest {
    private Context context;
    private WifiManager wifi;
    private TPWifiManager manager;
    private final List<TPWifiManager.WifiEvent> events = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Six results: Home, without the TP- prefix; two TP-Cam-B entries, a WPA2 one at -55 and
        // an open one at -20 listed later; TP-Cam-A with mixed WPA and WPA2 at -55; an open
        // TP-Cam-C at -85; and TP-Office secured with EAP at -30.
        shadowOf(wifi).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Home", "aa:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -40, 2412),
                ShadowScanResult.newInstance("TP-Cam-B", "aa:00:00:00:00:02", "[WPA2-PSK-CCMP][ESS]", -55, 2437),
                ShadowScanResult.newInstance("TP-Cam-A", "aa:00:00:00:00:03", "[WPA-PSK-CCMP+TKIP][WPA2-PSK-CCMP+TKIP][ESS]", -55, 2462),
                ShadowScanResult.newInstance("TP-Cam-C", "aa:00:00:00:00:04", "[ESS]", -85, 2412),
                ShadowScanResult.newInstance("TP-Office", "aa:00:00:00:00:05", "[WPA2-EAP-CCMP][ESS]", -30, 2412),
                ShadowScanResult.newInstance("TP-Cam-B", "aa:00:00:00:00:06", "[ESS]", -20, 2412)));
        // The manager is a shared instance and every setUp subscribes a fresh event list to it,
        // which is why tearDown releases it with deInit after each test.
        manager = TPWifiManager.getInstance(context);
        manager.registerSubscriber(events::add);
    }

    @After
    public void tearDown() {
        TPWifiManager.deInit();
    }

    /**
     * Polls up to 500 times, 20 ms apart, idling the main looper each round, and returns the first
     * collected event with the given message id; after about 10 s it fails the test.
     */
    private TPWifiManager.WifiEvent await(int msgID) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (TPWifiManager.WifiEvent event : events) {
                if (event.msgID == msgID) {
                    return event;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no event " + msgID);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void scanKeepsTheMatchingApsStrongestFirstWithTheirSecurity() throws Exception {
        int reqID = manager.scan(new TPWifiManager.DefaultWifiMatcher("TP-"), new TPWifiManager.DefaultWifiSortComparetor());

        TPWifiManager.WifiEvent event = await(TPWifiManager.WIFI_MSG_SCAN);
        assertEquals(reqID, event.reqID);
        assertEquals(TPWifiManager.WIFI_EC_OK, event.param1);
        List<TPWifiScanResult> found = (List<TPWifiScanResult>) event.payload;
        // Home lacks the prefix, TP-Office is not kept and only one TP-Cam-B remains, which leaves
        // three.
        assertEquals(3, found.size());
        // TP-Cam-A and TP-Cam-B tie at -55 and come out by name, as the sort check below also
        // shows; TP-Cam-C at -85 comes last.
        assertEquals("TP-Cam-A", found.get(0).getSsid());
        // A security string with both WPA and WPA2 PSK sections, each CCMP+TKIP, becomes the
        // combined auth and encryption values.
        assertEquals(TPWifiManager.AUTH_WPA_WPA2_PSK, found.get(0).getAuth());
        assertEquals(TPWifiManager.ENCRYPT_CCMP_TKIP, found.get(0).getEncryption());
        // The first result of an SSID is kept: the open TP-Cam-B seen later is dropped.
        assertEquals("TP-Cam-B", found.get(1).getSsid());
        assertEquals("aa:00:00:00:00:02", found.get(1).getBssid());
        assertEquals(TPWifiManager.AUTH_WPA2_PSK, found.get(1).getAuth());
        assertEquals(TPWifiManager.ENCRYPT_CCMP, found.get(1).getEncryption());
        assertEquals("TP-Cam-C", found.get(2).getSsid());
        assertEquals(TPWifiManager.AUTH_NONE, found.get(2).getAuth());
    }

    @Test
    public void connectAddsTheNetworkAndAnswersOnceTheDeviceHasJoinedIt() throws Exception {
        TPWifiScanResult target = new TPWifiScanResult("TP-Cam-A", "", 0, TPWifiManager.AUTH_WPA2_PSK, 0);
        target.setPassword("cam12345");
        manager.connect(target, true);

        WifiInfo joined = ShadowWifiInfo.newInstance();
        shadowOf(joined).setSSID("\"TP-Cam-A\"");
        shadowOf(joined).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(joined).setInetAddress(InetAddress.getByName("192.168.0.100"));
        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        TPWifiManager.WifiEvent answer = null;
        for (int i = 0; i < 500 && answer == null; i++) {
            // Once the manager has enabled a network on the shadow, the test fakes the device
            // joining it. It sets connection info with the quoted SSID, a completed supplicant
            // state and an IP, and sends a CONNECTED network-state broadcast; this repeats each
            // round until a connect event is collected.
            if (shadowOf(wifi).getLastEnabledNetwork() != null) {
                shadowOf(wifi).setConnectionInfo(joined);
                context.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                        .putExtra(WifiManager.EXTRA_NETWORK_INFO, connected));
            }
            shadowOf(Looper.getMainLooper()).idle();
            for (TPWifiManager.WifiEvent event : events) {
                if (event.msgID == TPWifiManager.WIFI_MSG_CONNECT) {
                    answer = event;
                }
            }
            Thread.sleep(20);
        }

        assertEquals(TPWifiManager.WIFI_EC_OK, answer.param1);
        WifiConfiguration added = wifi.getConfiguredNetworks().get(0);
        // The SSID and the pre-shared key are both stored wrapped in double quotes.
        assertEquals("\"TP-Cam-A\"", added.SSID);
        assertEquals("\"cam12345\"", added.preSharedKey);
        assertTrue(added.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK));
        TPWifiManager.WifiEvent state = await(TPWifiManager.WIFI_MSG_STATE_CHANGED);
        assertEquals(TPWifiManager.STATE_CONNECTED, state.param1);
        // The SSID read back drops the quotes from the fake connection info, and the IP is printed
        // in dotted form.
        assertEquals("TP-Cam-A", manager.getCurrentSSID());
        assertEquals("192.168.0.100", TPWifiManager.ipIntToString(manager.getIPAddress()));
    }

    @Test
    public void authComesFromTheScanAndTheMatcherSorterAndParsingRules() throws Exception {
        // The scan lists TP-Cam-B as WPA2, so connecting to it as open is answered with the auth
        // error code.
        int first = manager.connect(new TPWifiScanResult("TP-Cam-B", "", 0, TPWifiManager.AUTH_NONE, 0), false);
        assertEquals(TPWifiManager.WIFI_EC_AUTH, await(TPWifiManager.WIFI_MSG_CONNECT).param1);
        // Request ids rise by one per request: the scan issued next gets the connect's id plus
        // one.
        assertEquals(first + 1, manager.scanDelayed(0, null, null));

        List<TPWifiScanResult> aps = new ArrayList<>(Arrays.asList(
                new TPWifiScanResult("TP-B", "", 2, TPWifiManager.AUTH_NONE, 0),
                new TPWifiScanResult("TP-A", "", 2, TPWifiManager.AUTH_NONE, 0),
                new TPWifiScanResult("TP-C", "", 4, TPWifiManager.AUTH_NONE, 0)));
        // A larger third constructor value sorts first, and the tie between TP-A and TP-B is
        // broken by name.
        aps.sort(new TPWifiManager.DefaultWifiSortComparetor());
        assertEquals("TP-C", aps.get(0).getSsid());
        assertEquals("TP-A", aps.get(1).getSsid());
        // With a null prefix the matcher still rejects an empty SSID and an unknown auth; with TP-
        // it also rejects a name without that prefix.
        TPWifiManager.IWiFiMatcher matcher = new TPWifiManager.DefaultWifiMatcher(null);
        assertTrue(matcher.match(aps.get(0)));
        assertFalse(matcher.match(new TPWifiScanResult("", "", 4, TPWifiManager.AUTH_NONE, 0)));
        assertFalse(matcher.match(new TPWifiScanResult("TP-E", "", 4, TPWifiManager.AUTH_UNKNOWN, 0)));
        assertFalse(new TPWifiManager.DefaultWifiMatcher("TP-").match(new TPWifiScanResult("Home", "", 4, 0, 0)));

        assertEquals("TP-Cam", TPWifiManager.removeDoubleQuotes("\"TP-Cam\""));
        // A lone quote is left as it is rather than stripped as both the opening and the closing
        // quote.
        assertEquals("\"", TPWifiManager.removeDoubleQuotes("\""));
    }
}
