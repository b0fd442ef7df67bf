// Stands in for the VMS open SDK's native context: its session with the VMS server (VmsServer),
// answering the requests the app makes as the SDK would, on the SDK's callback thread.
package com.jaltatia.shadows;

import com.jaltatia.shadows.VmsServer.Device;
import com.jaltatia.vmsopensdk.VMSSDKContext;
import com.jaltatia.vmsopensdk.VMSSDKPlayer;
import com.jaltatia.vmsopensdk.bean.VMSDeviceAudioCapability;
import com.jaltatia.vmsopensdk.bean.VMSDeviceModuleSpec;
import com.jaltatia.vmsopensdk.bean.VMSSDKDevice;
import com.jaltatia.vmsopensdk.bean.VMSSDKSearchVideoResult;
import com.jaltatia.vmsopensdk.bean.VMSSDKStorage;
import com.jaltatia.vmsopensdk.bean.VMSSDKStorageList;
import com.jaltatia.vmsopensdk.openctx.VMSReqListener;
import com.jaltatia.vmsopensdk.openctx.VMSSDKResponse;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

@Implements(VMSSDKContext.class)
public class ShadowVMSSDKContext {

    /**
     * The context's session: server address, current project and logged-in account.
     */
    public static class Session {
        public volatile String serverHost;
        public volatile int serverPort;
        public volatile boolean asyncCall;
        public volatile String currentProject;
        public volatile String account;
        private int mLastReqId;

        synchronized int nextReqId() {
            return ++mLastReqId;
        }
    }

    private static Session session(long pointer) {
        return NativeMemory.get(pointer);
    }

    /**
     * Sends the response to the listener on the callback thread and returns the request id.
     */
    private static <T> int answer(Session session, VMSReqListener<T> listener, int errCode, T data) {
        int reqId = session.nextReqId();
        VmsServer.post(() -> listener.callBack(new VMSSDKResponse<>(reqId, errCode, 0, data)));
        return reqId;
    }

    /**
     * The logged-in account's camera with this id, or null.
     */
    private static Device device(Session session, String deviceId) {
        Device device = VmsServer.device(deviceId);
        return device != null && session.account != null && session.account.equals(device.account) ? device : null;
    }

    private static int check(Session session, Device device) {
        if (session.account == null) {
            return VmsServer.ERR_NOT_LOGGED_IN;
        }
        return device == null ? VmsServer.ERR_NO_DEVICE : 0;
    }

    @Implementation
    protected long initContextNative() {
        return NativeMemory.register(new Session());
    }

    @Implementation
    protected void destroySDKContextNative(long nativeContextPointer) {
        session(nativeContextPointer).account = null;
    }

    @Implementation
    protected int setServerAddressNative(String serverAddress, int serverPort, long nativeContextPointer) {
        Session session = session(nativeContextPointer);
        session.serverHost = serverAddress;
        session.serverPort = serverPort;
        return 0;
    }

    @Implementation
    protected int enableAsyncCallNative(long nativeContextPointer) {
        session(nativeContextPointer).asyncCall = true;
        return 0;
    }

    @Implementation
    protected VMSSDKResponse<Void> setCurrentProjectNative(String projectId, long nativeContextPointer) {
        Session session = session(nativeContextPointer);
        session.currentProject = projectId;
        return new VMSSDKResponse<>(session.nextReqId(), 0, 0, null);
    }

    @Implementation
    protected int reqLoginServerNative(String cloudUserName, String cloudUserPwd,
                                       VMSReqListener<Void> listener, long nativeContextPointer) {
        Session session = session(nativeContextPointer);
        VmsServer.sync();
        int errCode = VmsServer.login(cloudUserName, cloudUserPwd);
        session.account = errCode == 0 ? cloudUserName : null;
        return answer(session, listener, errCode, null);
    }

