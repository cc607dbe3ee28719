/*
 * Refills the third picker wheel from the positions of the first two, clamped into range, then
 * runs the widget's selection callback. Level1SelectListener calls it after a first-wheel change,
 * so a change on either of the first two wheels refreshes the third.
 */
package com.torveria.duapp.modules.du_mall_common.widget.picker;

import picker.wheel.ListWheelAdapter;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import picker.OptionSelectListener;

public final class Level2SelectListener implements OptionSelectListener {
    /**
     * Three levels deep: first-wheel position, then second position, then the third wheel's items.
     */
    public final List $level1Items;
    /**
     * Two levels deep, and used only to bound the second position.
     */
    public final List $level2Items;
    public final WheelView $level1Wheel;
    public final WheelView $level2Wheel;
    public final PickerWidget this$0;

    public Level2SelectListener(ArrayList list, ArrayList list2, WheelView wheelView, WheelView wheelView2, PickerWidget pickerWidget) {
        this.$level1Items = list;
        this.$level2Items = list2;
        this.$level1Wheel = wheelView;
        this.$level2Wheel = wheelView2;
        this.this$0 = pickerWidget;
    }

    @Override
    public final void onItemSelected(int n) {
        if (this.$level1Items != null && this.$level2Items != null) {
            int index = this.$level1Wheel.getCurrentItem();
            // Both positions are clamped to their lists' last index before use, so n = 5 with 4
            // second-level items becomes 3.
            index = index < this.$level1Items.size() - 1 ? index : this.$level1Items.size() - 1;
            n = n < ((List)this.$level2Items.get(index)).size() - 1 ? n : ((List)this.$level2Items.get(index)).size() - 1;
            int n2 = this.$level2Wheel.getCurrentItem();
            n2 = n2 < ((List)((List)this.$level1Items.get(index)).get(n)).size() - 1 ? n2 : ((List)((List)this.$level1Items.get(index)).get(n)).size() - 1;
            this.$level2Wheel.setAdapter(new ListWheelAdapter((List)((List)this.$level1Items.get(this.$level1Wheel.getCurrentItem())).get(n)));
            this.$level2Wheel.setCurrentItem(n2);
        }
        // The callback runs even when either list is null.
        Function0 function0 = this.this$0.onSelectedCallback;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
