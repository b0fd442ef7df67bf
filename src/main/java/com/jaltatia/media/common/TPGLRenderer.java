package com.jaltatia.media.common;

import com.jaltatia.applibs.util.TPByteArray;
import com.jaltatia.media.jni.JNIGLProgram;
import com.jaltatia.media.jni.JNIShaderBuildOption;
import com.jaltatia.media.jni.TPAVFrame;
import com.jaltatia.media.jni.TPDisplayInfo;
import com.jaltatia.media.rendercomponent.Video.GLProgram;

/**
 * Wraps a GLProgram that draws decoded video frames and handles zoom gestures, and creates it from
 * the format of the first frame drawn. onSurfaceChanged stores the screen size and sets the
 * viewport. onDraw builds the program and textures as needed and reports whether another frame
 * should be drawn for animation. Touch methods convert pixel coordinates to normalized device
 * coordinates before passing them on, and return 0 while no program exists. A display-mode change
 * marks the shader for rebuild on the next draw, while background colour, scale settings and
 * display info are copied into the program only when it is created.
 */
public class TPGLRenderer {
    private static final String TAG = TPGLRenderer.class.getSimpleName();

    private int mDisplayMode = 0;
    private GLProgram mGLProgram;
    private boolean mStopAnimation = false;
    private boolean mNeedUpdateShaderProgramOption = true;
    public int mBackgroundColor = 0;
    public int mScaleMode = 0;
    public float mDisplayRatio = 0;
    public int mVerticalOffset = 0;

    private int mScreenWidth;
    private int mScreenHeight;
    private TPDisplayInfo mDisplayInfo;

    /**
     * Maps pixel x in [0, width] to [-1, 1]; with width 1080, x = 810 gives (1620 - 1080) / 1080 =
     * 0.5. Needs onSurfaceChanged to have set the width.
     */
    private float changeXCoordinate2Vertices(int x) {
        return ((float) x * 2 - mScreenWidth) / mScreenWidth;
    }

    /**
     * The axis is flipped because screen y grows downward and GL y grows upward; with height 1920,
     * y = 480 gives (1920 - 960) / 1920 = 0.5.
     */
    private float changeYCoordinate2Vertices(int y) {
        return (mScreenHeight - (float) y * 2) / mScreenHeight;
    }

    /**
     * true rebuilds with the current display mode and clears the pending-rebuild flag; false
     * rebuilds with the program's existing options, as done when a surface is created again.
     */
    private void buildProgram(boolean flag) {
        if (flag) {
            JNIShaderBuildOption jniShaderBuildOption = new JNIShaderBuildOption(false, false,
                    false, false, 0L, mDisplayMode);
            mGLProgram.buildProgram(jniShaderBuildOption);
            mNeedUpdateShaderProgramOption = false;
        } else {
            mGLProgram.buildProgram();
        }
    }

    /**
     * Formats other than 10 and 11 leave mGLProgram null, so onDraw returns false without drawing.
     */
    private void createProgram(int format) {
        // maps the frame format to the program's supported pixel format
        switch (format) {
            case 10:
                mGLProgram = new JNIGLProgram(0);
                break;
            case 11:
                mGLProgram = new JNIGLProgram(1);
                break;
            default:
                break;
        }

        if (mGLProgram != null) {
            if (mDisplayInfo != null) {
                mGLProgram.setDisplayInfo(mDisplayInfo);
            }
            mGLProgram.setBackgroundColor(mBackgroundColor);
            // The vertical offset is passed as a fraction of screen height; 96 px at height 1920
            // gives 0.05.
            mGLProgram.setScaleMode(mScaleMode, mDisplayRatio, (float) mVerticalOffset/mScreenHeight);
            mGLProgram.setScreenRatio((float) mScreenHeight/ (float) mScreenWidth);
        }
    }

    public int cancelZoom() {
        return mGLProgram != null ? mGLProgram.cancelZoom() : 0;
    }

