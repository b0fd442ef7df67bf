// Stand-in for DVMediaSelector (not served): how the camera is to take a picture or video.
package com.devil.library.media.config;

import com.devil.library.media.enumtype.DVMediaType;

public class DVCameraConfig {
    public boolean needCrop;
    public boolean isUseSystemCamera;
    public boolean flashLightEnable;
    /** The folder the capture is saved in. */
    public String fileCachePath;
    public int aspectX;
    public int aspectY;
    public int outputX;
    public int outputY;
    /** Longest video, in seconds. */
    public int maxDuration;
    public DVMediaType mediaType = DVMediaType.PHOTO;
}
