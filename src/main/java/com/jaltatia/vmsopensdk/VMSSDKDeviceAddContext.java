/*
 * Exposes device-adding operations from a native onboarding context to Java: server address setup,
 * audio and wizard QR payloads, LAN discovery, Wi-Fi scan and send, smart config and
 * private-deployment add. Every public method is a one-line forward. It appends mNativePointer,
 * the handle given at construction, to its own arguments and calls the private native method of
 * matching name. Most operations come in two forms. One returns a VMSSDKResponse that carries the
 * typed result. The other, req-prefixed, hands a VMSReqListener of the same type to native code
 * and returns only an int. The onboard methods and reqSoftApInit return a bare int and take no
 * listener.
 */
package com.jaltatia.vmsopensdk;

import com.jaltatia.vmsopensdk.bean.CPEWifiScanResult;
import com.jaltatia.vmsopensdk.bean.DeviceAccessServerConfig;
import com.jaltatia.vmsopensdk.bean.VMSSDKDeviceBeanFromOnvif;
import com.jaltatia.vmsopensdk.bean.VMSSDKSendWifiResult;
import com.jaltatia.vmsopensdk.bean.VMSSDKSmartConfigDeviceInfo;
import com.jaltatia.vmsopensdk.openctx.VMSReqListener;
import com.jaltatia.vmsopensdk.openctx.VMSSDKResponse;

import java.util.ArrayList;

/**
 * Holds no Java state besides the handle, and nothing in this class frees or replaces it.
 */
public class VMSSDKDeviceAddContext {

    /**
     * getName() gives the fully qualified name, package included.
     */
    public static final String TAG = VMSSDKDeviceAddContext.class.getName();

    /**
     * Starts at 0, is overwritten once by the constructor, and is then passed as the last argument
     * to every native call.
     */
    private long mNativePointer = 0;

    /**
     * The handle is stored as given, with no check, so a 0 value would be forwarded unchanged to
     * each native call.
     */
    public VMSSDKDeviceAddContext(long nativePointer) {
        this.mNativePointer = nativePointer;
    }

    public VMSSDKResponse<String> SetDeviceServersAddress(boolean isPri, String ip, int port, String userName,
                                                                        int dataLinkType,  String uuid ,String password, String extra, int timeout) {
        // Returns the outcome directly as a VMSSDKResponse<String>. reqSetDeviceServersAddress
        // forwards the same nine values in the same order, plus a listener.
        return setDeviceServersAddressNative(isPri, ip, port, userName, dataLinkType, uuid, password, extra, timeout, mNativePointer);
    }
    /**
     * 生成包含设备MAC地址的音频配置二维码payload
     * @param type                  二维码中的音频部分类型 1: PCM编码 0：摩尔斯编码
     * @param mac                   设备网卡mac地址
     * @param content
     * @param extra                 可选字段，默认可传null
     * @param volume                音频二维码中的音量信息,取值范围 0~10
     * @return                      音频二维码的payload
     */
    public byte[] audioConfigGenerator(int type, String mac, String content, String extra, int volume) {
        // Unlike most calls here, the payload comes back as a raw byte array, so there is no
        // response wrapper carrying a status.
        return audioConfigGeneratorNative(type, mac, content, extra, volume, mNativePointer);
    }

    /**
     *  设备发现
     * @param brdAddr                   广播地址（没有过滤条件）
     * @return                          列表项，DeviceBeanFromOnvif
     */
    public VMSSDKResponse<ArrayList<VMSSDKDeviceBeanFromOnvif>> devDiscover(String brdAddr) {
        // The whole discovered list arrives in one response. reqDevDiscover takes the same brdAddr
        // and returns the list through a listener instead.
        return devDiscoverNative(brdAddr, mNativePointer);
    }

    /**
     * 设备获取周围的Wi-Fi详情
     * @return           周围Wi-Fi列表
     */
    public VMSSDKResponse<ArrayList<CPEWifiScanResult>> devReqScanWifi(VMSReqListener<ArrayList<CPEWifiScanResult>> listener) {
        return devReqScanWifiNative(mNativePointer);
    }

    /**
     * 获取设备连接网络状态
     * @param bit
     * @return                  设备的网络连接状态
     */
    public VMSSDKResponse<Integer> getConnectStatus(int bit) {
        // bit is forwarded untouched, and the Integer status inside the response comes entirely
        // from native code.
        return getConnectStatusNative(bit, mNativePointer);
    }

