/*
 * Wraps a native SDK context in a Java object. The constructor gets a context handle from native
 * code and stores it as a long, and each public method except getDevAddContext forwards its
 * arguments plus that handle to a matching private native method. Most operations come in two
 * forms: a blocking method that returns a VMSSDKResponse with the result, and a req-prefixed
 * method that takes a VMSReqListener for the result and returns an int. Where a wrapper does any
 * work, it turns booleans into 1 or 0, fills a count from a list's size, fixes a constant action
 * code, or reorders arguments into the native parameter order. The handle is shared with the
 * device-add context built in the constructor, and destroySDKContext passes it to native teardown.
 */
package com.jaltatia.vmsopensdk;

import com.jaltatia.vmsopensdk.bean.VMSDeviceAudioCapability;
import com.jaltatia.vmsopensdk.bean.VMSDeviceModuleSpec;
import com.jaltatia.vmsopensdk.bean.VMSSDKDevice;
import com.jaltatia.vmsopensdk.bean.VMSSDKDeviceInfo;
import com.jaltatia.vmsopensdk.bean.VMSSDKLineCrossingDetectSetting;
import com.jaltatia.vmsopensdk.bean.VMSSDKLineCrossingRegionInfo;
import com.jaltatia.vmsopensdk.bean.VMSSDKLinkageCapability;
import com.jaltatia.vmsopensdk.bean.VMSSDKPreset;
import com.jaltatia.vmsopensdk.bean.VMSSDKProject;
import com.jaltatia.vmsopensdk.bean.VMSSDKRecordPlan;
import com.jaltatia.vmsopensdk.bean.VMSSDKRegion;
import com.jaltatia.vmsopensdk.bean.VMSSDKSearchVideoResult;
import com.jaltatia.vmsopensdk.bean.VMSSDKSmartDetectRegionInfo;
import com.jaltatia.vmsopensdk.bean.VMSSDKSmartDetectSetting;
import com.jaltatia.vmsopensdk.bean.VMSSDKSmartMsgPushCapability;
import com.jaltatia.vmsopensdk.bean.VMSSDKStorageList;
import com.jaltatia.vmsopensdk.openctx.VMSReqListener;
import com.jaltatia.vmsopensdk.openctx.VMSSDKResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance owns one native handle, taken in its constructor; every call on the instance, and
 * on the device-add context it hands out, acts on that handle.
 */
public class VMSSDKContext {

    private static final String TAG = "VMSSDKContext";

    /**
     * Opaque handle returned by initContextNative and assigned only in the constructor. Every
     * native call except initContextNative takes it as its last argument, and the Java side never
     * reads its value.
     */
    private long mNativeContextPointer;
    /**
     * Built once in the constructor with the same handle, so device-add work shares native state
     * with this context; the null initializer is replaced before the constructor returns.
     */
    private VMSSDKDeviceAddContext mDeviceAddContext = null;

    /**
     * initContextNative must run first because VMSSDKDeviceAddContext receives
     * mNativeContextPointer by value; building it earlier would give it the field's default of 0
     * instead of the real handle.
     */
    public VMSSDKContext() {
        mNativeContextPointer = initContextNative();
        mDeviceAddContext = new VMSSDKDeviceAddContext(mNativeContextPointer);
    }

    /**
     * Creates the native context and returns its handle as a long; no other method here produces
     * one.
     */
    private native long initContextNative();

    /**
     * Returns a plain int instead of a VMSSDKResponse, and the public wrapper passes that int
     * through unchanged.
     */
    private native int setServerAddressNative(String serverAddress, int serverPort,
            long nativeContextPointer);

    /**
     * Blocking login that returns a response with no payload; the req variant below takes the same
     * credentials plus a listener and returns an int instead.
     */
    private native VMSSDKResponse<Void> loginServerNative(String cloudUserName,
            String cloudUserPwd, long nativeContextPointer);

    private native int reqLoginServerNative(String cloudUserName, String cloudUserPwd,
            VMSReqListener<Void> listener, long nativeContextPointer);

    /**
     * The project and region lookups come in pairs: a blocking method returning VMSSDKResponse and
     * a req method taking a VMSReqListener with the same element type.
     */
    private native VMSSDKResponse<List<VMSSDKProject>> getRootProjectsNative(
            long nativeContextPointer);

    private native VMSSDKResponse<List<VMSSDKProject>> getChildrenProjectsNative(String projectID,
            long nativeContextPointer);

    /**
     * Takes only the handle; enableAsyncCall returns its int result as is.
     */
    private native int enableAsyncCallNative(long nativeContextPointer);

    /**
     * The public getRootRegions passes its childCount argument into this level parameter.
     */
    private native VMSSDKResponse<List<VMSSDKRegion>> getRootRegionsNative(String projectID,
            int level, long nativeContextPointer);

    private native VMSSDKResponse<Void> setCurrentProjectNative(String projectId,
            long nativeContextPointer);

    private native VMSSDKResponse<List<VMSSDKRegion>> getChildrenRegionsNative(int regionID,
            long nativeContextPointer);

    /**
     * Declared with ArrayList rather than List, so public callers must supply an ArrayList of Long
     * ids.
     */
    private native VMSSDKResponse<List<VMSSDKStorageList>> getStorageByIdNative(
            ArrayList<Long> storageIds,
            long nativeContextPointer);

    /**
     * Receives the public rootCount as level and the public queryModule as permission.
     */
    private native VMSSDKResponse<List<VMSSDKRegion>> getNotEmptyRootRegionsWithPermissionNative
            (String projectID, int level, int permission, long nativeContextPointer);

    /**
     * The blocking wrapper sends queryModule into level, while the req variant below names this
     * same position rootId.
     */
    private native VMSSDKResponse<List<VMSSDKRegion>> getNotEmptyChildrenRegionsNative
            (int regionID, int level, long nativeContextPointer);

    private native VMSSDKResponse<List<VMSSDKDevice>> getDeviceInRegionNative(int regionId,
            ArrayList<Integer> deviceTypes, long nativeContextPointer);

    private native VMSSDKResponse<List<VMSSDKDevice>> getPreviewDevicesNative(int regionId,
            long nativeContextPointer);

