/*
 * Click handler for a home page item. It opens MenuListActivity with the codes of the home items
 * and the clicked position.
 */
package app.monitor.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garnovik.smartmonitor.model.TouristHomeItem;
import com.garnovik.smartmonitor.ui.MainActivity;
import com.garnovik.smartmonitor.ui.activities.MenuListActivity;

import java.util.ArrayList;

public class MenuOpenClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int position;

    public MenuOpenClickListener(MainActivity mainActivity, int index) {
        activity = mainActivity;
        position = index;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        ArrayList<String> codeArray = new ArrayList<>();
        // Null items and null codes are skipped, so code_list can be shorter than homeItems, while
        // current_index stays the position in homeItems. For example, items [A, null, C] clicked
        // at 2 give code_list [A, C] and index 2.
        for (int j = 0; j < activity.homeItems.size(); j++) {
            TouristHomeItem item = activity.homeItems.get(j);
            if (item != null && item.getCode() != null)
                codeArray.add(activity.homeItems.get(j).getCode());
        }
        bundle.putStringArrayList("code_list", codeArray);
        bundle.putInt("current_index", position);
        Intent intent = new Intent(activity, MenuListActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
