/*
 * Options picker callback that writes the entry at the first column's index into the fragment's
 * extraInputOne field; the other two indices are not used.
 */
package app.ui.enterprise.profile;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class PickerOptionSelectListener implements OnOptionsSelectListener {
    public final CompanyInfoFragment fragment;
    public final List options;

    public PickerOptionSelectListener(CompanyInfoFragment fragment, List options) {
        this.fragment = fragment;
        this.options = options;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int option3, View v) {
        // Each element of options must be a String, or this cast throws.
        String tx = (String) options.get(options1);
        fragment.binding.extraInputOne.setText(tx);
    }
}
