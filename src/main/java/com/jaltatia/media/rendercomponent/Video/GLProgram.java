package com.jaltatia.media.rendercomponent.Video;

import android.graphics.Bitmap;

import com.jaltatia.applibs.util.TPByteArray;
import com.jaltatia.applibs.util.TPByteArrayJNI;
import com.jaltatia.media.jni.JNIShaderBuildOption;
import com.jaltatia.media.jni.TPAVFrame;
import com.jaltatia.media.jni.TPDisplayInfo;

/**
 * A GL shader program that draws video frames. Coordinates are in GL vertex space, -1 to 1 on
 * both axes. drawFrame returns 1, 2 or 3 while an animation needs more frames.
 */
public interface GLProgram {

    /**
     * Rebuilds with the options of the last build, after the GL context was recreated.
     */
    void buildProgram();

    void buildProgram(JNIShaderBuildOption option);

    /**
     * Builds and restores the display params saved from an earlier program.
     */
    void buildProgram(JNIShaderBuildOption option, TPByteArrayJNI displayParams);

    void buildTextures(TPAVFrame frame);

    int drawFrame();

    boolean hasTextureBuilt();

    void setBackgroundColor(int color);

    void setScaleMode(int scaleMode, float displayRatio, float verticalOffsetRatio);

    /**
     * Screen height over width.
     */
    void setScreenRatio(float ratio);

    void setCruise(int cruiseType);

    void cancelTransition();

    boolean isInTransition();

    int getDisplayParamsLength();

    void getDisplayParams(TPByteArray displayParams);

    void setDisplayInfo(TPDisplayInfo displayInfo);

    int singleTouch(int action, float x, float y);

    int singleTouch(int action, float x, float y, long time);

    int doubleTouch(int action, float x0, float y0, float x1, float y1);

    int doubleClick(float x, float y);

    int doubleClick(float x, float y, int width);

    int cancelZoom();

    boolean isInVideoArea(float x, float y);

    boolean readPixels2JpgFile(int x, int y, int width, int height, String path, boolean flip);

    boolean readPixelsRGBA8888(int x, int y, int width, int height, Bitmap bitmap);
}
