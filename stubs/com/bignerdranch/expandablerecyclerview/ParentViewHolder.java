// Stand-in for ExpandableRecyclerView (its served release is built on the old support library): the holder of a parent row, which opens and closes it.
package com.bignerdranch.expandablerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ParentViewHolder extends RecyclerView.ViewHolder {
    /** Set by the adapter, which shows or hides the children. */
    ExpandCollapseListener listener;
    private boolean expanded;

    public ParentViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shouldItemViewClickToggleExpansion()) {
                    if (expanded) {
                        collapseView();
                    } else {
                        expandView();
                    }
                }
            }
        });
    }

    public boolean isExpanded() {
        return expanded;
    }

    void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** Whether a click on the whole row opens or closes it. */
    public boolean shouldItemViewClickToggleExpansion() {
        return true;
    }

    public void expandView() {
        expanded = true;
        if (listener != null) {
            listener.onParentExpanded(getAdapterPosition());
        }
    }

    public void collapseView() {
        expanded = false;
        if (listener != null) {
            listener.onParentCollapsed(getAdapterPosition());
        }
    }

    interface ExpandCollapseListener {
        void onParentExpanded(int flatPosition);

        void onParentCollapsed(int flatPosition);
    }
}
