/*
 * Click handler for an OrderListFragment's query action. It copies the two date texts into the
 * fragment's start and end time fields, then reloads the list.
 */
package app.address.region;

import android.text.TextUtils;
import android.view.View;

import app.util.CommonUtils;

public class TimeRangeClickListener implements View.OnClickListener {
    public final OrderListFragment fragment;

    public TimeRangeClickListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        // The start time comes from titleThree and the end time from titleOne, both trimmed.
        fragment.startTime = fragment.binding.titleThree.getText().toString().trim();
        fragment.endTime = fragment.binding.titleOne.getText().toString().trim();
        // An empty start or end time shows a toast and skips the refresh. The fields have already
        // been overwritten by then.
        if (TextUtils.isEmpty(fragment.startTime)){
            CommonUtils.showToast(fragment.getContext(),"开始时间不可为空");
            return;
        }
        if (TextUtils.isEmpty((fragment.endTime))){
            CommonUtils.showToast(fragment.getContext(),"结束时间不可为空");
            return;
        }
        // Runs only after both values are set and non-empty.
        fragment.binding.recyclerList.refreshWithPull();
    }
}
