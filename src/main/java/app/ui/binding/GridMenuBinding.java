/*
 * Binds a chooser with three panels and a bottom bar. Each panel has a background image and a tick
 * icon, and the bar holds a text action. bind looks the views up under an existing root in a fixed
 * order and either builds the binding or throws naming the first id it could not find. The three
 * background images take part in the lookup, so a layout without them fails to bind even though
 * they are not fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garnovik.smartmonitor.R;

public final class GridMenuBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final RelativeLayout panelOne;

    @NonNull
    public final RelativeLayout panelThree;

    @NonNull
    public final RelativeLayout panelTwo;

    @NonNull
    public final TextView titleText;

    /**
     * Backgrounds and ticks alternate in the parameter list, background first for each panel,
     * which matches the order in which bind finds them.
     */
    public GridMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView backgroundOne,
            @NonNull ImageView iconOne, @NonNull ImageView backgroundTwo,
            @NonNull ImageView iconTwo, @NonNull ImageView backgroundThree,
            @NonNull ImageView iconThree, @NonNull LinearLayout bottomBar,
            @NonNull RelativeLayout panelOne, @NonNull RelativeLayout panelTwo,
            @NonNull RelativeLayout panelThree, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.bottomBar = bottomBar;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        this.panelThree = panelThree;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up the views of fragment_perfect_info_step_one: the company, personal and team
     * panels with their backgrounds and ticks, the bottom bar and the next button. The root must be
     * a LinearLayout.
     */
    @NonNull
    public static GridMenuBinding bind(@NonNull View rootView) {
        // Holds the id under test. After a break it is the first id absent from the tree, which
        // the error message then reports.
        int id;
        // Every successful path returns inside this block, so reaching the code after it means a
        // break happened.
        missingId: {
            // Lookups run company, personal and team images, then the bar, the panels and the
            // button. If both iv_company and tv_next are missing, only iv_company is reported.
            id = R.id.iv_company;
            ImageView backgroundOne = rootView.findViewById(R.id.iv_company);
            if (backgroundOne == null) {
                break missingId;
            }
            id = R.id.iv_company_select;
            ImageView iconOne = rootView.findViewById(R.id.iv_company_select);
            if (iconOne == null) {
                break missingId;
            }
            id = R.id.iv_personal;
            ImageView backgroundTwo = rootView.findViewById(R.id.iv_personal);
            if (backgroundTwo == null) {
                break missingId;
            }
            id = R.id.iv_personal_select;
            ImageView iconTwo = rootView.findViewById(R.id.iv_personal_select);
            if (iconTwo == null) {
                break missingId;
            }
            id = R.id.iv_team;
            ImageView backgroundThree = rootView.findViewById(R.id.iv_team);
            if (backgroundThree == null) {
                break missingId;
            }
            id = R.id.iv_team_select;
            ImageView iconThree = rootView.findViewById(R.id.iv_team_select);
            if (iconThree == null) {
                break missingId;
            }
            id = R.id.ll_bottom;
            LinearLayout bottomBar = rootView.findViewById(R.id.ll_bottom);
            if (bottomBar == null) {
                break missingId;
            }
            id = R.id.rl_company;
            RelativeLayout panelOne = rootView.findViewById(R.id.rl_company);
            if (panelOne == null) {
                break missingId;
            }
            id = R.id.rl_personal;
            RelativeLayout panelTwo = rootView.findViewById(R.id.rl_personal);
            if (panelTwo == null) {
                break missingId;
            }
            id = R.id.rl_team;
            RelativeLayout panelThree = rootView.findViewById(R.id.rl_team);
            if (panelThree == null) {
                break missingId;
            }
            id = R.id.tv_next;
            // titleText is bound to tv_next, so text or click handling set on titleText acts on
            // that view.
            TextView titleText = rootView.findViewById(R.id.tv_next);
            if (titleText == null) {
                break missingId;
            }
            // The cast requires the passed root to be a LinearLayout. A different root fails with
            // ClassCastException, and only after all eleven lookups have passed.
            return new GridMenuBinding((LinearLayout) rootView, backgroundOne, iconOne,
                    backgroundTwo, iconTwo, backgroundThree, iconThree, bottomBar, panelOne,
                    panelTwo, panelThree, titleText);
        }
        // getResourceName turns the int id into its package-qualified entry name, so a missing
        // rl_team yields a message ending in id/rl_team.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
