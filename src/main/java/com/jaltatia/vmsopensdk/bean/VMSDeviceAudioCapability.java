package com.jaltatia.vmsopensdk.bean;

/**
 * Audio capability of a device channel, filled by the SDK: its microphone (audio in) and its
 * speaker (audio out).
 */
public class VMSDeviceAudioCapability {
    private MicrophoneInfo mMicrophoneInfo;
    private SpeakerInfo mSpeakerInfo;

    public VMSDeviceAudioCapability(MicrophoneInfo microphoneInfo, SpeakerInfo speakerInfo) {
        mMicrophoneInfo = microphoneInfo;
        mSpeakerInfo = speakerInfo;
    }

    public MicrophoneInfo getMicrophoneInfo() {
        return mMicrophoneInfo;
    }

    public SpeakerInfo getSpeakerInfo() {
        return mSpeakerInfo;
    }

    /**
     * bAEC and bVad are positive when echo cancellation and voice activity detection are on.
     */
    public static class MicrophoneInfo {
        public int bAEC;
        public int bVad;

        public MicrophoneInfo(int bAEC, int bVad) {
            this.bAEC = bAEC;
            this.bVad = bVad;
        }
    }

    /**
     * The sampling rates the speaker plays, in Hz; the first is the one used for talk.
     */
    public static class SpeakerInfo {
        public int[] piSamplingRate;

        public SpeakerInfo(int[] piSamplingRate) {
            this.piSamplingRate = piSamplingRate;
        }
    }
}
