/*
 * Click handler for one menu row. It reports the position and MenuItem captured at construction to
 * the menu adapter's listener, and does nothing when no listener is set.
 */
package app.project.adapter;

import android.view.View;

import com.garnovik.smartmonitor.adapter.MenuListAdapter;
import com.garnovik.smartmonitor.model.MenuItem;

public class MenuItemClickListener implements View.OnClickListener {

    public final MenuListAdapter adapter;
    public final int position;
    public final MenuItem item;

    public MenuItemClickListener(MenuListAdapter adapter, int position, MenuItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if(adapter.listener!=null){
            adapter.listener.onMenuItemClick(position,item);
        }
    }
}
