/*
 * Feeds the bottom mandatory system gesture inset into a bottom sheet behavior whenever window
 * insets are applied.
 */
package com.torveria.duapp.libs.du_hawk.view.behavior;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import org.jetbrains.annotations.NotNull;

public final class HawkBottomSheetInsetsListener implements HawkBottomSheetBehavior.InsetsListener {
    public final HawkBottomSheetBehavior<View> behavior;

    public HawkBottomSheetInsetsListener(HawkBottomSheetBehavior<View> hawkBottomSheetBehavior) {
        this.behavior = hawkBottomSheetBehavior;
    }

    @Override
    public final @NotNull WindowInsetsCompat onApplyWindowInsets(@NotNull WindowInsetsCompat windowInsetsCompat) {
        Insets mandatorySystemGestureInsets = windowInsetsCompat.getMandatorySystemGestureInsets();
        int i2 = mandatorySystemGestureInsets.bottom;
        HawkBottomSheetBehavior<View> hawkBottomSheetBehavior = this.behavior;
        // The field is set before onGestureInsetChanged so that the behavior reacts to the new
        // value; for example, a bottom inset of 48 becomes gestureInsetBottom 48. The insets are
        // returned unchanged, so none are consumed.
        hawkBottomSheetBehavior.gestureInsetBottom = i2;
        hawkBottomSheetBehavior.onGestureInsetChanged();
        return windowInsetsCompat;
    }
}