    public int doubleClick(int x, int y) {
        return mGLProgram != null ? mGLProgram.doubleClick(changeXCoordinate2Vertices(x), changeYCoordinate2Vertices(y)) : 0;
    }

    public int doubleTouch(int action, int x0, int y0, int x1, int y1) {
        if (mGLProgram != null) {
            return mGLProgram.doubleTouch(action,
                    changeXCoordinate2Vertices(x0), changeYCoordinate2Vertices(y0),
                    changeXCoordinate2Vertices(x1), changeYCoordinate2Vertices(y1));
        } else {
            return 0;
        }
    }

    public int getDisplayMode() {
        return mDisplayMode;
    }

    public void getDisplayParams(TPByteArray displayParams) {
        if (mGLProgram != null)
            mGLProgram.getDisplayParams(displayParams);
    }

    public int getDisplayParamsLength() {
        return mGLProgram != null ? mGLProgram.getDisplayParamsLength() : 0;
    }

    public float getDisplayRatio() {
        return mDisplayRatio;
    }

    public int getScaleMode() {
        return mScaleMode;
    }

    public int getVerticalOffset() {
        return mVerticalOffset;
    }

    public int getVideoBackgroundColor() {
        return mBackgroundColor;
    }

    /**
     * On the first call the frame's format picks the program, so avFrame must be non-null until a
     * program exists. buildProgram(true) also clears the rebuild flag, so the check below does not
     * build a second time.
     */
    public boolean onDraw(TPAVFrame avFrame, boolean isForceDraw) {
        if (mGLProgram == null) {
            if (avFrame != null) {
                createProgram(avFrame.format);
            }
            if (mGLProgram == null)
                return false;
            buildProgram(true);
        }

        if (mNeedUpdateShaderProgramOption) {
            buildProgram(true);
        }
        // Without a forced draw, an existing texture is redrawn and the new frame is ignored.
        if (!mGLProgram.hasTextureBuilt() || isForceDraw) {
            mGLProgram.buildTextures(avFrame);
        }
        int retCode = mGLProgram.drawFrame();
        // these draw results mean the frame is still animating
        return (retCode == 2
                || retCode == 1
                || retCode == 3) && !mStopAnimation;
    }

    /**
     * Must run before drawing or touch handling, because the coordinate conversions divide by
     * these sizes.
     */
    public void onSurfaceChanged(int width, int height) {
        mScreenWidth = width;
        mScreenHeight = height;
        JNIGLProgram.setViewPort(0, 0, width, height);
        if (mGLProgram != null) {
            mGLProgram.setScreenRatio((float) mScreenHeight/ (float) mScreenWidth);
        }
    }

    public void onSurfaceCreated() {
        // Before the first frame there is no program, so nothing is rebuilt here.
        if (mGLProgram != null) {
            buildProgram(false);
        }
    }

    public void setDisplayInfo(TPDisplayInfo avDisplayInfo) {
        mDisplayInfo = avDisplayInfo;
    }

    /**
     * Returns whether the mode changed; the shader rebuild waits for the next onDraw.
     */
    public boolean setDisplayMode(int mode) {
        if (mDisplayMode != mode) {
            mDisplayMode = mode;
            mNeedUpdateShaderProgramOption = true;
            return true;
        } else {
            return false;
        }
    }

    public void setScaleMode(int mode) {
        mScaleMode = mode;
    }

    /**
     * Only stored; a program that already exists does not receive the new values.
     */
    public void setScaleMode(int mode, float ratio, int offset) {
        mScaleMode = mode;
        mDisplayRatio = ratio;
        mVerticalOffset = offset;
    }

    public void setVideoBackgroundColor(int color) {
        mBackgroundColor = color;
    }

    public int singleTouch(int action, int x, int y) {
        return mGLProgram != null ? mGLProgram.singleTouch(action, changeXCoordinate2Vertices(x), changeYCoordinate2Vertices(y)) : 0;
    }

    /**
     * Nothing here resets the flag, so after this onDraw returns false for the rest of the
     * object's life.
     */
    public void stopAnimation() {
        mStopAnimation = true;
    }
}
