/*
 * Holds fisheye display parameters for native code. The constructor stores the values in public
 * fields, sets the inherited type to 1 and passes the same values, with that type, to
 * nativeConstruct, keeping the returned handle in mNativePointer. getNativePointer returns that
 * handle and getNativeLength asks native code for a size. When the object is finalized, the handle
 * goes to nativeFinalize.
 */
package com.jaltatia.media.jni;

public class TPDisplayInfoFishEye extends TPDisplayInfo {

    public float mCircleCenterX;
    public float mCircleCenterY;
    public float mRadius;
    public boolean mIsCircle;
    public float mInvalidPixelRatio;
    public boolean mIsCenterCalibration;

    public long mNativePointer;

    public TPDisplayInfoFishEye(boolean isCircle, boolean isCenterCalibration, float InvalidPixelRatio, float
            circleCenterX, float circleCenterY, float radius) {
        // Set to 1, the same type value passed as the first argument to nativeConstruct, so the
        // Java and native records carry one type.
        mType = 1;
        mIsCircle = isCircle;
        mIsCenterCalibration = isCenterCalibration;
        mInvalidPixelRatio = InvalidPixelRatio;
        mCircleCenterX = circleCenterX;
        mCircleCenterY = circleCenterY;
        mRadius = radius;
        mNativePointer = nativeConstruct(1, isCircle, isCenterCalibration, InvalidPixelRatio, circleCenterX,
                circleCenterY, radius);
    }

    @Override
    public int getNativeLength() {
        return nativeLength();
    }

    @Override
    public long getNativePointer() {
        return mNativePointer;
    }

    private native long nativeConstruct(int type, boolean isCircle, boolean isCenterCalibration, float
            InvalidPixelRatio, float circleCenterX, float circleCenterY, float radius);

    private native void nativeFinalize(long ptr);

    /**
     * Static, so the length returned does not depend on any instance's values.
     */
    private static native int nativeLength();

    @Override
    public void finalize() throws Throwable {
        nativeFinalize(mNativePointer);
        super.finalize();
    }
}
