/*
 * Finishes IndustryFuncActivity's layout once its views have sizes. It stretches bottomBar to
 * headerLayout's measured width and places a new SettingFragment, tagged "setting", in
 * left_layout.
 */
package app.ui.listener;

import android.os.Bundle;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.ui.activities.IndustryFuncActivity;

import app.address.region.SettingFragment;

public class IndustryFuncLayoutRunnable implements Runnable {

    public final IndustryFuncActivity activity;

    public IndustryFuncLayoutRunnable(IndustryFuncActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) activity.binding.bottomBar.getLayoutParams();
        // getWidth() returns 0 until headerLayout has been laid out, so this must run after layout
        // for the bar to get a real width.
        layoutParams.width = activity.binding.headerLayout.getWidth();
        activity.binding.bottomBar.setLayoutParams(layoutParams);

        SettingFragment settingFragment = SettingFragment.newInstance(new Bundle());
        FragmentManager fragmentManager =
                activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.left_layout, settingFragment, "setting");
        // replace() removes any fragment already in left_layout, so running again does not stack
        // screens. commitAllowingStateLoss commits even after state is saved, but the change may
        // then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

}