    private native VMSSDKResponse<List<VMSSDKDevice>> getPlaybackDevicesNative(int regionId,
            long nativeContextPointer);

    private native VMSSDKResponse<VMSDeviceAudioCapability> getDeviceAudioCapabilityNative(
            String deviceId, String channelId, boolean withAudioIn, boolean withAudioOut,
            long nativeContextPointer);

    /**
     * Returns an int from native code; genRequestID forwards it with no caching or bookkeeping on
     * the Java side.
     */
    private native int genRequestIDNative(long nativeContextPointer);

    private native VMSSDKResponse<Void> syncDevInfoNative(String deviceId,
            long nativeContextPointer);

    /**
     * Takes no device id, unlike syncDevInfoNative, so the status it reports depends only on the
     * context handle.
     */
    private native VMSSDKResponse<Integer> syncDevInfoStatusNative(long nativeContextPointer);

    /**
     * Returns the player object itself rather than wrapping it in a VMSSDKResponse.
     */
    private native VMSSDKPlayer createRTSPPlayerNative(VMSSDKDevice device,
            long nativeContextPointer);

    private native VMSSDKResponse<List<VMSSDKDevice>> getDevicesNative(int projectID,
            long nativeContextPointer);

    private native int reqSyncDevInfoNative(String deviceId, VMSReqListener<Void> listener,
            long nativeContextPointer);

    private native VMSSDKResponse<VMSSDKDeviceInfo> getDeviceDetailsNative(String deviceID,
            long nativeContextPointer);

    private native VMSSDKResponse<Void> modifyDeviceDetailsNative(String deviceId, String alias,
            long nativeContextPointer);

    private native int reqModifyDeviceDetailsNative(String deviceId, String alias,
            VMSReqListener<Void> listener, long nativeContextPointer);

    private native VMSSDKResponse<VMSDeviceModuleSpec> getDeviceModuleSpecNative(String deviceID,
            String channelID, long nativeContextPointer);

    private native int reqGetDeviceModuleSpecNative(String deviceID, String channelID,
            VMSReqListener<VMSDeviceModuleSpec> listener, long nativeContextPointer);

    /**
     * Device ids travel as a String array and the target region as a String, unlike the int region
     * ids used by the region and device lookups.
     */
    private native VMSSDKResponse<Void> moveDeviceToRegionNative(String[] deviceIds,
            String toRegionId, long nativeContextPointer);

    private native int reqSetLineCrossingDetectionAlarmAudioTypeNative(int audioType, String deviceId,
            String channelId, VMSReqListener<Void> listener, long nativeContextPointer);

    private native int reqSetLineCrossingDetectionAlarmPlayTimesNative(int playTimes, String deviceId,
            String channelId, VMSReqListener<Void> listener, long nativeContextPointer);

    private native int reqSearchVideoNative(
            String deviceId, String channelId, long endTime, int searchType, int videoNum,
            VMSReqListener<List<VMSSDKSearchVideoResult>> listener, long contextPointer);

    private native int reqGetDeviceAudioCapabilityNative(String deviceId,
            String channelId, boolean withAudioIn, boolean withAudioOut,
            VMSReqListener<VMSDeviceAudioCapability> listener, long contextPointer);

    private native int reqGetDevicesNative(int projectID, VMSReqListener<
            List<VMSSDKDevice>> listener, long nativeContextPointer);

    private native int reqGetStorageByIdNative(ArrayList<Long> storageIds,
            VMSReqListener<List<VMSSDKStorageList>> listener,
            long nativeContextPointer);

    private native int reqMoveDeviceToRegionNative(String[] deviceIds,
            String toRegionId, VMSReqListener<Void> listener, long nativeContextPointer);

    private native int reqSetLineCrossingDetectionSwitchNative(int enabled, String deviceId,
            String channelId,
            VMSReqListener<Void> listener, long nativeContextPointer);

    /**
     * The four ints are the 1 or 0 forms of the public boolean flags, in the same order.
     */
    private native int  reqSetLineCrossingDetectionAlarmTypeNative(
            int flagA, int flagB, int flagC, int flagD, String deviceId, String channelId,
            VMSReqListener<Void> listener, long nativeContextPointer);

    /**
     * planCount is passed next to planList; the public wrapper always fills it from
     * planList.size().
     */
    private native int  reqSetLineCrossingDetectionAlarmingScheduleNative(int planCount,
            List<VMSSDKRecordPlan> planList,
            String deviceId, String channelId, VMSReqListener<Void> listener,
            long nativeContextPointer);

    /**
     * The wrapper fills regionCnt from infos.size() and sends enabled as 1 or 0.
     */
    private native int  reqSetLineCrossingDetectionRegionInfosNative(int enabled,
            VMSDeviceModuleSpec spec, int monitorType, int lineRfcType, int lineStyle, int regionCnt,
            List<VMSSDKLineCrossingRegionInfo> infos, String deviceId, String channelId,
            VMSReqListener<Void> listener, long nativeContextPointer);

    private native int  reqSetInstrusionDetectionAlarmAudioTypeNative(int audioType,
            String deviceId, String channelId, VMSReqListener<Void> listener,
            long nativeContextPointer);

    private native int  reqSetInstrusionDetectionAlarmPlayTimesNative(int playTimes, String deviceId,
            String channelId, VMSReqListener<Void> listener, long nativeContextPointer);

    private native int  reqSetInstrusionDetectionSwitchNative(int enabled, String deviceId,
            String channelId, VMSReqListener<Void> listener, long nativeContextPointer);

    /**
     * Unlike the line-crossing alarm type call, the device and channel ids come before the four
     * flags here.
     */
    private native int  reqSetInstrusionDetectionAlarmTypeNative(String deviceId,
            String channelId, int flagA, int flagB, int flagC, int flagD,
            VMSReqListener<Void> listener, long nativeContextPointer);

    private native int  reqSetInstrusionDetectionAlarmingScheduleNative(int planCount,
            List<VMSSDKRecordPlan> planList, String deviceId, String channelId,
            VMSReqListener<Void> listener, long nativeContextPointer);

