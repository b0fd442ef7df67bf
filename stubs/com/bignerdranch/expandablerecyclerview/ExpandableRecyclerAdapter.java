// Stand-in for ExpandableRecyclerView (its served release is built on the old support library): a RecyclerView adapter of parent rows, each followed by its children while it is open.
package com.bignerdranch.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ExpandableRecyclerAdapter<P extends Parent<C>, C, PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    private List<P> parentList;
    /** Parents opened or closed by the user; the others are as isInitiallyExpanded says. */
    private final Map<P, Boolean> expansion = new HashMap<>();

    public ExpandableRecyclerAdapter(List<P> parentList) {
        this.parentList = parentList;
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup, int viewType);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int parentPosition, P parent);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int parentPosition, int childPosition, C child);

    public List<P> getParentList() {
        return parentList;
    }

    public void setParentList(List<P> parentList, boolean preserveExpansionState) {
        this.parentList = parentList;
        notifyParentDataSetChanged(preserveExpansionState);
    }

    /** Shows the parent list anew; without preserving, every parent is back to its initial state. */
    public void notifyParentDataSetChanged(boolean preserveExpansionState) {
        if (!preserveExpansionState) {
            expansion.clear();
        }
        notifyDataSetChanged();
    }

    private boolean isExpanded(P parent) {
        Boolean expanded = expansion.get(parent);
        return expanded != null ? expanded : parent.isInitiallyExpanded();
    }

    private int shownChildCount(P parent) {
        return isExpanded(parent) && parent.getChildList() != null ? parent.getChildList().size() : 0;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (P parent : parentList) {
            count += 1 + shownChildCount(parent);
        }
        return count;
    }

    /** {parent position, child position or -1 for the parent row itself} of a row. */
    private int[] locate(int flatPosition) {
        int row = 0;
        for (int i = 0; i < parentList.size(); i++) {
            if (row == flatPosition) {
                return new int[]{i, -1};
            }
            int children = shownChildCount(parentList.get(i));
            if (flatPosition <= row + children) {
                return new int[]{i, flatPosition - row - 1};
            }
            row += 1 + children;
        }
        throw new IndexOutOfBoundsException("row " + flatPosition + " of " + row);
    }

    @Override
    public int getItemViewType(int position) {
        // Parent rows are always type 0 and child rows type 1 here. The library asks its
        // overridable getParentViewType and getChildViewType instead, whose defaults give these
        // same values.
        return locate(position)[1] < 0 ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType != TYPE_PARENT) {
            return onCreateChildViewHolder(viewGroup, viewType);
        }
        PVH holder = onCreateParentViewHolder(viewGroup, viewType);
        holder.listener = new ParentViewHolder.ExpandCollapseListener() {
            @Override
            public void onParentExpanded(int flatPosition) {
                setExpanded(flatPosition, true);
            }

            @Override
            public void onParentCollapsed(int flatPosition) {
                setExpanded(flatPosition, false);
            }
        };
        return holder;
    }

    private void setExpanded(int flatPosition, boolean expanded) {
        if (flatPosition == RecyclerView.NO_POSITION) {
            return;
        }
        P parent = parentList.get(locate(flatPosition)[0]);
        if (isExpanded(parent) == expanded) {
            return;
        }
        int children = parent.getChildList() == null ? 0 : parent.getChildList().size();
        expansion.put(parent, expanded);
        if (expanded) {
            notifyItemRangeInserted(flatPosition + 1, children);
        } else {
            notifyItemRangeRemoved(flatPosition + 1, children);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        P parent = parentList.get(at[0]);
        if (at[1] < 0) {
            ((PVH) holder).setExpanded(isExpanded(parent));
            onBindParentViewHolder((PVH) holder, at[0], parent);
        } else {
            onBindChildViewHolder((CVH) holder, at[0], at[1], parent.getChildList().get(at[1]));
        }
    }
}
