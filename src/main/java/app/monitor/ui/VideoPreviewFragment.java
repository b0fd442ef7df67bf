/*
 * Shows the live video of one camera picked from a device list passed in the arguments, and runs
 * its controls: play and pause, sound, quality, snapshots, recording, two-way talk, motor movement
 * by joystick, a manual alarm and an embedded data panel. onCreate reads the list and indexes, and
 * onCreateView builds the view once, logs into the VMS server through the SDK context and asks the
 * backend for project data. When neither playing nor paused is set, togglePlayPause calls
 * startPlayer, which creates the RTSP player that draws into zoomLayout. onClick flips boolean
 * fields such as playing, recording, talking and cloudOperateOn, and setButtonImageState picks
 * each icon from those flags, so a flag has to change together with its player call. A Handler
 * carries delayed UI work, and onDestroy stops both players, disposes the subscriptions and clears
 * every pending callback on that handler.
 */
package app.monitor.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.text.StringUtils;
import app.auth.TokenStore;
import app.ui.binding.JoystickControlBinding;
import app.network.ApiClient;
import app.address.region.DeviceDataSyncFragment;
import app.monitor.widget.ScreenshotPopup;
import app.util.CommonUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.jaltatia.applibs.util.TPByteArrayJNI;
import com.jaltatia.foundation.TPLog;
import com.jaltatia.media.TPAudioRecorder;
import com.jaltatia.media.jni.JNITPAVFrameQueue;
import com.jaltatia.vmsopensdk.TPSDKCommon;
import com.jaltatia.vmsopensdk.VMSOpenSDK;
import com.jaltatia.vmsopensdk.VMSSDKContext;
import com.jaltatia.vmsopensdk.VMSSDKPlayer;
import com.jaltatia.vmsopensdk.bean.VMSSDKDevice;
import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.global.XHTApplication;
import com.garnovik.smartmonitor.http.AppBEApi;
import com.garnovik.smartmonitor.interfaces.OnFragmentInteractionListener;
import com.garnovik.smartmonitor.model.DeviceDetailInfo;
import com.garnovik.smartmonitor.model.DeviceInfo;
import com.garnovik.smartmonitor.model.MessageEvent;
import com.garnovik.smartmonitor.model.ProjectMonitorData;
import com.garnovik.smartmonitor.ui.activities.VideoPlaybackActivity;
import com.garnovik.smartmonitor.widgets.JoyStick;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 视频展示的主Fragment
 */
public class VideoPreviewFragment extends Fragment implements View.OnClickListener {
    /**
     * View binding created in onCreateView; every control access below goes through it, so it
     * stays null until the layout is first inflated.
     */
    public JoystickControlBinding binding = null;
    public View rootView = null;
    public OnFragmentInteractionListener listener;
    /**
     * player plays the live stream, while talkPlayer is a second player created for each
     * voice-talk session and released by releaseTalkPlayer.
     */
    public VMSSDKPlayer player = null, talkPlayer;
    /**
     * Read only by onPause and onResume; while it is false, the lifecycle never pauses or restarts
     * playback.
     */
    public boolean playOnResume = false;
    public boolean soundOn = true;
    public boolean fluencyMode = true;
    public boolean recording = false, talking = false;
    /**
     * playing and paused are kept exclusive by togglePlayPause: pausing sets paused and clears
     * playing, resuming does the reverse, and startPlayer sets playing.
     */
    public boolean playing;
    public boolean paused;
    public boolean cloudOperateOn = false, joystickShown = false;
    public boolean dataSyncOn = false;
    public boolean alarmOn = false;
    public boolean coverCaptured = false;
    public DeviceInfo deviceInfo;
    public DeviceDetailInfo deviceDetailInfo;
    /**
     * The no-argument Handler uses the looper of the thread that creates the fragment; all delayed
     * tasks in this class are posted here, and onDestroy removes them together.
     */
    public Handler handler = new Handler();
    /**
     * Disposed and set to null in onDestroy, so it must not be used after the fragment is
     * destroyed.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public String recordFilePath, projectName = null;
    public ArrayList<DeviceInfo> deviceInfoList = null;
    public boolean dataSyncAttached = false;
    public ProjectMonitorData projectMonitorData = null;
    /**
     * currentIndex selects the entry of deviceInfoList shown by this fragment; currentGroupIndex
     * is only passed on in the sync_cover event together with currentIndex.
     */
    public int currentIndex = 0, currentGroupIndex = 0;
    public TPAudioRecorder audioRecorder;
    public int talkVolume, talkMode;
    public ScreenshotPopup popupWindow = null;
    /**
     * Created in onCreateView, posted 2000 ms after the player reports status 0, and cancelled
     * when it reports status 2.
     */
    public InvalidTipsTask hideStatusTask = null;
    public boolean pendingFlag;

