/*
 * Runs Wi-Fi scans and connections on a background handler thread and reports their outcomes to
 * registered subscribers on the main thread. getInstance creates one instance, which owns a
 * HandlerThread whose WifiHandler runs scan and connect requests one at a time. scan and connect
 * each return a request id at once, and the matching WifiEvent later carries that id, a status
 * code and, for scans, the filtered and sorted list. doScan and doConnect block that thread on
 * mScanLock or mConnectLock until a broadcast receiver calls notifyAll or the time runs out. A
 * receiver kept for the instance's life turns Wi-Fi connect and disconnect broadcasts into state
 * events, and the getters read live connection and DHCP state.
 */
package com.jaltatia.foundation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.jaltatia.foundation.bean.TPWifiScanResult;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * wifi扫描，连接类
 */
public class TPWifiManager {

    /**
     * wifi扫描匹配
     */
    public interface IWiFiMatcher {
        /**
         * Decides whether a scan entry goes into the result list; doScan stops scanning as soon as
         * one entry passes, so a matcher that accepts nothing keeps scanning until the timeout.
         */
        boolean match(TPWifiScanResult scanResult);
    }

    /**
     * wifi信息结构
     */
    public class WifiEvent {
        /**
         * Used for results and broadcasts. param1 holds the status or state code, param2 is always
         * 0 where this class posts events, and payload is the result list for scans.
         */
        public WifiEvent(int msgID, int reqID) {
            this.msgID = msgID;
            this.reqID = reqID;
        }

        public WifiEvent(int msgID, int reqID, int param1, int param2, Object payload) {
            this.msgID = msgID;
            this.reqID = reqID;
            this.param1 = param1;
            this.param2 = param2;
            this.payload = payload;
        }

        public int msgID;
        public int reqID;
        public int param1;
        public int param2;
        public Object payload;

        @Override
        public String toString() {
            // Labels param1 as errorCode, since for scan and connect events it carries the status
            // code.
            return getClass().getSimpleName() + String.format("( msgID = %d , errorCode = %d )", msgID, param1);
        }
    }

    /**
     * wifi事件处理器
     */
    public interface WifiEventSubscriber {
        /**
         * Called through mMainHandler, so every event reaches subscribers on the main thread,
         * never on the worker thread that produced it.
         */
        void onEventMainThread(WifiEvent event);
    }

    private static final String TAG = TPWifiManager.class.getSimpleName();

    // 超过这个时间(毫秒)，扫描终止
    private static final long SCAN_TIMEOUT = 10000;

    // 超过这个时间(毫秒)，连接终止
    private static final long CONNECT_TIMEOUT = 30000;

    // 请求状态
    public static final int WIFI_EC_OK = 0;
    /**
     * Status codes sent in param1 of scan and connect events; doConnect also returns a literal -1,
     * which equals WIFI_EC_GENERAL, for failures before it starts waiting.
     */
    public static final int WIFI_EC_GENERAL = -1;
    public static final int WIFI_EC_TIMEOUT = -2;
    public static final int WIFI_EC_AUTH = -3;

    /**
     * Auth codes come from getAuth on a ScanResult or WifiConfiguration; AUTH_UNKNOWN marks EAP or
     * 802.1X networks, which DefaultWifiMatcher rejects and createWifiConfiguration cannot build.
     */
    public static final int AUTH_UNKNOWN = -1;

    public static final int AUTH_NONE = 0;

    public static final int AUTH_WEP = 1;

    public static final int AUTH_WPA_PSK = 2;

    public static final int AUTH_WPA2_PSK = 3;

    public static final int AUTH_WPA_WPA2_PSK = 4;

    // 加密标志
    public static final int ENCRYPT_UNKNOWN = -1;

    /**
     * Encryption codes from getEncryption; they are stored in TPWifiScanResult but not used when
     * building a configuration.
     */
    public static final int ENCRYPT_NONE = 0;

    public static final int ENCRYPT_TKIP = 1;

    public static final int ENCRYPT_CCMP = 2;

    public static final int ENCRYPT_CCMP_TKIP = 3;

    /**
     * Sent in param1 of WIFI_MSG_STATE_CHANGED events by WifiStateChangedReceiver.
     */
    public static final int STATE_CONNECTED = 0;

    public static final int STATE_DISCONNECTED = 1;

    /**
     * Request id placed on state-change events; it is below the first id getNextReqID gives out,
     * so it cannot collide with a scan or connect reply.
     */
    public static final int WIFI_STATE_CHANGE_BROADCAST_ID = 0;

    // 消息类型
    public static final int WIFI_MSG_SCAN = 0;
    /**
     * Message ids on WifiEvent: scan and connect replies carry the caller's request id, and state
     * changes carry WIFI_STATE_CHANGE_BROADCAST_ID.
     */
    public static final int WIFI_MSG_CONNECT = 1;
    public static final int WIFI_MSG_STATE_CHANGED = 2;

    /**
     * @param str
     * @return no "
     */
    public static String removeDoubleQuotes(String str) {
        // Strips one pair of surrounding quotes: "\"Home\"" becomes "Home", while a lone quote of
        // length 1, or a string quoted on one side only, is returned unchanged.
        int len = str.length();
        if ((len > 1) && (str.charAt(0) == '"') && (str.charAt(len - 1) == '"')) {
            return str.substring(1, len - 1);
        }
        return str;
    }

    public static int calculateSignalLevel(int scanResultLevel) {
        // Maps a dBm level to one of 5 buckets, 0 to 4, with the platform's own thresholds.
        return WifiManager.calculateSignalLevel(scanResultLevel, 5);
    }

    /**
     * Shared singleton, created in getInstance and cleared in deInit.
     */
    private static TPWifiManager sTPWifiManager;

    /**
     * Incremented before use, so the first request id is 49345; ids keep rising across deInit
     * because the counter is static.
     */
    private static int sReqID = 49344;

    public static String ipIntToString(int ip) {
        // Reads the int as little-endian octets, lowest byte first, which is how WifiInfo and
        // DhcpInfo hold addresses: 0x0101A8C0 gives 192.168.1.1.
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "."
                + ((ip >> 24) & 0xFF);
    }

