package com.jaltatia.media.jni;

/**
 * Options a GL program is built with. The dewarp parameter is a native object pointer, 0 when
 * dewarping is off.
 */
public class JNIShaderBuildOption {
    public boolean verticalMirror;
    public boolean horizontalMirror;
    public boolean hazerm;
    public boolean dewarping;
    public long dewarpParameterPointer;
    public int displayMode;

    public JNIShaderBuildOption(boolean verticalMirror, boolean horizontalMirror, boolean hazerm,
                                boolean dewarping, long dewarpParameterPointer, int displayMode) {
        this.verticalMirror = verticalMirror;
        this.horizontalMirror = horizontalMirror;
        this.hazerm = hazerm;
        this.dewarping = dewarping;
        this.dewarpParameterPointer = dewarpParameterPointer;
        this.displayMode = displayMode;
    }
}
