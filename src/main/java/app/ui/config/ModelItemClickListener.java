/*
 * Opens ModelDetailActivity for the clicked project, passing its projectId. It starts the screen
 * from the fragment with request code 100, so a RESULT_OK return reloads the list through
 * ModelConfigFragment.onActivityResult.
 */
package app.ui.config;

import android.content.Intent;

import com.garnovik.smartmonitor.adapter.controlconfig.ProjectConfigAdapter;
import com.garnovik.smartmonitor.ui.activities.protectConfig.ModelDetailActivity;

public class ModelItemClickListener implements ProjectConfigAdapter.OnItemClickListener {
    public final ModelConfigFragment fragment;

    public ModelItemClickListener(ModelConfigFragment fragment) { this.fragment = fragment; }

    @Override
    public void onProjectClick(String projectId) {
        Intent intent = new Intent(fragment.getActivity(), ModelDetailActivity.class);
        intent.putExtra("projectId", projectId);
        fragment.startActivityForResult(intent, 100);
    }
}