    /**
     * 获得TPWifiManager 实例，返回后得调用 {@link TPWifiManager#registerSubscriber(WifiEventSubscriber)}
     * 注册事件处理者，否则无法收到事件
     *
     * @param context
     * @return
     */
    public static synchronized TPWifiManager getInstance(Context context) {
        // Only the first call's context is kept; later calls return the same instance whatever
        // context they pass, until deInit clears it.
        if (sTPWifiManager == null) {
            synchronized (TPWifiManager.class) {
                if (sTPWifiManager == null) {
                    sTPWifiManager = new TPWifiManager(context);
                }
            }
        }
        return sTPWifiManager;
    }

    public static synchronized void deInit() {
        // Quits the worker looper and unregisters the state receiver before dropping the
        // reference, so the next getInstance builds a fresh thread and receiver.
        if (sTPWifiManager != null) {
            synchronized (TPWifiManager.class) {
                if (sTPWifiManager != null) {
                    sTPWifiManager.stop();
                    sTPWifiManager = null;
                }
            }

        }
    }

    /**
     * Kept for the instance's life to register receivers and look up system services.
     */
    private Context mContext;
    private BroadcastReceiver mNetworkReceiver;
    private WifiManager mWifiManager;
    /**
     * Plain ArrayList read on the main thread by postEvent and changed by registerSubscriber and
     * unRegisterSubscriber.
     */
    private List<WifiEventSubscriber> mWifiEventSubscriberList;
    private WifiHandler mHandler;
    /**
     * mMainHandler delivers events on the main thread. mScanLock is the monitor doScan waits on
     * and ScanResultReceiver notifies.
     */
    private Handler mMainHandler;    private final Object mScanLock;
    /**
     * doConnect waits on this monitor and EnableWifiReceiver notifies it.
     */
    private final Object mConnectLock;
    /**
     * Set by EnableWifiReceiver under mConnectLock when the target SSID reports an authentication
     * error; doConnect reads and resets it under the same lock after waking.
     */
    private boolean mHasAuthError;

    private HandlerThread mThread;

    /**
     * Starts the worker thread before building WifiHandler on its looper, because getLooper needs
     * a started thread. It then registers the network-state receiver, which stays registered until
     * stop.
     */
    private TPWifiManager(Context context) {
        mContext = context;
        mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        mWifiEventSubscriberList = new ArrayList<>();
        mScanLock = new Object();
        mConnectLock = new Object();
        mThread = new HandlerThread(TAG);
        mThread.start();
        mHandler = new WifiHandler(mThread.getLooper());
        mMainHandler = new Handler(Looper.getMainLooper());
        mNetworkReceiver = new WifiStateChangedReceiver();
        mContext.registerReceiver(mNetworkReceiver, new IntentFilter(
                WifiManager.NETWORK_STATE_CHANGED_ACTION));
    }

    /**
     * The two maps live for a whole doScan call, so an SSID is taken only the first time any pass
     * sees it. Later entries with the same SSID, even with a stronger signal, are only logged. An
     * SSID is recorded before the matcher runs, so one that fails the match is never reconsidered
     * on later passes.
     */
    private void addScanResults(List<TPWifiScanResult> outScanResults, List<ScanResult> inputResults, Map<String, ScanResult> ssidResultDict,
                                Map<String, ScanResult> bssidResultDict, IWiFiMatcher wifiMatcher) {
        for (ScanResult result : inputResults) {
            // A BSSID seen before is only logged; the entry is still handled by the SSID check
            // below.
            if (bssidResultDict.containsKey(result.BSSID)) {
                ScanResult alreadyScanResult = bssidResultDict.get(result.BSSID);
                TPLog.w(TAG, "ScanResult'BSSID conflict ! Already has BSSID: " + alreadyScanResult.BSSID
                        + "#SSID: " + alreadyScanResult.SSID
                        + "#New found SSID: " + result.SSID
                );
            }

            if (ssidResultDict.containsKey(result.SSID) == false) {
                ssidResultDict.put(result.SSID, result);
                bssidResultDict.put(result.BSSID, result);

                TPWifiScanResult item = new TPWifiScanResult(result.SSID, result.BSSID, calculateSignalLevel(result.level),
                        getAuth(result), getEncryption(result));

                // A null matcher rejects everything; doScan never passes one, as it returns early
                // in that case.
                if (wifiMatcher != null && wifiMatcher.match(item)) {
                    outScanResults.add(item);
                } else {
                    TPLog.w(TAG, "Match fail! Invalid wifi : " + item.toString());
                }
            } else {
                TPLog.w(TAG, "ScanResult'SSID conflict ! Already has SSID: " + result.SSID);
            }
        }
    }

    /**
     * Synchronized on the instance while the counter is static; with the singleton this serializes
     * callers of scan and connect.
     */
    private synchronized int getNextReqID() {
        sReqID++;
        return sReqID;
    }

