/*
 * Runnable that sets image5 in the owner's binding to the launcher drawable and then hides it. It
 * changes views, so it must run on the UI thread.
 */
package app.monitor.ui;

import android.view.View;

import com.garnovik.smartmonitor.R;

public class HideLaunchLogoTask implements Runnable {
    public final VideoPreviewFragment owner;

    public HideLaunchLogoTask(VideoPreviewFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        owner.binding.image5.setImageResource(R.drawable.xht_launcher);
        owner.binding.image5.setVisibility(View.GONE);
    }
}
