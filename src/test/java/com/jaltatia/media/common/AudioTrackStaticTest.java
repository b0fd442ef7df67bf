/*
 * Plays a PCM clip through AudioTrackStatic and captures what reaches the platform AudioTrack
 * through Robolectric's ShadowAudioTrack listener, which gets each written buffer with its format.
 * The listener is registered on the shadow class, so tearDown removes it after every test to keep
 * later tests from recording into it.
 */
package com.jaltatia.media.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.AudioFormat;
import android.media.AudioTrack;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AudioTrackStaticTest {
    private final ByteArrayOutputStream played = new ByteArrayOutputStream();
    private AudioFormat format;
    /**
     * Appends every written buffer, so played holds the whole byte stream across writes; format
     * keeps the last format seen.
     */
    private final ShadowAudioTrack.OnAudioDataWrittenListener track = (AudioTrack audioTrack, byte[] data, AudioFormat f) -> {
        played.write(data, 0, data.length);
        format = f;
    };

    @After
    public void tearDown() {
        ShadowAudioTrack.removeAudioDataListener(track);
    }

    @Test
    public void writesTheWholeClipToAStaticTrackInItsFormatAndPlaysIt() {
        ShadowAudioTrack.addAudioDataListener(track);
        // 32000 bytes at 16000 Hz, 16-bit mono is one second of sound. The single non-zero byte
        // shows the data arrives unchanged and in order.
        byte[] pcm = new byte[32000];
        pcm[1] = 0x10;
        AudioTrackStatic clip = new AudioTrackStatic().setAudioParams(16000, 16, 1).setPCMBytes(pcm);
        assertTrue(clip.start());

        // Checking right after start returns shows that start itself writes the whole clip.
        assertEquals(32000, played.size());
        assertEquals(0x10, played.toByteArray()[1]);
        assertEquals(16000, format.getSampleRate());
        assertEquals(AudioFormat.ENCODING_PCM_16BIT, format.getEncoding());
        assertEquals(AudioFormat.CHANNEL_OUT_MONO, format.getChannelMask());
        clip.pause();
        clip.rePlay();
        clip.release();
        // A second release must not throw.
        clip.release();
    }

    @Test
    public void parametersTheTrackRefusesMakeStartFail() {
        // The track refuses a 1 Hz rate, and start reports that as false instead of throwing.
        assertFalse(new AudioTrackStatic().setAudioParams(1, 16, 1).setPCMBytes(new byte[3200]).start());
    }
}
