/*
 * One-shot layout listener that trims a ProjectWarnAdapter row's project name to two lines
 * followed by "...". It works the same way as ProjectNameEllipsizeListener but on the warning
 * adapter's holder.
 */
package app.project.adapter;

import android.view.ViewTreeObserver;

//项目名称，两行之后其余的省略号
public class WarnNameEllipsizeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ProjectWarnAdapter.ProjectWarnViewHolder holder;

    public WarnNameEllipsizeListener(ProjectWarnAdapter adapter, ProjectWarnAdapter.ProjectWarnViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistering before setText keeps the next layout pass from trimming the shortened name
        // again.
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
