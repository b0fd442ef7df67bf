// Stands in for the VMS server and its cameras, as the camera SDK's native library reaches them:
// the accounts and devices of the app's server stand-in, each camera's capabilities and recordings,
// and what was asked of a camera (motor moves and stops, manual alarms). Opens no socket.
package com.jaltatia.shadows;

import android.util.Log;

import com.garnovik.smartmonitor.stubserver.StubStore;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaltatia.vmsopensdk.TPSDKCommon;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class VmsServer {
    private static final String TAG = "VmsServer";

    /**
     * Error codes of responses; 0 is success.
     */
    public static final int ERR_LOGIN = -40401;
    public static final int ERR_NOT_LOGGED_IN = -40402;
    public static final int ERR_NO_DEVICE = -40403;
    public static final int ERR_OFFLINE = -40404;
    public static final int ERR_UNSUPPORTED = -40405;
    public static final int ERR_NOT_PLAYING = -40406;
    public static final int ERR_FILE = -40407;
    public static final int ERR_NO_RECORDING = -40408;

    /**
     * One camera: ids and state from the app's server stand-in, capabilities and recordings of
     * its own, and the commands it was given.
     */
    public static class Device {
        public final String id;
        public volatile String parentId;
        public volatile String projectId;
        public volatile String name;
        public volatile int channel;
        public volatile int status;
        public volatile String account;
        public volatile String password;
        public volatile boolean audio = true;
        public volatile boolean motor = true;
        public volatile int[] speakerSamplingRates = {16000, 8000};
        public volatile boolean alarming;
        public final List<Recording> recordings = new CopyOnWriteArrayList<>();
        public final List<MotorCommand> motorCommands = new CopyOnWriteArrayList<>();

        public Device(String id) {
            this.id = id;
        }

        public boolean isOnline() {
            return status == TPSDKCommon.DevState.IPC_DEV_STATE_ONLINE;
        }
    }

    /**
     * A recording on the device's storage; times in epoch seconds, type 1 timed and 2 motion.
     */
    public static class Recording {
        public final long startTime;
        public final long endTime;
        public final int type;

        public Recording(long startTime, long endTime, int type) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.type = type;
        }
    }

    /**
     * A move (with its angle, speed and step) or a stop of the PTZ motor.
     */
    public static class MotorCommand {
        public final boolean stop;
        public final int angle;
        public final int speed;
        public final int step;

        public MotorCommand(boolean stop, int angle, int speed, int step) {
            this.stop = stop;
            this.angle = angle;
            this.speed = speed;
            this.step = step;
        }
    }

    private static final Map<String, Device> sDevices = new LinkedHashMap<>();
    private static final Map<String, Long> sStorageIds = new LinkedHashMap<>();
    private static final ScheduledThreadPoolExecutor sWorker = newWorker();

    private VmsServer() {
    }

    private static ScheduledThreadPoolExecutor newWorker() {
        return new ScheduledThreadPoolExecutor(1, runnable -> {
            Thread thread = new Thread(runnable, "vms-sdk-callback");
            thread.setDaemon(true);
            return thread;
        });
    }

    /**
     * The SDK's callback thread: responses and player events are delivered on it in order.
     */
    public static ScheduledThreadPoolExecutor worker() {
        return sWorker;
    }

    public static void post(Runnable task) {
        sWorker.execute(() -> {
            try {
                task.run();
            } catch (Throwable t) {
                Log.e(TAG, "callback failed", t);
            }
        });
    }

    /**
     * Waits until every task posted so far has run.
     */
    public static void awaitCallbacks() throws Exception {
        sWorker.submit(() -> { }).get();
    }

    /**
     * Forgets the devices' state and what was asked of them, and the storages.
     */
    public static synchronized void reset() {
        sDevices.clear();
        sStorageIds.clear();
    }

    /**
     * Takes the cameras of the app's server stand-in (its VMS project, parent, account, online
     * state); a camera's own state stays. A camera new here gets the recordings the seed gives it:
     * seconds of a day (GMT+8, as the app shows them) daysAgo days before today.
     */
    public static void sync() {
        for (JsonObject camera : StubStore.get().vmsDevices(null)) {
            boolean known = device(camera.get("devId").getAsString()) != null;
            Device device = putDevice(camera.get("devId").getAsString(), camera.get("parentId").getAsString(),
                    camera.get("vmsProjectId").getAsString(), camera.get("deviceName").getAsString(),
                    camera.get("channel").getAsInt(), camera.get("deviceStatus").getAsInt(),
                    camera.get("vmsAccount").getAsString(), camera.get("vmsPassword").getAsString());
            if (!known && camera.has("recordings")) {
                Calendar today = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
                today.set(Calendar.HOUR_OF_DAY, 0);
                today.set(Calendar.MINUTE, 0);
                today.set(Calendar.SECOND, 0);
                for (JsonElement element : camera.getAsJsonArray("recordings")) {
                    JsonObject recording = element.getAsJsonObject();
                    long day = today.getTimeInMillis() / 1000 - recording.get("daysAgo").getAsLong() * 86400;
                    device.recordings.add(new Recording(day + recording.get("start").getAsLong(),
                            day + recording.get("end").getAsLong(), recording.get("type").getAsInt()));
                }
            }
        }
    }

    /**
     * Adds or updates a camera, as the app's server stand-in holds it.
     */
    public static synchronized Device putDevice(String id, String parentId, String projectId, String name,
                                                int channel, int status, String account, String password) {
        Device device = sDevices.get(id);
        if (device == null) {
            device = new Device(id);
            sDevices.put(id, device);
        }
        device.parentId = parentId;
        device.projectId = projectId;
        device.name = name;
        device.channel = channel;
        device.status = status;
        device.account = account;
        device.password = password;
        if (parentId != null && !sStorageIds.containsKey(parentId)) {
            sStorageIds.put(parentId, (long) sStorageIds.size() + 1);
        }
        return device;
    }

    public static synchronized Device device(String id) {
        return sDevices.get(id);
    }

    public static synchronized List<Device> devices() {
        return new ArrayList<>(sDevices.values());
    }

    /**
     * 0 if some camera carries this account and password, else ERR_LOGIN.
     */
    public static synchronized int login(String account, String password) {
        for (Device device : sDevices.values()) {
            if (device.account != null && device.account.equals(account)
                    && device.password != null && device.password.equals(password)) {
                return 0;
            }
        }
        return ERR_LOGIN;
    }

    /**
     * The storage (NVR) a camera records on is its parent; storages are numbered from 1.
     */
    public static synchronized long storageId(String parentId) {
        Long id = sStorageIds.get(parentId);
        return id == null ? 0 : id;
    }

    public static synchronized String storageParent(long storageId) {
        for (Map.Entry<String, Long> entry : sStorageIds.entrySet()) {
            if (entry.getValue() == storageId) {
                return entry.getKey();
            }
        }
        return null;
    }
}
