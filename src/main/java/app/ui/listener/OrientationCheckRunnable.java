/*
 * Runnable that reads the current configuration and calls applyLandscapeLayout on
 * VideoPlaybackActivity only when the orientation is landscape; in any other orientation it does
 * nothing.
 */
package app.ui.listener;

import android.content.res.Configuration;

import com.garnovik.smartmonitor.ui.activities.VideoPlaybackActivity;

/**
*@desc 检测屏幕是否是横屏，转到横屏
*
*/
public class OrientationCheckRunnable implements Runnable {
    public final VideoPlaybackActivity activity;

    public OrientationCheckRunnable(VideoPlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.getResources()
                    .getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            activity.applyLandscapeLayout();
        }
    }
}
