/*
 * Plays back one camera's recordings for a chosen day. onCreate binds the layout, reads the device
 * and project name from the extras, sets selectedDate to midnight and asks the SDK context for the
 * storage, passing StorageRequestListener this activity. requestVideoList then searches that day,
 * and VideoSearchResultListener handles the result. startPlayback makes the RTSP player on first
 * use and plays from playTimeSeconds plus an offset to the end of the day; each play time is
 * posted to the main-thread handler to move the clock text and the axis. resetPlayback clears a
 * day before the next one, and onDestroy drops pending posts and releases the player.
 */
package com.garnovik.smartmonitor.ui.activities;

import android.app.DatePickerDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.monitor.ui.BaseActivity;
import app.ui.binding.TimeAxisBinding;
import app.ui.listener.DatePickerClickListener;
import app.ui.listener.OrientationCheckRunnable;
import app.ui.listener.StorageRequestListener;
import app.ui.listener.VideoSearchResultListener;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.widgets.TimeAxisLayout;
import com.garnovik.smartmonitor.widgets.ZoomLayout;
import com.jaltatia.applibs.util.TPByteArrayJNI;
import com.jaltatia.vmsopensdk.VMSOpenSDK;
import com.jaltatia.vmsopensdk.VMSSDKContext;
import com.jaltatia.vmsopensdk.VMSSDKPlayer;
import com.jaltatia.vmsopensdk.bean.VMSSDKDevice;
import com.jaltatia.vmsopensdk.bean.VMSSDKSearchVideoResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * 录像回放：所选日期的录像显示在时间轴上（定时录像和移动侦测），从最早的一段开始播放。
 */
public class VideoPlaybackActivity extends BaseActivity {
    /** The recording types searched: timed (1) and motion (2). */
    public static final int VIDEO_TYPES = 1 | 2;