    /**
     * iAudio 3 is audio with talk; a motor shows as both bMotor and bPTZ.
     */
    @Implementation
    protected int reqGetDeviceModuleSpecNative(String deviceID, String channelID,
                                               VMSReqListener<VMSDeviceModuleSpec> listener,
                                               long nativeContextPointer) {
        Session session = session(nativeContextPointer);
        Device device = device(session, deviceID);
        int errCode = check(session, device);
        VMSDeviceModuleSpec spec = null;
        if (errCode == 0) {
            try {
                Constructor<?> constructor = VMSDeviceModuleSpec.class.getDeclaredConstructors()[0];
                Class<?>[] types = constructor.getParameterTypes();
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    args[i] = types[i] == int.class ? (Object) 0 : null;
                }
                constructor.setAccessible(true);
                spec = (VMSDeviceModuleSpec) constructor.newInstance(args);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            spec.iAudio = device.audio ? 3 : 0;
            spec.bMotor = device.motor ? 1 : 0;
            spec.bPTZ = device.motor ? 1 : 0;
            spec.iMaxChannels = 1;
            spec.iPlayback = 1;
        }
        return answer(session, listener, errCode, spec);
    }

    @Implementation
    protected int reqGetDeviceAudioCapabilityNative(String deviceId, String channelId, boolean withAudioIn,
                                                    boolean withAudioOut,
                                                    VMSReqListener<VMSDeviceAudioCapability> listener,
                                                    long contextPointer) {
        Session session = session(contextPointer);
        Device device = device(session, deviceId);
        int errCode = check(session, device);
        VMSDeviceAudioCapability capability = null;
        if (errCode == 0 && !device.audio) {
            errCode = VmsServer.ERR_UNSUPPORTED;
        } else if (errCode == 0) {
            capability = new VMSDeviceAudioCapability(
                    withAudioIn ? new VMSDeviceAudioCapability.MicrophoneInfo(1, 1) : null,
                    withAudioOut ? new VMSDeviceAudioCapability.SpeakerInfo(device.speakerSamplingRates.clone()) : null);
        }
        return answer(session, listener, errCode, capability);
    }

    /**
     * The cameras of the current project that the account sees; the stand-in's projects have one
     * region each, so the region id and device types select nothing further.
     */
    @Implementation
    protected int reqGetDeviceInRegionNative(int regionId, ArrayList<Integer> deviceTypes,
                                             VMSReqListener<List<VMSSDKDevice>> req, long nativeContextPointer) {
        Session session = session(nativeContextPointer);
        if (session.account == null) {
            return answer(session, req, VmsServer.ERR_NOT_LOGGED_IN, null);
        }
        VmsServer.sync();
        List<VMSSDKDevice> devices = new ArrayList<>();
        for (Device device : VmsServer.devices()) {
            if (session.account.equals(device.account) && device.projectId != null
                    && device.projectId.equals(session.currentProject)) {
                devices.add(new VMSSDKDevice(device.id, device.parentId, device.name, device.channel,
                        new int[0], device.status));
            }
        }
        return answer(session, req, 0, devices);
    }

