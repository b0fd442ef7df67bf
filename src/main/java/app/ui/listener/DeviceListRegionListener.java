/*
 * Opens the region picker on DeviceListActivity when clicked. It replaces whatever fragment sits
 * in the region_frag container with a new AddressRegionFragment, then makes the flRegion layout
 * visible.
 */
package app.ui.listener;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.garnovik.smartmonitor.R;
import com.garnovik.smartmonitor.ui.activities.DeviceListActivity;

import app.address.region.AddressRegionFragment;

public class DeviceListRegionListener implements View.OnClickListener {
    public final DeviceListActivity activity;

    public DeviceListRegionListener(DeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FragmentTransaction mFragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        Bundle mBundle          = new Bundle();
        Fragment mAddressRegionFragment = new AddressRegionFragment();
        // The fragment receives an empty bundle, so it gets no arguments from here.
        mAddressRegionFragment.setArguments(mBundle);
        mFragmentTransaction.replace(R.id.region_frag, mAddressRegionFragment,
                null);
        // commit() schedules the replacement rather than running it at once, so the fragment may
        // attach after flRegion is already visible.
        mFragmentTransaction.commit();
        activity.binding.flRegion.setVisibility(View.VISIBLE);
    }
}
