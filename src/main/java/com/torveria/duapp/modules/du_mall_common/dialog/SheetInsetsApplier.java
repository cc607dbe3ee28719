/*
 * Copies the bottom mandatory system gesture inset into a bottom sheet behavior and has it apply
 * that inset.
 */
package com.torveria.duapp.modules.du_mall_common.dialog;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import org.jetbrains.annotations.NotNull;

public final class SheetInsetsApplier implements MallBottomSheetBehavior.InsetsListener {
    public final MallBottomSheetBehavior<View> behavior;

    public SheetInsetsApplier(MallBottomSheetBehavior<View> behavior) {
        this.behavior = behavior;
    }

    @NotNull
    @Override
    public final WindowInsetsCompat onInsetsApplied(@NotNull WindowInsetsCompat insets) {
        // The field is stored first, so the value is current when applyGestureInset runs; the
        // insets are returned unconsumed.
        behavior.gestureInsetBottom = insets.getMandatorySystemGestureInsets().bottom;
        behavior.applyGestureInset();
        return insets;
    }
}
