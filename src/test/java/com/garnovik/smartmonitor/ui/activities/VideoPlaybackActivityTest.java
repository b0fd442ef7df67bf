/*
 * Drives playback from a live preview: the preview's playback button starts the playback activity
 * with an intent, which the test takes and builds itself so it can read the time axis and the
 * player. Recording ranges are held as seconds into the day, while playTimeSeconds is an epoch
 * second, so the test computes today's midnight in GMT+8, in seconds, to compare them. After
 * today's check it picks the previous day through the activity's date dialog. It then expects a
 * toast, an empty axis and a stopped player.
 */
package com.garnovik.smartmonitor.ui.activities;

import static com.garnovik.smartmonitor.ui.activities.MonitorTestSupport.openPreview;
import static com.garnovik.smartmonitor.ui.activities.MonitorTestSupport.playerStatus;
import static com.garnovik.smartmonitor.ui.activities.MonitorTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import app.monitor.ui.VideoPreviewFragment;

import com.garnovik.smartmonitor.R;
import com.jaltatia.shadows.ShadowVMSSDKPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.TimeZone;

/** Job F11: a day's recordings of the previewed camera on the time axis, played from the first. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlaybackActivityTest {

    @Before
    public void signIn() throws Exception {
        // Shared monitor sign-in, run before the test opens the preview.
        MonitorTestSupport.signIn();
    }

    @Test
    public void todaysRecordingsAreOnTheAxisAndPlayAndADayWithoutIsTold() throws Exception {
        VideoPreviewFragment preview = openPreview();
        // GMT+8 is fixed rather than the machine's default zone, so the day boundary does not
        // depend on where the test runs.
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // Epoch seconds of that midnight; the first range starting 8 * 3600 = 28800 seconds into
        // the day must put playback at midnight + 28800.
        long midnight = today.getTimeInMillis() / 1000;

        // The seed's camera has recorded today from 08:00 to 09:00 (timed) and 10:00 to 10:30 (motion).
        preview.binding.image15.performClick();
        // Robolectric records a started activity without launching it, so the intent is taken here
        // and the activity built by hand.
        Intent intent = shadowOf(preview.getActivity()).getNextStartedActivity();
        VideoPlaybackActivity activity = Robolectric.buildActivity(VideoPlaybackActivity.class, intent).setup().get();
        waitFor(() -> playerStatus(activity.player) == ShadowVMSSDKPlayer.STATUS_PLAYING);
        assertEquals(1, activity.binding.timeAxis.scaleView.recordTimes.size());
        assertArrayEquals(new int[]{8 * 3600, 9 * 3600}, activity.binding.timeAxis.scaleView.recordTimes.get(0));
        assertArrayEquals(new int[]{10 * 3600, 10 * 3600 + 1800},
                activity.binding.timeAxis.scaleView.motionDetectTimes.get(0));
        assertEquals(midnight + 8 * 3600, activity.playTimeSeconds);
        // The clock text shows 08:00:00, the first range's start, so playback began from the first
        // recording.
        waitFor(() -> "08:00:00".equals(activity.binding.timeText.getText().toString()));

        // The day before has none.
        activity.binding.tvDate.performClick();
        DatePickerDialog picker = activity.datePickerDialog;
        // One day back; Calendar.add rolls over month and year boundaries.
        today.add(Calendar.DAY_OF_MONTH, -1);
        picker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The no-data toast marks the end of the day change; the axis and player are checked only
        // after it appears.
        waitFor(() -> activity.getString(R.string.no_playback_data).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, activity.binding.timeAxis.scaleView.recordTimes.size());
        assertEquals(ShadowVMSSDKPlayer.STATUS_STOPPED, playerStatus(activity.player));
    }
}
