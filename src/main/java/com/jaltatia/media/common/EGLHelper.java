/*
 * Sets up an EGL display, config and OpenGL ES 2 context through the EGL10 API, then attaches one
 * rendering surface at a time and makes it current on the calling thread. The call order is:
 * config if non-default buffer sizes are wanted, then initEgl, then createPbufferSurface or
 * createWindowSurface, swapBuffers while drawing, and destroySurface or deinitEgl at the end.
 * mEglSurface is the one shared surface. Creating a surface first destroys the previous one, and
 * deinitEgl releases the surface, the context and the display in that order.
 */
package com.jaltatia.media.common;

import android.annotation.TargetApi;
import android.opengl.EGL14;
import android.os.Build;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class EGLHelper {
    /**
     * Return codes of initEgl.
     */
    public static final int EGLHELPER_EC_CONFIG_NOT_SUPPORT = -1;
    public static final int EGLHELPER_EC_OK = 0;

    /**
     * Choose the creation call in createSurface; any value other than pixmap or window creates a
     * pbuffer.
     */
    private static final int EGLHELPER_SURFACE_TYPE_PBUFFER = 1;
    private static final int EGLHELPER_SURFACE_TYPE_PIXMAP = 2;
    private static final int EGLHELPER_SURFACE_TYPE_WINDOW = 3;

    /**
     * Read only by initEgl, so config must be called before initEgl to take effect; the defaults
     * request RGBA 8888, a 16-bit depth buffer and ES 2 rendering.
     */
    private int mRedSize = 8;
    private int mGreenSize = 8;
    private int mBlueSize = 8;
    private int mAlphaSize = 8;
    private int mDepthSize = 16;
    private int mRenderType = EGL14.EGL_OPENGL_ES2_BIT;

    private EGLConfig mEglConfig;
    private EGLContext mEglContext;
    private EGLDisplay mEglDisplay;
    private EGL10 mEgl;
    private EGLSurface mEglSurface;

    /**
     * Throws unless initEgl has run. Width and height apply to pbuffer and pixmap surfaces; a
     * window surface takes its size from the native window, which is why createWindowSurface
     * passes -1. Returns false on every creation or make-current failure, whatever EGL error is
     * read.
     */
    private boolean createSurface(int surfaceType, Object surface, int width, int height) {

        if (mEgl == null)
            throw new RuntimeException("egl not initialized");

        if (mEglDisplay == null)
            throw new RuntimeException("eglDisplay not initialized");

        if (mEglConfig == null)
            throw new RuntimeException("mEglConfig not initialized");

        // The old surface is unbound and destroyed before the new one is created, so only one
        // surface is held at a time.
        destroySurfaceImp();

        int[] attrib_list;
        attrib_list = new int[]{ EGL10.EGL_WIDTH, width,
                EGL10.EGL_HEIGHT, height, EGL10.EGL_NONE };
        switch (surfaceType) {
            case EGLHELPER_SURFACE_TYPE_PBUFFER:
            default:
                mEglSurface = mEgl.eglCreatePbufferSurface(mEglDisplay, mEglConfig, attrib_list);
                break;
            case EGLHELPER_SURFACE_TYPE_PIXMAP:
                mEglSurface = mEgl.eglCreatePixmapSurface(mEglDisplay, mEglConfig, surface, attrib_list);
                break;
            case EGLHELPER_SURFACE_TYPE_WINDOW:
                mEglSurface = mEgl.eglCreateWindowSurface(mEglDisplay, mEglConfig, surface, null);
                break;
        }

        if (mEglSurface == null || mEglSurface == EGL10.EGL_NO_SURFACE) {
            int error = mEgl.eglGetError();
            if (error == EGL10.EGL_BAD_NATIVE_WINDOW) {
                return false;
            } else if (error == EGL10.EGL_BAD_ALLOC) {
                return false;
            }
            return false;
        }

        // Binds the surface for both drawing and reading, together with the context, so later GL
        // calls on this thread render into it.
        if (!mEgl.eglMakeCurrent(mEglDisplay, mEglSurface, mEglSurface, mEglContext)) {
            return false;
        }
        return true;
    }

    private void destroySurfaceImp() {
        if (mEglSurface != null && mEglSurface != EGL10.EGL_NO_SURFACE) {
            // The surface is unbound from the thread before it is destroyed.
            mEgl.eglMakeCurrent(mEglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            mEgl.eglDestroySurface(mEglDisplay, mEglSurface);
            mEglSurface = null;
        }
    }

    public void config(int redSize, int greenSize, int blueSize, int alphaSize, int depthSize, int renderType) {
        mRedSize = redSize;
        mGreenSize = greenSize;
        mBlueSize = blueSize;
        mAlphaSize = alphaSize;
        mDepthSize = depthSize;
        mRenderType = renderType;
    }

    public boolean createPbufferSurface(int width, int height) {
        return createSurface(EGLHELPER_SURFACE_TYPE_PBUFFER, null, width, height);
    }

    public boolean createWindowSurface(Object surface) {
        return createSurface(EGLHELPER_SURFACE_TYPE_WINDOW, surface, -1, -1);
    }

    public void deinitEgl() {
        destroySurfaceImp();
        // Torn down after the surface: the context first, then the display connection.
        mEgl.eglDestroyContext(mEglDisplay, mEglContext);
        mEgl.eglTerminate(mEglDisplay);
    }

    public void destroySurface() {
        destroySurfaceImp();
    }

    public int initEgl() {
        mEgl = (EGL10) EGLContext.getEGL();
        //获取EGLDisplay对象，这里获得的是默认的display
        mEglDisplay = mEgl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // 初始化
        mEgl.eglInitialize(mEglDisplay, version);
        // 构造需要的配置列表
        int[] attributes = new int[]{
                EGL10.EGL_RED_SIZE, mRedSize,
                EGL10.EGL_GREEN_SIZE, mGreenSize,
                EGL10.EGL_BLUE_SIZE, mBlueSize,
                EGL10.EGL_ALPHA_SIZE, mAlphaSize,
                EGL10.EGL_DEPTH_SIZE, mDepthSize,
                EGL14.EGL_RENDERABLE_TYPE, mRenderType,
                EGL10.EGL_NONE
        };
        int[] configNum = new int[1];
        //此处获得配置数，如果没有，返回为0
        mEgl.eglChooseConfig(mEglDisplay, attributes, null, 0, configNum);
        if (configNum[0] == 0)
            return EGLHELPER_EC_CONFIG_NOT_SUPPORT;
        //根据配置获取config列表
        EGLConfig[] configs = new EGLConfig[configNum[0]];
        //再次调用上面的方法，获得配置列表
        mEgl.eglChooseConfig(mEglDisplay, attributes, configs, configNum[0], configNum);

        // The first match is taken; EGL returns matching configs sorted by its own ranking for the
        // requested attributes.
        mEglConfig = configs[0];

        // EGL_CONTEXT_CLIENT_VERSION，2代表OpenGLES 2.0
        int[] contextAttributes = new int[]{
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL10.EGL_NONE
        };
        mEglContext = mEgl.eglCreateContext(mEglDisplay, mEglConfig, EGL10.EGL_NO_CONTEXT, contextAttributes);
        // The new context has no surface yet; one of the create-surface methods must run before
        // drawing or swapBuffers.
        mEglSurface = null;

        return EGLHELPER_EC_OK;
    }

    public void swapBuffers() {
        mEgl.eglSwapBuffers(mEglDisplay, mEglSurface);
    }
}
