/*
 * Turns a video search response into the playback time axis. On success with results, it copies
 * them into activity.videoResults and posts a Runnable. That Runnable turns each recording into a
 * start and end second within the selected day and sorts the pairs into motion and record lists by
 * type bits. It then loads both lists into the time axis, sets the play time, and starts playback.
 * Empty results and error codes post a dismiss-and-toast Runnable instead, and every outcome goes
 * through activity.handler.
 */
package app.ui.listener;

import android.content.pm.ActivityInfo;

import app.util.CommonUtils;

import com.jaltatia.vmsopensdk.bean.VMSSDKSearchVideoResult;
import com.jaltatia.vmsopensdk.openctx.VMSReqListener;
import com.jaltatia.vmsopensdk.openctx.VMSSDKResponse;
import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.ui.activities.VideoPlaybackActivity;
import com.garnovik.smartmonitor.widgets.TimeAxisLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class VideoSearchResultListener implements VMSReqListener<List<VMSSDKSearchVideoResult>> {
    public final VideoPlaybackActivity activity;

    public VideoSearchResultListener(VideoPlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public int callBack(VMSSDKResponse<List<VMSSDKSearchVideoResult>> response) {
        response.toString();
        final String storageDevId = activity.storageDevId;
        Runnable callback;
        if (response.getErrCode() == 0) {
            // The results replace the previous contents of the same list object, which is the list
            // the posted Runnable later iterates.
            activity.videoResults.clear();
            activity.videoResults.addAll(response.getData());
            if (activity.videoResults != null && activity.videoResults.size() > 0) {
                activity.videoResults.get(activity.videoResults.size() - 1).getEndTime();

                {
                    callback = new Runnable() {
                        @Override
                        public void run() {
                            activity.dismissLoading();
                            // SCREEN_ORIENTATION_USER lets the user's rotation preference apply
                            // once the data has loaded.
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

                            List<int[]> motions4h = new ArrayList<>();
                            List<int[]> times4h = new ArrayList<>();

                            {
                                int startSecond;
                                int startSecondOfDay;
                                int endSecond;

                                // A fixed GMT+8 calendar converts the epoch-second start times, so
                                // hour, minute and second are read in that zone whatever the
                                // device zone is.
                                Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));

                                for (VMSSDKSearchVideoResult video : activity.videoResults) {
                                    c.setTimeInMillis(video.getStartTime() * 1000L);

                                    // seconds since midnight of the start time
                                    startSecondOfDay=c.get(Calendar.HOUR_OF_DAY) * 3600;

                                    // For example, a start at 08:15:30 gives 8*3600 + 15*60 + 30 =
                                    // 29730.
                                    startSecondOfDay += c.get(Calendar.MINUTE) * 60;
                                    startSecondOfDay += c.get(Calendar.SECOND);

                                    // The time fields are read before clearTime is called on c;
                                    // after that call, c's millis are compared with selectedDate.
                                    activity.clearTime(c);

                                    startSecond = startSecondOfDay;

                                    // recording began before the selected day
                                    if (c.getTimeInMillis() < activity.selectedDate.getTimeInMillis()) {
                                        // Such a recording starts at axis second 0, and its end
                                        // becomes endTime minus selectedDate in seconds; a
                                        // recording ending 600 seconds after selectedDate gives
                                        // endSecond 600.
                                        startSecond = 0;
                                    }

                                    {
                                        // End is the start offset plus the duration within the
                                        // selected day: 29730 + 600 gives 30330.
                                        endSecond = (int) (video.getEndTime() - Math.max(video.getStartTime(),
                                                activity.selectedDate.getTimeInMillis() / 1000)
                                                + startSecond);

                                        // Bit 2 of the first type value sends the pair to the
                                        // motion list and takes precedence; otherwise bit 1 sends
                                        // it to the record list. A null or empty array, or neither
                                        // bit, drops the recording, so type 3 goes to motions,
                                        // type 1 to records, and type 4 is skipped.
                                        int[] recordType = video.getVideoType();
                                        if (recordType != null && recordType.length != 0
                                                && (recordType[0] & 2) != 0) {
                                            motions4h.add(new int[]{startSecond, endSecond});
                                            continue;
                                        } else if (recordType != null && recordType.length != 0
                                                && (recordType[0] & 1) != 0) {
                                            times4h.add(new int[]{startSecond, endSecond});
                                        } else {
                                            String logStr = "type:" + recordType;
                                            continue;
                                        }
                                    }
                                }

                                motions4h.size();
                                times4h.size();
                            }

                            activity.binding.timeAxis.setStatus(TimeAxisLayout.Status.DATA);
                            {
                                TimeAxisLayout timesLayout = activity.binding.timeAxis;

                                {
                                    // Both lists on the scale view are reset to null first, and
                                    // new lists are set only when at least one pair exists.
                                    if (timesLayout.scaleView != null) {
                                        timesLayout.scaleView.setRecordTimes(null);
                                        timesLayout.scaleView.setMotionDetectTimes(null);
                                    }

                                    int totalSize = motions4h.size() + times4h.size();
                                    if (totalSize != 0) {
                                        activity.binding.timeAxis.setMotionDetectTimes(motions4h);
                                        activity.binding.timeAxis.setRecordTimes(times4h);
                                    }
                                }

                                // The start is the smaller of the first motion pair's start and
                                // the first record pair's start, with 43200 for an empty list;
                                // 3600 and 7200 give 3600, and two empty lists give 43200. Only
                                // the first pair of each list is considered.
                                int min = Math.min(
                                        motions4h.size() > 0 ? motions4h.get(0)[0] : 43200,
                                        times4h.size() > 0 ? times4h.get(0)[0] : 43200);
                                {
                                    // playTimeSeconds is an absolute epoch-second value,
                                    // selectedDate in seconds plus the offset, while the axis
                                    // receives only the offset.
                                    long timeS = activity.selectedDate.getTimeInMillis() / 1000;
                                    activity.playTimeSeconds = timeS + min;

                                    activity.binding.timeAxis.setCurrentTime(min);
                                }
                            }

                            // Playback starts only after the axis and playTimeSeconds have been
                            // set.
                            activity.startPlayback(0);
                        }
                    };
                }

            } else {
                // Success with an empty list shows no_playback_data and a nonzero code shows
                // request_data_exception, the reverse of the pairing in the storage callback.
                callback = new Runnable() {
                    @Override
                    public void run() {
                        activity.dismissLoading();
                        CommonUtils.showToastRes(activity, R.string.no_playback_data);
                    }
                };
            }
        } else {
            callback = new Runnable() {
                @Override
                public void run() {
                    activity.dismissLoading();
                    CommonUtils.showToastRes(activity, R.string.request_data_exception);
                }
            };
        }

        // All three outcomes are posted to activity.handler, and the method always returns 0.
        activity.handler.post(callback);

        return 0;
    }
}
