// Stand-in for Android-PickerView (not served): a picker of one option out of a list, as a plain dialog.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = new NumberPicker(options.context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(wheel);
    }

    /** The options are shown by their text; the first is chosen until the user turns the wheel. */
    public void setPicker(List<T> options1Items) {
        String[] texts = new String[options1Items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(options1Items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, texts.length - 1));
        wheel.setDisplayedValues(texts.length > 0 ? texts : null);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(options.cyclic1);
    }

    @Override
    protected void onSubmit(View submitButton) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, submitButton);
        }
    }
}
