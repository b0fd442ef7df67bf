/*
 * Binds a LinearLayout holding one RecyclerView and exposes that list under three names:
 * recyclerList, recyclerView and deviceGroupList. All three are set from the same constructor
 * argument, so an adapter set through any of them drives the one list.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerList;
    /**
     * The names ProtectionDeviceListActivity's handlers use for the list.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView deviceGroupList;

    public RecyclerListBinding2(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerList) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
        this.recyclerView = recyclerList;
        this.deviceGroupList = recyclerList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