    @Implementation
    protected VMSSDKPlayer createRTSPPlayerNative(VMSSDKDevice device, long nativeContextPointer) {
        try {
            Constructor<VMSSDKPlayer> constructor = VMSSDKPlayer.class.getDeclaredConstructor(long.class);
            constructor.setAccessible(true);
            return constructor.newInstance(NativeMemory.register(
                    new ShadowVMSSDKPlayer.Player(session(nativeContextPointer), device.getID())));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int motor(long nativeContextPointer, String deviceId, VMSReqListener<Void> req,
                             VmsServer.MotorCommand command) {
        Session session = session(nativeContextPointer);
        Device device = device(session, deviceId);
        int errCode = check(session, device);
        if (errCode == 0 && !device.motor) {
            errCode = VmsServer.ERR_UNSUPPORTED;
        } else if (errCode == 0 && !device.isOnline()) {
            errCode = VmsServer.ERR_OFFLINE;
        } else if (errCode == 0) {
            device.motorCommands.add(command);
        }
        return answer(session, req, errCode, null);
    }

    @Implementation
    protected int reqMotorMoveNative(VMSReqListener<Void> req, int action, int speed, int step, String channelId,
                                     long nativeContextPointer) {
        return motor(nativeContextPointer, channelId, req, new VmsServer.MotorCommand(false, action, speed, step));
    }

    @Implementation
    protected int reqMotorStopNative(VMSReqListener<Void> req, String channelId, long nativeContextPointer) {
        return motor(nativeContextPointer, channelId, req, new VmsServer.MotorCommand(true, 0, 0, 0));
    }

    /**
     * Action 0 starts the alarm and 1 stops it; the answer is the alarm state, 1 sounding.
     */
    @Implementation
    protected int reqDoManualAlarmNative(String deviceId, String channelId, int action,
                                         VMSReqListener<Integer> listener, long nativeContextPointer) {
        Session session = session(nativeContextPointer);
        Device device = device(session, deviceId);
        int errCode = check(session, device);
        if (errCode == 0 && !device.isOnline()) {
            errCode = VmsServer.ERR_OFFLINE;
        } else if (errCode == 0) {
            device.alarming = action == 0;
        }
        return answer(session, listener, errCode, errCode == 0 ? (device.alarming ? 1 : 0) : null);
    }

    /**
     * One list per storage id asked for, each with that storage if it exists; an empty request
     * gives the storages of the current project.
     */
    @Implementation
    protected int reqGetStorageByIdNative(ArrayList<Long> storageIds,
                                          VMSReqListener<List<VMSSDKStorageList>> listener,
                                          long nativeContextPointer) {
        Session session = session(nativeContextPointer);
        if (session.account == null) {
            return answer(session, listener, VmsServer.ERR_NOT_LOGGED_IN, null);
        }
        List<Long> ids = new ArrayList<>();
        if (storageIds == null || storageIds.isEmpty()) {
            for (Device device : VmsServer.devices()) {
                long id = VmsServer.storageId(device.parentId);
                if (session.account.equals(device.account) && device.projectId != null
                        && device.projectId.equals(session.currentProject) && id != 0 && !ids.contains(id)) {
                    ids.add(id);
                }
            }
        } else {
            ids.addAll(storageIds);
        }
        List<VMSSDKStorageList> lists = new ArrayList<>();
        for (long id : ids) {
            ArrayList<VMSSDKStorage> storages = new ArrayList<>();
            String parent = VmsServer.storageParent(id);
            if (parent != null) {
                storages.add(new VMSSDKStorage(0, id, parent));
            }
            lists.add(new VMSSDKStorageList(id, storages));
        }
        return answer(session, listener, 0, lists);
    }

    /**
     * The device's recordings that overlap the day (86400 s) before endTime, oldest first. A
     * non-zero searchType keeps the recordings of those type bits; a positive videoNum keeps that
     * many.
     */
    @Implementation
    protected int reqSearchVideoNative(String deviceId, String channelId, long endTime, int searchType,
                                       int videoNum,
                                       VMSReqListener<List<VMSSDKSearchVideoResult>> listener,
                                       long contextPointer) {
        Session session = session(contextPointer);
        Device device = device(session, deviceId);
        int errCode = check(session, device);
        List<VMSSDKSearchVideoResult> results = null;
        if (errCode == 0) {
            List<VmsServer.Recording> found = new ArrayList<>();
            for (VmsServer.Recording recording : device.recordings) {
                if (recording.endTime > endTime - 86400 && recording.startTime < endTime
                        && (searchType == 0 || (recording.type & searchType) != 0)) {
                    found.add(recording);
                }
            }
            found.sort(Comparator.comparingLong(recording -> recording.startTime));
            results = new ArrayList<>();
            String storageId = String.valueOf(VmsServer.storageId(device.parentId));
            for (VmsServer.Recording recording : found) {
                if (videoNum > 0 && results.size() == videoNum) {
                    break;
                }
                results.add(new VMSSDKSearchVideoResult(recording.startTime, recording.endTime,
                        (recording.endTime - recording.startTime) * 256 * 1024, new int[]{recording.type}, 0,
                        device.parentId, storageId));
            }
        }
        return answer(session, listener, errCode, results);
    }
}
