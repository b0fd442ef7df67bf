// Stands in for TPMediaKit's frame player: it keeps what it was asked (source, play state) and,
// decoding no video, shows no frame and extracts no JPEG (empty lists).
package com.jaltatia.shadows;

import com.jaltatia.media.jni.TPFramePlayer;
import com.jaltatia.media.jni.TPFramePlayer.TPFramePlayerConfigParam;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;

@Implements(TPFramePlayer.class)
public class ShadowTPFramePlayer {

    public static class FramePlayer {
        public final TPFramePlayerConfigParam config;
        public String inputUrl;
        public boolean playing;
        public boolean paused;

        FramePlayer(TPFramePlayerConfigParam config) {
            this.config = config;
        }
    }

    @Implementation
    protected long constructNative(TPFramePlayerConfigParam configParam) {
        return NativeMemory.register(new FramePlayer(configParam));
    }

    @Implementation
    protected void deInitNative(long pointer) {
        NativeMemory.release(pointer);
    }

    @Implementation
    protected void playNative(long pointer, String inputUrl, int consumeTime) {
        FramePlayer player = NativeMemory.get(pointer);
        player.inputUrl = inputUrl;
        player.playing = true;
        player.paused = false;
    }

    @Implementation
    protected void pauseNative(long pointer) {
        NativeMemory.<FramePlayer>get(pointer).paused = true;
    }

    @Implementation
    protected void resumeNative(long pointer) {
        NativeMemory.<FramePlayer>get(pointer).paused = false;
    }

    @Implementation
    protected void stopNative(long pointer) {
        FramePlayer player = NativeMemory.get(pointer);
        player.playing = false;
        player.paused = false;
    }

    @Implementation
    protected ArrayList<byte[]> getImagesFromFileNative(long pointer, int pts, String path, int interval) {
        return new ArrayList<>();
    }

    @Implementation
    protected ArrayList<byte[]> getJpegListFromMemoryNative(long pointer, int consumeTime) {
        return new ArrayList<>();
    }
}
