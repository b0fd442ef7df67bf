package com.garnovik.smartmonitor.ui.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.monitor.ui.BaseActivity;
import app.ui.enterprise.profile.PerfectInfoStepOneFragment;
import app.ui.enterprise.profile.PerfectInfoStepTwoFragment;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.interfaces.OnFragmentInteractionListener;

/**
 * 完善资料：用户种类 -> 用户类型 -> 企业/团队/个人资料，各步由fragment传回的target_fragment_name切换。
 */
public class PerfectInfoActivity extends BaseActivity implements OnFragmentInteractionListener {
    /**
     * Where the screen was opened from (the "tag" extra, "register" after registration); read as
     * fromType by the company and team steps and as source by the personal step.
     */
    public String fromType;
    public String source;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromType = getIntent().getStringExtra("tag");
        source = fromType;
        setTitleText(getString(R.string.perfect_info_title));
        replaceFragment(new PerfectInfoStepOneFragment(), null, false, 1);
    }

    /**
     * Opens the fragment named by target_fragment_name, with the bundle as its arguments. The
     * category chosen in step one is what step two filters the user types by.
     */
    @Override
    public void onFragmentResult(Bundle bundleData) {
        if (bundleData.containsKey("userCategory")) {
            PerfectInfoStepTwoFragment.userCategory = bundleData.getInt("userCategory");
        }
        String fragmentName = bundleData.getString("target_fragment_name");
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragmentName);
        fragment.setArguments(bundleData);
        replaceFragment(fragment, null, true, 1);
    }
}
