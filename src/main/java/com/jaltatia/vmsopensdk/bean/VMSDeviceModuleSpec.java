/*
 * Holds one device's capability set: mostly int fields read as flags or bit masks, a few version
 * strings, and an int array for motion detection extensions. The single constructor is private and
 * copies every argument into the public field of the same name, so outside this class it can be
 * reached only by reflection or native code. Query methods turn the raw values into booleans at
 * call time; because the fields are public and mutable, a later write changes what they return.
 * The sound and light alarm checks read both iMsgAlarmList and iMsgAlarmSeparateList through the
 * two class constants, and isSupportManualAlarm builds on those two checks.
 */
package com.jaltatia.vmsopensdk.bean;

/**
 * 设备能力集
 */
public class VMSDeviceModuleSpec {

    /**
     * Mask for the sound alarm bit (bit0), applied to both iMsgAlarmList and
     * iMsgAlarmSeparateList.
     */
    public static final int TPW_IPC_MSG_ALARM_LIST_SOUND = 0x01;
    /**
     * Mask for the light alarm bit (bit1), used with the same two fields; the two masks do not
     * overlap, so a field value of 0x03 carries both sound and light.
     */
    public static final int TPW_IPC_MSG_ALARM_LIST_LIGHT = 0x02;

    /**
     * led灯，0 - 不支持, 1 - 支持
     */
    public int bLED;

    /**
     * 云台能力，0 - 不支持, 1 - 支持；同时表示是否支持轮巡与定时布防功能
     */
    public int bMotor;

    /**
     * Read together with bMotor: isSupportMotor is true when either one is above zero.
     */
    public int bPTZ;

    /**
     * 0:不支持账号密码修改 1:支持 云端账号密码修改;2-云、设备端都需要认证;3-只支持设备端账号密码
     */
    public int bChangePwd;

    /**
     * 是否支持本地录像及录像回放，0 不支持，1 支持
     */
    public int bLocalStorage;

    /**
     * int，设备的网络性能。
     * 0x0 - 使用54M无线、100M有线配置(原流量统计方式----直接根据IP包长度进行统计)
     * 0x1 - 使用54M无线、100M有线配置(计入了MotionJPEG设备IP包报头长度)
     * 0x2 - 使用300M无线、1000M有线配置(计入了MotionJPEG设备IP包报头长度)
     * 0x3 - 表示300M无线，1000M有线配置(计入了MotionJPEG设备IP包报头长度，同时将传输到VCU的图片长度统计进去)；支持IPV6 api
     * 0x5 - 表示600M无线，1000M有线配置(计入了MotionJPEG设备IP包报头长度，同时将传输到VCU的图片长度统计进去)；
     */
    public int iNetwork;

    /**
     * 最大通道数，IPC一般为0x01
     */
    public int iMaxChannels;

    /**
     * 录像计划最大段数
     */
    public int iRecordPlanMaxSection;

    //移动侦测扩展
    public int[] iEvents;

    /**
     * isSupportMsgPush reports true for any value above zero, so 0 and negative values both count
     * as unsupported.
     */
    public int bMsgPush;

    public int bFishEye;

    public int iEventNotification;

    //iPlayback==0时，所有回放功能不可用；iPlayback的第1位和第2位有效
    //bit0 - Local Playback    bit1 - Vcu Playback
    // 1 - PC 回放
    // 2 - VCU 服务器回放
    public int iPlayback;

    //iPreview==0时，所有预览功能不可用；iPreview的第1位和第2位有效
    //bit0 - VCU Preview    bit1 - Direct Preview
    // 1 - VCU 预览
    // 2 - 直接预览
    public int iPreview;

    /**
     * 根据iVideoCodec判断是否支持mpeg4编码
     * int，设备支持的视频编码，按位来判断是否支持。目前VCU上按位支持，其他播放设备上以及VCU转发的码流支持以下值（等于0表示不支持，大于0表示支持）
     * bit3 - H264
     * bit4 - MPEG4
     * bit7 - 动态格式 - 智能编码切换前的冗余字段，隐藏
     */
    public int iVideoCodec;

    /**
     * 音频属性，低字节表示是否支持音频
     * 1 - 表示支持音频
     * 2 - 表示支持语音对讲
     */
    public int iAudio;

    /**
     * int，设备的录像类型;0x01,持续录像类型
     * 0x02,报警录像类型
     */
    public int iRecordType;

