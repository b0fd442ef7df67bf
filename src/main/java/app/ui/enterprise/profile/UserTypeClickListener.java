/*
 * Single-choice handler for the user type grid: marks the tapped entry chosen, clears the rest,
 * records selectedIndex and refreshes the adapter.
 */
package app.ui.enterprise.profile;

import com.garnovik.smartmonitor.adapter.UserTypeAdapter;

public class UserTypeClickListener implements UserTypeAdapter.OnUserTypeItemClickListener {
    public final PerfectInfoStepTwoFragment fragment;

    public UserTypeClickListener(PerfectInfoStepTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUserTypeClick(int position) {
        // For example, tapping position 2 of four entries leaves only entry 2 chosen and sets
        // selectedIndex to 2; a position outside the list clears every flag and keeps the old
        // index.
        for (int i = 0; i < fragment.userTypes.size(); i++) {
            if (position == i) {
                fragment.selectedIndex = position;
                fragment.userTypes.get(i).isChoose = true;
                fragment.userTypes.get(i).id = fragment.userTypes.get(i).id;
                fragment.userTypes.get(i).roleName = fragment.userTypes.get(i).roleName;
            } else {
                fragment.userTypes.get(i).isChoose = false;
            }
        }
        fragment.adapter.userTypes = fragment.userTypes;
        fragment.adapter.notifyDataSetChanged();
    }
}
