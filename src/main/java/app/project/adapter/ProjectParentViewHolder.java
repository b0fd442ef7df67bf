/*
 * Parent row holder for an expandable project list that caches the name, address and expand icon
 * views. The icon is the only control that expands or collapses the row, because whole-row clicks
 * are turned off. The icon image is swapped to match each new state.
 */
package app.project.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.garnovik.smartmonitor.R;

public class ProjectParentViewHolder extends ParentViewHolder {
    public ViewGroup itemContainer;
    public ImageView expandIcon;

    public TextView projectNameView;
    public TextView projectAddressView;

    public ProjectParentViewHolder(View itemView) {
        super(itemView);
        itemContainer = (ViewGroup)itemView;
        // The layout must contain expand_action, because a click listener is attached to it a few
        // lines later in this constructor.
        expandIcon = (ImageView)itemContainer.findViewById(R.id.expand_action);
        projectNameView = (TextView)itemContainer.findViewById(R.id.project_name);
        projectAddressView = (TextView)itemContainer.findViewById(R.id.project_address);
        expandIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // toggle the expanded state and notify the expand/collapse listener
                if(isExpanded()){
                    // Each branch swaps the icon, then collapseView()/expandView() flips the
                    // expanded state and calls back only when a listener is set.
                    expandIcon.setImageResource(R.drawable.expand_icon);
                    collapseView();
                }else{
                    expandIcon.setImageResource(R.drawable.collapse_icon);
                    expandView();
                }
            }
        });
    }

    @Override
    public boolean shouldItemViewClickToggleExpansion() {
        // Returning false keeps a click elsewhere in the row from expanding or collapsing it.
        return false;
    }

}
