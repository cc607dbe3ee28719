/*
 * Binds the mall picker's three linked wheels. A first-wheel change refills the second wheel
 * through Level1SelectListener, which hands off to Level2SelectListener to refill the third. A
 * change on any wheel ends in onSelectedCallback when one is set.
 */
package com.torveria.duapp.modules.du_mall_common.widget.picker;

import android.view.View;

import com.bigkoo.pickerview.lib.WheelView;
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutMallPickerBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import wheelview.BasePickerViewHolder;

public final class PickerWidget<T> extends BasePickerViewHolder<T> {
    @NotNull
    public final LayoutMallPickerBinding binding;
    @Nullable
    public final Function0<Unit> onSelectedCallback;

    public PickerWidget(@NotNull View view, @NotNull LayoutMallPickerBinding layoutMallPickerBinding, @Nullable Function0<Unit> function0) {
        super(view, Boolean.valueOf(true));
        this.binding = layoutMallPickerBinding;
        this.onSelectedCallback = function0;
    }

    @Override
    public final void bindData(@Nullable List list, @Nullable List list2, @Nullable ArrayList arrayList) {
        super.bindData(list, list2, arrayList);
        WheelView wheel1 = this.binding.options1;
        // wheel3 holds options2, the second wheel, and wheel2 holds options3, the third; the
        // listeners take them in that order.
        WheelView wheel3 = this.binding.options2;
        WheelView wheel2 = this.binding.options3;
        // One Level2SelectListener serves both the second wheel and the end of the first wheel's
        // chain, so both paths refill the third wheel the same way.
        Level2SelectListener level2Listener = new Level2SelectListener(arrayList, (ArrayList) list2, wheel1, wheel2, this);
        wheel1.setOnItemSelectedListener(new Level1SelectListener((ArrayList) list2, wheel3, level2Listener));
        wheel3.setOnItemSelectedListener(level2Listener);
        // The third wheel only reports the selection.
        wheel2.setOnItemSelectedListener(index -> {
            if (onSelectedCallback != null) {
                onSelectedCallback.invoke();
            }
        });
    }
}
