/*
 * Plays one in-memory PCM clip through an Android AudioTrack in static mode and reports the end of
 * playback through a listener. Callers set the format, the PCM bytes and the listener with chained
 * setters, then call start. start builds a track sized to the clip, writes the whole clip once,
 * sets a notification marker near its last frame and plays. rePlay restarts from the beginning:
 * from API 23 it reloads the static data on the same track, and on older versions it releases the
 * track and builds a new one through start. pause, play and rePlay do nothing before a successful
 * start or after release.
 */
package com.jaltatia.media.common;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;

import com.jaltatia.foundation.TPLog;

public class AudioTrackStatic
{
    private static final String TAG = AudioTrackStatic.class.getSimpleName();

    /**
     * Bytes taken off the marker position below API 23, so the marker fires slightly before the
     * end of the buffer; at 16-bit mono, (len - 300) * 8 / 16 puts it 150 frames earlier.
     */
    public static final int AUDIO_REDUNDANCE = 300;

    private AudioTrack mAudioTrack;
    private byte[] mPCMBytes;
    private int mSampleRate = 16000;
    private int mNumberOfBits = 16;
    private int mChannelCount = 1;
    private AudioTrackStaticListener mListener;

    public interface AudioTrackStaticListener{
        void onFinish();
    }

    public void pause() {
        if (mAudioTrack != null) {
            mAudioTrack.pause();
        }
    }

    public void play() {
        if (mAudioTrack != null) {
            mAudioTrack.play();
        }
    }

    public void rePlay() {
        if (mAudioTrack != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                mAudioTrack.pause();
                mAudioTrack.reloadStaticData();
                // The marker counts frames, computed as bytes * 8 / (bits * channels). For
                // example, 32000 bytes at 16-bit mono gives 16000, one second at 16000 Hz.
                mAudioTrack.setNotificationMarkerPosition(mPCMBytes.length * 8 / (mNumberOfBits * mAudioTrack.getChannelCount()));
                mAudioTrack.play();
            } else {
                // Rebuilding reads the fields again, so bytes or parameters set since the last
                // start take effect here.
                release();
                start();
            }
        }
    }

    public void release() {
        if (mAudioTrack != null) {
            mAudioTrack.release();
            mAudioTrack = null;
        }
    }

    /**
     * Values are only stored and are read at the next start; channel counts other than 1 or 2 map
     * to CHANNEL_OUT_DEFAULT, and bit depths other than 8 or 16 are reset to 16.
     */
    public AudioTrackStatic setAudioParams(int sampleRate, int numberrOfBits, int channelCount) {
        this.mSampleRate = sampleRate;
        this.mNumberOfBits = numberrOfBits;
        this.mChannelCount = channelCount;
        return this;
    }

    public AudioTrackStatic setListener(AudioTrackStaticListener listener) {
        this.mListener = listener;
        return this;
    }

    public AudioTrackStatic setPCMBytes(byte[] pcmBytes) {
        this.mPCMBytes = pcmBytes;
        return this;
    }

    public boolean start() {
        int channelConfig = AudioFormat.CHANNEL_OUT_DEFAULT;
        switch (mChannelCount) {
            case 1:
                channelConfig = AudioFormat.CHANNEL_OUT_MONO;
                break;
            case 2:
                channelConfig = AudioFormat.CHANNEL_OUT_STEREO;
                break;
        }

        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        switch (mNumberOfBits) {
            case 8:
                audioFormat = AudioFormat.ENCODING_PCM_8BIT;
                break;
            case 16:
                audioFormat = AudioFormat.ENCODING_PCM_16BIT;
                break;
            default:
                // Resetting the field keeps the marker arithmetic below matched to the 16-bit
                // encoding actually used.
                mNumberOfBits = 16;
                audioFormat = AudioFormat.ENCODING_PCM_16BIT;
                break;
        }

        AudioTrack.getMinBufferSize(mSampleRate, channelConfig, audioFormat);
        try{
            // In static mode the whole clip must fit the buffer, so its size is the PCM length;
            // setPCMBytes must come before start, since a null array fails here and is not caught.
            mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, mSampleRate, channelConfig,
                    audioFormat, //audioFormat必须和audioTrack中的audioFormat相同
                    mPCMBytes.length,//指的是buffersizeInBytes  必须为prescribed之间;
                    AudioTrack.MODE_STATIC);
        }catch (IllegalArgumentException e){
            String sss = "" + e;
            // A rejected configuration leaves the track null, so later play, pause and rePlay
            // calls are ignored.
            mAudioTrack = null;
            return false;
        }

        mAudioTrack.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener()
        {
            @Override
            public void onMarkerReached(AudioTrack track) {
                TPLog.d(TAG, "onMarkerReached, position = " + ((mAudioTrack != null) ? mAudioTrack.getPlaybackHeadPosition() : 0));
                // The listener field is read when the marker fires, so a listener set after start
                // still gets onFinish.
                if(mListener != null){
                    mListener.onFinish();
                }
            }

            @Override
            public void onPeriodicNotification(AudioTrack track)
            {
                TPLog.d(TAG, "onPeriodicNotification");
            }
        });
        // Static mode needs the data loaded before play; this single write loads the whole clip.
        mAudioTrack.write(mPCMBytes, 0, mPCMBytes.length);
        // From API 23 the marker sits on the total frame count; for example 64000 bytes at 16-bit
        // stereo gives 64000 * 8 / 32 = 16000 frames.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            mAudioTrack.setNotificationMarkerPosition(mPCMBytes.length * 8 / (mNumberOfBits * mAudioTrack.getChannelCount()));
        } else {
            mAudioTrack.setNotificationMarkerPosition((mPCMBytes.length - AudioTrackStatic.AUDIO_REDUNDANCE) * 8 / (mNumberOfBits * mAudioTrack.getChannelCount()));
        }
        mAudioTrack.play();
        return true;
    }

}
