/*
 * Stores the bottom mandatory system gesture inset in the bottom-sheet behavior and has it
 * recompute its peek height each time window insets are applied.
 */
package com.torveria.duapp.common.base.floating;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

public final class BottomSheetInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    public final DuBottomSheetBehavior behavior;

    public BottomSheetInsetsListener(DuBottomSheetBehavior duBottomSheetBehavior) {
        this.behavior = duBottomSheetBehavior;
    }

    @Override // com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        int bottom = windowInsetsCompat.getMandatorySystemGestureInsets().bottom;
        DuBottomSheetBehavior duBottomSheetBehavior = this.behavior;
        // The field is written before updatePeekHeight so that the recomputation sees the new
        // inset.
        duBottomSheetBehavior.gestureInsetBottom = bottom;
        duBottomSheetBehavior.updatePeekHeight();
        // Returns the same insets object unchanged.
        return windowInsetsCompat;
    }
}
