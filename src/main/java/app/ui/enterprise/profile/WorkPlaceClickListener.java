/*
 * Opens the address picker from StepThreeTeamFragment under request code 2, so the fragment's
 * onActivityResult can tell this work-place pick from its other requests.
 */
package app.ui.enterprise.profile;

import android.content.Intent;
import android.view.View;

import com.linxz.addresspicker.AddressPickerSimpleActivity;

public class WorkPlaceClickListener implements View.OnClickListener {

    public final StepThreeTeamFragment fragment;
    public WorkPlaceClickListener(StepThreeTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(),
                AddressPickerSimpleActivity.class);
        fragment.startActivityForResult(intent, 2);
    }
}
