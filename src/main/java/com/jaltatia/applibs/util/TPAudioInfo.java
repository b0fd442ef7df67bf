/*
 * Plain mutable holder for an audio stream's codec id, sample rate, channel count and bits per
 * sample, with no checks on any value.
 */
package com.jaltatia.applibs.util;

public class TPAudioInfo {
    private int mCodec;
    private int mNumberBits;
    private int mNumberChannels;
    private int mSampleRate;

    /**
     * Defaults describe an unknown stream: codec -1 and zero for rate, channels and bits.
     */
    public TPAudioInfo() {
        mCodec = -1;
        mNumberChannels = 0;
        mSampleRate = 0;
        mNumberBits = 0;
    }

    /**
     * The argument order puts sample rate before channel count, which differs from the field
     * declaration order.
     */
    public TPAudioInfo(int audioCodecId, int sampleRate, int channelCount, int bits) {
        mCodec = audioCodecId;
        mSampleRate = sampleRate;
        mNumberChannels = channelCount;
        mNumberBits = bits;
    }

    public int getCodec() {
        return mCodec;
    }

    public int getNumberBits() {
        return mNumberBits;
    }

    public int getNumberChannels() {
        return mNumberChannels;
    }

    public int getSampleRate() {
        return mSampleRate;
    }

    public void setCodec(int audioCodecId) {
        mCodec = audioCodecId;
    }

    public void setNumberBits(int bits) {
        mNumberBits = bits;
    }

    public void setNumberChannels(int channelNum) {
        mNumberChannels = channelNum;
    }

    public void setSampleRate(int sampleRate) {
        mSampleRate = sampleRate;
    }
}
