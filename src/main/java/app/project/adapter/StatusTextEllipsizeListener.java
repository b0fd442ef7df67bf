/*
 * One-shot layout listener that cuts a ProjectStatusAdapter row's project address to two lines
 * plus "...". It removes itself before changing the text, and the adapter argument is not stored.
 */
package app.project.adapter;

import android.view.ViewTreeObserver;

import com.garnovik.smartmonitor.adapter.ProjectStatusAdapter;

//两行之后其余的省略号
public class StatusTextEllipsizeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ProjectStatusAdapter.ProjectViewHolder holder;

    public StatusTextEllipsizeListener(ProjectStatusAdapter adapter, ProjectStatusAdapter.ProjectViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        // Removal comes first, so the relayout caused by setText does not run the trim again on
        // the already shortened text.
        holder.projectAddress.getViewTreeObserver()
                .removeGlobalOnLayoutListener(this);
        if (holder.projectAddress.getLineCount() > 2) {
            //两行 之后的省略号
            int lineEndIndex = holder.projectAddress.getLayout().getLineEnd(1);
            String text = holder.projectAddress.getText().
                    subSequence(0, lineEndIndex - 1) + "...";
            holder.projectAddress.setText(text);
        }

    }
}
