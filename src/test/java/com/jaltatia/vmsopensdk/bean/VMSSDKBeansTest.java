/*
 * Checks the VMS bean classes by writing each one to a Parcel and reading it back through its
 * CREATOR, then comparing the copy's fields. The tests cover device equality and hash code, the
 * mask tests behind linkage capabilities, and the corner coordinates a smart detection rectangle
 * derives from its origin and size.
 */
package com.jaltatia.vmsopensdk.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VMSSDKBeansTest {

    /**
     * The parcel is rewound to position 0 after writing so the creator reads from the first field.
     * The parcel is recycled once the copy exists.
     */
    private static <T> T throughParcel(Parcelable bean, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        bean.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void devicesCrossAParcelAndAreTheSameDeviceByTheirId() {
        VMSSDKDevice camera = new VMSSDKDevice("VMS-DEV-1001-A", "9001", "塔吊1号", 1, new int[]{1, 2}, 1);
        VMSSDKDevice copy = throughParcel(camera, VMSSDKDevice.CREATOR);
        assertEquals("塔吊1号", copy.getName());
        assertEquals(1, copy.getDeviceStatus());
        // The copy is equal to the original and has the same hash code. A device that differs only
        // in its ID is not equal.
        assertEquals(camera, copy);
        assertEquals(camera.hashCode(), copy.hashCode());
        assertNotEquals(camera, new VMSSDKDevice("VMS-DEV-1002-A", "9001", "塔吊1号", 1, new int[]{1, 2}, 1));
    }

    @Test
    public void linkageCapabilitiesAreBitsOfEachAlarmAction() {
        // Sound holds the AE and CRY masks, light holds CD and push holds ER. Each isSupport
        // method tests one mask in one field, so CD in the light field doesn't count as CD sound,
        // and AE in the sound field doesn't count as AE light or AE push.
        long sound = VMSSDKLinkageCapability.TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_AE
                | VMSSDKLinkageCapability.TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_CRY;
        long light = VMSSDKLinkageCapability.TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_CD;
        long push = VMSSDKLinkageCapability.TPW_IPC_LINKAGE_CAPABILITY_BIT_MASK_ER;
        VMSSDKLinkageCapability capability = throughParcel(new VMSSDKLinkageCapability(sound, light, push),
                VMSSDKLinkageCapability.CREATOR);

        assertTrue(capability.isSupportAeSoundAlarm());
        assertTrue(capability.isSupportCryDetSoundAlarm());
        assertFalse(capability.isSupportAeLightAlarm());
        assertTrue(capability.isSupportCdLightAlarm());
        assertFalse(capability.isSupportCdSoundAlarm());
        assertTrue(capability.isSupportErMsgPush());
        assertFalse(capability.isSupportAeMsgPush());
    }

    @Test
    public void aSmartDetectRectangleGivesItsFourCornersClockwise() {
        // Origin (10, 20) with width 100 and height 60 gives a right x of 10 + 100 = 110 and a
        // bottom y of 20 + 60 = 80. The corners run left top, right top, right bottom, left
        // bottom.
        VMSSDKSmartDetectRegionInfo region = new VMSSDKSmartDetectRegionInfo(10, 20, 100, 60, true);
        assertEquals(10, region.getmLeftTopX());
        assertEquals(20, region.getmLeftTopY());
        assertEquals(110, region.getmRightTopX());
        assertEquals(20, region.getmRightTopY());
        assertEquals(110, region.getmRightBottomX());
        assertEquals(80, region.getmRightBottomY());
        assertEquals(10, region.getmLeftBottomX());
        assertEquals(80, region.getmLeftBottomY());

        // The parcel copy keeps the x, the height and the people-enhance flag.
        VMSSDKSmartDetectRegionInfo copy = throughParcel(region, VMSSDKSmartDetectRegionInfo.CREATOR);
        assertEquals(10, copy.getXCoor());
        assertEquals(60, copy.getHeight());
        assertTrue(copy.isPeopleEnhanceEnabled());
    }
}