    /**
     * 获取生成向导类二维码的必要参数
     * @param deviceIp              设备ip地址
     * @param localPort             本地端口
     * @param userName
     * @param password
     * @return                      向导二维码内容
     */
    public VMSSDKResponse<String> getDeviceQRCode(String deviceIp, int localPort, String userName, String password){
        // All four values pass straight through. reqGetDeviceQRCode takes the same ones plus a
        // listener.
        return getDeviceQRCodeNative(deviceIp, localPort, userName, password, mNativePointer);
    }

    /**
     * 将设备迁移到当前账户指定项目和域下
     * @param deviceIds
     * @param projectName
     * @param regionName
     * @param extra
     * @return
     */
    public VMSSDKResponse<Void> moveDeviceUnderProjectAndReigon(String[] deviceIds, String projectName, String regionName, String extra) {
        // The deviceIds array fills the native parameter named serialNumber. The response type is
        // Void, so it holds no result value.
        return moveDeviceUnderProjectAndReigonNative(deviceIds, projectName, regionName, extra, mNativePointer);
    }

    /**
     * Each of the three onboard calls passes only the ip string besides the handle and returns the
     * native int directly, with no response wrapper or listener.
     */
    public int onboardGetLedType(String ip) {
        return onboardGetLedTypeNative(ip, mNativePointer);
    }

    public int onboardGetOnboardingType(String ip) {
        return onboardGetOnboardingTypeNative(ip, mNativePointer);
    }

    public int onboardSetQRCode(String ip) {
        // ip goes into the native parameter named text.
        return onboardSetQRCodeNative(ip, mNativePointer);
    }

    /**
     * 私有部署，添加单个设备
     * @param ip        设备ip
     * @param port      端口号
     * @param usrName
     * @param password  密码
     * @param extra     额外数据，可以不传
     */
    public VMSSDKResponse<String> priAddDevice(String name,  String ip, String port, String usrName, String password, String extra){
        // port travels as a String here, unlike the int ports of SetDeviceServersAddress and
        // getDeviceQRCode, and name is forwarded first.
        return priAddDeviceNative(name, ip, port, usrName, password, extra,  mNativePointer);
    }

    /**
     * 私有部署，获取设备接入的服务地址和端口号
     */
    public VMSSDKResponse<DeviceAccessServerConfig> priGetServerInfo() {
        // Takes nothing but the handle; the access server's address and port arrive inside the
        // DeviceAccessServerConfig.
        return priGetServerInfoNative(mNativePointer);
    }

    public int reqDevDiscover(String brdAddr, VMSReqListener<ArrayList<VMSSDKDeviceBeanFromOnvif>> listener) {
        // The req methods share one shape: the listener goes to native code just before the
        // handle, and the returned int is the native return code. The typed result, here a device
        // list, has to come through the listener, since an int cannot carry it.
        return reqDevDiscoverNative(brdAddr, listener, mNativePointer);
    }

    public int reqDevReqScanWifi(VMSReqListener<ArrayList<CPEWifiScanResult>> listener) {
        // This is the same scan as devReqScanWifi, but the list of CPEWifiScanResult has to come
        // back through the listener.
        return reqDevReqScanWifiNative(listener, mNativePointer);
    }

    public int reqGetConnectStatus(int bit, VMSReqListener<Integer> listener) {
        // bit is passed the same way as in getConnectStatus; the Integer status has to arrive via
        // the listener.
        return reqGetConnectStatusNative(bit, listener, mNativePointer);
    }

    public int reqGetDeviceQRCode(String deviceIp, int localPort, String userName, String password, VMSReqListener<String> listener) {
        return reqGetDeviceQRCodeNative(deviceIp, localPort, userName, password, listener ,mNativePointer);
    }

    public int reqMoveDeviceUnderProjectAndReigon(String[] deviceIds, String projectName, String regionName, String extra, VMSReqListener<Void> listener) {
        // The listener is typed Void, matching moveDeviceUnderProjectAndReigon, whose response
        // carries no value.
        return reqMoveDeviceUnderProjectAndReigonNative(deviceIds, projectName, regionName, extra, listener, mNativePointer);
    }

