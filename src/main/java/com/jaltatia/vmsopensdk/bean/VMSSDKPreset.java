package com.jaltatia.vmsopensdk.bean;

/**
 * A PTZ preset position of a device, filled by the SDK.
 */
public class VMSSDKPreset {
}
