/*
 * Starts on a LoginFragment and lets its fragments move the user on. Each fragment sends back a
 * bundle naming the next fragment's class. That class is created through the fragment factory and
 * swapped in with the same bundle as its arguments.
 */
package com.garnovik.smartmonitor.ui.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.monitor.ui.BaseActivity;
import app.ui.login.LoginFragment;

import com.garnovik.smartmonitor.interfaces.OnFragmentInteractionListener;

/**
 * 登录/注册：宿主LoginFragment和RegisterFragment，按fragment传回的target_fragment_name切换。
 */
public class LoginActivity extends BaseActivity implements OnFragmentInteractionListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new LoginFragment(), null, false, 1);
    }

    /**
     * Opens the fragment named by target_fragment_name, with the bundle as its arguments.
     */
    @Override
    public void onFragmentResult(Bundle bundleData) {
        String fragmentName = bundleData.getString("target_fragment_name");
        // target_fragment_name must hold the full class name of a Fragment, or instantiate throws.
        // The whole bundle, that key included, becomes the new fragment's arguments.
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), fragmentName);
        fragment.setArguments(bundleData);
        replaceFragment(fragment, null, true, 1);
    }
}