    /**
     * The device and channel ids lead here, whereas the line-crossing region call puts them after
     * the region list.
     */
    private native int  reqSetInstrusionDetectionRegionInfosNative(
            String deviceId, String channelId, int enabled, VMSDeviceModuleSpec spec, int monitorType,
            int lineType, int lineStyle, int regionCnt, List<VMSSDKSmartDetectRegionInfo> infos,
            VMSReqListener<Void> listener, long nativeContextPointer);

    /**
     * The wrappers fix the action: reqStartDoManualAlarm sends 0 and reqStopDoManualAlarm sends 1.
     */
    private native int  reqDoManualAlarmNative(String deviceId,
            String channelId, int action, VMSReqListener<Integer> listener,
            long nativeContextPointer);

    /**
     * Both linkage capability wrappers convert their booleans so that each of the three flags
     * arrives as 1 or 0.
     */
    private native VMSSDKResponse<VMSSDKLinkageCapability> getLinkageCapabilityNative(
            String deviceId, String channelId, int flagA, int flagB, int flagC, long nativeContextPointer);

    /**
     * Takes capability objects as inputs, with a 1-or-0 flag placed first; the intrusion
     * counterpart below takes the same kinds of input with the flag placed last.
     */
    private native VMSSDKResponse<VMSSDKLineCrossingDetectSetting>
                    getLineCrossingDetectionSettingNative(int flag,
            VMSSDKSmartMsgPushCapability cap, VMSSDKLinkageCapability cap1,
            String deviceId, String channelId, long nativeContextPointer);

    private native VMSSDKResponse<VMSSDKSmartDetectSetting>
                    getInstrusionDetectionSettingNative(
            String deviceId, String channelId,
            VMSSDKSmartMsgPushCapability msgPush, VMSSDKLinkageCapability linkage,
            int flag, long nativeContextPointer);

    private native VMSSDKResponse<Integer> getFlipTypeNative(String deviceId, String channelId,
            long nativeContextPointer);

    private native VMSSDKResponse<Void> setInstrusionDetectionAlarmAudioTypeNative(int audioType,
            String deviceId, String channelId, long nativeContextPointer);

    private native VMSSDKResponse<Void> setInstrusionDetectionAlarmPlayTimesNative(int playTimes,
            String deviceId, String channelId, long nativeContextPointer);

    private native VMSSDKResponse<Void> setLineCrossingDetectionAlarmAudioTypeNative(int audioType,
            String deviceId, String channelId, long nativeContextPointer);

    private native VMSSDKResponse<Void> setLineCrossingDetectionAlarmPlayTimesNative(int playTimes,
            String deviceId, String channelId, long nativeContextPointer);

    private native VMSSDKResponse<VMSSDKSmartMsgPushCapability> getSmartMsgPushCapabilityNative(
                        String deviceId, String channelId, long nativeContextPointer);

    private native int  reqGetLineCrossingDetectionSettingNative(int flag,
            VMSSDKSmartMsgPushCapability cap, VMSSDKLinkageCapability cap1,
            String deviceId, String channelId, VMSReqListener<VMSSDKLineCrossingDetectSetting> req,
            long nativeContextPointer);

    private native int  reqGetInstrusionDetectionSettingNative(
            String deviceId, String channelId,
            VMSSDKSmartMsgPushCapability msgPush,
            VMSSDKLinkageCapability linkage, int flag,
            VMSReqListener<VMSSDKSmartDetectSetting> req, long nativeContextPointer);

    private native int  reqGetLinkageCapabilityNative(
                        String deviceId,
            String channelId, int flagA, int flagB, int flagC,
            VMSReqListener<VMSSDKLinkageCapability> req, long nativeContextPointer);

    private native int reqGetRootProjectsNative(
            VMSReqListener<List<VMSSDKProject>> req,
            long nativeContextPointer);

    private native int reqGetChildrenProjectsNative(String root,
            VMSReqListener<List<VMSSDKProject>> req,
            long nativeContextPointer);

    private native int reqGetRootRegionsNative(String root, int level,
            VMSReqListener<List<VMSSDKRegion>> req,
            long nativeContextPointer);

    private native int reqGetChildrenRegionsNative(int regionID,
            VMSReqListener<List<VMSSDKRegion>> req,
            long nativeContextPointer);

    private native int reqGetNotEmptyRootRegionsWithPermissionNative(
            String root, int level, int permission, VMSReqListener<List<VMSSDKRegion>> req,
            long nativeContextPointer);

    private native int reqGetNotEmptyChildrenRegionsNative(
            int regionID, int rootId, VMSReqListener<List<VMSSDKRegion>> req,
            long nativeContextPointer);

    private native int reqGetDeviceInRegionNative(int regionId, ArrayList<Integer> deviceTypes,
            VMSReqListener<List<VMSSDKDevice>> req,
            long nativeContextPointer);

    private native int reqGetPreviewDevicesNative(int regionId,
            VMSReqListener<List<VMSSDKDevice>> req,
            long nativeContextPointer);

    private native int reqGetPlaybackDevicesNative(int regionId,
            VMSReqListener<List<VMSSDKDevice>> req,
            long nativeContextPointer);

    private native int reqGetDeviceDetailsNative(String deviceId,
            VMSReqListener<VMSSDKDeviceInfo> req, long nativeContextPointer);

    private native int reqSyncDevInfoStatusNative(
            VMSReqListener<Integer> req,
            long nativeContextPointer);

    /**
     * Its third to fifth parameters are startTime, loadType and count; searchVideo maps its public
     * arguments onto them.
     */
    private native VMSSDKResponse<List<VMSSDKSearchVideoResult>> searchVideoNative(
                    String deviceID,
            String channelID, long startTime, int loadType, int count,
            long nativeContextPointer);

    private native int reqSetCurrentProjectNative(String projectId,
            VMSReqListener<Void> req, long nativeContextPointer);

    private native int reqSetFlipTypeNative(int flipType,
            String deviceId, String channelId,
            VMSReqListener<Void> req, long contextPointer);

    private native int reqGetSmartMsgPushCapabilityNative(String deviceId, String channelId,
            VMSReqListener<VMSSDKSmartMsgPushCapability> req,
            long nativeContextPointer);