    /**
     * bit0-mp4/avi录像片段下载；bit1-ts录像片段下载
     在IPC上一般为0x01；NVR上，应该支持片段下载的设备都按0x01处理；BL3200上,不支持片段下载则为0
     */
    public int iDownloadType;

    /**
     * vcu主动设备分享, 0不支持,1支持
     */
    public int bVideoShare;

    /**
     * 设备分享, 0不支持；1支持；
     */
    public int iDeviceShare;

    /**
     * 定时重启，0不支持，1支持
     */
    public int bTimingReboot;

    /**
     * 能否背光补偿和宽动态共存，0不能，1能
     */
    public int bBacklightCoexistence;

    /**
     * 无线热点功能。按位区分不同的能力。每个值>0表示支持, =0表示不支持。
     */
    public int bWirelessHotspot;

    /**
     * --设备是否支持隐私保护 bit0.遮挡功能  bit1.移动侦测模式
     */
    public int bLensMask;

    /**
     * 目标跟踪能力，0-不支持
     */
    public int bTargetTrack;

    /**
     * vcu/pc/phone回放是否支持倍数播放，0不支持，1支持
     * bit0/1/2分别表示vcu/pc/phone回放
     */
    public int bPlaybackScale;

    /**
     * 是否支持安防功能。支持这个功能需要支持布防能力和移动侦测能力。
     * bit0 是否支持定时预警功能
     * bit1 是否支持紧急报警功能
     * bit2 是否支持蜂鸣器功能
     * 0 不支持  1支持
     */
    public int bDeviceAlarm;

    /**
     * 手机端， 抓图、比例尺、一键报警、数字电子放大（数字变焦）、平均照度、场景、移动侦测图和移动侦测图轮巡
     * 0-不支持 1- 支持
     */
    public int bDigitalSensitivity;

    /**
     * 是否拥有图像能力
     * bit0 -手机端
     * bit1--客户端
     * 0-表示不支持图像能力，1表示支持基本图像能力 2 表示支持截图
     */
    public int bImageCapability;


    /**
     * bit1--LED,bit2-闪灯，0--不支持；1--支持
     */
    public int iImageList;

    /**
     * 声光报警，与布防功能同时作用
     * <p>
     * TPW_IPC_MSG_ALARM_LIST_SOUND        0x01
     * TPW_IPC_MSG_ALARM_LIST_LIGHT        0x02
     */
    public int iMsgAlarmList;

    /**
     * bit0、bit1别表示旧版/新版客户端显示连接设备信息，也即手机/pc/电脑通信信息
     * 0不支持，1支持；
     * 其他位暂不支持
     */
    public int bClientConnectionInfo;

    /**
     * bit0/1/2分别表示旧版移动端/新版移动端/pc端显示wifi连接信息
     * 0不支持，1支持
     */
    public int bWifiConnectionInfo;

    /**
     * 是否支持智能侦测
     * 1 支持人体检测
     * 2 支持人车检测
     * 4 支持美联语音触发
     * 8 支持联合检测
     */
    public int bSmartDetection;

    /**
     * 是否支持智能消息推送
     */
    public int bSupportSmartMsgPushCapability;

    /**
     * int：
     * bit0-异常事件消息放到长连接推送；
     * bit1-视频类消息通过回调传递给App。
     * 默认两位均为0 来区分异常事件消息走原本的长连接，视频类消息走cloud http api。
     */
    public int bVideoMessage;

    /**
     * 是否支持 cgi 加密，按位表示
     * * 0x01  -- 是否支持encrypt参数
     * * 0x02  -- 是否支持 encrypt_type为md5的场景
     * * 0x04  -- 是否支持 encrypt_type为aes128ofb的场景
     * * 0x08  -- 是否支持 encrypt_type为rsaxxxx的场景;
     * * 0x10  -- 是否支持 3次游戏验证码
     * * 0x20  -- 是否支持 支持client_id新登录下发
     */
    public int bMediaEncrypt;

    /**
     * cgi多用户方案，如果没用该字段，设备还是保持在多摄像机方案。
     * bit0-pc端；
     * bit1-移动端；
     * bit2- 手持设备；
     */
    public int bMultiUser;