    /**
     * Builds the event on the calling thread, either the worker or the receiver's thread, and
     * hands delivery to the main looper, so subscribers run after this method returns.
     */
    private void postEvent(int msgID, int reqID, int errorCode, int param2, Object payload) {

        final WifiEvent theEvent = new WifiEvent(msgID, reqID, errorCode, param2, payload);
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread over a copy, so a subscriber may unregister from its
                // callback. Changing the list from another thread while it is copied can still throw
                // ConcurrentModificationException.
                Iterator<WifiEventSubscriber> it = new ArrayList<>(mWifiEventSubscriberList).iterator();
                while (it.hasNext()) {
                    WifiEventSubscriber eventSubscriber = it.next();
                    eventSubscriber.onEventMainThread(theEvent);
                }
            }
        });
    }

    /* ----------------------------- Wifi扫描 ----------------------------- */
    private List<TPWifiScanResult> doScan(IWiFiMatcher wifiMatcher, Comparator<TPWifiScanResult> comparator) {
        // Repeats startScan and a wait of up to the remaining SCAN_TIMEOUT, then reads the latest
        // results whether the wait ended by notify or by timeout. It stops after the first pass
        // that yields a matching entry. Example: if a pass waits 4000 ms and finds no match, the
        // next wait is at most 6000 ms. It returns an empty list when the matcher is null, Wi-Fi
        // cannot be turned on, or no match appears within 10000 ms.
        TPLog.d(TAG, "Scan begin...");
        List<TPWifiScanResult> outScanResults = new ArrayList<TPWifiScanResult>();

        if (wifiMatcher == null) {
            TPLog.w(TAG, "WifiMatcher is null!");
            return outScanResults;
        }

        boolean isEnabled = enableWifi();
        if (!isEnabled) {
            TPLog.w(TAG, "EnableWifi failed!");
            return outScanResults;
        }

        // Registered for the whole loop so each SCAN_RESULTS_AVAILABLE broadcast wakes the wait
        // below through mScanLock.
        ScanResultReceiver receiver = new ScanResultReceiver();
        IntentFilter fs = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        mContext.registerReceiver(receiver, fs);
        boolean scanRet;
        long start = System.currentTimeMillis();
        // diff starts near 0, so the first pass waits almost the full SCAN_TIMEOUT.
        long diff = System.currentTimeMillis() - start;
        long timeout;

        Map<String, ScanResult> ssidScanResults = new HashMap<String, ScanResult>();
        Map<String, ScanResult> bssidScanResults = new HashMap<String, ScanResult>();

        while (true) {
            timeout = SCAN_TIMEOUT - diff;
            if (timeout <= 0) {
                break;
            }

            // A false return is only logged; the wait still runs and any cached results are read
            // afterwards.
            scanRet = mWifiManager.startScan();
            TPLog.d(TAG, (scanRet ? "start scan successfully" : "start scan failed"));

            synchronized (mScanLock) {
                try {
                    mScanLock.wait(timeout);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            List<ScanResult> scanResults = mWifiManager.getScanResults();
            if (scanResults.isEmpty()) {
                TPLog.d(TAG, "scanResult is empty");
            }

            addScanResults(outScanResults, scanResults, ssidScanResults, bssidScanResults, wifiMatcher);

            if (!outScanResults.isEmpty()) {
                // 找到满足条件的AP,扫描结束
                break;
            }

            // Elapsed time is measured from the first pass, so the total scan time stays bounded
            // however many passes run.
            diff = System.currentTimeMillis() - start;
        }

        // Unregistered before sorting so the receiver never outlives this call; the sort uses the
        // caller's comparator, which handleScan never leaves null.
        mContext.unregisterReceiver(receiver);
        Collections.sort(outScanResults, comparator);
        return outScanResults;
    }

    /* ----------------------------- Wifi扫描 ----------------------------- */

    /* ----------------------------- Wifi接入 ----------------------------- */
    private int getAuth(ScanResult scanResult) {
        // Checked from the strongest combination down, on upper-cased text so letter case is
        // ignored. "[WPA-PSK-CCMP][WPA2-PSK-CCMP][ESS]" gives AUTH_WPA_WPA2_PSK. A capability
        // string with none of these tags, for example "[ESS]", gives AUTH_NONE.
        String caps = scanResult.capabilities.toUpperCase(Locale.US);
        int auth = AUTH_NONE;
        if (caps.contains("WPA2-PSK") && caps.contains("WPA-PSK")) {
            auth = AUTH_WPA_WPA2_PSK;
        } else if (caps.contains("WPA2-PSK")) {
            auth = AUTH_WPA2_PSK;
        } else if (caps.contains("WPA-PSK")) {
            auth = AUTH_WPA_PSK;
        } else if (caps.contains("WEP")) {
            auth = AUTH_WEP;
        } else if (caps.contains("EAP")) {
            auth = AUTH_UNKNOWN;
        }
        return auth;
    }

    private int getEncryption(ScanResult scanResult) {
        // "CCMP+TKIP" is tested first because such a string also contains both single names. It
        // must appear literally: "[WPA-PSK-TKIP][WPA2-PSK-CCMP]" yields ENCRYPT_CCMP, and a string
        // with neither cipher yields ENCRYPT_NONE.
        String caps = scanResult.capabilities.toUpperCase(Locale.US);
        int encrpt = ENCRYPT_NONE;
        if (caps.contains("CCMP+TKIP")) {
            encrpt = ENCRYPT_CCMP_TKIP;
        } else if (caps.contains("CCMP")) {
            encrpt = ENCRYPT_CCMP;
        } else if (caps.contains("TKIP")) {
            encrpt = ENCRYPT_TKIP;
        }
        return encrpt;
    }

    private boolean enableWifi() {
        TPLog.d(TAG, "enableWifi");
        // When Wi-Fi is off, setWifiEnabled(true) is called once on the first pass, when count is
        // 10. The state is then polled once a second for at most 10 passes, about 10 seconds, and
        // the final answer is read again from WifiManager.
        boolean isEnabled = mWifiManager.isWifiEnabled();
        if (!isEnabled) {
            int count = 10000 / 1000;
            while (!isEnabled && count > 0) {
                TPLog.d(TAG, "retry : " + count + "");
                if (count == 10) {
                    mWifiManager.setWifiEnabled(true);
                }
                count--;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
                isEnabled = mWifiManager.isWifiEnabled();
            }
        }
        TPLog.d(TAG, "Wifi enabled? " + mWifiManager.isWifiEnabled());
        return mWifiManager.isWifiEnabled();
    }

    private boolean enableNetwork(int netId) {
        boolean isOK;
        TPLog.d(TAG, "EnableNetwork netId=" + netId);

        // getNetworkId returns 0 when there is no WifiInfo; the check needs an id above 0 before
        // disabling and disconnecting the current network.
        int currentNetId = getNetworkId();
        if (currentNetId > 0) {
            TPLog.d(TAG, "disable current netId : " + currentNetId + "");
            mWifiManager.disableNetwork(getNetworkId());
            if (isWifiConnected()) {
                mWifiManager.disconnect();
            }
        }

        // With disableOthers set to true, the platform turns off the other saved networks so that
        // it attempts only netId.
        isOK = mWifiManager.enableNetwork(netId, true);
        TPLog.d(TAG, "enableResult : " + isOK);

        if (!isOK) {
            TPLog.w(TAG, "Unknown error while calling WiFiManager.enableNetwork");
        }

        // A failed save is only logged; the result reported to the caller is the enableNetwork
        // return value alone.
        boolean isSaved = mWifiManager.saveConfiguration();
        if (!isSaved) {
            TPLog.e(TAG, "Unknown error while calling WiFiManager.saveConfiguration()");
        }

        // Start the connection process in background
        mWifiManager.reconnect();
        return isOK;
    }

    private int doConnect(TPWifiScanResult scanResult, boolean isReuseConfig) {
        // Returns 0 when connected, WIFI_EC_AUTH on a missing password or a reported
        // authentication failure, WIFI_EC_TIMEOUT after CONNECT_TIMEOUT, and -1 for an empty SSID,
        // an SSID not found by scan or no usable network id.
        TPLog.d(TAG, "connect wifi : " + scanResult.toString());
        if (TextUtils.isEmpty(scanResult.getSsid())) {
            TPLog.w(TAG, "SSID is empty!");
            return -1;
        }

        if (isConnectedWifi(scanResult.getSsid())) {
            TPLog.d(TAG, scanResult.getSsid() + " is the connected wifi");
            return 0;
        }

        // Hidden networks skip the scan, so their auth type and password come only from the
        // caller's object.
        boolean isHidden = scanResult.isHidden();

        if (isHidden == false) {
            final String targetSsid = scanResult.getSsid();
            IWiFiMatcher wifiMatcher = new IWiFiMatcher() {
                @Override
                public boolean match(TPWifiScanResult item) {
                    // Accepts only entries that pass the default checks and carry exactly the
                    // target SSID, so the scan ends as soon as that network is seen.
                    return new DefaultWifiMatcher("").match(item) && targetSsid.equals(item.getSsid());
                }
            };
            Comparator<TPWifiScanResult> comparator = new DefaultWifiSortComparetor();
            List<TPWifiScanResult> scanResults = doScan(wifiMatcher, comparator);
            boolean isOK = false;
            for (TPWifiScanResult resultItem : scanResults) {
                if (scanResult.getSsid().equals(resultItem.getSsid()) == false) {
                    continue;
                }

                TPLog.d(TAG, "SSID is found ");
                isOK = true;
                // The scanned entry replaces the caller's so that auth comes from the live
                // capabilities, while the caller's password is carried over.
                resultItem.setPassword(scanResult.getPassword());
                scanResult = resultItem;
                break;
            }

            if (!isOK) {
                TPLog.w(TAG, "SSID not found");
                return -1;
            }
        }

        // Checked again because the scan can take up to 10 seconds, during which the device may
        // already have joined the network.
        if (isConnectedWifi(scanResult.getSsid())) {
            TPLog.d(TAG, scanResult.getSsid() + " is the connected wifi");
            return 0;
        }

        WifiConfiguration wifiConfiguration = getWifiConfiguration(scanResult.getSsid());
        // True only when a saved configuration exists and does not allow KeyMgmt.NONE, meaning the
        // saved entry already holds credentials.
        boolean oldIsNeedAuth = wifiConfiguration != null && !wifiConfiguration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE);
        // No saved secured configuration, the AP needs auth and no password was given
        if (!oldIsNeedAuth && scanResult.getAuth() != AUTH_NONE && TextUtils.isEmpty(scanResult.getPassword())) {
            TPLog.d(TAG, "Auth Error For WifiConfiguration Configured With NoPassword And Wifi Needs Auth");
            return WIFI_EC_AUTH;
        }

        // Returns an existing id or adds a new configuration; -1 means none could be made, for
        // example a secured network with no password and no reusable entry.
        int netId = getNetworkId(scanResult, isReuseConfig);
        if (netId == -1) {
            TPLog.e(TAG, "netId is -1.Can't enableNetwork");
            return -1;
        }

        long start = System.currentTimeMillis();
        // Each pass enables the network and waits for the remaining part of CONNECT_TIMEOUT. If
        // enableNetwork returns false, no receiver is registered and the next pass starts at once.
        long diff = System.currentTimeMillis() - start;
        long timeout;
        while (true) {
            timeout = CONNECT_TIMEOUT - diff;
            if (timeout <= 0) {
                break;
            }

            boolean isOK = enableNetwork(netId);
            if (isOK) {
                // A new receiver per pass holds the target SSID; it is registered only after
                // enableNetwork so it reacts to this attempt.
                EnableWifiReceiver receiver = new EnableWifiReceiver(scanResult.getSsid());
                IntentFilter filter = new IntentFilter();
                filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
                filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
                mContext.registerReceiver(receiver, filter);

                synchronized (mConnectLock) {
                    try {
                        // Woken by EnableWifiReceiver on a Wi-Fi CONNECTED broadcast, a supplicant
                        // COMPLETED for another SSID, or an auth error for the target, otherwise
                        // after the remaining timeout.
                        mConnectLock.wait(timeout);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Unregistered while still holding the lock, then the auth flag is read and
                    // cleared, so a later request starts with the flag false.
                    mContext.unregisterReceiver(receiver);
                    if (mHasAuthError) {
                        mHasAuthError = false;
                        return WIFI_EC_AUTH;
                    }
                }
                // A wake-up does not prove success, so the SSID, IP and supplicant state are
                // checked; on failure the loop retries within the time left.
                boolean isConnectSSID = isConnectedWifi(scanResult.getSsid());
                if (isConnectSSID) {
                    return 0;
                }
            }

            diff = System.currentTimeMillis() - start;
        }
        return WIFI_EC_TIMEOUT;
    }

    private int getAuth(WifiConfiguration wifiConfig) {
        // A WPA_PSK bit maps to AUTH_WPA_PSK even for WPA2 networks, because a saved configuration
        // built here holds no separate WPA2 mark; with no known bit and no WEP key 0, the result
        // is AUTH_NONE.
        int auth = AUTH_NONE;
        if (wifiConfig.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            auth = AUTH_WPA_PSK;
        } else if (wifiConfig.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)
                || wifiConfig.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            auth = AUTH_UNKNOWN;
        } else if (wifiConfig.wepKeys[0] != null) {
            auth = AUTH_WEP;
        }
        return auth;
    }

    private WifiConfiguration getWifiConfiguration(String ssid) {
        // Saved SSIDs are stored in quotes, so "Home" matches a configuration whose SSID is
        // "\"Home\""; the first match wins, and null is returned when none match or the list is
        // null or empty.
        List<WifiConfiguration> configurations = mWifiManager.getConfiguredNetworks();
        if (configurations != null && configurations.size() > 0) {
            for (WifiConfiguration item : configurations) {
                if (item.SSID != null && item.SSID.equals("\"" + ssid + "\"")) {
                    return item;
                }
            }
        }
        return null;
    }

    private int getNetworkId(TPWifiScanResult scanResult, boolean isReuseConfig) {
        // Decides between an existing saved configuration and a freshly built one; -1 means
        // neither could be used.
        TPLog.w(TAG, "getNetworkId : " + scanResult.getSsid());
        WifiConfiguration config;
        if (TextUtils.isEmpty(scanResult.getSsid())) {
            TPLog.w(TAG, "SSID is empty!");
            return -1;
        }

        int netId;
        WifiConfiguration oldConfig = getWifiConfiguration(scanResult.getSsid());
        if (oldConfig != null) {
            // When isReuseConfig is false, any saved entry for the SSID is used as it stands,
            // whatever its credentials.
            if (!isReuseConfig) {
                netId = oldConfig.networkId;
                TPLog.d(TAG, "Use old WifiConfiguration!");
                return netId;
            }

            // With reuse set, a secured network with no new password keeps its saved entry, which
            // may hold working credentials.
            if (scanResult.getAuth() != AUTH_NONE && TextUtils.isEmpty(scanResult.getPassword())) {
                netId = oldConfig.networkId;
                TPLog.d(TAG, "Use old WifiConfiguration!");
                return netId;
            }

            // An open network with an open saved entry is kept; any other mix, such as a new
            // password for a secured network, removes the old entry and adds a new one.
            if (scanResult.getAuth() == AUTH_NONE && getAuth(oldConfig) == AUTH_NONE) {
                netId = oldConfig.networkId;
                TPLog.d(TAG, "Use old WifiConfiguration!");
                return netId;
            }

            removeWifiConfiguration(oldConfig);
        }

        config = createWifiConfiguration(scanResult);
        if (config != null) {
            // addNetwork returns the new id, or -1 when the platform rejects the configuration,
            // which doConnect reports as a failure.
            return mWifiManager.addNetwork(config);
        }
        TPLog.w(TAG, "Configuration is null");
        return -1;
    }

    private WifiConfiguration createWifiConfiguration(TPWifiScanResult scanResult) {
        // Returns null for an empty SSID, an empty password on WEP or any PSK type, or an auth
        // code outside open, WEP and the PSK types, such as AUTH_UNKNOWN.
        TPLog.w(TAG, "CreateWifiConfiguration : " + scanResult.getSsid());
        if (TextUtils.isEmpty(scanResult.getSsid())) {
            TPLog.w(TAG, "SSID is empty!");
            return null;
        }

        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + scanResult.getSsid() + "\"";

        if (scanResult.getAuth() == AUTH_NONE) {
            config.wepKeys[0] = null;
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (scanResult.getAuth() == AUTH_WEP) {
            if (TextUtils.isEmpty(scanResult.getPassword())) {
                TPLog.w(TAG, "Password is empty!");
                return null;
            }

            TPLog.i(TAG, "----WEP CONFIG");

            // hiddenSSID makes the platform probe for the SSID by name, so it can connect when the
            // network does not broadcast it. A 5-character WEP key such as "abcde" fails the hex
            // pattern and is stored quoted.
            config.hiddenSSID = true;
            String wepKey = scanResult.getPassword();
            // Hex keys of 10, 26 or 58 digits are stored as is. Any other key is quoted as text.
            config.wepKeys[0] = wepKey.matches("[0-9A-Fa-f]{10}|[0-9A-Fa-f]{26}|[0-9A-Fa-f]{58}")
                    ? wepKey : "\"" + wepKey + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (scanResult.getAuth() == AUTH_WPA_PSK || scanResult.getAuth() == AUTH_WPA2_PSK || scanResult.getAuth() == AUTH_WPA_WPA2_PSK) {
            if (TextUtils.isEmpty(scanResult.getPassword())) {
                TPLog.w(TAG, "Password is empty!");
                return null;
            }
            // A quoted preSharedKey is taken as a passphrase, as a quoted WEP key above is taken
            // as text.
            config.preSharedKey = "\"" + scanResult.getPassword() + "\"";
            config.hiddenSSID = true;
            // WPA, WPA2 and mixed modes are all configured with KeyMgmt.WPA_PSK.
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else {
            TPLog.w(TAG, "Unsupport auth : " + scanResult.getAuth());
            return null;
        }
        return config;
    }

    private void removeOldWifiConfig(String ssid) {
        // Deletes the saved entry for an SSID and saves the list; when removeNetwork fails it
        // returns without saving.
        TPLog.d(TAG, "RemoveOldWifiConfig \uff1a " + ssid);
        if (TextUtils.isEmpty(ssid)) {
            return;
        }

        WifiConfiguration oldConfiguration = getWifiConfiguration(ssid);

        String prefix;
        if (oldConfiguration != null) {
            int id = oldConfiguration.networkId;
            if (id != -1) {
                if (!mWifiManager.removeNetwork(id)) {
                    TPLog.w(TAG, "RemoveNetwork " + ssid + " fail!");
                    return;
                } else {
                    mWifiManager.saveConfiguration();
                    prefix = "RemoveNetwork " + ssid + " succ!";
                }
            } else {
                prefix = "No such wifi configuration";
            }
        } else {
            prefix = "No such wifi configuration";
        }
        TPLog.d(TAG, prefix);
    }

    private void removeWifiConfiguration(WifiConfiguration wifiConfiguration) {
        // Same removal as removeOldWifiConfig but for a configuration already looked up; null or
        // an id of -1 only logs "No such wifi configuration".
        String prefix;
        if (wifiConfiguration != null) {
            int id = wifiConfiguration.networkId;
            if (id != -1) {
                if (!mWifiManager.removeNetwork(id)) {
                    TPLog.w(TAG, "removeWifiConfiguration fail!");
                    return;
                }
                mWifiManager.saveConfiguration();
                prefix = "removeWifiConfiguration success!";
            } else {
                prefix = "No such wifi configuration";
            }
        } else {
            prefix = "No such wifi configuration";
        }
        TPLog.d(TAG, prefix);
    }

    private WifiConfiguration CreateWifiInfo(String sSID, String Password) {
        // Builds the configuration for updateWifiConfiguration: an empty password makes an open
        // network, otherwise WPA_PSK. A password of exactly 64 hex digits is stored unquoted, and
        // any other password, including 63 hex digits, is quoted.
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + sSID + "\"";
        config.hiddenSSID = true;
        if (TextUtils.isEmpty(Password)) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            if (Password.matches("[0-9A-Fa-f]{64}")) {
                config.preSharedKey = Password;
            } else {
                config.preSharedKey = "\"" + Password + "\"";
            }
        }
        return config;
    }

    /* ----------------------------- Wifi接入 ----------------------------- */
    //These methods must can be used in any state
    public int getAuth() {
        // A saved entry counts only if both its quoted SSID and its network id equal the live
        // connection's; with no match, or a null list, AUTH_NONE is returned.
        WifiInfo info = mWifiManager.getConnectionInfo();
        List<WifiConfiguration> configs = mWifiManager.getConfiguredNetworks();
        if (configs != null) {
            String strNowSSID = "\"" + getCurrentSSID() + "\"";
            for (WifiConfiguration item : configs) {
                if (strNowSSID.equals(item.SSID) && info.getNetworkId() == item.networkId) {
                    return getAuth(item);
                }
            }
        }
        return AUTH_NONE;
    }

    public String getBSSID() {
        // Returns null when there is no WifiInfo; otherwise the platform's BSSID of the current
        // association.
        WifiInfo info = mWifiManager.getConnectionInfo();
        if (info == null) {
            return null;
        }
        return info.getBSSID();
    }

    public String getConnectIP() {
        return ipIntToString(getIPAddress());
    }

    public String getCurrentSSID() {
        TPLog.d(TAG, "GetConnectedSSID");
        // Used by isConnectedWifi, getAuth and EnableWifiReceiver; the quotes are removed so the
        // result compares directly with plain SSIDs.
        WifiInfo info = mWifiManager.getConnectionInfo();
        if (info == null) {
            TPLog.w(TAG, "WifiInfo is null");
            return null;
        }
        return removeDoubleQuotes(info.getSSID()); // in case of that ssid is wrapped by " ...
    }

    public int getGateWay() {
        DhcpInfo dhcpInfo = mWifiManager.getDhcpInfo();
        if (dhcpInfo == null) {
            return 0;
        }
        return dhcpInfo.gateway;
    }

    public String getGateWayString() {
        return ipIntToString(getGateWay());
    }

    public int getIPAddress() {
        // The address comes from WifiInfo in the same low-byte-first form ipIntToString expects; 0
        // means no address and makes isConnectedWifi return false.
        WifiInfo info = mWifiManager.getConnectionInfo();
        return info == null ? 0 : info.getIpAddress();
    }

    public String getIPAddressString() {
        return ipIntToString(getIPAddress());
    }

    public String getLocalIpAddress() {
        DhcpInfo dhcpInfo = mWifiManager.getDhcpInfo();
        if (dhcpInfo == null) {
            return null;
        }
        int ip = dhcpInfo.ipAddress;
        return ipIntToString(ip);
    }

    public String getMacAddress() {
        WifiInfo info = mWifiManager.getConnectionInfo();
        return info == null ? null : info.getMacAddress();
    }

    public int getNetWorkMask() {
        DhcpInfo dhcpInfo = mWifiManager.getDhcpInfo();
        // A missing or zero mask falls back to 0x00FFFFFF, which ipIntToString prints as
        // 255.255.255.0.
        int mask = (dhcpInfo == null) ? 0 : dhcpInfo.netmask;
        return mask == 0 ? 0X00FFFFFF : mask;
    }

    public String getNetWorkMaskString() {
        return ipIntToString(getNetWorkMask());
    }

    public int getNetworkId() {
        // 0 when there is no WifiInfo; enableNetwork needs an id above 0 before it disables the
        // current network.
        WifiInfo info = mWifiManager.getConnectionInfo();
        return info == null ? 0 : info.getNetworkId();
    }

    public int getRssi() {
        // Raw dBm from the current connection, or 0 with no WifiInfo; unlike scan entries it is
        // not bucketed by calculateSignalLevel.
        WifiInfo info = mWifiManager.getConnectionInfo();
        return info == null ? 0 : info.getRssi();
    }

    public String getServerAddress() {
        // Null when there is no DhcpInfo; otherwise the DHCP server address as text.
        DhcpInfo dhcpInfo = mWifiManager.getDhcpInfo();
        if (dhcpInfo == null) {
            return null;
        }
        return ipIntToString(dhcpInfo.serverAddress);
    }

    public boolean isConnectedWifi(String ssid) {
        // All four checks must pass in turn: a non-empty SSID, a non-zero IP, supplicant state
        // COMPLETED, and a current SSID equal to the given one after quotes are removed.
        TPLog.d(TAG, "IsConnectedWifi ? ssid:" + ssid);
        if (TextUtils.isEmpty(ssid)) {
            TPLog.d(TAG, "Ssid is empty");
            return false;
        }

        if (getIPAddress() == 0) {
            TPLog.d(TAG, "mIp is 0");
            return false;
        }

        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            TPLog.w(TAG, "WifiInfo is null");
            return false;
        }

        SupplicantState state = wifiInfo.getSupplicantState();
        TPLog.d(TAG, "SupplicantState = " + state);
        if (state != SupplicantState.COMPLETED) {
            TPLog.w(TAG, "state is not completed");
            return false;
        }

        String currentConnectedSSID = getCurrentSSID();
        if (!ssid.equals(currentConnectedSSID)) {
            TPLog.d(TAG, "ssid is not equal.Current connected ssid is " + currentConnectedSSID);
            return false;
        }
        return true;
    }

    public boolean isWifiConnected() {
        // Asks ConnectivityManager for the Wi-Fi network's state instead of WifiInfo, so it
        // ignores which SSID is joined.
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context
                .CONNECTIVITY_SERVICE);
        NetworkInfo.State wifiState = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        TPLog.i(TAG, "wifiState=" + wifiState);
        return wifiState == NetworkInfo.State.CONNECTED;
    }

    public boolean isWifiConnected(TPWifiScanResult scanResult) {
        // A null result counts as not connected; otherwise the same checks as isConnectedWifi
        // apply.
        if (scanResult == null) {
            return false;
        }
        return isConnectedWifi(scanResult.getSsid());
    }

    /**
     * 注册建立事件处理者
     *
     * @param subscriber
     */
    public void registerSubscriber(WifiEventSubscriber subscriber) {
        // No duplicate check: a subscriber added twice is called twice per event and needs two
        // unRegisterSubscriber calls.
        mWifiEventSubscriberList.add(subscriber);

    }

    public void unRegisterSubscriber(WifiEventSubscriber subscriber) {
        // Removes only the first entry equal to the subscriber and stops.
        Iterator<WifiEventSubscriber> it = mWifiEventSubscriberList.iterator();
        while (it.hasNext()) {
            WifiEventSubscriber eventSubscriber = it.next();
            if (subscriber.equals(eventSubscriber)) {
                it.remove();
                break;
            }
        }
    }

    /* ----------------------------- Wifi接入 ----------------------------- */

    public void enableAllNetwork() {
        // Passes false for disableOthers so each saved network is enabled without turning off the
        // rest. A null list throws NullPointerException, which the catch absorbs along with any
        // platform exception.
        final List<WifiConfiguration> cfgs = mWifiManager.getConfiguredNetworks();
        try {
            for (int i = 0; i < cfgs.size(); ++i) {
                mWifiManager
                        .enableNetwork(cfgs.get(i).networkId, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* ----------------------------- Wifi扫描 ----------------------------- */
    public int scan(IWiFiMatcher wifiMatcher, Comparator<TPWifiScanResult> comparator) {
        // Same as scanDelayed with no delay; the reply is a WIFI_MSG_SCAN event carrying the
        // returned id.
        return scanDelayed(0, wifiMatcher, comparator);
    }

    public int scanDelayed(long delayMS, IWiFiMatcher wifiMatcher, Comparator<TPWifiScanResult> comparator) {
        // The id is reserved before the request is queued, so a failed submit still consumes one
        // and -1 is returned instead. The reply's param1 is WIFI_EC_OK or WIFI_EC_GENERAL, and its
        // payload is the sorted list.
        int reqID = getNextReqID();
        WifiRequestMessage theRequest = new WifiRequestMessage(WifiRequestMessage.REQ_SCAN, reqID, wifiMatcher, comparator);
        boolean isOK = mHandler.submitDelayed(theRequest, delayMS);
        if (isOK) {
            return reqID;
        } else {
            return -1;
        }
    }

    /* ----------------------------- Wifi扫描 ----------------------------- */

    /* ----------------------------- Wifi连接 ----------------------------- */
    public void updateWifiConfiguration(String desSsid, String desPwd) {
        // Any existing entry is removed first so the new credentials replace it rather than
        // duplicate it. Failures of addNetwork and saveConfiguration are only logged.
        removeWifiConfiguration(getWifiConfiguration(desSsid));

        WifiConfiguration config = CreateWifiInfo(desSsid, desPwd);
        if (mWifiManager.addNetwork(config) == -1) {
            TPLog.d(TAG, "add error");
        }

        boolean isSaved = mWifiManager.saveConfiguration();
        if (!isSaved) {
            TPLog.d(TAG, "Save Configuration Error");
        }
    }

    public int connect(TPWifiScanResult scanResult, boolean isReuseConfig) {
        // The reply is a WIFI_MSG_CONNECT event with this id and the doConnect code in param1; -1
        // is returned when the worker looper no longer accepts messages.
        int reqID = getNextReqID();
        WifiRequestMessage theRequest = new WifiRequestMessage(WifiRequestMessage.REQ_CONNECT, reqID, scanResult, isReuseConfig);
        if (mHandler.submit(theRequest)) {
            return reqID;
        } else {
            return -1;
        }
    }

    /* ----------------------------- Wifi连接 ----------------------------- */

    private void stop() {
        // Quitting the looper discards requests still queued, and one already running finishes
        // without its later posts being affected.
        if (mHandler != null) {
            mHandler.getLooper().quit();
        }
        if (mContext != null && mNetworkReceiver != null) {
            mContext.unregisterReceiver(mNetworkReceiver);
        }
    }

    /**
     * WifiScanResult默认过滤器
     */
    public static class DefaultWifiMatcher implements IWiFiMatcher {
        /**
         * Never null after construction; an empty prefix matches every SSID because any string
         * starts with "".
         */
        private String ssidPrefix;

        public DefaultWifiMatcher(String prefix) {
            ssidPrefix = prefix;
            if (ssidPrefix == null) {
                ssidPrefix = "";
            }
        }

        @Override
        public boolean match(TPWifiScanResult scanResult) {
            // Rejects null entries, empty SSIDs and AUTH_UNKNOWN networks. "Cam_01" passes with
            // prefix "Cam" and fails with prefix "Lab".
            return scanResult != null && !TextUtils.isEmpty(scanResult.getSsid()) && scanResult.getAuth() != AUTH_UNKNOWN && scanResult.getSsid().startsWith(ssidPrefix);
        }
    }

    /**
     * WifiScanResult默认排序比较器
     */
    public static class DefaultWifiSortComparetor implements Comparator<TPWifiScanResult> {

        @Override
        public int compare(TPWifiScanResult lhs, TPWifiScanResult rhs) {
            // Orders by getRssi, highest first, and then by SSID in natural order: levels 3 and 1
            // put the level-3 entry first, and equal levels put "A" before "B".
            if (lhs.getRssi() > rhs.getRssi()) {
                return -1;
            } else if (lhs.getRssi() < rhs.getRssi()) {
                return 1;
            }
            return lhs.getSsid().compareTo(rhs.getSsid());

        }
    }

    /**
     * Created by doConnect for one attempt and registered only while it waits; it turns network
     * and supplicant broadcasts into wake-ups on mConnectLock.
     */
    public final class EnableWifiReceiver extends BroadcastReceiver {

        private String mSsid;

        public EnableWifiReceiver(String ssid) {
            mSsid = ssid;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            TPLog.d(TAG, "EnableWifiReceiver.onReceive " + action);

            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                // Any Wi-Fi CONNECTED wakes doConnect whatever SSID joined; doConnect then checks
                // the SSID itself.
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                int type = info.getType();
                NetworkInfo.State state = info.getState();
                if (ConnectivityManager.TYPE_WIFI == type && NetworkInfo.State.CONNECTED == state) {
                    synchronized (mConnectLock) {
                        mConnectLock.notifyAll();
                    }
                }
            } else if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(action)) {
                SupplicantState newState = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
                // The current SSID is read from WifiInfo at broadcast time; during an attempt it
                // may still name the previous network.
                String connectSSID = getCurrentSSID();
                TPLog.d(TAG, "SUPPLICANT state:" + newState.toString() + " connect wifi: " + getCurrentSSID());
                // A supplicant change to COMPLETED while the current SSID is not the target wakes
                // doConnect, which then checks the connection and, if it is not up, retries within
                // the time left.
                if (mSsid.equals(connectSSID) == false) {
                    TPLog.d(TAG, "current SSID is not the connected id");
                    if (newState == SupplicantState.COMPLETED) {
                        synchronized (mConnectLock) {
                            mConnectLock.notifyAll();
                        }
                    }
                } else if (intent.hasExtra(WifiManager.EXTRA_SUPPLICANT_ERROR)) {
                    // An auth error counts only when the current SSID is the target, so failures
                    // on another network do not end the attempt as WIFI_EC_AUTH.
                    int errorType = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1);
                    TPLog.d(TAG, "EXTRA_SUPPLICANT_ERROR = " + errorType);
                    if (errorType == WifiManager.ERROR_AUTHENTICATING) {
                        TPLog.d(TAG, "mSsid = " + mSsid);
                        TPLog.d(TAG, "WifiInfo's ssid = " + connectSSID);
                        if (mSsid.equals(connectSSID)) {
                            synchronized (mConnectLock) {
                                // The flag is set before notifyAll inside the lock, so doConnect
                                // sees it once it wakes and takes the lock back.
                                mHasAuthError = true;
                                mConnectLock.notifyAll();
                            }
                        }
                    }
                } else {
                    TPLog.d(TAG, "SUPPLICANT has no error");
                }
            }
        }
    }

    public final class WifiStateChangedReceiver extends BroadcastReceiver {

        /**
         * Registered once in the TPWifiManager constructor and unregistered in stop.
         */
        private WifiStateChangedReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                // Only Wi-Fi CONNECTED and DISCONNECTED become events; other states such as
                // CONNECTING post nothing.
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (info.getType() != ConnectivityManager.TYPE_WIFI) {
                    return;
                }
                NetworkInfo.State state = info.getState();
                if (NetworkInfo.State.CONNECTED == state) {
                    postEvent(WIFI_MSG_STATE_CHANGED, WIFI_STATE_CHANGE_BROADCAST_ID, STATE_CONNECTED, 0, null);
                } else if (NetworkInfo.State.DISCONNECTED == state) {
                    postEvent(WIFI_MSG_STATE_CHANGED, WIFI_STATE_CHANGE_BROADCAST_ID, STATE_DISCONNECTED, 0, null);
                }
            }
        }
    }

    /**
     * 扫描结果监听器
     */
    public final class ScanResultReceiver extends BroadcastReceiver {

        /**
         * Registered by doScan only for the length of one scan loop.
         */
        private ScanResultReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            TPLog.d(TAG, "ScanResultReceiver onReceive thread id = " + Thread.currentThread().getId());
            // Any results broadcast wakes every waiter; doScan then reads results itself, so
            // spurious wake-ups cost only an extra pass.
            if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
                synchronized (mScanLock) {
                    mScanLock.notifyAll();
                }
            }
        }
    }

    /**
     * wifi请求消息
     */
    public final class WifiRequestMessage {
        /**
         * For REQ_SCAN, param1 is an IWiFiMatcher and param2 a Comparator, and either may be null.
         * For REQ_CONNECT, param1 is a TPWifiScanResult and param2 a Boolean reuse flag.
         */
        public static final int REQ_SCAN = 0;
        public static final int REQ_CONNECT = 1;

        public WifiRequestMessage(int msgID, int reqID) {
            this.msgID = msgID;
            this.reqID = reqID;
        }

        public WifiRequestMessage(int msgID, int reqID, Object param1, Object param2) {
            this.msgID = msgID;
            this.reqID = reqID;
            this.param1 = param1;
            this.param2 = param2;
        }

        public int msgID;
        public int reqID;
        public Object param1;
        public Object param2;
    }

    /**
     * wifi消息处理异步任务类
     */
    public final class WifiHandler extends Handler {

        /**
         * Runs on mThread, so the blocking waits in doScan and doConnect stay off the main thread,
         * and requests run one after another.
         */
        public WifiHandler(Looper looper) {
            super(looper);
        }

        public void handleConnect(WifiRequestMessage msg) {
            // The Boolean is unboxed; connect always stores one, so it is never null here.
            TPWifiScanResult param1 = (TPWifiScanResult) msg.param1;
            boolean param2 = (Boolean) msg.param2;
            int rsp = doConnect(param1, param2);
            postEvent(WIFI_MSG_CONNECT, msg.reqID, rsp, 0, null);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Every message comes from submitDelayed, so obj is always a WifiRequestMessage;
            // unknown msgIDs are ignored.
            WifiRequestMessage msg = (WifiRequestMessage) message.obj;

            switch (msg.msgID) {
                case WifiRequestMessage.REQ_SCAN:
                    handleScan(msg);
                    break;
                case WifiRequestMessage.REQ_CONNECT:
                    handleConnect(msg);
                    break;
                default:
                    break;
            }
        }

        public void handleScan(WifiRequestMessage msg) {
            IWiFiMatcher wifiMatcher;
            // A null matcher or comparator from scanDelayed falls back to the defaults, so doScan
            // always gets both.
            if (msg.param1 != null) {
                wifiMatcher = (IWiFiMatcher) msg.param1;
            } else {
                wifiMatcher = new DefaultWifiMatcher("");
            }
            Comparator<TPWifiScanResult> comparator;
            if (msg.param2 != null) {
                comparator = (Comparator<TPWifiScanResult>) msg.param2;
            } else {
                comparator = new DefaultWifiSortComparetor();
            }
            List<TPWifiScanResult> rsp = doScan(wifiMatcher, comparator);
            // An empty list is reported as WIFI_EC_GENERAL, but the empty list is still sent as
            // the payload.
            int status = (rsp == null || rsp.isEmpty()) ? WIFI_EC_GENERAL : WIFI_EC_OK;
            postEvent(WIFI_MSG_SCAN, msg.reqID, status, 0, rsp);
        }

        public boolean submit(WifiRequestMessage request) {
            return submitDelayed(request, 0);
        }

        public boolean submitDelayed(WifiRequestMessage request, long delay) {
            // obtainMessage ties the message to this handler, so sendMessageDelayed queues it on
            // the worker looper; it returns false once that looper has quit.
            Message msg = obtainMessage();
            msg.obj = request;
            return sendMessageDelayed(msg, delay);
        }
    }
    /* ----------------------------- Wifi连接 ----------------------------- */
}