    /**
     * Takes a channel id but no device id, unlike motorMoveStepNative.
     */
    private native VMSSDKResponse<Void> motorMoveNative(int action, int speed, int step,
            String channelId, long nativeContextPointer);

    private native VMSSDKResponse<Void> motorMoveStepNative(int pos, String deviceId,
            String channelId, long nativeContextPointer);

    private native VMSSDKResponse<Void> motorStopNative(String channelId,
            long nativeContextPointer);

    /**
     * The listener comes first here, before action, speed, step and channel, so reqMotorMove
     * reorders its arguments to fit.
     */
    private native int reqMotorMoveNative(
            VMSReqListener<Void> req,
            int action, int speed, int step, String channelId,
            long nativeContextPointer);

    private native int reqMotorMoveStepNative(
                    int pos, String deviceId, String channelId,
            VMSReqListener<Void> req,
            long nativeContextPointer);

    /**
     * The listener comes before the channel id, so reqMotorStop swaps its two arguments.
     */
    private native int reqMotorStopNative(
            VMSReqListener<Void> req, String channelId,
            long nativeContextPointer);

    /**
     * The listener comes first, then the device, channel and flag.
     */
    private native int reqGetAllPresetsNative(
            VMSReqListener<List<VMSSDKPreset>> req,
            String deviceId, String channelId, int flag,
            long nativeContextPointer);

    /**
     * The listener comes first, then src, dest, name, phase, devId and mask; reqOperatePreset
     * moves its listener from fifth place to this position.
     */
    private native int reqOperatePresetNative(
            VMSReqListener<List<VMSSDKPreset>> req,
            String src, String dest, String name, int phase, String devId, int mask,
            long nativeContextPointer);

    /**
     * Tears down the native context behind the handle and returns nothing, so the Java side gets
     * no status back.
     */
    private native void  destroySDKContextNative(long nativeContextPointer);

    /**
     * Hands the device and the context handle to native code, which builds and returns the
     * VMSSDKPlayer.
     */
    public VMSSDKPlayer createRTSPPlayer(VMSSDKDevice device) {
        return createRTSPPlayerNative(device, mNativeContextPointer);
    }

    /**
     * Passes the stored handle to native teardown; the device-add context returned by
     * getDevAddContext was built on this same handle.
     */
    public void destroySDKContext() {
        destroySDKContextNative(mNativeContextPointer);
    }

    /**
     * Returns the same instance on every call; the constructor creates it, so it is never null
     * after construction.
     */
    public VMSSDKDeviceAddContext getDevAddContext() {
        return mDeviceAddContext;
    }

    /**
     * Declared with the raw VMSSDKResponse type, so callers do not see the Void payload type of
     * the native result.
     */
    public VMSSDKResponse loginServer(String cloudUserName, String cloudUserPwd) {
        return loginServerNative(cloudUserName, cloudUserPwd, mNativeContextPointer);
    }

    /**
     * Takes the same credentials as loginServer, but the outcome goes to the listener and the
     * native int is returned.
     */
    public int reqLoginServer(String cloudUserName, String cloudUserPwd,
            VMSReqListener<Void> listener) {
        return reqLoginServerNative(cloudUserName, cloudUserPwd, listener, mNativeContextPointer);
    }

    /**
     * The host and port go to native code unchanged.
     */
    public int setServerAddress(String serverAddress, int serverPort) {
        return setServerAddressNative(serverAddress, serverPort, mNativeContextPointer);
    }

    /**
     * Lists the top-level projects; getChildrenProjects takes one of their ids to go one level
     * down.
     */
    public VMSSDKResponse<List<VMSSDKProject>> getRootProjects() {
        return getRootProjectsNative(mNativeContextPointer);
    }

    public VMSSDKResponse<List<VMSSDKProject>> getChildrenProjects(String projectID) {
        return getChildrenProjectsNative(projectID, mNativeContextPointer);
    }

    /**
     * Returns the native int directly; nothing in this class checks that value or changes
     * behaviour based on it.
     */
    public int enableAsyncCall() {
        return enableAsyncCallNative(mNativeContextPointer);
    }

    /**
     * childCount is sent to the native level parameter.
     */
    public VMSSDKResponse<List<VMSSDKRegion>> getRootRegions(String projectID,
                                                             int childCount) {
        return getRootRegionsNative(projectID, childCount, mNativeContextPointer);
    }

    /**
     * Declared with the raw type; the native result carries no payload.
     */
    public VMSSDKResponse setCurrentProject(String projectId) {
        return setCurrentProjectNative(projectId, mNativeContextPointer);
    }

    public VMSSDKResponse<List<VMSSDKRegion>> getChildrenRegions(int regionID) {
        return getChildrenRegionsNative(regionID, mNativeContextPointer);
    }

    /**
     * devIdList fills the native storageIds parameter, so the ids given here are looked up as
     * storage ids.
     */
    public VMSSDKResponse<List<VMSSDKStorageList>> getStorageById(
            ArrayList<Long> devIdList) {
        return getStorageByIdNative(devIdList, mNativeContextPointer);
    }

    /**
     * For example, projectId "p", rootCount 2 and queryModule 5 reach native code as level 2 and
     * permission 5.
     */
    public VMSSDKResponse<List<VMSSDKRegion>> getNotEmptyRootRegionsWithPermission
            (String projectId, int rootCount, int queryModule) {
        return getNotEmptyRootRegionsWithPermissionNative(projectId,
                rootCount, queryModule, mNativeContextPointer);
    }

    /**
     * queryModule goes into the native level slot; the req variant passes a value named rootId in
     * that same position.
     */
    public VMSSDKResponse<List<VMSSDKRegion>> getNotEmptyChildrenRegions(int regionID,
                                                                         int queryModule) {
        return getNotEmptyChildrenRegionsNative(regionID, queryModule, mNativeContextPointer);
    }

    /**
     * deviceTypes must be an ArrayList of Integer and is handed over as is.
     */
    public VMSSDKResponse<List<VMSSDKDevice>> getDeviceInRegion(int regionId,
                                                                ArrayList<Integer> deviceTypes){
        return getDeviceInRegionNative(regionId, deviceTypes, mNativeContextPointer);
    }