    /**
     * 是否支持 密码加密cgi的能力(aes加密)接口，按位表示
     * 0x01  -- 是否支持login api
     * 0x02  -- 是否支持上传设备短信验证码时输入密码
     * 0x04  -- 是否支持修改设备密码
     * 0x08  -- 是否支持修改（忘记）云端密码
     * 0x10  -- 是否支持校验云端密码(未使用)
     * 0x20  -- 是否支持校验设备密码
     */
    public int bAuthEncrypt;

    /**
     * 存储SDK-API层面的版本
     * XXX.YYY.ZZZ - XXX 存储SDK主版本号，3位。 - YYY.ZZZ 表示存储SDK dds集成版本（不包含XXX的存储SDK本身的版本）
     */
    public String pcStorageApiVersion;

    /**
     * 是否支持客流能力，以及客流版本标识
     */
    public String pcPassengerFlowVersion;


    /**
     * 是否支持热力图能力
     */
    public String pcHeatMapVersion;

    /**
     * 摄像机是否支持CPE能力
     */
    public String pcCPEVersion;


    /**
     * 是否支持问候能力与版本标识
     */
    public String pcGreeterVersion;


    /**
     * 是否支持SSL证书管理能力与版本标识
     */
    public String pcSSLCerVersion;


    /**
     * 是否支持云存储能力与云存储版本标识
     */
    public String pcCloudStorageVersion;

    /**
     * bit0：只能重新配网
     */
    public int bReonboarding;

    /**
     * bit0-通用AI增强
     */
    public int bSupportAIEnhance;

    /**
     * 是否支持各种联动能力，如声光报警与布防能力独立：
     * * 0x01  -- 是否支持声光报警与布防能力独立
     */
    public int bSupportLinkageCapability;

    /**
     * bit0-声音报警与布防能力独立，bit1-灯闪烁能力与布防能力独立
     * （前提：iMsgAlarmList值包含sound&light）
     */
    public int iMsgAlarmSeparateList;

    /**
     * bit0-修改密码支持二次验证
     */
    public int bSupportVerificationChangePwd;

    /**
     *    bit0 - 走廊模式
     */
    public int bSupportCorridor;

    /**
     *   布防排程（最大）条数
     */
    public int iAlarmScheduleMaxNum;

    /**
     *    传统增强--bit位显示   0x00--0x07
     * bit0-低照度彩色增强
     */
    public int bSupportTraditionalEnhance;

    public int bSupportFaceEnhance;

    /**
     *   是否支持自定义音频报警能,
     1 表示支持，也即表示，除去预置音频报警，可支持自定义音频【针对摄像机】,
     2 表示支持自定义男女声音频【针对门铃】
     */
    public int bPersonalizedAudioAlarm;

    //is_support_multi_sensor 是否支持多传感器， 0 为不支持
    public int bSupportMultiSensor;

    //is_support_people_gallery 是否支持人体库管理， 0 为不支持， 1 为支持
    public int bSupportPeopleGallery;

    //is_support_custom_area_compensation 是否支持手动校准， 0 为不支持， 1 为支持
    public int bSupportCustomAreaCompensation;

    //手动校准分辨率
    public String pcCustomAreaCompensationResolution;

    /**
     * 是否支持自动曝光-曝光补偿能力，如果支持的话为0x01
     */
    public int bSupportAutoModeExposureLevel;

    /**
     * 是否支持红外灯亮度控制
     */
    public int bSupportIRExposureControl;

    /**
     * 是否支持智能红外灯亮度控制
     */
    public int bSupportSmartIRExposureControl;

    /**
     * 是否支持气象预报插件
     */
    public int bSupportWeatherForecast;


