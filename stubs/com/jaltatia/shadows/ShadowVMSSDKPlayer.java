// Stands in for the VMS open SDK's native player: a camera stream of the VMS server stand-in
// (VmsServer). It reports play status 2 while the camera streams and 0 when stopped, writes
// snapshots and recordings of the camera's picture (CameraPicture), and keeps what was asked.
package com.jaltatia.shadows;

import com.jaltatia.media.jni.TPAVFrame;
import com.jaltatia.shadows.VmsServer.Device;
import com.jaltatia.vmsopensdk.VMSSDKPlayer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;

@Implements(VMSSDKPlayer.class)
public class ShadowVMSSDKPlayer {
    public static final int STATUS_STOPPED = 0;
    public static final int STATUS_PLAYING = 2;

    /**
     * The native player's state: its stream, its queues and what the app asked of it.
     */
    public static class Player {
        public final ShadowVMSSDKContext.Session session;
        public final String deviceId;
        public VMSSDKPlayer.PlayerCallback callback;
        public final long[] msgQueues = new long[4];
        public long renderAdapter;
        public long talkQueue;
        public int status = STATUS_STOPPED;
        public boolean paused;
        public boolean released;
        public boolean soundOn = true;
        public int stream;
        public boolean playback;
        public long playTime;
        public int speedNum = 1;
        public int speedDenom = 1;
        public String recordPath;
        public long recordStartMillis;
        public ScheduledFuture<?> recordTicker;
        public boolean talking;
        public volatile boolean speaking;
        public int talkMode;
        public int talkSampleRate;
        public final AtomicLong talkBytesSent = new AtomicLong();

        public Player(ShadowVMSSDKContext.Session session, String deviceId) {
            this.session = session;
            this.deviceId = deviceId;
        }

        /**
         * The camera if the session may stream it and it is online, else null.
         */
        Device streamingDevice() {
            Device device = VmsServer.device(deviceId);
            return device != null && session.account != null && session.account.equals(device.account)
                    && device.isOnline() ? device : null;
        }
    }

    public static Player of(VMSSDKPlayer player) throws ReflectiveOperationException {
        java.lang.reflect.Field pointer = VMSSDKPlayer.class.getDeclaredField("mNativePointer");
        pointer.setAccessible(true);
        return NativeMemory.get(pointer.getLong(player));
    }

    private static Player player(long nativePointer) {
        return NativeMemory.get(nativePointer);
    }

    /**
     * Runs the event on the callback thread unless the player has been released by then.
     */
    private static void deliver(Player player, Consumer<VMSSDKPlayer.PlayerCallback> event) {
        VmsServer.post(() -> {
            synchronized (player) {
                if (!player.released && player.callback != null) {
                    event.accept(player.callback);
                }
            }
        });
    }

    /**
     * Starts streaming if the camera can; reports 2 or, with the error code, 0.
     */
    private static int play(Player player) {
        int code = player.streamingDevice() == null ? VmsServer.ERR_OFFLINE : 0;
        player.status = code == 0 ? STATUS_PLAYING : STATUS_STOPPED;
        player.paused = false;
        int status = player.status;
        deliver(player, callback -> callback.onPlayStatusChange(status, code));
        return code;
    }

    private static int stop(Player player) {
        player.status = STATUS_STOPPED;
        player.paused = false;
        deliver(player, callback -> callback.onPlayStatusChange(STATUS_STOPPED, 0));
        return 0;
    }

    @Implementation
    protected void initNative(long nativePointer) {
        Player player = player(nativePointer);
        synchronized (player) {
            for (int i = 0; i < player.msgQueues.length; i++) {
                player.msgQueues[i] = NativeMemory.register(new ShadowTPMessageQueueJNI.Queue(128));
            }
            ShadowJNITPAVFrameQueue.FrameQueue talkQueue = new ShadowJNITPAVFrameQueue.FrameQueue(16, 16 * 1024);
            // The talk encoder: frames go to the camera while speaking and are dropped otherwise.
            // It takes no lock of the player, whose callbacks may wait for the recording thread.
            talkQueue.consumer = () -> {
                TPAVFrame frame;
                while ((frame = talkQueue.firstReadyFrame()) != null) {
                    if (player.speaking) {
                        player.talkBytesSent.addAndGet(frame.audioStream.remaining());
                    }
                    talkQueue.advance();
                }
            };
            player.talkQueue = NativeMemory.register(talkQueue);
        }
    }

