// Stand-in for the outside picker library (com.bigkoo.pickerview, not served by the registry),
// under the name the options picker gives it: the second wheel's listener of a linked options
// picker, which loads the third wheel's items for the selected pair.
package com.google.android.gms.internal.mlkit_common;

import basepicker.WheelOptions;

import java.util.List;

import picker.OptionSelectListener;
import picker.wheel.ListWheelAdapter;

public class mb_2 implements OptionSelectListener {
    /** The options whose third wheel follows the second. */
    public WheelOptions<?> a;

    @Override
    public void onItemSelected(int index) {
        WheelOptions<?> options = a;
        if (options == null || options.items3 == null) {
            return;
        }
        int first = options.wheel1.getCurrentItem();
        if (first < 0 || first >= options.items3.size()) {
            return;
        }
        List<? extends List<?>> rows = options.items3.get(first);
        if (index < 0 || index >= rows.size()) {
            return;
        }
        options.wheel3.setAdapter(new ListWheelAdapter<>(rows.get(index)));
        options.wheel3.setCurrentItem(0);
    }
}
