// Stands in for the microphone, a device: the native side of android.media.AudioRecord behind the
// members the project calls (getMinBufferSize, setPositionNotificationPeriod, startRecording,
// read, stop, release). Once recording, it sends the periodic position event every notification
// period through the platform's own event path (so the listener runs on its handler's looper),
// and a blocking read returns when its frames would have been captured at the configured rate,
// holding a plain 440 Hz tone. It replaces Robolectric's own ShadowAudioRecord, whose reads
// return at once and which sends no position event.
package com.jaltatia.shadows;

import android.media.AudioFormat;
import android.media.AudioRecord;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

@Implements(AudioRecord.class)
public class ShadowAudioRecord {
    private static final int NATIVE_EVENT_NEW_POS = 3;
    /** Looked up once: the clock posts an event every notification period. */
    private static final Method POST_EVENT = postEventMethod();
    private static final ScheduledExecutorService sClock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "microphone");
        thread.setDaemon(true);
        return thread;
    });

    @RealObject
    private AudioRecord real;
    private int periodFrames;
    private boolean recording;
    private long framesCaptured;
    private long framesRead;
    private ScheduledFuture<?> clock;

    private static int sampleBytes(int audioFormat) {
        return audioFormat == AudioFormat.ENCODING_PCM_16BIT ? 2 : audioFormat == AudioFormat.ENCODING_PCM_FLOAT ? 4 : 1;
    }

    /**
     * A quarter second of frames, as Robolectric's own; 8-bit is refused as there.
     */
    @Implementation
    protected static int native_get_min_buff_size(int sampleRate, int channelCount, int audioFormat) {
        return audioFormat == AudioFormat.ENCODING_PCM_8BIT ? AudioRecord.ERROR_BAD_VALUE
                : channelCount * sampleBytes(audioFormat) * (sampleRate / 4);
    }

    @Implementation
    protected int native_set_pos_update_period(int updatePeriod) {
        periodFrames = updatePeriod;
        return AudioRecord.SUCCESS;
    }

    /**
     * Captures in steps of the notification period (10 ms without one), timed by a real-time
     * scheduler (the sandbox's System.nanoTime is Robolectric's paused clock).
     */
    @Implementation
    protected synchronized int native_start(int syncEvent, int sessionId) {
        native_stop();
        recording = true;
        framesCaptured = framesRead = 0;
        int step = periodFrames > 0 ? periodFrames : Math.max(1, real.getSampleRate() / 100);
        long stepNanos = step * 1_000_000_000L / real.getSampleRate();
        boolean notify = periodFrames > 0;
        WeakReference<AudioRecord> recorder = new WeakReference<>(real);
        clock = sClock.scheduleAtFixedRate(() -> {
            synchronized (this) {
                framesCaptured += step;
                notifyAll();
            }
            if (notify) {
                postEvent(recorder);
            }
        }, stepNanos, stepNanos, TimeUnit.NANOSECONDS);
        return AudioRecord.SUCCESS;
    }

    /**
     * The native code's call: the platform hands the event to the listener's handler.
     */
    private static void postEvent(WeakReference<AudioRecord> recorder) {
        try {
            POST_EVENT.invoke(null, recorder, NATIVE_EVENT_NEW_POS, 0, 0, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Method postEventMethod() {
        try {
            Method post = AudioRecord.class.getDeclaredMethod("postEventFromNative",
                    Object.class, int.class, int.class, int.class, Object.class);
            post.setAccessible(true);
            return post;
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected synchronized void native_stop() {
        recording = false;
        if (clock != null) {
            clock.cancel(false);
        }
        notifyAll();
    }

    @Implementation
    protected int native_read_in_byte_array(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
        return capture(ByteBuffer.wrap(audioData, offsetInBytes, sizeInBytes), sizeInBytes, isBlocking);
    }

    /**
     * Writes from the buffer's start, leaving its position as it is.
     */
    @Implementation
    protected int native_read_in_direct_buffer(Object jBuffer, int sizeInBytes, boolean isBlocking) {
        ByteBuffer buffer = ((ByteBuffer) jBuffer).duplicate();
        buffer.clear();
        return capture(buffer, Math.min(sizeInBytes, buffer.capacity()), isBlocking);
    }

    /**
     * Waits (if blocking) until the frames asked for have been captured since the start, then
     * writes them; a stopped microphone gives nothing.
     */
    private int capture(ByteBuffer out, int sizeInBytes, boolean isBlocking) {
        int rate = real.getSampleRate();
        int bytes = sampleBytes(real.getAudioFormat());
        int channels = real.getChannelCount();
        long frames = sizeInBytes / (bytes * channels);
        long first;
        synchronized (this) {
            try {
                while (isBlocking && recording && framesCaptured < framesRead + frames) {
                    wait();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return 0;
            }
            if (!recording) {
                return 0;
            }
            frames = Math.min(frames, framesCaptured - framesRead);
            first = framesRead;
            framesRead += frames;
        }
        out.order(ByteOrder.nativeOrder());
        for (long i = first; i < first + frames; i++) {
            double tone = 0.25 * Math.sin(2 * Math.PI * 440 * i / rate);
            for (int c = 0; c < channels; c++) {
                if (bytes == 2) {
                    out.putShort((short) (tone * Short.MAX_VALUE));
                } else if (bytes == 4) {
                    out.putFloat((float) tone);
                } else {
                    out.put((byte) (128 + tone * 127));
                }
            }
        }
        return (int) frames * bytes * channels;
    }
}
