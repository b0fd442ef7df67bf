// Stands in for TPMediaKit's native player engine: it plays a local file (it decodes nothing, so
// no frame is shown), reports its status and position through the player's callback from its own
// thread, and as speech encoder writes the PCM frames of its frame queue to the output file as
// they come (raw 16-bit PCM).
package com.jaltatia.shadows;

import com.jaltatia.media.jni.TPMediaPlayer;
import com.jaltatia.media.jni.TPMediaPlayer.Status;
import com.jaltatia.media.jni.TPMediaPlayer.StatusType;
import com.jaltatia.media.jni.TPAVFrame;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@Implements(TPMediaPlayer.class)
public class ShadowTPMediaPlayer {
    private static final ExecutorService sCallbacks = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "tp-media-player");
        thread.setDaemon(true);
        return thread;
    });

    public static class Player {
        public final long[] msgQueues = new long[4];
        public long renderAdapter;
        public String uri;
        public int status = Status.TPPLAYER_STATUS_PLAYER_STOPPED;
        public long positionMs;
        public int playMode;
        public boolean threadStarted;
        public String outUri;
        public long pcmQueue;
        public FileOutputStream out;
        public long bytesEncoded;
    }

    @RealObject
    private TPMediaPlayer real;

    private static Player player(long ptr) {
        return NativeMemory.get(ptr);
    }

    /**
     * Calls the player's onMediaPlayerCallback from the engine's thread, as the native code does.
     */
    private void report(int event, int errorCode) {
        TPMediaPlayer target = real;
        sCallbacks.execute(() -> {
            try {
                Method callback = TPMediaPlayer.class.getDeclaredMethod("onMediaPlayerCallback", int.class, int.class);
                callback.setAccessible(true);
                callback.invoke(target, event, errorCode);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Implementation
    protected long constructNative() {
        return NativeMemory.register(new Player());
    }

    @Implementation
    protected void initNative(long ptr) {
        Player player = player(ptr);
        for (int i = 0; i < player.msgQueues.length; i++) {
            player.msgQueues[i] = NativeMemory.register(new ShadowTPMessageQueueJNI.Queue(128));
        }
    }

    @Implementation
    protected void deinitNative(long ptr) {
        Player player = player(ptr);
        if (player != null) {
            for (long queue : player.msgQueues) {
                NativeMemory.release(queue);
            }
        }
    }

    @Implementation
    protected void finalizeNative(long ptr) {
        NativeMemory.release(ptr);
    }

    @Implementation
    protected void setUriNative(long ptr, String outUri, int format) {
        player(ptr).uri = outUri;
    }

    @Implementation
    protected long getMsgQueueToRC4RENative(long ptr) {
        return player(ptr).msgQueues[0];
    }

    @Implementation
    protected long getMsgQueueFromRC4RENative(long ptr) {
        return player(ptr).msgQueues[1];
    }

    @Implementation
    protected long getMsgQueueToRC4PENative(long ptr) {
        return player(ptr).msgQueues[2];
    }

    @Implementation
    protected long getMsgQueueFromRC4PENative(long ptr) {
        return player(ptr).msgQueues[3];
    }

    @Implementation
    protected void setRenderAdapterNative(long ptr, long adapter) {
        player(ptr).renderAdapter = adapter;
    }

    @Implementation
    protected void setPlayModeNative(long ptr, int playMode) {
        player(ptr).playMode = playMode;
    }

    @Implementation
    protected void startThreadNative(long ptr) {
        player(ptr).threadStarted = true;
    }

    @Implementation
    protected void stopThreadNative(long ptr) {
        player(ptr).threadStarted = false;
    }

    /**
     * Plays if the file is there; otherwise the player stops at once, with error -1.
     */
    @Implementation
    protected void playNative(long ptr) {
        Player player = player(ptr);
        String path = player.uri == null ? null : player.uri.replaceFirst("^file://", "");
        boolean found = path != null && new File(path).isFile();
        player.status = found ? Status.TPPLAYER_STATUS_PLAYER_PLAYING : Status.TPPLAYER_STATUS_PLAYER_STOPPED;
        report(StatusType.TPPLAYER_ST_PLAYER, found ? 0 : -1);
    }

    @Implementation
    protected void pauseNative(long ptr) {
        Player player = player(ptr);
        if (player.status == Status.TPPLAYER_STATUS_PLAYER_PLAYING) {
            player.status = Status.TPPLAYER_STATUS_PLAYER_PAUSED;
            report(StatusType.TPPLAYER_ST_PLAYER, 0);
        }
    }

    @Implementation
    protected void stopNative(long ptr) {
        Player player = player(ptr);
        player.status = Status.TPPLAYER_STATUS_PLAYER_STOPPED;
        report(StatusType.TPPLAYER_ST_PLAYER, 0);
    }

    @Implementation
    protected void seekNative(long ptr, long posMs) {
        player(ptr).positionMs = posMs;
        report(StatusType.TPPLAYER_ST_PLAY_TIME, 0);
    }

    /**
     * A released player counts as stopped.
     */
    @Implementation
    protected boolean isInStoppedStatusNative(long ptr) {
        Player player = player(ptr);
        return player == null || player.status == Status.TPPLAYER_STATUS_PLAYER_STOPPED;
    }

    @Implementation
    protected int getPlayStatusNative(long ptr) {
        return player(ptr).status;
    }

    @Implementation
    protected long getPlayTimeNative(long ptr) {
        Player player = player(ptr);
        return player == null ? 0 : player.positionMs;
    }

    @Implementation
    protected long getRelativeTimeNative(long ptr) {
        Player player = player(ptr);
        return player == null ? -1 : player.positionMs;
    }

    @Implementation
    protected void setDataOurUriNative(long ptr, int type, String outUri, int format) {
        player(ptr).outUri = outUri;
    }

    @Implementation
    protected void setEncoderFrameQueueNative(long ptr, long pcmFrameQueuePtr, long yuvFrameQueuePtr) {
        player(ptr).pcmQueue = pcmFrameQueuePtr;
    }

    @Implementation
    protected void encoderConfigSpeechNative(long ptr, int speechMode, long msgQPtr) {
        player(ptr).pcmQueue = msgQPtr;
    }

    /**
     * Opens the output file and writes each frame the producer appends to the PCM queue.
     */
    @Implementation
    protected void encodeDataOutStartNative(long ptr) {
        Player player = player(ptr);
        ShadowJNITPAVFrameQueue.FrameQueue queue = NativeMemory.get(player.pcmQueue);
        synchronized (player) {
            try {
                player.out = new FileOutputStream(player.outUri);
            } catch (IOException e) {
                // Nothing is written when the output cannot be opened.
                player.out = null;
            }
        }
        queue.consumer = () -> {
            synchronized (player) {
                TPAVFrame frame;
                while ((frame = queue.firstReadyFrame()) != null) {
                    if (player.out != null) {
                        byte[] pcm = new byte[frame.audioStream.remaining()];
                        frame.audioStream.duplicate().get(pcm);
                        try {
                            player.out.write(pcm);
                            player.bytesEncoded += pcm.length;
                        } catch (IOException e) {
                            player.out = null;
                        }
                    }
                    queue.advance();
                }
            }
        };
    }

    @Implementation
    protected void encodeDataOutStopNative(long ptr) {
        Player player = player(ptr);
        ShadowJNITPAVFrameQueue.FrameQueue queue = NativeMemory.get(player.pcmQueue);
        if (queue != null) {
            queue.consumer = null;
        }
        synchronized (player) {
            if (player.out != null) {
                try {
                    player.out.close();
                } catch (IOException e) {
                    // The frames written so far stay in the file.
                }
                player.out = null;
            }
        }
    }
}
