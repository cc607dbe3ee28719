/*
 * Narrows the base helper to integer items: each child's key is its position, and the view is
 * never consulted.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseIntExposureHelper extends BaseExposureHelper<Integer> {

    public BaseIntExposureHelper(@NotNull LifecycleOwner lifecycleOwner, @Nullable String trackingKey) {
        super(lifecycleOwner, trackingKey);
    }

    /**
     * Both values are unboxed, so a null item throws NullPointerException.
     */
    @Override
    public final boolean isSameItem(Integer v, Integer v1) {
        // Two items match only when they hold the same position.
        return v.intValue() == v1.intValue();
    }

    @Override
    public final Object getItemKey(int position, View view) {
        // For example, the child at position 4 gets key 4.
        return Integer.valueOf(position);
    }
}