    /**
     * Has the same shape as getPlaybackDevices, with a region id in and a device list out; only
     * the native function called differs.
     */
    public VMSSDKResponse<List<VMSSDKDevice>> getPreviewDevices(int regionId) {
        return getPreviewDevicesNative(regionId, mNativeContextPointer);
    }

    public VMSSDKResponse<List<VMSSDKDevice>> getPlaybackDevices(int regionId) {
        return getPlaybackDevicesNative(regionId, mNativeContextPointer);
    }

    /**
     * The two booleans are passed as Java booleans without conversion, unlike the flag wrappers
     * that turn booleans into 1 or 0.
     */
    public VMSSDKResponse<VMSDeviceAudioCapability> getDeviceAudioCapability(
            String deviceID, String channelID,
            boolean audioInEnabled, boolean audioOutEnabled) {
        return getDeviceAudioCapabilityNative(deviceID, channelID, audioInEnabled, audioOutEnabled,
                mNativeContextPointer);
    }

    /**
     * Each call goes to native code; no id is generated or stored on the Java side.
     */
    public int genRequestID() {
        return genRequestIDNative(mNativeContextPointer);
    }

    /**
     * Sends one device id; the companion syncDevInfoStatus reads back an Integer and takes no id.
     */
    public VMSSDKResponse<Void> syncDevInfo(String dev) {
        return syncDevInfoNative(dev, mNativeContextPointer);
    }

    public VMSSDKResponse<Integer> syncDevInfoStatus() {
        return syncDevInfoStatusNative(mNativeContextPointer);
    }

    /**
     * Takes an int project id, while getChildrenProjects and setCurrentProject take String ids.
     */
    public VMSSDKResponse<List<VMSSDKDevice>> getDevices(int projectID) {
        return getDevicesNative(projectID, mNativeContextPointer);
    }

    public VMSSDKResponse<VMSSDKDeviceInfo> getDeviceDetails(String deviceID) {
        return getDeviceDetailsNative(deviceID, mNativeContextPointer);
    }

    /**
     * Sends the new alias for one device; the response has no payload.
     */
    public VMSSDKResponse<Void> modifyDeviceDetails(String deviceID, String alias) {
        return modifyDeviceDetailsNative(deviceID, alias, mNativeContextPointer);
    }

    /**
     * The spec returned here has the type that both region-info setters take as their spec
     * argument.
     */
    public VMSSDKResponse<VMSDeviceModuleSpec> getDeviceModuleSpec(String deviceID, String channelId) {
        return getDeviceModuleSpecNative(deviceID, channelId, mNativeContextPointer);
    }

    public int reqGetDeviceModuleSpec(String deviceID, String channelId,
            VMSReqListener<VMSDeviceModuleSpec> listener) {
        return reqGetDeviceModuleSpecNative(deviceID, channelId, listener, mNativeContextPointer);
    }

    /**
     * Sends every id in the array, together with the single target region, in one native call.
     */
    public VMSSDKResponse<Void> moveDeviceToRegion(String[] deviceIds,
            String toRegionId) {
        return moveDeviceToRegionNative(deviceIds, toRegionId, mNativeContextPointer);
    }

    /**
     * Blocking counterpart of reqSetLineCrossingDetectionAlarmAudioType, with the same argument
     * order minus the listener.
     */
    public VMSSDKResponse<Void> setLineCrossingDetectionAlarmAudioType(int audioType, String deviceId,
            String channelId) {
        return setLineCrossingDetectionAlarmAudioTypeNative(audioType, deviceId, channelId,
                mNativeContextPointer);
    }

    /**
     * Blocking counterpart of reqSetLineCrossingDetectionAlarmPlayTimes; playTimes passes through
     * unchanged.
     */
    public VMSSDKResponse<Void> setLineCrossingDetectionAlarmPlayTimes(int playTimes, String deviceId,
            String channelId) {
        return setLineCrossingDetectionAlarmPlayTimesNative(playTimes, deviceId, channelId,
                mNativeContextPointer);
    }

    public int reqSetLineCrossingDetectionAlarmAudioType(int audioType, String deviceId,
            String channelId, VMSReqListener<Void> listener) {
        return reqSetLineCrossingDetectionAlarmAudioTypeNative(audioType, deviceId, channelId,
                listener, mNativeContextPointer);
    }

    public int reqSetLineCrossingDetectionAlarmPlayTimes(int playTimes, String deviceId,
            String channelId, VMSReqListener<Void> listener) {
        return reqSetLineCrossingDetectionAlarmPlayTimesNative(playTimes, deviceId, channelId,
                listener, mNativeContextPointer);
    }

    /**
     * The public order here is endTime, videoNum, searchType, while reqSearchVideo takes endTime,
     * searchType, videoNum, so callers moving between the two must swap the last two arguments.
     */
    public VMSSDKResponse<List<VMSSDKSearchVideoResult>> searchVideo(
            String deviceID, String channelID, long endTime, int videoNum, int searchType) {
        // Arguments are passed by position. endTime fills the native third parameter, searchType
        // the fourth and videoNum the fifth, matching the native load type and count.
        return searchVideoNative(deviceID, channelID, endTime, searchType, videoNum, mNativeContextPointer);
    }

    public int reqSearchVideo(
            String deviceID, String channelID, long endTime, int searchType, int videoNum,
            VMSReqListener<List<VMSSDKSearchVideoResult>> listener) {
        // This passes searchType before videoNum, matching this method's own parameter order.
        // searchVideo passes the same two values in the same order.
        return reqSearchVideoNative(deviceID, channelID, endTime, searchType, videoNum, listener,
                mNativeContextPointer);
    }

    /**
     * The audio booleans are passed unconverted, as in the blocking variant.
     */
    public int reqGetDeviceAudioCapability(
            String deviceID,
            String channelID,
            boolean audioInEnabled,
            boolean audioOutEnabled,
            VMSReqListener<VMSDeviceAudioCapability> listener) {
        return reqGetDeviceAudioCapabilityNative(deviceID, channelID, audioInEnabled, audioOutEnabled,
                listener, mNativeContextPointer);
    }

