/*
 * Opens the address picker from CompanyInfoFragment under request code 1, so the fragment's
 * onActivityResult can tell this pick from its other requests.
 */
package app.ui.enterprise.profile;

import android.content.Intent;
import android.view.View;

import com.linxz.addresspicker.AddressPickerSimpleActivity;

public class NativePlaceClickListener implements View.OnClickListener {

    public final CompanyInfoFragment fragment;

    public NativePlaceClickListener(CompanyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(),
                AddressPickerSimpleActivity.class);
        fragment.startActivityForResult(intent, 1);
    }
}