    /**
     * Parameter order follows field declaration order, and each parameter goes to the field of the
     * same name. Adding a capability means adding the field, the parameter and the assignment
     * together, and any caller passing arguments by position must follow the same order.
     */
    private VMSDeviceModuleSpec(int bLED, int bMotor, int bPTZ, int bChangePwd, int bLocalStorage,
                                int iNetwork, int iMaxChannels, int iRecordPlanMaxSection,
                                int[] iEvents, int bMsgPush, int bFishEye, int iEventNotification,
                                int iPlayback, int iPreview, int iVideoCodec, int iAudio,
                                int iRecordType, int iDownloadType, int bVideoShare, int iDeviceShare,
                                int bTimingReboot, int bBacklightCoexistence, int bWirelessHotspot,
                                int bLensMask, int bTargetTrack, int bPlaybackScale,
                                int bDeviceAlarm, int bDigitalSensitivity, int bImageCapability,
                                int iImageList, int iMsgAlarmList, int bClientConnectionInfo,
                                int bWifiConnectionInfo, int bSmartDetection, int bSupportSmartMsgPushCapability,
                                int bVideoMessage, int bMediaEncrypt, int bMultiUser, int bAuthEncrypt,
                                String pcStorageApiVersion, String pcPassengerFlowVersion,
                                String pcHeatMapVersion, String pcCPEVersion,
                                String pcGreeterVersion, String pcSSLCerVersion,
                                String pcCloudStorageVersion, int bReonboarding,
                                int bSupportAIEnhance, int bSupportLinkageCapability, int iMsgAlarmSeparateList,
                                int bSupportVerificationChangePwd, int bSupportCorridor, int iAlarmScheduleMaxNum,
                                int bSupportTraditionalEnhance, int bSupportFaceEnhance, int bPersonalizedAudioAlarm,
                                int bSupportMultiSensor, int bSupportPeopleGallery, int bSupportCustomAreaCompensation,
                                String pcCustomAreaCompensationResolution, int bSupportAutoModeExposureLevel, int bSupportIRExposureControl,
                                int bSupportSmartIRExposureControl, int bSupportWeatherForecast) {
        // Each assignment needs the this. prefix because every parameter shadows the field of the
        // same name; without it the parameter would be assigned to itself and the field would keep
        // its default.
        this.bLED = bLED;
        this.bMotor = bMotor;
        this.bPTZ = bPTZ;
        this.bChangePwd = bChangePwd;
        this.bLocalStorage = bLocalStorage;
        this.iNetwork = iNetwork;
        this.iMaxChannels = iMaxChannels;
        this.iRecordPlanMaxSection = iRecordPlanMaxSection;
        // The array reference is stored as given, not copied, so later changes to the caller's
        // array show through iEvents, and a null argument leaves iEvents null.
        this.iEvents = iEvents;
        this.bMsgPush = bMsgPush;
        this.bFishEye = bFishEye;
        this.iEventNotification = iEventNotification;
        this.iPlayback = iPlayback;
        this.iPreview = iPreview;
        this.iVideoCodec = iVideoCodec;
        this.iAudio = iAudio;
        this.iRecordType = iRecordType;
        this.iDownloadType = iDownloadType;
        this.bVideoShare = bVideoShare;
        this.iDeviceShare = iDeviceShare;
        this.bTimingReboot = bTimingReboot;
        this.bBacklightCoexistence = bBacklightCoexistence;
        this.bWirelessHotspot = bWirelessHotspot;
        this.bLensMask = bLensMask;
        this.bTargetTrack = bTargetTrack;
        this.bPlaybackScale = bPlaybackScale;
        this.bDeviceAlarm = bDeviceAlarm;
        this.bDigitalSensitivity = bDigitalSensitivity;
        this.bImageCapability = bImageCapability;
        this.iImageList = iImageList;
        this.iMsgAlarmList = iMsgAlarmList;
        this.bClientConnectionInfo = bClientConnectionInfo;
        this.bWifiConnectionInfo = bWifiConnectionInfo;
        this.bSmartDetection = bSmartDetection;
        this.bSupportSmartMsgPushCapability = bSupportSmartMsgPushCapability;
        this.bVideoMessage = bVideoMessage;
        this.bMediaEncrypt = bMediaEncrypt;
        this.bMultiUser = bMultiUser;
        this.bAuthEncrypt = bAuthEncrypt;
        // Version strings are stored as given; nothing here parses or checks their format, and a
        // null argument leaves the field null.
        this.pcStorageApiVersion = pcStorageApiVersion;
        this.pcPassengerFlowVersion = pcPassengerFlowVersion;
        this.pcHeatMapVersion = pcHeatMapVersion;
        this.pcCPEVersion = pcCPEVersion;
        this.pcGreeterVersion = pcGreeterVersion;
        this.pcSSLCerVersion = pcSSLCerVersion;
        this.pcCloudStorageVersion = pcCloudStorageVersion;
        this.bReonboarding = bReonboarding;
        this.bSupportAIEnhance = bSupportAIEnhance;
        this.bSupportLinkageCapability = bSupportLinkageCapability;
        this.iMsgAlarmSeparateList = iMsgAlarmSeparateList;
        this.bSupportVerificationChangePwd = bSupportVerificationChangePwd;
        this.bSupportCorridor = bSupportCorridor;
        this.iAlarmScheduleMaxNum = iAlarmScheduleMaxNum;
        this.bSupportTraditionalEnhance = bSupportTraditionalEnhance;
        this.bSupportFaceEnhance = bSupportFaceEnhance;
        this.bPersonalizedAudioAlarm = bPersonalizedAudioAlarm;
        this.bSupportMultiSensor = bSupportMultiSensor;
        this.bSupportPeopleGallery = bSupportPeopleGallery;
        this.bSupportCustomAreaCompensation = bSupportCustomAreaCompensation;
        this.pcCustomAreaCompensationResolution = pcCustomAreaCompensationResolution;
        this.bSupportAutoModeExposureLevel = bSupportAutoModeExposureLevel;
        this.bSupportIRExposureControl = bSupportIRExposureControl;
        this.bSupportSmartIRExposureControl = bSupportSmartIRExposureControl;
        this.bSupportWeatherForecast = bSupportWeatherForecast;
    }