    /**
     * Listener variant of getDevices, with the same int project id.
     */
    public int reqGetDevices(int projectID,
            VMSReqListener<List<VMSSDKDevice>> listener) {
        return reqGetDevicesNative(projectID, listener, mNativeContextPointer);
    }

    /**
     * Listener variant of getStorageById; devIdList again fills the native storageIds slot.
     */
    public int reqGetStorageById(
            ArrayList<Long> devIdList,
            VMSReqListener<List<VMSSDKStorageList>> listener) {
        return reqGetStorageByIdNative(devIdList, listener, mNativeContextPointer);
    }

    /**
     * Listener variant of moveDeviceToRegion; the array and region id pass through unchanged.
     */
    public int reqMoveDeviceToRegion(
                    String[] deviceIds,
            String toRegionId, VMSReqListener<Void> listener) {
        return reqMoveDeviceToRegionNative(deviceIds,
                toRegionId, listener, mNativeContextPointer);
    }

    /**
     * true becomes 1 and false becomes 0 before the native call.
     */
    public int reqSetLineCrossingDetectionSwitch(boolean enabled, String deviceId,
            String channelId,
            VMSReqListener<Void> listener) {
        return reqSetLineCrossingDetectionSwitchNative(enabled ? 1 : 0,
                deviceId, channelId, listener, mNativeContextPointer);
    }

    /**
     * Each boolean maps in place to 1 or 0; for example, fa true, fb false, typeBeep true and
     * typePush false send 1, 0, 1, 0.
     */
    public int reqSetLineCrossingDetectionAlarmType(
            boolean fa, boolean fb, boolean typeBeep,
            boolean typePush, String deviceId, String channelId,
            VMSReqListener<Void> listener) {
        return reqSetLineCrossingDetectionAlarmTypeNative(fa ? 1 : 0,
                fb ? 1 : 0, typeBeep ? 1 : 0, typePush ? 1 : 0,
                deviceId, channelId, listener, mNativeContextPointer);
    }

    /**
     * planList.size() is computed here, so a null list throws NullPointerException before any
     * native call, and an empty list sends a count of 0.
     */
    public int reqSetLineCrossingDetectionAlarmingSchedule(
            List<VMSSDKRecordPlan> planList, String deviceId, String channelId,
            VMSReqListener<Void> listener) {
        return reqSetLineCrossingDetectionAlarmingScheduleNative(planList.size(),
                planList, deviceId, channelId, listener, mNativeContextPointer);
    }

    /**
     * enabled becomes 1 or 0 and regionCnt is taken from infos.size(), so a null infos throws
     * NullPointerException before reaching native code.
     */
    public int reqSetLineCrossingDetectionRegionInfos(
            boolean enabled, VMSDeviceModuleSpec spec, int monitorType,
            int lineRfcType, int lineStyle,
            List<VMSSDKLineCrossingRegionInfo> infos, String deviceId, String channelId,
            VMSReqListener<Void> listener) {
        return reqSetLineCrossingDetectionRegionInfosNative(enabled ? 1 : 0, spec,
                monitorType, lineRfcType, lineStyle, infos.size(),
                infos, deviceId, channelId, listener, mNativeContextPointer);
    }

    /**
     * The value named flag is passed unchanged into the native audioType parameter.
     */
    public int reqSetInstrusionDetectionAlarmAudioType(
            int flag, String deviceId, String channelId,
            VMSReqListener<Void> listener) {
        return reqSetInstrusionDetectionAlarmAudioTypeNative(flag, deviceId, channelId,
                listener, mNativeContextPointer);
    }

    /**
     * flag fills the native playTimes parameter.
     */
    public int reqSetInstrusionDetectionAlarmPlayTimes(
            int flag, String deviceId,
            String channelId,
            VMSReqListener<Void> listener) {
        return reqSetInstrusionDetectionAlarmPlayTimesNative(flag, deviceId, channelId, listener, mNativeContextPointer);
    }

    /**
     * Converts enabled to 1 or 0, as the line-crossing switch does.
     */
    public int reqSetInstrusionDetectionSwitch(boolean enabled, String deviceId,
            String channelId,
            VMSReqListener<Void> listener) {
        return reqSetInstrusionDetectionSwitchNative(enabled ? 1 : 0, deviceId, channelId, listener, mNativeContextPointer);
    }

    /**
     * b1 to b4 map in order to the four native flags; the device and channel ids go first, unlike
     * in the line-crossing alarm type wrapper.
     */
    public int reqSetInstrusionDetectionAlarmType(
            String deviceId, String channelId, boolean b1,
            boolean b2, boolean b3, boolean b4,
            VMSReqListener<Void> listener) {
        return reqSetInstrusionDetectionAlarmTypeNative(deviceId, channelId,
                b1 ? 1 : 0, b2 ? 1 : 0, b3 ? 1 : 0, b4 ? 1 : 0, listener, mNativeContextPointer);
    }

    /**
     * The count comes from planList.size(), so a null list fails here and an empty list sends 0.
     */
    public int reqSetInstrusionDetectionAlarmingSchedule(
            List<VMSSDKRecordPlan> planList,
            String deviceId, String channelId,
            VMSReqListener<Void> listener) {
        return reqSetInstrusionDetectionAlarmingScheduleNative(planList.size(), planList, deviceId, channelId, listener, mNativeContextPointer);
    }

    /**
     * The public arguments follow the native order, except that enabled becomes 1 or 0 and
     * regionCnt is taken from infos.size().
     */
    public int reqSetInstrusionDetectionRegionInfos(
            String deviceId, String channelId,
            boolean enabled, VMSDeviceModuleSpec spec, int monitorType,
            int lineRfcType, int lineStyle,
            List<VMSSDKSmartDetectRegionInfo> infos,
            VMSReqListener<Void> listener) {
        return reqSetInstrusionDetectionRegionInfosNative(deviceId, channelId, enabled ? 1 : 0, spec,
                monitorType, lineRfcType, lineStyle, infos.size(), infos, listener, mNativeContextPointer);
    }

    /**
     * Both manual alarm wrappers call one native method and differ only in the action code, which
     * is 0 here.
     */
    public int reqStartDoManualAlarm(
                    String deviceId, String channelId,
            VMSReqListener<Integer> listener) {
        return reqDoManualAlarmNative(deviceId, channelId, 0, listener, mNativeContextPointer);
    }

