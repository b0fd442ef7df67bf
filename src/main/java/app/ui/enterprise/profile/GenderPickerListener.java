/*
 * Receives the gender picker's selection and writes the chosen string into the fragment's fifth
 * input field.
 */
package app.ui.enterprise.profile;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class GenderPickerListener implements OnOptionsSelectListener {

    public final PerfectPersonFragment fragment;
    public final List genders;

    public GenderPickerListener(PerfectPersonFragment fragment, List genders) {
        this.fragment = fragment;
        this.genders = genders;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        // Only the first index is used, because the picker has a single column; it indexes the
        // same list that was given to setPicker.
        String gender = (String) genders.get(options1);

        fragment.binding.fifthInput.setText(gender);
    }
}
