/*
 * Treats one view as both the parent and the sole child, so exposure is tracked for that single
 * view at position 0.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewExposureHelper extends BaseIntExposureHelper {

    @NotNull
    public final View view;

    public ViewExposureHelper(@NotNull LifecycleOwner lifecycleOwner, @NotNull View view2, @Nullable String str) {
        super(lifecycleOwner, str);
        this.view = view2;
    }

    @Override
    @NotNull
    public final View getChildAt(int i2) {
        // Every index returns the same view; with a count of 1, the only index expected is 0.
        return this.view;
    }

    @Override
    public final int getChildCount() {
        return 1;
    }

    @Override
    @NotNull
    public final View getParent() {
        return this.view;
    }
}