    public boolean isDeviceSupportShare() {
        // Any positive iDeviceShare counts as supported, so values such as 2 or 3 also give true;
        // 0 and negative values give false.
        return iDeviceShare > 0;
    }

    /**
     * Needs bit0 (audio); bit1 (talk) is not required. iAudio = 1, 3 or 7 gives true.
     */
    public boolean isSupportAudio() {
        // A value of 2 has bit0 clear and gives false, as does 0.
        return (iAudio & 1) == 1;
    }

    public boolean isSupportDeviceLightAlarm() {
        // True if bit1 is set in either field. Example: iMsgAlarmList = 0x01 and
        // iMsgAlarmSeparateList = 0x02 give 0x01 & 0x02 = 0, then 0x02 & 0x02 = 2 > 0, so true.
        // Masking with a positive constant yields either 0 or the mask, so the > 0 test is not
        // affected by negative field values.
        return (iMsgAlarmList & TPW_IPC_MSG_ALARM_LIST_LIGHT) > 0 || (iMsgAlarmSeparateList & TPW_IPC_MSG_ALARM_LIST_LIGHT) > 0;
    }

    public boolean isSupportDeviceSoundAlarm() {
        // Same pattern for bit0: iMsgAlarmList = 0x02 with iMsgAlarmSeparateList = 0 gives 0 on
        // both sides, so false; bit0 set in either field gives true.
        return (iMsgAlarmList & TPW_IPC_MSG_ALARM_LIST_SOUND) > 0 || (iMsgAlarmSeparateList & TPW_IPC_MSG_ALARM_LIST_SOUND) > 0;
    }

    //手动报警就是快速布防
    public boolean isSupportManualAlarm() {
        // True when either alarm check passes, so a device whose only alarm bit is 0x02 in
        // iMsgAlarmSeparateList still reports manual alarm support.
        return isSupportDeviceLightAlarm() || isSupportDeviceSoundAlarm();
    }

    // 是否支持云台，以及轮巡、定时布防
    public boolean isSupportMotor() {
        // Either field alone is enough: bMotor = 0 with bPTZ = 1 gives true; both must be zero or
        // negative for false.
        return bMotor > 0 || bPTZ > 0;
    }

    public boolean isSupportMsgPush() {
        return bMsgPush > 0;
    }

    public boolean isSupportMultiSensor() {
        // Any positive value gives true; 0 and negative values give false.
        return bSupportMultiSensor > 0;
    }

    public boolean isSupportSeparateLightAlarm() {
        // Unlike isSupportDeviceLightAlarm, only iMsgAlarmSeparateList is read, so iMsgAlarmList =
        // 0x02 with iMsgAlarmSeparateList = 0 gives false.
        return (iMsgAlarmSeparateList & TPW_IPC_MSG_ALARM_LIST_LIGHT) > 0;
    }

    public boolean isSupportSeparateSoundAlarm() {
        // Reads only the separate list: iMsgAlarmSeparateList = 0x03 gives true, while a sound bit
        // set only in iMsgAlarmList is ignored.
        return (iMsgAlarmSeparateList & TPW_IPC_MSG_ALARM_LIST_SOUND) > 0;
    }

}
