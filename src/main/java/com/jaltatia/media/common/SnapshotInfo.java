package com.jaltatia.media.common;

/**
 * One snapshot request of a video output: written on the GL thread, polled by the render
 * component's thread. The result is 0 on success and -1 on failure.
 */
public class SnapshotInfo {
    private volatile String mSnapshotUri;
    private volatile long mSnapshotExtraInfo;
    private volatile int mSnapshotResult;
    private volatile boolean mSnapshotFinish;

    public String getSnapshotUri() {
        return mSnapshotUri;
    }

    public void setSnapshotUri(String uri) {
        mSnapshotUri = uri;
    }

    public long getSnapshotExtraInfo() {
        return mSnapshotExtraInfo;
    }

    public void setSnapshotExtraInfo(long extraInfo) {
        mSnapshotExtraInfo = extraInfo;
    }

    public int getSnapshotResult() {
        return mSnapshotResult;
    }

    public void setSnapshotResult(int result) {
        mSnapshotResult = result;
    }

    public boolean isSnapshotFinish() {
        return mSnapshotFinish;
    }

    public void setSnapshotFinish(boolean finish) {
        mSnapshotFinish = finish;
    }
}