    @Implementation
    protected void deinitNative(long nativePointer) {
        Player player = player(nativePointer);
        if (player == null) {
            return;
        }
        synchronized (player) {
            player.released = true;
            if (player.recordTicker != null) {
                player.recordTicker.cancel(false);
            }
            for (long queue : player.msgQueues) {
                NativeMemory.release(queue);
            }
            NativeMemory.release(player.talkQueue);
        }
        NativeMemory.release(nativePointer);
    }

    @Implementation
    protected long getMsgQueueToRC4RENative(long nativePointer) {
        return player(nativePointer).msgQueues[0];
    }

    @Implementation
    protected long getMsgQueueFromRC4RENative(long nativePointer) {
        return player(nativePointer).msgQueues[1];
    }

    @Implementation
    protected long getMsgQueueToRC4PENative(long nativePointer) {
        return player(nativePointer).msgQueues[2];
    }

    @Implementation
    protected long getMsgQueueFromRC4PENative(long nativePointer) {
        return player(nativePointer).msgQueues[3];
    }

    @Implementation
    protected void setRenderAdapterNative(long nativePointer, long mRenderAdapterNativePointer) {
        player(nativePointer).renderAdapter = mRenderAdapterNativePointer;
    }

    @Implementation
    protected void registerPlayerCallbackNative(long nativePointer, VMSSDKPlayer.PlayerCallback playerCallback) {
        Player player = player(nativePointer);
        synchronized (player) {
            player.callback = playerCallback;
        }
    }

    @Implementation
    protected boolean isInStoppedStatusNative(long nativePointer) {
        Player player = player(nativePointer);
        return player == null || player.status == STATUS_STOPPED;
    }

    @Implementation
    protected int startRealPlayNative(long nativePointer, int encodeType) {
        Player player = player(nativePointer);
        synchronized (player) {
            player.stream = encodeType;
            player.playback = false;
            return play(player);
        }
    }

    @Implementation
    protected int pauseNative(long nativePointer) {
        Player player = player(nativePointer);
        synchronized (player) {
            if (player.status != STATUS_PLAYING) {
                return VmsServer.ERR_NOT_PLAYING;
            }
            player.paused = true;
            return 0;
        }
    }

    @Implementation
    protected int resumeNative(long nativePointer) {
        Player player = player(nativePointer);
        synchronized (player) {
            if (!player.paused) {
                return VmsServer.ERR_NOT_PLAYING;
            }
            return play(player);
        }
    }

    @Implementation
    protected int stopNative(long nativePointer) {
        Player player = player(nativePointer);
        synchronized (player) {
            return stop(player);
        }
    }

    @Implementation
    protected int turnOnSoundNative(long nativePointer) {
        player(nativePointer).soundOn = true;
        return 0;
    }

    @Implementation
    protected int turnOffSoundNative(long nativePointer) {
        player(nativePointer).soundOn = false;
        return 0;
    }

    @Implementation
    protected int changeQualityNative(long nativePointer, int newQualityType) {
        Player player = player(nativePointer);
        synchronized (player) {
            player.stream = newQualityType;
            deliver(player, callback -> callback.onChangeQuality(newQualityType));
            return 0;
        }
    }

    /**
     * Saves the picture being played as a JPEG at the path.
     */
    @Implementation
    protected int snapshotNative(long nativePointer, String serverUrl) {
        Player player = player(nativePointer);
        synchronized (player) {
            int code = player.status == STATUS_PLAYING ? 0 : VmsServer.ERR_NOT_PLAYING;
            if (code == 0) {
                try {
                    CameraPicture.writeJpeg(player.deviceId, new File(serverUrl));
                } catch (IOException e) {
                    code = VmsServer.ERR_FILE;
                }
            }
            int result = code;
            deliver(player, callback -> callback.onSnapshot(result, serverUrl));
            return code;
        }
    }

    /**
     * Records to the path as given; the duration is reported every second, and the MP4 file is
     * written when the recording stops.
     */
    @Implementation
    protected int startRecordNative(long nativePointer, String serverUrl) {
        Player player = player(nativePointer);
        synchronized (player) {
            if (player.status != STATUS_PLAYING || player.recordPath != null) {
                return VmsServer.ERR_NOT_PLAYING;
            }
            player.recordPath = serverUrl;
            player.recordStartMillis = System.currentTimeMillis();
            player.recordTicker = VmsServer.worker().scheduleAtFixedRate(() -> {
                synchronized (player) {
                    if (!player.released && player.callback != null && player.recordPath != null) {
                        player.callback.onRecordDurationUpdate(
                                (System.currentTimeMillis() - player.recordStartMillis + 500) / 1000);
                    }
                }
            }, 1, 1, TimeUnit.SECONDS);
            return 0;
        }
    }

