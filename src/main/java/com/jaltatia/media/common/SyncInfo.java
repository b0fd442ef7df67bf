package com.jaltatia.media.common;

/**
 * Audio and video playing positions of one program, for audio/video sync. Index 0 is video and
 * 1 is audio; -1 marks a value as unknown. Start times are 0 until the first frame is played.
 * The engine reads the fields of the info that RenderComponent.onGetSyncInfo returns.
 */
public class SyncInfo {
    private long mVideoPts;
    private long mVideoUtc;
    private int mVideoLatency;
    private long mAudioPts;
    private int mAudioLatency;
    private final long[] mAVStartTime = new long[2];

    public SyncInfo(long videoPts, int videoLatency, long audioPts, int audioLatency) {
        mVideoPts = videoPts;
        mVideoUtc = -1;
        mVideoLatency = videoLatency;
        mAudioPts = audioPts;
        mAudioLatency = audioLatency;
    }

    public long getAVStartTime(int which) {
        return mAVStartTime[which];
    }

    public void setAVStartTime(long time, int which) {
        mAVStartTime[which] = time;
    }

    public void updateVideoInfo(long pts, long utc, int latency) {
        mVideoPts = pts;
        mVideoUtc = utc;
        mVideoLatency = latency;
    }

    public void updateAudioInfo(long pts, int latency) {
        mAudioPts = pts;
        mAudioLatency = latency;
    }

    /**
     * Copies the video (0) or audio (1) part of another program's info, start time included.
     */
    public void updateFromSyncInfo(SyncInfo info, int which) {
        if (which == 0) {
            updateVideoInfo(info.mVideoPts, info.mVideoUtc, info.mVideoLatency);
        } else {
            updateAudioInfo(info.mAudioPts, info.mAudioLatency);
        }
        mAVStartTime[which] = info.mAVStartTime[which];
    }
}
