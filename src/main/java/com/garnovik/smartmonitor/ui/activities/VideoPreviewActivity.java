package com.garnovik.smartmonitor.ui.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.monitor.ui.BaseActivity;
import app.monitor.ui.VideoPreviewFragment;

import com.garnovik.smartmonitor.interfaces.OnFragmentInteractionListener;

/**
 * 视频预览：宿主VideoPreviewFragment（device_info_list、project_name、current_index、
 * current_group_index），上一个/下一个设备时换成新的fragment。
 */
public class VideoPreviewActivity extends BaseActivity implements OnFragmentInteractionListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragment fragment = new VideoPreviewFragment();
        fragment.setArguments(getIntent().getExtras());
        replaceFragment(fragment, null, false, 1);
    }

    /**
     * Opens the fragment named by target_fragment_name, with the bundle as its arguments. The
     * device shown before is closed (its player stopped), not kept on the back stack.
     */
    @Override
    public void onFragmentResult(Bundle bundleData) {
        String fragmentName = bundleData.getString("target_fragment_name");
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragmentName);
        fragment.setArguments(bundleData);
        replaceFragment(fragment, null, false, 1);
    }
}
