package com.jaltatia.media.common;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * HandlerThread that publishes a Handler on its looper once the looper is ready. mHandler is null
 * until then, so callers wait for it after start().
 */
public class MyHandlerThread extends HandlerThread {
    public volatile Handler mHandler;

    public MyHandlerThread(String name) {
        super(name);
    }

    @Override
    protected void onLooperPrepared() {
        mHandler = new Handler(getLooper());
    }
}
