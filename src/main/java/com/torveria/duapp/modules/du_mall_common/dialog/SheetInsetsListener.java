/*
 * Forwards window insets applied to a view on to an insets applier and returns them unchanged.
 */
package com.torveria.duapp.modules.du_mall_common.dialog;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import org.jetbrains.annotations.NotNull;

public final class SheetInsetsListener implements OnApplyWindowInsetsListener {
    public final MallBottomSheetBehavior.InsetsListener insetsCallback;
    public final MallBottomSheetBehavior.BehaviorHolder behavior;

    public SheetInsetsListener(SheetInsetsApplier insetsCallback, MallBottomSheetBehavior.BehaviorHolder behavior) {
        this.insetsCallback = insetsCallback;
        this.behavior = behavior;
    }

    @NotNull
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(@NotNull View view, @NotNull WindowInsetsCompat insets) {
        // Only dereferences behavior, throwing if it is null; the view argument is not used.
        behavior.getClass();
        insetsCallback.onInsetsApplied(insets);
        // The same insets object is returned, so nothing is consumed here.
        return insets;
    }
}
