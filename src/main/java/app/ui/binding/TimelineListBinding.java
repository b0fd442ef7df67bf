/*
 * Binds a LinearLayout step with a back text, a container holding a RecyclerView, and a next text.
 * bind looks up four ids under an existing root in a fixed order. It builds the binding when all
 * four are found and otherwise throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garnovik.smartmonitor.R;

public final class TimelineListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView titleText;

    /**
     * footerText comes first, then the container and the list, then titleText, the same order in
     * which bind looks them up.
     */
    public TimelineListBinding(@NonNull LinearLayout rootView, @NonNull TextView footerText,
            @NonNull LinearLayout listContainer, @NonNull RecyclerView listView,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.footerText = footerText;
        this.listContainer = listContainer;
        this.listView = listView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up the views of fragment_perfect_info_step_two: the back button, the user type list
     * and its container, and the next button. The root must be a LinearLayout.
     */
    @NonNull
    public static TimelineListBinding bind(@NonNull View rootView) {
        // Tracks the id under test so that the error after the block can name it.
        int id;
        // The end of this block is reachable only through a break, because the success path
        // returns inside it.
        missingId: {
            id = R.id.last_step;
            // footerText holds last_step, and below, titleText holds tv_next, so handlers attached
            // to these fields act on those views.
            TextView footerText = rootView.findViewById(R.id.last_step);
            if (footerText == null) {
                break missingId;
            }
            id = R.id.ll_user_type;
            LinearLayout listContainer = rootView.findViewById(R.id.ll_user_type);
            if (listContainer == null) {
                break missingId;
            }
            id = R.id.rv_user_type;
            RecyclerView listView = rootView.findViewById(R.id.rv_user_type);
            if (listView == null) {
                break missingId;
            }
            id = R.id.tv_next;
            TextView titleText = rootView.findViewById(R.id.tv_next);
            if (titleText == null) {
                break missingId;
            }
            // The cast requires the root to be a LinearLayout. The id checks above cannot catch a
            // wrong root type, which fails here with ClassCastException.
            return new TimelineListBinding((LinearLayout) rootView, footerText, listContainer,
                    listView, titleText);
        }
        // For example, with last_step and ll_user_type present but rv_user_type absent, id is
        // rv_user_type here and the message ends in that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
