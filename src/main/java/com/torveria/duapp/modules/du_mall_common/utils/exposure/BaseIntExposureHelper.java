package com.torveria.duapp.modules.du_mall_common.utils.exposure;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Exposure helper whose item keys are plain positions.
 */
public abstract class BaseIntExposureHelper extends BaseExposureHelper {

    public BaseIntExposureHelper(@NotNull LifecycleOwner lifecycleOwner, @Nullable String trackingKey) {
        super(lifecycleOwner, trackingKey);
    }

    @Override
    public final boolean isSameItem(Object v, Object v1) {
        // Both keys must be Numbers, or this throws ClassCastException. Two items match only when
        // they hold the same position.
        return ((Number) v).intValue() == ((Number) v1).intValue();
    }

    @Override
    public final Object getItemKey(int position, View view) {
        return Integer.valueOf(position);
    }
}