    /**
     * Sends action 1 to the same native call that reqStartDoManualAlarm uses with 0.
     */
    public int reqStopDoManualAlarm(
            String deviceId, String channelId,
            VMSReqListener<Integer> listener) {
        return reqDoManualAlarmNative(deviceId, channelId, 1, listener, mNativeContextPointer);
    }

    /**
     * flagA, flagB and flagC become 1 or 0 in order; for example, true, false, true sends 1, 0, 1.
     */
    public VMSSDKResponse<VMSSDKLinkageCapability> getLinkageCapability(
            String deviceId, String channelId, boolean flagA, boolean flagB, boolean flagC) {
        return getLinkageCapabilityNative(deviceId, channelId, flagA ? 1 : 0, flagB ? 1 : 0,
                flagC ? 1 : 0, mNativeContextPointer);
    }

    /**
     * b1 goes first as 1 or 0, followed by the two capability objects, whose types match what
     * getSmartMsgPushCapability and getLinkageCapability return.
     */
    public VMSSDKResponse<VMSSDKLineCrossingDetectSetting> getLineCrossingDetectionSetting(
            boolean b1, VMSSDKSmartMsgPushCapability cap1, VMSSDKLinkageCapability cap2,
            String deviceId, String channelId) {
        return getLineCrossingDetectionSettingNative(b1 ? 1 : 0, cap1, cap2,
                deviceId, channelId, mNativeContextPointer);
    }

    /**
     * Takes the same inputs as the line-crossing getter but in a different order: the ids come
     * first and the converted flag comes last.
     */
    public VMSSDKResponse<VMSSDKSmartDetectSetting> getInstrusionDetectionSetting(
            String deviceId, String channelId,
            VMSSDKSmartMsgPushCapability msgPush,
            VMSSDKLinkageCapability linkage, boolean b1) {
        return getInstrusionDetectionSettingNative(deviceId, channelId, msgPush, linkage, b1 ? 1 : 0,
                mNativeContextPointer);
    }

    /**
     * Returns the flip value as an Integer; reqSetFlipType writes an int value of this kind.
     */
    public VMSSDKResponse<Integer> getFlipType(String deviceId, String channelId) {
        return getFlipTypeNative(deviceId, channelId, mNativeContextPointer);
    }

    /**
     * The parameter named audioType is sent to the native playTimes parameter.
     */
    public VMSSDKResponse<Void> setInstrusionDetectionAlarmPlayTimes(int audioType, String deviceId,
            String channelId) {
        return setInstrusionDetectionAlarmPlayTimesNative(audioType, deviceId, channelId, mNativeContextPointer);
    }

    public VMSSDKResponse<VMSSDKSmartMsgPushCapability> getSmartMsgPushCapability(
                    String deviceId, String channelId) {
        return getSmartMsgPushCapabilityNative(deviceId, channelId, mNativeContextPointer);
    }

    /**
     * Listener variant of getSmartMsgPushCapability, with the same ids.
     */
    public int reqGetSmartMsgPushCapability(String deviceId, String channelId,
            VMSReqListener<VMSSDKSmartMsgPushCapability> req) {
        return reqGetSmartMsgPushCapabilityNative(deviceId, channelId, req, mNativeContextPointer);
    }

    /**
     * Converts b1 to 1 or 0 and keeps the blocking getter's argument order.
     */
    public int reqGetLineCrossingDetectionSetting(
                    boolean b1,
            VMSSDKSmartMsgPushCapability cap1, VMSSDKLinkageCapability cap2,
            String deviceId, String channelId,
            VMSReqListener<VMSSDKLineCrossingDetectSetting> req) {
        return reqGetLineCrossingDetectionSettingNative(b1 ? 1 : 0, cap1, cap2,
                deviceId, channelId, req, mNativeContextPointer);
    }

    /**
     * Keeps the intrusion getter's order, with the ids first and the converted flag just before
     * the listener.
     */
    public int reqGetInstrusionDetectionSetting(
            String deviceId, String channelId,
            VMSSDKSmartMsgPushCapability msgPush,
            VMSSDKLinkageCapability linkage,
            boolean b1,
            VMSReqListener<VMSSDKSmartDetectSetting> req) {
        return reqGetInstrusionDetectionSettingNative(deviceId, channelId,
                msgPush, linkage, b1 ? 1 : 0, req, mNativeContextPointer);
    }

    /**
     * wa, wb and wc map in order to the three native flags as 1 or 0.
     */
    public int reqGetLinkageCapability(
            String deviceId, String channelId, boolean wa, boolean wb, boolean wc,
            VMSReqListener<VMSSDKLinkageCapability> req) {
        return reqGetLinkageCapabilityNative(deviceId, channelId,
                wa ? 1 : 0, wb ? 1 : 0, wc ? 1 : 0, req, mNativeContextPointer);
    }

    /**
     * Listener variant of getRootProjects, which takes only the handle.
     */
    public int reqGetRootProjects(
                    VMSReqListener<List<VMSSDKProject>> req) {
        return reqGetRootProjectsNative(req, mNativeContextPointer);
    }

    /**
     * root is the parent project id whose children are listed.
     */
    public int reqGetChildrenProjects(String root,
            VMSReqListener<List<VMSSDKProject>> req) {
        return reqGetChildrenProjectsNative(root, req, mNativeContextPointer);
    }

    /**
     * level passes through as is and matches the native parameter name.
     */
    public int reqGetRootRegions(String root, int level,
                                 VMSReqListener<List<VMSSDKRegion>> req) {
        return reqGetRootRegionsNative(root, level, req, mNativeContextPointer);
    }

    /**
     * Listener variant of getChildrenRegions, with an int region id.
     */
    public int reqGetChildrenRegions(int regionID,
            VMSReqListener<List<VMSSDKRegion>> req) {
        return reqGetChildrenRegionsNative(regionID, req, mNativeContextPointer);
    }