    @Implementation
    protected int stopRecordNative(long nativePointer) {
        Player player = player(nativePointer);
        synchronized (player) {
            if (player.recordPath == null) {
                return VmsServer.ERR_NOT_PLAYING;
            }
            player.recordTicker.cancel(false);
            String path = player.recordPath;
            player.recordPath = null;
            int code = 0;
            try {
                CameraPicture.writeMp4(player.deviceId, new File(path),
                        (int) ((System.currentTimeMillis() - player.recordStartMillis + 500) / 1000));
            } catch (IOException e) {
                code = VmsServer.ERR_FILE;
            }
            int result = code;
            deliver(player, callback -> callback.onRecordStatusChange(STATUS_STOPPED, result, path));
            return code;
        }
    }

    /**
     * Opens the talk channel to the camera; its status comes as play status, 2 once connected.
     */
    @Implementation
    protected int startVoiceTalkNative(long nativePointer, int voiceRate, int voiceType) {
        Player player = player(nativePointer);
        synchronized (player) {
            Device device = player.streamingDevice();
            int code = device == null ? VmsServer.ERR_OFFLINE : device.audio ? 0 : VmsServer.ERR_UNSUPPORTED;
            player.talking = code == 0;
            player.talkMode = voiceRate;
            player.talkSampleRate = voiceType;
            player.status = code == 0 ? STATUS_PLAYING : STATUS_STOPPED;
            int status = player.status;
            deliver(player, callback -> callback.onPlayStatusChange(status, code));
            return code;
        }
    }

    @Implementation
    protected int startSpeakNative(long nativePointer) {
        Player player = player(nativePointer);
        synchronized (player) {
            if (!player.talking) {
                return VmsServer.ERR_NOT_PLAYING;
            }
            player.speaking = true;
            return 0;
        }
    }

    @Implementation
    protected int stopSpeakNative(long nativePointer) {
        Player player = player(nativePointer);
        synchronized (player) {
            player.speaking = false;
            return 0;
        }
    }

    @Implementation
    protected int stopVoiceTalkNative(long nativePointer) {
        Player player = player(nativePointer);
        synchronized (player) {
            player.talking = false;
            player.speaking = false;
            return stop(player);
        }
    }

    @Implementation
    protected long getFrameQueue4TalkNative(long nativePointer) {
        return player(nativePointer).talkQueue;
    }

    @Implementation
    protected int getAudioSampleRate4TalkNative(long nativePointer) {
        return player(nativePointer).talkSampleRate;
    }

    /**
     * Plays the camera's recordings from time; status 2 if a recording covers that time.
     */
    @Implementation
    protected int startPlaybackNative(long nativePointer, String fileType, int[] sourceUriList, long time,
                                      long endTime, int rate, int scale) {
        Player player = player(nativePointer);
        synchronized (player) {
            player.playback = true;
            player.speedNum = rate;
            player.speedDenom = scale;
            player.playTime = time;
            Device device = player.streamingDevice();
            boolean recorded = false;
            if (device != null) {
                for (VmsServer.Recording recording : device.recordings) {
                    recorded |= recording.startTime <= time && time < recording.endTime;
                }
            }
            int code = device == null ? VmsServer.ERR_OFFLINE : recorded ? 0 : VmsServer.ERR_NO_RECORDING;
            player.status = code == 0 ? STATUS_PLAYING : STATUS_STOPPED;
            int status = player.status;
            deliver(player, callback -> {
                callback.onPlayStatusChange(status, code);
                if (status == STATUS_PLAYING) {
                    callback.onPlayTimeUpdate(time);
                }
            });
            return code;
        }
    }

    @Implementation
    protected int seekNative(long nativePointer, long time) {
        Player player = player(nativePointer);
        synchronized (player) {
            if (!player.playback) {
                return VmsServer.ERR_NOT_PLAYING;
            }
            player.playTime = time;
            deliver(player, callback -> callback.onPlayTimeUpdate(time));
            return 0;
        }
    }

    @Implementation
    protected void setSpeedNative(int rate, int scale, long nativePointer) {
        Player player = player(nativePointer);
        synchronized (player) {
            player.speedNum = rate;
            player.speedDenom = scale;
        }
    }
}
