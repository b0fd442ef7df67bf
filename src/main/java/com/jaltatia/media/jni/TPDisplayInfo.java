package com.jaltatia.media.jni;

/**
 * Display info of a special lens, such as a fish eye, mirrored in a native object. mType tells the
 * kind (1 = fish eye).
 */
public abstract class TPDisplayInfo {
    protected int mType;

    public abstract int getNativeLength();

    public abstract long getNativePointer();
}
