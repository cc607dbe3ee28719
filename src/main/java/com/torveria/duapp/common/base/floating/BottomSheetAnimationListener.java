/*
 * Pushes each frame's value from a running ValueAnimator into the bottom-sheet behavior's
 * MaterialShapeDrawable as its interpolation.
 */
package com.torveria.duapp.common.base.floating;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.google.android.material.shape.MaterialShapeDrawable;

public final class BottomSheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final DuBottomSheetBehavior behavior;

    public BottomSheetAnimationListener(DuBottomSheetBehavior duBottomSheetBehavior) {
        this.behavior = duBottomSheetBehavior;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
        DuBottomSheetBehavior duBottomSheetBehavior = this.behavior;
        // The animator must produce Float values, as ValueAnimator.ofFloat does; any other value
        // type makes this cast throw ClassCastException.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        MaterialShapeDrawable materialShapeDrawable = duBottomSheetBehavior.materialShapeDrawable;
        // The behavior may have no drawable, and then the frame is skipped.
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setInterpolation(floatValue);
        }
    }
}
