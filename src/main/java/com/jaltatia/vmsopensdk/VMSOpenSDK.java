package com.jaltatia.vmsopensdk;

/**
 * Entry of the VMS open SDK: loads its native library and holds the one SDK context that every
 * screen shares, so a login made on one screen serves the others.
 */
public class VMSOpenSDK {

    static {
        System.loadLibrary("c++_shared");
        System.loadLibrary("VMSOpenSDK");
    }

    private static volatile VMSOpenSDK sInstance;

    private VMSSDKContext mSDKContext;

    private VMSOpenSDK() {
    }

    public static VMSOpenSDK getInstance() {
        if (sInstance == null) {
            synchronized (VMSOpenSDK.class) {
                if (sInstance == null) {
                    sInstance = new VMSOpenSDK();
                }
            }
        }
        return sInstance;
    }

    /**
     * The context is built on first use, after the library has been loaded.
     */
    public synchronized VMSSDKContext getSDKContext() {
        if (mSDKContext == null) {
            mSDKContext = new VMSSDKContext();
        }
        return mSDKContext;
    }
}