    public int reqPriAddDevice(String name, String ip, String port, String usrName, String password, String extra, VMSReqListener<String> listener) {
        return reqPriAddDeviceNative(name, ip, port, usrName, password, extra, listener, mNativePointer);
    }

    public int reqPriGetServerInfo(VMSReqListener<DeviceAccessServerConfig> listener) {
        return reqPriGetServerInfoNative(listener, mNativePointer);
    }

    /**
     * 发送已选Wi-Fi的SSID、认证和加密类型、密码等信息到设备
     * @param s：  所选Wi-Fi对象
     * @return                  发送wifi信息状态码和新Wi-Fi配置对象 httpCode网络状态，错误码码
     */
    public VMSSDKResponse<VMSSDKSendWifiResult> sendWifiInfo(CPEWifiScanResult s) {
        // The chosen scan entry is passed whole, so the SSID, security and password values the
        // comment above lists must already be set on that object.
        return sendWifiInfoNative(s, mNativePointer);
    }

    /**
     * 局域网扫描二维码
     * @param broadAddr                 广播地址
     * @param password
     * @param serverAddr
     * @param serverUsername
     * @param tmpUsername
     * @param livingScreen
     * @param volume
     * @return 局域网扫描二维码设备列表被封装在http应答容器中
     */
    public VMSSDKResponse<VMSSDKSmartConfigDeviceInfo> smartConfig(String broadAddr, String password, String serverAddr, String serverUsername, String tmpUsername, boolean livingScreen, int volume) {
        // Returns one VMSSDKSmartConfigDeviceInfo in the response. reqSmartConfig takes the same
        // seven values plus a listener.
        return smartConfigNative(broadAddr, password, serverAddr, serverUsername, tmpUsername, livingScreen, volume, mNativePointer);
    }

    public int reqSendWifiInfo(CPEWifiScanResult wifiInfo, VMSReqListener<VMSSDKSendWifiResult> listener) {
        // Argument order differs from this method's own signature: reqSendWifiInfoNative takes the
        // listener before the wifi object, so any edit must follow the native parameter list.
        return reqSendWifiInfoNative(listener, wifiInfo, mNativePointer);
    }

    /**
     * 局域网扫描二维码
     * @param broadAddr                 广播地址
     * @param password
     * @param serverAddr
     * @param serverUsername
     * @param tmpUsername
     * @param livingScreen
     * @param volume
     * @param listener                  请求监听器
     * @return 局域网扫描二维码设备列表被封装在http应答容器中
     */
    public int reqSmartConfig(String broadAddr, String password, String serverAddr, String serverUsername, String tmpUsername,
                              boolean livingScreen, int volume, VMSReqListener<VMSSDKSmartConfigDeviceInfo> listener) {
        // livingScreen and volume sit between tmpUsername and the listener in both this call and
        // the native signature, so keep them aligned when editing.
        return reqSmartConfigNative(broadAddr, password, serverAddr, serverUsername, tmpUsername, livingScreen, volume, listener, mNativePointer);
    }

    public int reqSoftApInit(String ssid, int rtspPort, int wifiSecurityType) {
        // Despite the req prefix there is no listener; the native int is the only result.
        return reqSoftApInitNative(ssid, rtspPort, wifiSecurityType, mNativePointer);
    }

    public int reqSetDeviceServersAddress(boolean isPri, String ip, int port, String userName,
                                          int dataLinkType, String uuid, String password, String curPwd,
                                          int timeout, VMSReqListener<String> listener) {
        // curPwd fills the native parameter named extra, the slot SetDeviceServersAddress fills
        // with its own extra argument. timeout is forwarded with no range check.
        return reqSetDeviceServersAddressNative(isPri, ip, port, userName, dataLinkType,
                uuid, password, curPwd, timeout, listener, mNativePointer);
    }