    /**
     * level and permission pass through in the same positions used by the blocking variant's
     * rootCount and queryModule.
     */
    public int reqGetNotEmptyRootRegionsWithPermission(
                    String project, int level, int permission,
            VMSReqListener<List<VMSSDKRegion>> req) {
        return reqGetNotEmptyRootRegionsWithPermissionNative(project, level, permission, req, mNativeContextPointer);
    }

    /**
     * rootId is sent in the slot that the blocking getNotEmptyChildrenRegions fills with
     * queryModule.
     */
    public int reqGetNotEmptyChildrenRegions(int regionID,
                                             int rootId, VMSReqListener<List<VMSSDKRegion>> req) {
        return reqGetNotEmptyChildrenRegionsNative(regionID, rootId, req, mNativeContextPointer);
    }

    /**
     * deviceTypes must be an ArrayList, as in the blocking variant.
     */
    public int reqGetDeviceInRegion(int regionId,
                                    ArrayList<Integer> deviceTypes,
            VMSReqListener<List<VMSSDKDevice>> req) {
        return reqGetDeviceInRegionNative(regionId, deviceTypes, req, mNativeContextPointer);
    }

    /**
     * Listener variant of getPreviewDevices.
     */
    public int reqGetPreviewDevices(int regionId,
            VMSReqListener<List<VMSSDKDevice>> req) {
        return reqGetPreviewDevicesNative(regionId, req, mNativeContextPointer);
    }

    /**
     * Listener variant of getPlaybackDevices.
     */
    public int reqGetPlaybackDevices(int regionId,
            VMSReqListener<List<VMSSDKDevice>> req) {
        return reqGetPlaybackDevicesNative(regionId, req, mNativeContextPointer);
    }

    /**
     * Listener variant of getDeviceDetails, with a String device id.
     */
    public int reqGetDeviceDetails(String deviceId,
            VMSReqListener<VMSSDKDeviceInfo> req) {
        return reqGetDeviceDetailsNative(deviceId, req, mNativeContextPointer);
    }

    /**
     * Listener variant of syncDevInfo; the int result comes straight from native code.
     */
    public int reqSyncDevInfo(String dev, VMSReqListener<Void> reqListener) {
        return reqSyncDevInfoNative(dev, reqListener, mNativeContextPointer);
    }

    /**
     * Listener variant of syncDevInfoStatus; the Integer status arrives through reqListener.
     */
    public int reqSyncDevInfoStatus(VMSReqListener<Integer> reqListener) {
        return reqSyncDevInfoStatusNative(reqListener, mNativeContextPointer);
    }

    /**
     * Listener variant of modifyDeviceDetails, with the same id and alias order.
     */
    public int reqModifyDeviceDetails(String deviceID, String alias, VMSReqListener<Void> reqListener) {
        return reqModifyDeviceDetailsNative(deviceID, alias, reqListener, mNativeContextPointer);
    }

    /**
     * flip passes through unchanged; getFlipType reads the value back as an Integer.
     */
    public int reqSetFlipType(int flip, String deviceId,
            String channelId, final VMSReqListener<Void> callback) {
        return reqSetFlipTypeNative(flip, deviceId, channelId, callback, mNativeContextPointer);
    }

    /**
     * Listener variant of setCurrentProject, with a String project id.
     */
    public int reqSetCurrentProject(String projectId,
            VMSReqListener<Void> reqListener) {
        return reqSetCurrentProjectNative(projectId, reqListener, mNativeContextPointer);
    }

    /**
     * Reorders the arguments so the listener leads, as reqMotorMoveNative expects; no device id is
     * taken.
     */
    public int reqMotorMove(int action, int speed, int step,
            String channelId, VMSReqListener<Void> reqListener) {
        return reqMotorMoveNative(reqListener, action, speed, step, channelId, mNativeContextPointer);
    }

    /**
     * Keeps the native order, with the listener after the position, device and channel.
     */
    public int reqMotorMoveStep(int pos, String deviceId, String channelId,
                             VMSReqListener<Void> reqListener) {
        return reqMotorMoveStepNative(pos, deviceId, channelId, reqListener, mNativeContextPointer);
    }

    /**
     * Swaps the two arguments to match reqMotorStopNative, which wants the listener first.
     */
    public int reqMotorStop(String channelId,
            VMSReqListener<Void> reqListener) {
        return reqMotorStopNative(reqListener, channelId, mNativeContextPointer);
    }

    /**
     * Moves the listener to the front for the native call, leaving device, channel and flag in
     * order.
     */
    public int reqGetAllPresets(String deviceId, String channelId, int flag,
            VMSReqListener<List<VMSSDKPreset>> req) {
        return reqGetAllPresetsNative(req, deviceId, channelId, flag, mNativeContextPointer);
    }

    /**
     * The listener sits fifth here but first in the native call; devId and mask follow phase in
     * both.
     */
    public int reqOperatePreset(
            final String src,
            final String dest,  final String name, final int phase,
            final VMSReqListener<List<VMSSDKPreset>> reqListener, String devId, int mask) {
        return reqOperatePresetNative(reqListener, src, dest, name, phase, devId, mask, mNativeContextPointer);
    }

    /**
     * Blocking counterpart of reqMotorMove, with the same argument order minus the listener.
     */
    public VMSSDKResponse<Void> motorMove(int action, int speed, int step, String channelId) {
        return motorMoveNative(action, speed, step, channelId, mNativeContextPointer);
    }

    /**
     * Blocking counterpart of reqMotorMoveStep.
     */
    public VMSSDKResponse<Void> motorMoveStep(int pos, String deviceId, String channelId) {
        return motorMoveStepNative(pos, deviceId, channelId, mNativeContextPointer);
    }

    /**
     * Blocking counterpart of reqMotorStop, taking only a channel id.
     */
    public VMSSDKResponse<Void> motorStop(String channelId) {
        return motorStopNative(channelId, mNativeContextPointer);
    }

    /**
     * Counterpart of setInstrusionDetectionAlarmPlayTimes; here audioType reaches the native
     * audioType parameter.
     */
    public VMSSDKResponse<Void> setInstrusionDetectionAlarmAudioType(int audioType, String deviceId, String channelId) {
        return setInstrusionDetectionAlarmAudioTypeNative(audioType, deviceId, channelId, mNativeContextPointer);
    }
}