    public VMSSDKContext sdkContext;
    /**
     * Default login values, replaced in onCreateView by the device's own account or password when
     * either is non-empty.
     */
    public String vmsAccount = "YOUR_VMS_ACCOUNT", vmsPassword = "YOUR_VMS_PASSWORD";
    public VMSSDKDevice vmsDevice = null;

    /**
     * Converts the direction's ordinal through the nested ternary: ordinal 0 gives 90, 1 gives
     * 270, 2 gives 180 and any higher ordinal gives 0. The angle goes to reqMotorMove with two
     * zero arguments and the device id, and ErrorCheckCallback receives the reply.
     */
    public static void moveMotor(VideoPreviewFragment fragment, JoyStick.Direction direction) {
        int ordinal = direction.ordinal();
        // map the joystick direction to a motor angle in degrees
        int angle = ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? 0 : 180 : 270 : 90;
        fragment.sdkContext.reqMotorMove(angle, 0, 0, fragment.deviceDetailInfo.getDevId(), new ErrorCheckCallback(fragment));
    }

    /**
     * Stops the motor of the current device; it relies on sdkContext and deviceDetailInfo being
     * set, which onCreateView does only when the device data is complete.
     */
    public static void stopMotor(VideoPreviewFragment fragment) {
        fragment.sdkContext.reqMotorStop(fragment.deviceDetailInfo.getDevId(), new ErrorCodeCallback(fragment));
    }

    /**
     * Starts or stops sending microphone audio to the talk player.
     *
     * @return true if the audio recorder could not be created
     */
    public static boolean switchMicrophone(VideoPreviewFragment fragment, boolean on) {
        if (on) {
            TPLog.d("VideoPreviewFragment", "microphone playing");
            try {
                // Any running recorder is stopped and dropped first, so at most one recorder feeds
                // the talk player's frame queue at a time.
                if (fragment.audioRecorder != null) {
                    fragment.audioRecorder.stop();
                    fragment.audioRecorder = null;
                }
                if (fragment.audioRecorder == null) {
                    // The recorder writes into the queue returned by
                    // talkPlayer.getFrameQueue4Talk, so talkPlayer must already exist, as
                    // startVoiceTalk ensures; if it does not, the exception is caught below and
                    // the method reports failure.
                    fragment.audioRecorder = TPAudioRecorder.newInstanse(new JNITPAVFrameQueue(fragment.talkPlayer.getFrameQueue4Talk()), 16000);
                    fragment.audioRecorder.start();
                }
            } catch (Exception e) {
                TPLog.e("VideoPreviewFragment", "Failed to create audio recorder");
                fragment.audioRecorder = null;
                return true;
            }
        } else {
            TPLog.d("VideoPreviewFragment", "microphone stop ");
            // Turning off with no recorder does nothing and still returns false, so the call is
            // harmless to repeat.
            if (fragment.audioRecorder != null) {
                fragment.audioRecorder.stop();
                fragment.audioRecorder = null;
            }
        }
        return false;
    }