    /**
     * The handle always comes last, and JNI binds these by name and signature, so changing a
     * parameter list here needs the matching change on the native side.
     */
    private native byte[] audioConfigGeneratorNative(int type, String mac, String content, String extra, int volume, long mNativePointer);
    private native VMSSDKResponse<String> bindDeviceByIPNative(String deviceIp, String usrName, int port, String password, String custID, int mode, long mNativePointer);
    private native VMSSDKResponse<String> devBindByQRCodeNative(String usrName, String password, String qrData, String qrKey, long nativePointer);
    private native VMSSDKResponse<ArrayList<VMSSDKDeviceBeanFromOnvif>> devDiscoverNative(String brdAddr, long mNativePointer);
    private native VMSSDKResponse<ArrayList<CPEWifiScanResult>> devReqScanWifiNative(long mNativePointer);
    private native VMSSDKResponse<Integer> getConnectStatusNative(int bit, long mNativePointer);
    private native VMSSDKResponse<String> getDeviceQRCodeNative(String deviceIp, int localPort, String userName, String password, long mNativePointer);
    private native VMSSDKResponse<Void> getDeviceStatusNative(String serialNumber, String hwId, long mNativePointer);
    private native VMSSDKResponse<Void> moveDeviceUnderProjectAndReigonNative(String[] serialNumber, String projectName, String regionName, String extra, long mNativePointer);
    private native int[] onGetDeviceStatusNative(long mNativePointer);
    private native int onboardGetLedTypeNative(String cmd, long mNativePointer);
    private native int onboardGetOnboardingTypeNative(String ip, long mNativePointer);
    private native int onboardSetQRCodeNative(String text, long mNativePointer);

    private native VMSSDKResponse<String> priAddDeviceNative(String name, String ip, String port, String usrName, String password, String extra,  long nativePointer);
    private native VMSSDKResponse<DeviceAccessServerConfig> priGetServerInfoNative(long nativePointer);
    private native VMSSDKResponse<VMSSDKSendWifiResult> sendWifiInfoNative(CPEWifiScanResult s, long mNativePointer);
    private native VMSSDKResponse<VMSSDKSmartConfigDeviceInfo> smartConfigNative(String broadAddr, String password, String serverAddr, String serverUsername, String tmpUsername, boolean livingScreen, int volume, long mNativePointer);

    private native int reqBindDeviceByIPNative(String deviceIp, String usrName, int port, String password, String custID, int mode, VMSReqListener<String> listener, long mNativePointer);
    private native int reqDevBindByQRCodeNative(String usrName, String password, String qrData, String qrKey, VMSReqListener<String> listener, long nativePointer);
    private native int reqDevDiscoverNative(String brdAddr, VMSReqListener<ArrayList<VMSSDKDeviceBeanFromOnvif>> listener, long mNativePointer);
    private native int reqDevReqScanWifiNative(VMSReqListener<ArrayList<CPEWifiScanResult>> listener, long mNativePointer);
    private native int reqGetConnectStatusNative(int bit, VMSReqListener<Integer> listener, long mNativePointer);
    private native int reqGetDeviceQRCodeNative(String deviceIp, int localPort, String userName, String password, VMSReqListener<String> listener, long mNativePointer);
    private native int reqGetDeviceStatusNative(String serialNumber, String hwId, VMSReqListener<Void> listener, long mNativePointer);
    private native int reqMoveDeviceUnderProjectAndReigonNative(String[] serialNumber, String projectName, String regionName, String extra, VMSReqListener<Void> listener, long mNativePointer);
    private native int reqPriAddDeviceNative(String name, String ip, String port, String usrName, String password, String extra, VMSReqListener<String> listener, long mNativePointer);
    private native int reqPriGetServerInfoNative(VMSReqListener<DeviceAccessServerConfig> listener, long mNativePointer);
    private native int reqSendWifiInfoNative(VMSReqListener<VMSSDKSendWifiResult> listener, CPEWifiScanResult s, long nativePointer);
    private native int reqSetDeviceServersAddressNative(boolean isPri, String ip, int port, String userName, int dataLinkType, String uuid, String password, String extra, int timeout, VMSReqListener<String> listener, long nativePointer);
    private native int reqSmartConfigNative(String broadAddr, String password, String serverAddr, String serverUsername, String tmpUsername, boolean livingScreen, int volume, VMSReqListener<VMSSDKSmartConfigDeviceInfo> listener, long nativePointer);
    private native int reqSoftApInitNative(String ssid, int rtspPort, int wifiSecurityType, long nativePointer);

    private native VMSSDKResponse<String> setDeviceServersAddressNative(boolean isPri, String ip, int port, String userName, int dataLinkType, String uuid, String password, String extra, int timeout, long nativePointer);
}
