// Stand-in for the outside picker library (com.bigkoo.pickerview, not served by the registry):
// the first wheel's listener of a linked options picker. A new first-wheel item loads its own
// second-wheel items, keeping the second wheel's position where it still fits.
package wheellistener;

import basepicker.WheelOptions;

import java.util.List;

import picker.OptionSelectListener;
import picker.wheel.ListWheelAdapter;

public class FinishedPageCallback implements OptionSelectListener {
    private final WheelOptions<?> options;

    public FinishedPageCallback(WheelOptions<?> options) {
        this.options = options;
    }

    @Override
    public void onItemSelected(int index) {
        if (options.items2 == null || index < 0 || index >= options.items2.size()) {
            return;
        }
        List<?> children = options.items2.get(index);
        int current = options.wheel2.getCurrentItem();
        options.wheel2.setAdapter(new ListWheelAdapter<>(children));
        options.wheel2.setCurrentItem(current < children.size() ? current : 0);
        if (options.itemSelectedListener != null) {
            options.itemSelectedListener.onItemSelected(options.wheel2.getCurrentItem());
        }
    }
}
