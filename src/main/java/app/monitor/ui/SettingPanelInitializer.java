package app.monitor.ui;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManagerImpl;

import app.address.region.SettingFragment;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.ui.MainActivity;

/**
 * mainLayout must already be laid out. Before layout, getWidth() is 0, which would make the left
 * panel zero wide.
 */
public class SettingPanelInitializer implements Runnable {
    public final MainActivity activity;

    public SettingPanelInitializer(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        // The left panel must sit directly in a DrawerLayout, or this cast throws.
        ViewGroup.MarginLayoutParams layoutParams = (DrawerLayout.d_2) activity.binding.leftLayout.getLayoutParams();
        layoutParams.width = activity.binding.mainLayout.getWidth();
        activity.binding.leftLayout.setLayoutParams(layoutParams);
        SettingFragment settingFragment = SettingFragment.newInstance(new Bundle());
        FragmentManagerImpl fragmentManager = (FragmentManagerImpl) activity.t();
        b.m.a.a_2 transaction = new b.m.a.a_2(fragmentManager);
        // The "setting" tag lets this fragment be looked up later.
        transaction.i(R.id.left_layout, settingFragment, "setting");
        transaction.e();
    }
}
