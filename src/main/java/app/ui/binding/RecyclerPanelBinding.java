package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a panel with a main list, a second list and a search field.
 */
public final class RecyclerPanelBinding implements ViewBinding {
    /**
     * The panel container root.
     */
    public final LinearLayout root;

    /**
     * Panel title text view.
     */
    public final TextView title;

    /**
     * Second panel row.
     */
    public final LinearLayout rowTwo;

    /**
     * Main panel recycler view.
     */
    public final RecyclerView list;

    /**
     * Search input.
     */
    public final EditText searchInput;

    /**
     * Secondary recycler view.
     */
    public final RecyclerView secondList;

    /**
     * First label.
     */
    public final TextView label1;

    /**
     * Second label.
     */
    public final TextView label2;

    /**
     * Third label.
     */
    public final TextView label3;

    /**
     * Header layout.
     */
    public final RelativeLayout headerLayout;

    /**
     * Fourth label.
     */
    public final TextView label4;

    /**
     * Fifth label.
     */
    public final TextView label5;

    /**
     * The names ProjectSlotListActivity's handlers use: the project name (title), the search box,
     * the slot list, and the totals of slots, online, offline and alarming slots (label1 to 4).
     */
    public final TextView tvProjectName;
    public final EditText etSearch;
    public final RecyclerView recyclerView;
    public final TextView tvSlotTotal;
    public final TextView tvOnlineTotal;
    public final TextView tvOfflineTotal;
    public final TextView tvPoliceTotal;

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * list and secondList are both RecyclerView, separated only by searchInput. label1 and label2
     * are not the first TextViews after secondList, so match arguments by parameter name, not by
     * counting TextViews.
     */
    public RecyclerPanelBinding(LinearLayout root, TextView title, LinearLayout rowTwo,
            RecyclerView list, EditText searchInput, RecyclerView secondList, TextView spareLabel1,
            TextView label1, TextView label2, TextView spareLabel2, TextView spareLabel3,
            TextView label3, RelativeLayout headerLayout, TextView label4, TextView label5) {
        this.root = root;
        this.title = title;
        this.rowTwo = rowTwo;
        this.list = list;
        this.searchInput = searchInput;
        this.secondList = secondList;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.headerLayout = headerLayout;
        this.label4 = label4;
        this.label5 = label5;
        this.tvProjectName = title;
        this.etSearch = searchInput;
        this.recyclerView = list;
        this.tvSlotTotal = label1;
        this.tvOnlineTotal = label2;
        this.tvOfflineTotal = label3;
        this.tvPoliceTotal = label4;
    }
}
