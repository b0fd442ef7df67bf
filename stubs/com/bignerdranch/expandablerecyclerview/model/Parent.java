// Stand-in for ExpandableRecyclerView (its served release is built on the old support library): a row that opens to show its children.
package com.bignerdranch.expandablerecyclerview.model;

import java.util.List;

public interface Parent<C> {
    List<C> getChildList();

    boolean isInitiallyExpanded();
}
