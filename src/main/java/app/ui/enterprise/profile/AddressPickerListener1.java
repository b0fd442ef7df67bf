/*
 * Click listener that opens the address picker screen from the given fragment and asks for a
 * result with request code 1.
 */
package app.ui.enterprise.profile;

import android.content.Intent;
import android.view.View;

import com.linxz.addresspicker.AddressPickerSimpleActivity;

public class AddressPickerListener1 implements android.view.View.OnClickListener {
    public final PerfectPersonFragment fragment;

    public AddressPickerListener1(PerfectPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), AddressPickerSimpleActivity.class);
        // The picked address comes back to this fragment's onActivityResult under code 1, which
        // keeps it apart from the other picker listeners.
        fragment.startActivityForResult(intent, 1);
    }
}
