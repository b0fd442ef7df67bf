/*
 * Opens ControlDetailActivity in edit mode for the clicked project, passing isAdd false and its
 * projectId. It starts the screen from the fragment with request code 100, so a RESULT_OK return
 * reaches the fragment's onActivityResult and reloads the list.
 */
package app.ui.config;

import android.content.Intent;

import com.garnovik.smartmonitor.adapter.controlconfig.ProjectConfigAdapter;
import com.garnovik.smartmonitor.ui.activities.protectConfig.ControlDetailActivity;

public class ControlItemClickListener implements ProjectConfigAdapter.OnItemClickListener {
    public final ControlConfigFragment fragment;

    public ControlItemClickListener(ControlConfigFragment fragment) { this.fragment = fragment; }

    @Override
    public void onProjectClick(String projectId) {
        Intent intent = new Intent(fragment.getActivity(), ControlDetailActivity.class);
        intent.putExtra("isAdd", false);
        intent.putExtra("projectId", projectId);
        fragment.startActivityForResult(intent, 100);
    }
}
