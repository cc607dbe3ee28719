// Stand-in for the outside picker library (com.bigkoo.pickerview, not served by the registry):
// the up to three linked wheels of an options picker: the first wheel's index picks the second's
// list, and the first two pick the third's.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.List;

import picker.wheel.ListWheelAdapter;

public class WheelOptions<T> {
    public final WheelView wheel1;
    public final WheelView wheel2;
    public final WheelView wheel3;
    public List<?> items1;
    public List<?> items2;
    public List<?> items3;

    public WheelOptions(WheelView wheel1, WheelView wheel2, WheelView wheel3) {
        this.wheel1 = wheel1;
        this.wheel2 = wheel2;
        this.wheel3 = wheel3;
        wheel1.setOnItemSelectedListener(index -> select(index, wheel2.getCurrentItem(), wheel3.getCurrentItem()));
        wheel2.setOnItemSelectedListener(index -> select(wheel1.getCurrentItem(), index, wheel3.getCurrentItem()));
    }

    /** Sets the lists of the three levels; a null level hides its wheel. */
    public void c(List<?> items1, List<?> items2, List<?> items3) {
        this.items1 = items1;
        this.items2 = items2;
        this.items3 = items3;
        wheel1.setAdapter(new ListWheelAdapter(items1));
        wheel2.setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(items3 == null ? View.GONE : View.VISIBLE);
        select(0, 0, 0);
    }

    /** Moves the wheels to the given indexes, each clamped to its list, refilling the lower levels. */
    public void select(int option1, int option2, int option3) {
        if (items1 == null) {
            return;
        }
        wheel1.setCurrentItem(option1);
        int first = wheel1.getCurrentItem();
        if (items2 != null) {
            List<?> second = first < items2.size() ? (List<?>) items2.get(first) : null;
            wheel2.setAdapter(new ListWheelAdapter(second == null ? java.util.Collections.emptyList() : second));
            wheel2.setCurrentItem(option2);
        }
        if (items3 != null) {
            List<?> byFirst = first < items3.size() ? (List<?>) items3.get(first) : null;
            int secondIndex = wheel2.getCurrentItem();
            List<?> third = byFirst != null && secondIndex < byFirst.size() ? (List<?>) byFirst.get(secondIndex) : null;
            wheel3.setAdapter(new ListWheelAdapter(third == null ? java.util.Collections.emptyList() : third));
            wheel3.setCurrentItem(option3);
        }
    }

    public int[] currentItems() {
        return new int[]{wheel1.getCurrentItem(), items2 == null ? 0 : wheel2.getCurrentItem(), items3 == null ? 0 : wheel3.getCurrentItem()};
    }
}
