/*
 * One-shot layout listener that limits a ProjectDataAdapter row's project name to two lines by
 * cutting the text and appending "...". The adapter argument is not kept.
 */
package app.project.adapter;

import android.view.ViewTreeObserver;

//项目名称，两行之后其余的省略号
public class ProjectNameEllipsizeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ProjectDataAdapter.ProjectDataViewHolder holder;

    public ProjectNameEllipsizeListener(ProjectDataAdapter adapter, ProjectDataAdapter.ProjectDataViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistering first stops the setText below from running this trim again on the next
        // layout pass.
        holder.projectName.getViewTreeObserver()
                .removeGlobalOnLayoutListener(this);
        if (holder.projectName.getLineCount() > 2) {
            //两行 之后的省略号
            int lineEndIndex = holder.projectName.getLayout().getLineEnd(1);
            String text = holder.projectName.getText().
                    subSequence(0, lineEndIndex - 1) + "...";
            holder.projectName.setText(text);
        }

    }
}
