/*
 * Runnable that sizes the left drawer to the main layout's full width and puts a new
 * SettingFragment, tagged "setting", into it. It reads mainLayout.getWidth(), which is 0 until
 * layout has run, so it must run after the main layout is measured.
 */
package app.monitor.ui;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.address.region.SettingFragment;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.ui.MainActivity;

public class SettingPanelInitializer implements Runnable {
    public final MainActivity activity;

    public SettingPanelInitializer(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        ViewGroup.MarginLayoutParams layoutParams = (DrawerLayout.LayoutParams) activity.binding.leftLayout.getLayoutParams();
        layoutParams.width = activity.binding.mainLayout.getWidth();
        activity.binding.leftLayout.setLayoutParams(layoutParams);
        SettingFragment settingFragment = SettingFragment.newInstance(new Bundle());
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.left_layout, settingFragment, "setting");
        // Allowing state loss lets the commit run even after the activity has saved its state, but
        // the fragment may then be missing after a restore.
        transaction.commitAllowingStateLoss();
    }
}