    /**
     * Disables the same views that onCreateView registers with this click listener, except image1,
     * the alarm button, which stays enabled.
     */
    public static void disableControls(VideoPreviewFragment fragment) {
        fragment.binding.image8.setEnabled(false);
        fragment.binding.image11.setEnabled(false);
        fragment.binding.image9.setEnabled(false);
        fragment.binding.image7.setEnabled(false);
        fragment.binding.row9.setEnabled(false);
        fragment.binding.row6.setEnabled(false);
        fragment.binding.image10.setEnabled(false);
        fragment.binding.image15.setEnabled(false);
        fragment.binding.row1.setEnabled(false);
        fragment.binding.image2.setEnabled(false);
        fragment.binding.row3.setEnabled(false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape branch: the toolbar turns transparent with an empty title, row8 is hidden, and
        // row5 is pulled over the video by a negative top margin equal to its own height.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.overlay.setVisibility(View.VISIBLE);
            ((BaseActivity) getActivity()).setTransparentToolbar(true);
            ((BaseActivity) getActivity()).setTitleText("");
            binding.row8.setVisibility(View.GONE);
            binding.row5.setBackgroundColor(getResources().getColor(com.jaltatia.media.R.color.black));
            // The second entry of the screen size, minus the status bar height, becomes the video
            // height. For example, 1080 minus 80 gives w = 1000, so row5 becomes 1000 * 16 / 9 =
            // 1777 wide in integer arithmetic.
            int w = CommonUtils.getScreenSize(getActivity())[1];
            w -= ((BaseActivity) getActivity()).getStatusBarHeight();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.row5.getLayoutParams();
            params.topMargin = -binding.row5.getHeight();
            params.width = w * 16 / 9;
            binding.row5.setLayoutParams(params);
            binding.row5.setBackgroundColor(getResources().getColor(R.color.alpha_black));
            binding.image7.setVisibility(View.GONE);
            binding.image2.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams pa = (ConstraintLayout.LayoutParams) binding.zoomLayout.getLayoutParams();
            // Height is fixed to w and width is 0, so the 16:9 ratio sets the width from the
            // height; resetZoom then drops any zoom done at the old size.
            pa.height = w;
            pa.width = 0;
            pa.dimensionRatio = "16:9";
            binding.zoomLayout.setLayoutParams(pa);
            binding.zoomLayout.resetZoom();
        } else {
            // Portrait branch: the cloud panel flag is cleared, the right joystick is hidden and
            // the title goes back to project name and location, so a return to portrait always
            // leaves motor control closed.
            binding.overlay.setVisibility(View.GONE);
            cloudOperateOn = false;
            binding.rightJoyStick.setVisibility(View.GONE);
            binding.row8.setVisibility(View.VISIBLE);
            ((BaseActivity) getActivity()).setTransparentToolbar(false);
            ((BaseActivity) getActivity()).setTitleText(projectName + "-" + deviceInfo.getLocationName());
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.row5.getLayoutParams();
            params.topMargin = 0;
            params.width = CommonUtils.getScreenSize(getActivity())[0];
            binding.row5.setLayoutParams(params);
            binding.row5.setBackgroundColor(getResources().getColor(com.jaltatia.media.R.color.black));
            binding.image7.setVisibility(View.VISIBLE);
            hideCloudPad();
            binding.image2.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams pa = (ConstraintLayout.LayoutParams) binding.zoomLayout.getLayoutParams();
            // The reverse of landscape: width is the first screen-size entry and height 0, so the
            // 16:9 ratio derives the height, e.g. 1080 wide gives 607.
            pa.height = 0;
            pa.width = CommonUtils.getScreenSize(getActivity())[0];
            pa.dimensionRatio = "16:9";
            binding.zoomLayout.setLayoutParams(pa);
            binding.zoomLayout.resetZoom();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On a second call the cached view is returned without setup, so listeners, login and the
        // backend request run only the first time a view is built.
        if (rootView != null) {
            // reuse the already built view, detached from its old parent
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null)
                parent.removeView(rootView);
            return rootView;
        }
        View view = inflater.inflate(R.layout.fragment_video_preview, container, false);
        binding = JoystickControlBinding.bind(view);
        rootView = view;
        // Each early return below leaves a bare inflated view with no listeners and no SDK login,
        // when the list is empty, the current entry is null, it has no detail info or the project
        // name is empty.
        if (deviceInfoList == null || deviceInfoList.size() == 0) {
            return rootView;
        }
        deviceInfo = deviceInfoList.get(currentIndex);
        if (deviceInfo == null) {
            return rootView;
        }
        deviceDetailInfo = deviceInfo.getDeviceDetailInfo();
        if (deviceDetailInfo == null || TextUtils.isEmpty(projectName)) {
            return rootView;
        }
        ((BaseActivity) getActivity()).setTitleText(projectName + "-" + deviceInfo.getLocationName());
        // Left-to-right evaluation adds the numbers before the text, so index 0 in a list of 3
        // shows "1 / 3".
        binding.label3.setText(currentIndex + 1 + " / " + deviceInfoList.size());
        binding.image12.setOnClickListener(new OpenDeviceListListener(this));
        binding.image6.setOnClickListener(new NextDeviceClickListener(this));
        // An offline device gets the fixed offline cover; otherwise a first-run check picks
        // between the loading animation and the scale hint.
        if (deviceDetailInfo.getDeviceStatus() == TPSDKCommon.DevState.IPC_DEV_STATE_OFFLINE) {
            binding.image5.setVisibility(View.VISIBLE);
            binding.image5.setImageResource(R.drawable.cover_offline);
        } else {
            // The is_show_intro preference starts false, so only the first view ever built shows
            // scale_info; the flag is then stored as true, and HideLaunchLogoTask is scheduled
            // 5000 ms later on the shared handler.
            if (CommonUtils.getSharedBoolean(XHTApplication.instance, "is_show_intro", false)) {
                Glide.with(XHTApplication.instance).load(R.drawable.video_loading).centerCrop().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.image5);
            } else {
                Glide.with(XHTApplication.instance).load(R.drawable.scale_info).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.image5);
                CommonUtils.putSharedBoolean(XHTApplication.instance, "is_show_intro", true);
                handler.postDelayed(new HideLaunchLogoTask(this), 5000);
            }
        }
        binding.image8.setOnClickListener(this);
        binding.image11.setOnClickListener(this);
        binding.image9.setOnClickListener(this);
        binding.image7.setOnClickListener(this);
        binding.row9.setOnClickListener(this);
        binding.row6.setOnClickListener(this);
        binding.image10.setOnClickListener(this);
        binding.image15.setOnClickListener(this);
        binding.row1.setOnClickListener(this);
        binding.image2.setOnClickListener(this);
        binding.row3.setOnClickListener(this);
        binding.image1.setOnClickListener(this);
        hideStatusTask = new InvalidTipsTask();
        // The talk button and both joysticks get listener objects that hold this fragment, and the
        // right joystick also gets the light pad background.
        binding.touchButton.setCallback(new TalkButtonListener(this));
        binding.leftJoyStick.setIDirectionEventListener(new PrimaryJoyStickListener(this));
        binding.rightJoyStick.findViewById(R.id.joystick_pad).setBackgroundResource(R.drawable.joystick_bg_light1);
        binding.rightJoyStick.setIDirectionEventListener(new SecondaryJoyStickListener(this));
        if (!TextUtils.isEmpty(deviceInfo.getVmsAccount()))
            vmsAccount = deviceInfo.getVmsAccount();
        if (!TextUtils.isEmpty(deviceInfo.getVmsPassword()))
            vmsPassword = deviceInfo.getVmsPassword();
        // The server host and port come from shared preferences, with resource values as defaults;
        // Integer.parseInt throws NumberFormatException if the stored port text is not a number.
        sdkContext = VMSOpenSDK.getInstance().getSDKContext();
        // The VMS server address is a setting (prefs vms_server_host/vms_server_port); the
        // resources hold its default.
        sdkContext.setServerAddress(CommonUtils.getSharedString(getActivity(), "vms_server_host", getString(R.string.vms_server_host)),
                Integer.parseInt(CommonUtils.getSharedString(getActivity(), "vms_server_port", String.valueOf(getResources().getInteger(R.integer.vms_server_port)))));
        // Async mode is turned on and the project is set before the login request, so the login
        // goes to this device's project.
        sdkContext.enableAsyncCall();
        sdkContext.setCurrentProject(deviceDetailInfo.getProjectId());
        sdkContext.reqLoginServer(vmsAccount, vmsPassword, new LoginCallback(this));
        // The backend request sends a JSON content type and a header map passed through
        // StringUtils.putAuthorization under the key Authorization. It runs on the io scheduler,
        // and ProjectMonitorObserver receives the result on the main thread.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        StringUtils.putAuthorization(new StringBuilder().append("Bearer"), headers, "Authorization");
        ApiClient.InstanceHolder.instance.create(AppBEApi.class).getClimbingMonitoringProjectInfo(headers, projectName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProjectMonitorObserver(this));
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Cases that end with break fall through to hideCloudPad after the switch, which covers
        // play, playback, sound, quality and snapshot, even when they stop early. Cases that
        // return leave the joystick pad as it is.
        switch (v.getId()) {
            case R.id.player_play_btn:
                if (v instanceof ImageView)
                    setButtonImageState((ImageView) v, true);
                togglePlayPause();
                break;
            case R.id.toolbar_play_back:
                Intent intent = new Intent(getActivity(), VideoPlaybackActivity.class);
                Bundle bundle = new Bundle();
                // Playback gets the SDK device object under the key device_detail_info, plus the
                // project name.
                bundle.putParcelable("device_detail_info", vmsDevice);
                bundle.putString("project_name", projectName);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.player_orientation_btn:
                if (v instanceof ImageView)
                    setButtonImageState((ImageView) v, true);
                // Requests the opposite orientation; the layout itself is rebuilt in
                // onConfigurationChanged when the configuration changes.
                getActivity().setRequestedOrientation((getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                return;
            case R.id.player_sound_btn:
                if (v instanceof ImageView)
                    setButtonImageState((ImageView) v, true);
                // With no player the flag is left unchanged, so soundOn keeps matching the
                // player's actual state.
                if (player == null)
                    break;
                if (soundOn) {
                    player.turnOffSound();
                } else {
                    player.turnOnSound();
                }
                soundOn = !soundOn;
                break;
            case R.id.player_quality_btn:
                if (v instanceof ImageView)
                    setButtonImageState((ImageView) v, true);
                if (player == null)
                    break;
                binding.zoomLayout.resetZoom();
                // The fluency flag maps to the argument: true sends changeQuality(1) and then
                // becomes false; false sends 0 and becomes true.
                if (fluencyMode) {
                    player.changeQuality(1);
                } else {
                    player.changeQuality(0);
                }
                fluencyMode = !fluencyMode;
                break;
            case R.id.player_snapshot_btn:
                // Without storage permission the request is sent and nothing else happens;
                // onRequestPermissionsResult ignores this grant, so the user has to tap again.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0x01);
                    break;
                }
                if (v instanceof ImageView)
                    setButtonImageState((ImageView) v, true);
                if (player == null)
                    break;
                File path = Environment.getExternalStorageDirectory();
                File tpOpenSdkPath = new File(path, "TPOpenSDK");
                if (!tpOpenSdkPath.exists())
                    tpOpenSdkPath.mkdir();
                // The name is the current time in whole seconds plus the jpg suffix, so two
                // snapshots taken in the same second get the same path.
                String filePath = tpOpenSdkPath.toString() + File.separator + System.currentTimeMillis() / 1000 + getString(R.string.suffix_jpg);
                player.snapshot(filePath);
                // preview the snapshot shortly after it is taken
                handler.postDelayed(new PreviewPopupTask(this, filePath), 500);
                setButtonImageState(binding.image10, true);
                break;
            case R.id.data_sync:
                // All operate panels are closed and talk and cloud flags cleared before dataSyncOn
                // flips, so only one panel is open at a time.
                resetOperateButtons();
                talking = false;
                cloudOperateOn = false;
                dataSyncOn = !dataSyncOn;
                setButtonImageState(binding.image4, dataSyncOn);
                // The flag and icon have already flipped when no project data is loaded, so the
                // next tap flips them back before the check runs again.
                if (projectMonitorData == null) {
                    CommonUtils.showToastRes(getActivity(), R.string.no_data_available);
                    return;
                }
                binding.frame.setVisibility((dataSyncOn) ? View.VISIBLE : View.GONE);
                // The DeviceDataSyncFragment is created and placed in data_sync_area only once;
                // later taps just show or hide the frame. commitAllowingStateLoss lets the
                // transaction go through even after the activity state is saved.
                if (!dataSyncAttached) {
                    dataSyncAttached = true;
                    Bundle args = new Bundle();
                    args.putSerializable("project_monitor_info", projectMonitorData);
                    Fragment dataSync = new DeviceDataSyncFragment();
                    dataSync.setArguments(args);
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.data_sync_area, dataSync, null);
                    transaction.commitAllowingStateLoss();
                }
                return;
            case R.id.record_btn:
                // Panels are reset before the permission check, so a tap without permission still
                // closes any open panel.
                resetOperateButtons();
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0x01);
                    return;
                }
                if (player != null) {
                    File path1 = Environment.getExternalStorageDirectory();
                    File tpOpenSdkPath1 = new File(path1, "TPOpenSDK");
                    if (!tpOpenSdkPath1.exists())
                        tpOpenSdkPath1.mkdir();
                    if (recording) {
                        // Stopping resets the timer label, hides the recording row, asks the media
                        // scanner to index the file if it exists, and shows the saved toast.
                        player.stopRecord();
                        // recording end, do the display
                        binding.label4.setText("00:00:00");
                        binding.row7.setVisibility(View.GONE);
                        File recordFile = new File(recordFilePath);
                        if (recordFile.exists()) {
                            // scan video file to gallery
                            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(recordFilePath))));
                        }
                        CommonUtils.showToast(getActivity(), getString(R.string.video_save_success));
                    } else {
                        binding.row7.setVisibility(View.VISIBLE);
                        // The path uses the same seconds-based naming as snapshots, with the mp4
                        // suffix, and is kept in recordFilePath for the stop branch.
                        String videoFileName = tpOpenSdkPath1.toString() + File.separator + System.currentTimeMillis() / 1000 + getString(R.string.suffix_mp4);
                        //start to record
                        recordFilePath = videoFileName;
                        try {
                            player.startRecord(recordFilePath);
                        } catch (Exception e) {
                            // On a failed start the method returns before recording flips or
                            // image13 updates, so the fragment stays in the not-recording state.
                            player.stopRecord();
                            e.printStackTrace();
                            binding.row7.setVisibility(View.GONE);
                            return;
                        }
                    }
                    // recording flips only when a player exists, so with no player the icon update
                    // below redraws the unchanged state.
                    recording = !recording;
                }
                setButtonImageState(binding.image13, true);
                return;
            case R.id.talk_btn:
                resetOperateButtons();
                cloudOperateOn = false;
                dataSyncOn = false;
                // talking flips before the permission check, so without permission the talk rows
                // are shown while the request is pending, and a grant starts the talk from
                // onRequestPermissionsResult.
                talking = !talking;
                setButtonImageState(binding.image14, talking);
                binding.row4.setVisibility((talking) ? View.VISIBLE : View.GONE);
                binding.row10.setVisibility((talking) ? View.VISIBLE : View.GONE);
                if (talking) {
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 0x01);
                        return;
                    }
                    startVoiceTalk(0);
                } else {
                    // Turning talk off only stops the voice talk; the talk player itself is
                    // released by the next startVoiceTalk or by onDestroy.
                    if (talkPlayer != null)
                        talkPlayer.stopVoiceTalk();
                }
                return;
            case R.id.cloud_operate:
                resetOperateButtons();
                talking = false;
                dataSyncOn = false;
                // The cloud panel shows row4 and row2, while the talk panel shows row4 and row10,
                // so row4 is shared by both panels.
                cloudOperateOn = !cloudOperateOn;
                setButtonImageState(binding.image3, cloudOperateOn);
                binding.row4.setVisibility(cloudOperateOn ? View.VISIBLE : View.GONE);
                binding.row2.setVisibility(cloudOperateOn ? View.VISIBLE : View.GONE);
                return;
            case R.id.cloud_operate1:
                // The landscape joystick toggles independently of the other panels;
                // setButtonImageState picks this icon from joystickShown, not from the passed
                // flag.
                joystickShown = !joystickShown;
                setButtonImageState(binding.image2, true);
                binding.rightJoyStick.setVisibility(joystickShown ? View.VISIBLE : View.GONE);
                return;
            case R.id.alarm_btn:
                setButtonImageState(binding.image1, true);
                // alarmOn flips before the request, so the start or stop request follows the new
                // value, and each gets its own result callback.
                alarmOn = !alarmOn;
                if (alarmOn) {
                    sdkContext.reqStartDoManualAlarm(deviceDetailInfo.getDevId(), deviceDetailInfo.getParentId(), new IntegerResultCallback(this));
                } else {
                    sdkContext.reqStopDoManualAlarm(deviceDetailInfo.getDevId(), deviceDetailInfo.getParentId(), new SecondIntegerResultCallback(this));
                }
                return;
            default:
                return;
        }
        hideCloudPad();
    }

    /**
     * Acts only while the pad is shown: it clears joystickShown, updates the icon from that flag
     * and hides the right joystick, so calling it with the pad hidden does nothing.
     */
    public final void hideCloudPad() {
        // hide motor control pad when operating
        if (joystickShown) {
            joystickShown = !joystickShown;
            setButtonImageState(binding.image2, true);
            binding.rightJoyStick.setVisibility(joystickShown ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only when playOnResume is set and a player exists, leaving the same paused state
        // that togglePlayPause uses to resume.
        if (playOnResume) {
            if (player != null) {
                player.pause();
                paused = true;
                playing = false;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // togglePlayPause resumes when onPause left paused set, or starts a new player when
        // neither playing nor paused is set.
        if (playOnResume) {
            togglePlayPause();
        }
        // The toolbar settings for landscape are applied again here because onConfigurationChanged
        // runs only when the orientation changes.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ((BaseActivity) getActivity()).setTransparentToolbar(true);
            ((BaseActivity) getActivity()).setTitleText("");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The player is stopped before release and then set to null, and the flags go to fixed
        // values; fluencyMode ends as false here, while the field starts as true.
        if (player != null) {
            if (player != null) {
                playing = false;
                paused = false;
                player.stop();
            }
            if (player != null) {
                player.release();
                player = null;
            }
            playing = false;
            fluencyMode = false;
            recording = false;
            soundOn = true;
            paused = false;
        }
        releaseTalkPlayer();
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
        // A null token removes every pending runnable and message on this handler, including
        // hideStatusTask, the cover snapshot task and the launch logo task.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnFragmentInteractionListener; any other host makes
        // attach throw ClassCastException.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else
            throw new ClassCastException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing int arguments read as 0, so without current_index the first device is shown; a
        // missing list leaves deviceInfoList null, which onCreateView handles with an early
        // return.
        if (getArguments() != null) {
            Bundle args = getArguments();
            deviceInfoList = (ArrayList<DeviceInfo>) args.getSerializable("device_info_list");
            currentIndex = args.getInt("current_index");
            currentGroupIndex = args.getInt("current_group_index");
            projectName = args.getString("project_name");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // All three permission requests use code 0x01; only a granted RECORD_AUDIO acts, by
        // starting voice talk in mode 0, and the other results are ignored.
        if (requestCode == 0x01) {
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(Manifest.permission.RECORD_AUDIO)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        startVoiceTalk(0);
                    } else {
                        // do nothing
                    }
                } else if (permissions[i].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        // do nothing
                    } else {
                        // do nothing
                    }
                } else if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        // do nothing
                    } else {
                        // do nothing
                    }
                }
            }
        }
    }

    /**
     * Clears the selected look of the data, cloud and talk icons and hides every panel row and the
     * data frame; flags are left for the caller to set.
     */
    public final void resetOperateButtons() {
        setButtonImageState(binding.image4, false);
        setButtonImageState(binding.image3, false);
        setButtonImageState(binding.image14, false);
        binding.row4.setVisibility(View.GONE);
        binding.row2.setVisibility(View.GONE);
        binding.row10.setVisibility(View.GONE);
        binding.frame.setVisibility(View.GONE);
    }

    /**
     * The view's enabled state always follows clicked. The drawable is then chosen by view id from
     * the current flags, so callers must set alarmOn, playing, fluencyMode, soundOn, recording or
     * joystickShown before calling if the icon should show the new state.
     */
    public void setButtonImageState(ImageView iv, boolean clicked) {
        iv.setEnabled(clicked);
        switch (iv.getId()) {
            case R.id.alarm_btn:
                // With alarmOn false the dark icon is used whatever clicked is.
                if (alarmOn)
                    iv.setImageResource((clicked) ? R.drawable.feature_controller_alarm_light : R.drawable.feature_controller_alarm_light_prs);
                else
                    iv.setImageResource(R.drawable.feature_controller_alarming_dark_nor);
                break;
            case R.id.player_play_btn:
                if (playing)
                    iv.setImageResource((clicked) ? R.drawable.tabbar_play : R.drawable.tabbar_play_dis);
                else
                    iv.setImageResource((clicked) ? R.drawable.tabbar_pause : R.drawable.tabbar_pause_dis);
                break;
            case R.id.player_quality_btn:
                if (fluencyMode)
                    iv.setImageResource((clicked) ? R.drawable.tabbar_quality_fluency : R.drawable.tabbar_quality_fluency_dis);
                else
                    iv.setImageResource((clicked) ? R.drawable.tabbar_quality_clear : R.drawable.tabbar_quality_clear_dis);
                break;
            case R.id.player_sound_btn:
                if (soundOn)
                    iv.setImageResource((clicked) ? R.drawable.tabbar_mute : R.drawable.tabbar_mute_dis);
                else
                    iv.setImageResource((clicked) ? R.drawable.tabbar_sound : R.drawable.tabbar_sound_dis);
                break;
            case R.id.player_snapshot_btn:
                iv.setImageResource((clicked) ? R.drawable.snapshot : R.drawable.snapshot_dis);
                break;
            case R.id.cloud_operate_img:
                iv.setImageResource((!clicked) ? R.drawable.cloud_operate : R.drawable.cloud_operate_selected);
                binding.label1.setTextColor(clicked ? getResources().getColor(R.color.bg_03eafe) : getResources().getColor(com.jaltatia.media.R.color.white));
                break;
            case R.id.cloud_operate1:
                iv.setImageResource((!joystickShown) ? R.drawable.cloud_operate : R.drawable.cloud_operate_selected);
                break;
            case R.id.data_sync_img:
                iv.setImageResource((clicked) ? R.drawable.data_sync_selected : R.drawable.data_sync);
                binding.label2.setTextColor(clicked ? getResources().getColor(R.color.bg_03eafe) : getResources().getColor(com.jaltatia.media.R.color.white));
                break;
            case R.id.record_img:
                // For the record icon, the label colour follows recording alone, while clicked
                // chooses only between the normal and disabled drawable.
                if (recording) {
                    iv.setImageResource((clicked) ? R.drawable.recording : R.drawable.recording_dis);
                    binding.label5.setTextColor(getResources().getColor(R.color.bg_03eafe));
                } else {
                    iv.setImageResource((clicked) ? R.drawable.record : R.drawable.record_dis);
                    binding.label5.setTextColor(getResources().getColor(com.jaltatia.media.R.color.white));
                }
                break;
            case R.id.talk_img:
                iv.setImageResource((clicked) ? R.drawable.talk_selected : R.drawable.talk);
                binding.label6.setTextColor(clicked ? getResources().getColor(R.color.bg_03eafe) : getResources().getColor(com.jaltatia.media.R.color.white));
                break;
            default:
                //do nothing
        }
    }

    public final void startPlayer() {
        // The player is built for vmsDevice and draws into zoomLayout; its callback works through
        // handler and fields of this fragment.
        player = sdkContext.createRTSPPlayer(vmsDevice);
        player.init(getActivity());
        player.setViewHolder(binding.zoomLayout);
        player.setPlayerCallback(new VMSSDKPlayer.PlayerCallback() {
            @Override
            public int onPlayStatusChange(final int status, final int code) {
                // Status 2 cancels the pending invalid-status toast. Until a cover has been
                // captured, it also schedules, 500 ms later, a task that hides the cover image,
                // replaces the cached cover snapshot for this device and posts a sync_cover event
                // with both indexes.
                if (status == 2) {
                    handler.removeCallbacks(hideStatusTask);
                    if (!coverCaptured)
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.image5.setImageResource(R.drawable.xht_launcher);
                                binding.image5.setVisibility(View.GONE);
                                if (player != null) {
                                    coverCaptured = true;
                                    // Any old cached file is deleted before the snapshot writes to
                                    // the same device path; coverCaptured is set only when a
                                    // player exists, so with no player a later status 2 can
                                    // schedule the task again.
                                    File file = new File(CommonUtils.getDeviceIdCachePath(getActivity(), deviceDetailInfo.getDevId()));
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                    player.snapshot(CommonUtils.getDeviceIdCachePath(getActivity(), deviceDetailInfo.getDevId()));
                                    HashMap<String, Integer> map = new HashMap<>();
                                    map.put("current_group_index", currentGroupIndex);
                                    map.put("current_index", currentIndex);
                                    EventBus.getDefault().post(new MessageEvent("sync_cover", map));
                                }
                            }
                        }, 500);
                }
                // Status 0 schedules the invalid-status toast 2000 ms later. An active recording
                // is stopped and a click on row6 is queued on the handler, so the fragment's own
                // click handling for that view runs on the main thread.
                if (status == 0) {
                    handler.postDelayed(hideStatusTask, 2000);
                    if (recording) {
                        player.stopRecord();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                binding.row6.performClick();
                            }
                        });
                    }
                }
                return 0;
            }

            @Override
            public int onPlayTimeUpdate(final long timeSeconds) {
                Date date = new Date(timeSeconds * 1000);
                SimpleDateFormat format = new SimpleDateFormat(getResources().getString(R.string.date_format));
                String displayTime = format.format(date);
                return 0;
            }

            @Override
            public int onDataRecv(TPByteArrayJNI tpByteArrayJNI) {
                tpByteArrayJNI.getBufferPointer();
                tpByteArrayJNI.size();
                return 0;
            }

            @Override
            public int onRecordStatusChange(int status, int code, String message) {
                return 0;
            }

            @Override
            public int onRecordDurationUpdate(final long duration) {
                // Duration arrives in seconds and is formatted as milliseconds in UTC, so 3725
                // shows 01:02:05 with no time zone offset; if formatting throws, hms stays null
                // and the label is set to null.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                        String hms = null;
                        try {
                            hms = formatter.format(duration * 1000);
                        } catch (Exception e) {
                        }
                        binding.label4.setText(hms);
                    }
                });
                return 0;
            }

            @Override
            public int onSnapshot(int result, String path) {
                return 0;
            }

            @Override
            public int onDataStatistics(long value, double rate) {
                return 0;
            }

            @Override
            public int onChangeQuality(int quality) {
                return 0;
            }
        });
        // VIP is buy type 1 with version 2, or buy type 2 with version 2 while the current time in
        // milliseconds is before getExpirationDate; for example, buy type 2 and version 2 after
        // expiry gives false.
        boolean isVip = deviceInfo.getBuyType() == 1 && deviceInfo.getVersionId() == 2;
        isVip = (deviceInfo.getBuyType() == 2 && deviceInfo.getVersionId() == 2 && new Date().getTime() < deviceInfo.getExpirationDate()) ? true : isVip;
        // VIP devices play with argument 1 and have the quality button disabled; all others play
        // with 0 and show the clear-quality icon.
        if (isVip) binding.image9.setEnabled(false);
        if (isVip)
            player.startRealPlay(1);
        else {
            player.startRealPlay(0);
            binding.image9.setImageResource(R.drawable.tabbar_quality_clear);
        }
        // playing is set as soon as startRealPlay is called, without waiting for the status
        // callback.
        playing = true;
    }

    /**
     * Stops the microphone, then stops and releases the talk player, if there is one.
     */
    private void releaseTalkPlayer() {
        // The microphone is stopped first, so the recorder stops writing into the talk player's
        // queue before that player is released.
        switchMicrophone(this, false);
        if (talkPlayer != null) {
            talkPlayer.stopVoiceTalk();
            talkPlayer.release();
            talkPlayer = null;
        }
    }

    public final void startVoiceTalk(int mode) {
        // A new talk player is created on every call, after the previous one is released, and
        // talkVolume is used as currently set.
        releaseTalkPlayer();
        // mode is stored in talkMode only after startVoiceTalk has been called on the new player.
        talkPlayer = sdkContext.createRTSPPlayer(vmsDevice);
        talkPlayer.init(getActivity());
        talkPlayer.setPlayerCallback(new PlayerStatusCallback(this));
        talkPlayer.startVoiceTalk(mode, talkVolume);
        talkMode = mode;
    }

    public void togglePlayPause() {
        // When playing is set but no player exists, this returns without changing any flag.
        if (playing) {
            if (player != null) {
                player.pause();
                paused = true;
                playing = false;
            }
            return;
        }
        // Resuming calls player directly and expects the player that set paused to still exist.
        if (paused) {
            player.resume();
            paused = false;
            playing = true;
            return;
        }
        startPlayer();
    }

    /**
     * Shows the invalid-status tip as a long, centred toast using the application instance as
     * context; it is posted on status 0 and removed on status 2 or destroy.
     */
    public class InvalidTipsTask implements Runnable {

        @Override
        public void run() {
            Toast toast = Toast.makeText(XHTApplication.instance, getString(R.string.video_status_invalid_tips), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

}
