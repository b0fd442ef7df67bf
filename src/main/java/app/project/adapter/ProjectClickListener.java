/*
 * Click handler for a project row. At click time it reads the item at the captured position from
 * the adapter's list and hands it to the adapter's listener, which must already be set.
 */
package app.project.adapter;

import android.view.View;

import com.garnovik.smartmonitor.adapter.CommonProjectListAdapter;

public class ProjectClickListener implements View.OnClickListener {
    public final CommonProjectListAdapter adapter;

    public final int position;

    public ProjectClickListener(CommonProjectListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(adapter.items.get(position));
    }
}
