/*
 * Fixes getItem and areItemsSame for adapters whose items are their positions, so subclasses only
 * provide the views and the count.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.exposure;

import androidx.lifecycle.LifecycleOwner;

/**
 * special adapter: item is Integer value, index
 * @see ExposureAdapter
 */
public abstract class IntExposureAdapter extends ExposureAdapter<Integer> {

    public IntExposureAdapter(LifecycleOwner lifecycleOwner, String logTag) {
        super(lifecycleOwner, logTag);
    }

    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final boolean areItemsSame(Object of, Object target) {
        // Compares by int value, so two distinct Integer objects for index 3 match; an argument
        // that is not a Number throws ClassCastException.
        return ((Number) of).intValue() == ((Number) target).intValue();
    }
}
