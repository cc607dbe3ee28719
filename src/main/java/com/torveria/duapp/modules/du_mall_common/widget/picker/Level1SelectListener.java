/*
 * Refills the second picker wheel when the first wheel changes, keeps its position in range, and
 * passes that position to the next listener.
 */
package com.torveria.duapp.modules.du_mall_common.widget.picker;

import picker.wheel.ListWheelAdapter;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.List;

import picker.OptionSelectListener;

public final class Level1SelectListener implements OptionSelectListener {
    /**
     * Holds one child list per first-wheel position; when it is null the wheel is left as is.
     */
    public final List $level1Items;
    public final OptionSelectListener $listener;
    public final WheelView $level2Wheel;

    public Level1SelectListener(ArrayList list, WheelView wheelView, Level2SelectListener optionSelectListener) {
        this.$level1Items = list;
        this.$level2Wheel = wheelView;
        this.$listener = optionSelectListener;
    }

    @Override
    public final void onItemSelected(int n) {
        int n2 = 0;
        if (this.$level1Items != null) {
            int index = this.$level2Wheel.getCurrentItem();
            // The old position is clamped to the new list's last index, so position 4 with a
            // 3-item list becomes 2.
            index = index < ((List)this.$level1Items.get(n)).size() - 1 ? index : ((List)this.$level1Items.get(n)).size() - 1;
            this.$level2Wheel.setAdapter(new ListWheelAdapter((List)this.$level1Items.get(n)));
            this.$level2Wheel.setCurrentItem(index);
            n2 = index;
        }
        // Without items the next listener still runs, with position 0.
        this.$listener.onItemSelected(n2);
    }
}