    public TimeAxisBinding binding;
    /**
     * Made on the main thread with the activity, so whatever is posted to it runs there. onDestroy
     * removes everything still pending.
     */
    public Handler handler = new Handler();
    public DatePickerDialog datePickerDialog;
    /** Midnight of the day picked, in GMT+8 like the time axis. */
    public Calendar selectedDate = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
    /**
     * The storage that requestVideoList searches; this class only reads it.
     */
    public String storageDevId;
    /**
     * Emptied by resetPlayback before another day is shown.
     */
    public List<VMSSDKSearchVideoResult> videoResults = new ArrayList<>();
    /** Where playback starts, in epoch seconds. */
    public long playTimeSeconds;
    public VMSSDKDevice vmsDevice;
    public String projectName;
    public VMSSDKContext sdkContext;
    /**
     * Null until the first startPlayback and again after onDestroy. One player serves every later
     * playback.
     */
    public VMSSDKPlayer player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_video_playback, null, false);
        int[] ids = {R.id.back_button, R.id.header_bar, R.id.date_text, R.id.time_axis, R.id.time_text,
                R.id.content_layout, R.id.zoom_in_button, R.id.zoom_out_button, R.id.control_panel, R.id.zoom_layout};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = view.findViewById(ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        binding = new TimeAxisBinding((LinearLayout) view, (ImageView) views[0], (LinearLayout) views[1],
                (TextView) views[2], (TimeAxisLayout) views[3], (TextView) views[4], (ConstraintLayout) views[5],
                (ImageView) views[6], (ImageView) views[7], (LinearLayout) views[8], (ZoomLayout) views[9]);
        setContentLayoutView(binding.getRoot(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Bundle extras = getIntent().getExtras();
        // The intent must carry extras; otherwise getExtras returns null and this line throws.
        vmsDevice = extras.getParcelable("device_detail_info");
        projectName = extras.getString("project_name");
        setTitleText(projectName);
        // Moves selectedDate to the start of the day in GMT+8; for example, 15:42:07.300 becomes
        // 00:00:00.000 of the same day.
        clearTime(selectedDate);
        // Calendar.MONTH counts from 0, so one is added before the month is shown.
        binding.tvDate.setText(String.format(getString(R.string.date_format), selectedDate.get(Calendar.YEAR),
                selectedDate.get(Calendar.MONTH) + 1, selectedDate.get(Calendar.DAY_OF_MONTH)));
        binding.tvDate.setOnClickListener(new DatePickerClickListener(this));
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Held in portrait until the day's recordings are shown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        showLoading();
        // The SDK context is the one the preview signed in with, on the camera's project.
        sdkContext = VMSOpenSDK.getInstance().getSDKContext();
        // The listener receives this activity, and the id list is sent empty.
        sdkContext.reqGetStorageById(new ArrayList<Long>(), new StorageRequestListener(this));
    }

    /**
     * Searches the camera's recordings on the storage for the day picked (the 24 h before its
     * end); VideoSearchResultListener shows them.
     */
    public static void requestVideoList(VideoPlaybackActivity activity) {
        activity.showLoading();
        // Because selectedDate sits on midnight, the milliseconds divide exactly. A midnight at T
        // seconds gives an end of T + SECONDS_OF_DAY, and the search covers the day ending there.
        long endTime = activity.selectedDate.getTimeInMillis() / 1000 + TimeAxisLayout.SECONDS_OF_DAY;
        // A number of 0 asks for every recording of the day.
        activity.sdkContext.reqSearchVideo(activity.vmsDevice.getID(), activity.storageDevId, endTime, VIDEO_TYPES, 0,
                new VideoSearchResultListener(activity));
    }

    /**
     * Stops what plays and takes the day's recordings off the axis, before another day is shown.
     */
    public void resetPlayback() {
        // player stays null until the first startPlayback, so a reset before any playback only
        // clears the list and the axis.
        if (player != null) {
            player.stop();
        }
        videoResults.clear();
        binding.timeText.setText("");
        // scaleView can be null here, so it is checked before its times are cleared.
        if (binding.timeAxis.scaleView != null) {
            binding.timeAxis.scaleView.setRecordTimes(null);
            binding.timeAxis.scaleView.setMotionDetectTimes(null);
        }
    }

    /**
     * Changes the calendar in place and keeps its date. Which midnight that is depends on the
     * calendar's time zone, which is GMT+8 for selectedDate.
     */
    public void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Plays the day's recordings from offset seconds after playTimeSeconds to the end of the day.
     */
    public void startPlayback(int offset) {
        // The player, its view holder and its callback are set up once. Later calls only start a
        // new playback on the same player.
        if (player == null) {
            player = sdkContext.createRTSPPlayer(vmsDevice);
            player.init(this);
            player.setViewHolder(binding.zoomLayout);
            player.setPlayerCallback(new VMSSDKPlayer.PlayerCallback() {
                @Override
                public int onPlayTimeUpdate(final long updateTime) {
                    // Posting to the handler keeps the view changes on the main thread, whichever
                    // thread the SDK calls from.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // updateTime is in seconds. For example, midnight + 3725 shows as
                            // 01:02:05 and puts the axis at 3725 seconds into the day.
                            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
                            format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                            binding.timeText.setText(format.format(new Date(updateTime * 1000)));
                            binding.timeAxis.setCurrentTime((int) (updateTime - selectedDate.getTimeInMillis() / 1000));
                        }
                    });
                    return 0;
                }

                // The remaining callbacks do nothing and return 0, as onPlayTimeUpdate does.
                @Override
                public int onDataRecv(TPByteArrayJNI receiveParams) {
                    return 0;
                }

                @Override
                public int onChangeQuality(int streamId) {
                    return 0;
                }

                @Override
                public int onPlayStatusChange(int action, int code) {
                    return 0;
                }

                @Override
                public int onRecordStatusChange(int status, int code, String recordFilePath) {
                    return 0;
                }

                @Override
                public int onRecordDurationUpdate(long updateRecordTime) {
                    return 0;
                }

                @Override
                public int onSnapshot(int code, String recordFilePath) {
                    return 0;
                }

                @Override
                public int onDataStatistics(long flow, double lossRate) {
                    return 0;
                }
            });
        }
        // For example, playTimeSeconds at midnight + 3600 with an offset of 120 starts at
        // 01:02:00. Playback runs to the end of the day, computed as in requestVideoList.
        long endTime = selectedDate.getTimeInMillis() / 1000 + TimeAxisLayout.SECONDS_OF_DAY;
        // Video files, of both recording types searched.
        player.startPlayback("video", new int[]{1, 2}, playTimeSeconds + offset, endTime);
    }

    /**
     * Landscape shows the video alone.
     */
    public void applyLandscapeLayout() {
        // The portrait branch of onConfigurationChanged undoes each of these four steps.
        setTransparentToolbar(true);
        setTitleText("");
        binding.headerBar.setVisibility(View.GONE);
        binding.controlPanel.setVisibility(View.GONE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape is left to OrientationCheckRunnable, which is posted so it runs after this
        // callback returns. Portrait restores the header, the panel, the title and the opaque
        // toolbar at once.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            handler.post(new OrientationCheckRunnable(this));
        } else {
            setTransparentToolbar(false);
            setTitleText(projectName);
            binding.headerBar.setVisibility(View.VISIBLE);
            binding.controlPanel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Pending posts are removed first, so no time update or orientation check reaches the
        // views after this. The player is then stopped, released and dropped.
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
