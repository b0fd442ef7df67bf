package com.jaltatia.vmsopensdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds three capability bit fields: one for sound alarm, one for light alarm and one for message
 * push. Each bit marks one detection type, using the masks declared below. Each isSupport method
 * tests one bit in one field. A field value of 0 makes every check on that field return false.
 */
public class VMSSDKLinkageCapability implements Parcelable {
    private long mSoundAlarmCapability;

    private long mLightAlarmCapability;

    private long mMsgPushCapability;

    /**
     * Arguments go in the order sound alarm, light alarm, message push. All three are long, so a
     * call with two of them swapped still compiles and moves capabilities between actions.
     */
    public VMSSDKLinkageCapability(long mSoundAlarmCapability, long mLightAlarmCapability, long mMsgPushCapability) {
        this.mSoundAlarmCapability = mSoundAlarmCapability;
        this.mLightAlarmCapability = mLightAlarmCapability;
        this.mMsgPushCapability = mMsgPushCapability;
    }

    /**
     * Reads the three fields in exactly the order writeToParcel writes them. A parcel carries no
     * field names, so reordering only one side shifts values between sound, light and push.
     */
    public VMSSDKLinkageCapability(Parcel parcel) {
        mSoundAlarmCapability = parcel.readLong();
        mLightAlarmCapability = parcel.readLong();
        mMsgPushCapability = parcel.readLong();
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Get light alarm capability
     *
     * @return light alarm capability
     */
    public long getLightAlarmCapability() {
        return mLightAlarmCapability;
    }

    /**
     * Get message push capability
     *
     * @return message push capability
     */
    public long getMsgPushCapability() {
        return mMsgPushCapability;
    }

    /**
     * Get sound alarm capability
     *
     * @return sound alarm capability
     */
    public long getSoundAlarmCapability() {
        return mSoundAlarmCapability;
    }

    /**
     * Whether support AE linkage light alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportAeLightAlarm() {
        // The int mask is widened to long before the AND. Every mask is a single positive bit, so
        // the result is either 0 or the mask itself, and "> 0" is a plain bit test. Example: a
        // light field of 0x8001 has bit 15 (AE) and bit 0 (MD) set. This method and
        // isSupportMdLightAlarm return true, while isSupportOdLightAlarm returns false.
        return (mLightAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_AE) > 0;
    }

    /**
     * Whether support AE linkage message push
     *
     * @return flag whether support feature
     */
    public boolean isSupportAeMsgPush() {
        return (mMsgPushCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_AE) > 0;
    }

    /**
     * Whether support AE linkage sound alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportAeSoundAlarm() {
        return (mSoundAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_AE) > 0;
    }

    /**
     * Whether support CD linkage light alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportCdLightAlarm() {
        return (mLightAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_CD) > 0;
    }

    /**
     * Whether support CD linkage message push
     *
     * @return flag whether support feature
     */
    public boolean isSupportCdMsgPush() {
        return (mMsgPushCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_CD) > 0;
    }

    /**
     * Whether support CD linkage sound alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportCdSoundAlarm() {
        return (mSoundAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_CD) > 0;
    }

    /**
     * Whether support CRY linkage light alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportCryDetLightAlarm() {
        // CRY is bit 30, the highest mask in use, so a light field of 0x40000000 reports true
        // here. Bits above 31 in the long fields are never examined by any of these checks.
        return (mLightAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_CRY) > 0;
    }

    /**
     * Whether support CRY linkage sound alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportCryDetSoundAlarm() {
        return (mSoundAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_CRY) > 0;
    }

    /**
     * Whether support ER linkage light alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportErLightAlarm() {
        return (mLightAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_ER) > 0;
    }

    /**
     * Whether support ER linkage message push
     *
     * @return flag whether support feature
     */
    public boolean isSupportErMsgPush() {
        return (mMsgPushCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_ER) > 0;
    }

    /**
     * Whether support ER linkage sound alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportErSoundAlarm() {
        return (mSoundAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_ER) > 0;
    }

    /**
     * Whether support FC linkage light alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportFcLightAlarm() {
        return (mLightAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_FC) > 0;
    }

    /**
     * Whether support FC linkage message push
     *
     * @return flag whether support feature
     */
    public boolean isSupportFcMsgPush() {
        return (mMsgPushCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_FC) > 0;
    }

    /**
     * Whether support FC linkage sound alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportFcSoundAlarm() {
        return (mSoundAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_FC) > 0;
    }

    /**
     * Whether support FD linkage light alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportFdLightAlarm() {
        return (mLightAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_FD) > 0;
    }

    /**
     * Whether support FD linkage message push
     *
     * @return flag whether support feature
     */
    public boolean isSupportFdMsgPush() {
        return (mMsgPushCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_FD) > 0;
    }

    /**
     * Whether support FD linkage sound alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportFdSoundAlarm() {
        return (mSoundAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_FD) > 0;
    }

    /**
     * Whether support FG linkage light alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportFgLightAlarm() {
        return (mLightAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_FG) > 0;
    }

    /**
     * Whether support FG linkage message push
     *
     * @return flag whether support feature
     */
    public boolean isSupportFgMsgPush() {
        return (mMsgPushCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_FG) > 0;
    }

    /**
     * Whether support FG linkage sound alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportFgSoundAlarm() {
        return (mSoundAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_FG) > 0;
    }

    /**
     * Whether support FM linkage light alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportFmLightAlarm() {
        return (mLightAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_FM) > 0;
    }

    /**
     * Whether support FM linkage message push
     *
     * @return flag whether support feature
     */
    public boolean isSupportFmMsgPush() {
        return (mMsgPushCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_FM) > 0;
    }

    /**
     * Whether support FM linkage sound alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportFmSoundAlarm() {
        return (mSoundAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_FM) > 0;
    }

    /**
     * Whether support ID linkage light alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportIdLightAlarm() {
        return (mLightAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_ID) > 0;
    }

    /**
     * Whether support ID linkage message push
     *
     * @return flag whether support feature
     */
    public boolean isSupportIdMsgPush() {
        return (mMsgPushCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_ID) > 0;
    }

    /**
     * Whether support ID linkage sound alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportIdSoundAlarm() {
        return (mSoundAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_ID) > 0;
    }

    /**
     * Whether support LCD linkage light alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportLcdLightAlarm() {
        return (mLightAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_LCD) > 0;
    }

    /**
     * Whether support LCD linkage message push
     *
     * @return flag whether support feature
     */
    public boolean isSupportLcdMsgPush() {
        return (mMsgPushCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_LCD) > 0;
    }

    /**
     * Whether support LCD linkage sound alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportLcdSoundAlarm() {
        return (mSoundAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_LCD) > 0;
    }

    /**
     * Whether support LR linkage light alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportLrLightAlarm() {
        return (mLightAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_LR) > 0;
    }

    /**
     * Whether support LR linkage message push
     *
     * @return flag whether support feature
     */
    public boolean isSupportLrMsgPush() {
        return (mMsgPushCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_LR) > 0;
    }

    /**
     * Whether support LR linkage sound alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportLrSoundAlarm() {
        return (mSoundAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_LR) > 0;
    }

    /**
     * Whether support MD linkage light alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportMdLightAlarm() {
        return (mLightAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_MD) > 0;
    }

    /**
     * Whether support MD linkage message push
     *
     * @return flag whether support feature
     */
    public boolean isSupportMdMsgPush() {
        return (mMsgPushCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_MD) > 0;
    }

    /**
     * Whether support MD linkage sound alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportMdSoundAlarm() {
        return (mSoundAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_MD) > 0;
    }

    /**
     * Whether support OD linkage light alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportOdLightAlarm() {
        return (mLightAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_OD) > 0;
    }

    /**
     * Whether support OD linkage message push
     *
     * @return flag whether support feature
     */
    public boolean isSupportOdMsgPush() {
        return (mMsgPushCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_OD) > 0;
    }

    /**
     * Whether support OD linkage sound alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportOdSoundAlarm() {
        return (mSoundAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_OD) > 0;
    }

    /**
     * Whether support PD linkage light alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportPdLightAlarm() {
        return (mLightAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_PD) > 0;
    }

    /**
     * Whether support PD linkage message push
     *
     * @return flag whether support feature
     */
    public boolean isSupportPdMsgPush() {
        return (mMsgPushCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_PD) > 0;
    }

    /**
     * Whether support PD linkage sound alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportPdSoundAlarm() {
        return (mSoundAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_PD) > 0;
    }

    /**
     * Whether support PG linkage light alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportPgLightAlarm() {
        return (mLightAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_PG) > 0;
    }

    /**
     * Whether support PG linkage message push
     *
     * @return flag whether support feature
     */
    public boolean isSupportPgMsgPush() {
        return (mMsgPushCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_PG) > 0;
    }

    /**
     * Whether support PG linkage sound alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportPgSoundAlarm() {
        return (mSoundAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_PG) > 0;
    }

    /**
     * Whether support PPD linkage light alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportPpdLightAlarm() {
        return (mLightAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_PPD) > 0;
    }

    /**
     * Whether support PPD linkage message push
     *
     * @return flag whether support feature
     */
    public boolean isSupportPpdMsgPush() {
        return (mMsgPushCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_PPD) > 0;
    }

    /**
     * Whether support PPD linkage sound alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportPpdSoundAlarm() {
        return (mSoundAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_PPD) > 0;
    }

    /**
     * Whether support SC linkage light alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportScLightAlarm() {
        return (mLightAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_SC) > 0;
    }

    /**
     * Whether support SC linkage message push
     *
     * @return flag whether support feature
     */
    public boolean isSupportScMsgPush() {
        return (mMsgPushCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_SC) > 0;
    }

    /**
     * Whether support SC linkage sound alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportScSoundAlarm() {
        return (mSoundAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_SC) > 0;
    }

    /**
     * Whether support TL linkage light alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportTlLightAlarm() {
        return (mLightAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_TL) > 0;
    }

    /**
     * Whether support TL linkage message push
     *
     * @return flag whether support feature
     */
    public boolean isSupportTlMsgPush() {
        return (mMsgPushCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_TL) > 0;
    }

    /**
     * Whether support TL linkage sound alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportTlSoundAlarm() {
        return (mSoundAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_TL) > 0;
    }

    /**
     * Whether support TLT linkage light alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportTltLightAlarm() {
        return (mLightAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_TLT) > 0;
    }

    /**
     * Whether support TLT linkage message push
     *
     * @return flag whether support feature
     */
    public boolean isSupportTltMsgPush() {
        return (mMsgPushCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_TLT) > 0;
    }

    /**
     * Whether support TLT linkage sound alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportTltSoundAlarm() {
        return (mSoundAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_TLT) > 0;
    }

    /**
     * Whether support TT linkage light alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportTtLightAlarm() {
        return (mLightAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_TT) > 0;
    }

    /**
     * Whether support TT linkage message push
     *
     * @return flag whether support feature
     */
    public boolean isSupportTtMsgPush() {
        return (mMsgPushCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_TT) > 0;
    }

    /**
     * Whether support TT linkage sound alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportTtSoundAlarm() {
        return (mSoundAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_TT) > 0;
    }

    /**
     * Whether support WD linkage light alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportWdLightAlarm() {
        return (mLightAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_WD) > 0;
    }

    /**
     * Whether support WD linkage message push
     *
     * @return flag whether support feature
     */
    public boolean isSupportWdMsgPush() {
        return (mMsgPushCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_WD) > 0;
    }

    /**
     * Whether support WD linkage sound alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportWdSoundAlarm() {
        return (mSoundAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_WD) > 0;
    }

    /**
     * Whether support WFD linkage light alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportWfdLightAlarm() {
        return (mLightAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_WFD) > 0;
    }

    /**
     * Whether support WFD linkage message push
     *
     * @return flag whether support feature
     */
    public boolean isSupportWfdMsgPush() {
        return (mMsgPushCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_WFD) > 0;
    }

    /**
     * Whether support WFD linkage sound alarm
     *
     * @return flag whether support feature
     */
    public boolean isSupportWfdSoundAlarm() {
        return (mSoundAlarmCapability & TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_WFD) > 0;
    }

    /**
     * Writes sound, light and push in that order, matching the Parcel constructor. Keep the two in
     * step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mSoundAlarmCapability);
        dest.writeLong(mLightAlarmCapability);
        dest.writeLong(mMsgPushCapability);
    }

    /**
     * Bit masks of the sound alarm, light alarm and message push capability fields
     */
    public static final int TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_AE = 0x1 << 15;

    /**
     * 0x1 << 30 is 0x40000000, still a positive int. Masks must stay at bit 30 or below. 0x1 << 31
     * is negative and sign-extends to 0xFFFFFFFF80000000 when widened to long, so a check using it
     * would also match any of bits 32 to 62.
     */
    public static final int TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_CRY = 0x1 << 30;

    /**
     * MD is bit 0, value 1.
     */
    public static final int TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_MD = 0x1;

    public static final int TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_OD = 0x1 << 1;

    public static final int TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_LCD = 0x1 << 2;

    public static final int TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_ID = 0x1 << 3;

    public static final int TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_ER = 0x1 << 4;

    public static final int TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_LR = 0x1 << 5;

    public static final int TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_WD = 0x1 << 6;

    public static final int TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_PG = 0x1 << 7;

    public static final int TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_FM = 0x1 << 8;

    public static final int TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_PD = 0x1 << 9;

    public static final int TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_TL = 0x1 << 10;

    public static final int TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_TT = 0x1 << 11;

    public static final int TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_TLT = 0x1 << 12;

    /**
     * Declaration order does not follow bit order: SC is bit 14, while WFD, declared after it, is
     * bit 13. CD (bit 18) likewise precedes PPD (bit 17). Only the shifted value matters.
     */
    public static final int TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_SC = 0x1 << 14;

    public static final int TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_WFD = 0x1 << 13;

    public static final int TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_FD = 0x1 << 16;

    public static final int TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_CD = 0x1 << 18;

    public static final int TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_PPD = 0x1 << 17;

    /**
     * FC and FG take bits 25 and 26. No mask here uses bits 19 to 24 or 27 to 29, so bits set
     * there are never reported by any check.
     */
    public static final int TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_FC = 0x1 << 25;

    public static final int TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_FG = 0x1 << 26;

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances.
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<VMSSDKLinkageCapability> CREATOR = new Creator<VMSSDKLinkageCapability>() {
        @Override
        public VMSSDKLinkageCapability createFromParcel(Parcel in) {
            return new VMSSDKLinkageCapability(in);
        }

        @Override
        public VMSSDKLinkageCapability[] newArray(int size) {
            return new VMSSDKLinkageCapability[size];
        }
    };
}
