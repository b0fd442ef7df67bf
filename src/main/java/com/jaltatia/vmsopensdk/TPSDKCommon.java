package com.jaltatia.vmsopensdk;

/**
 * Constants shared by the SDK and its callers.
 */
public class TPSDKCommon {

    /**
     * Online state of a device, as the VMS server and the app's backend report it.
     */
    public static class DevState {
        public static final int IPC_DEV_STATE_OFFLINE = 0;
        public static final int IPC_DEV_STATE_ONLINE = 1;
    }
}
