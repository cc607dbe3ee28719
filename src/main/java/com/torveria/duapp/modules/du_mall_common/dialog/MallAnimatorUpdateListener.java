/*
 * Applies each frame of a float animation either to a bottom sheet behavior's shape drawable or to
 * a label's bar position, chosen by type.
 */
package com.torveria.duapp.modules.du_mall_common.dialog;

import android.animation.ValueAnimator;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.torveria.duapp.modules.du_mall_common.widget.MallActLivingLabel;

public final class MallAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public MallAnimatorUpdateListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (type) {
            case 0:
                MallBottomSheetBehavior behavior = (MallBottomSheetBehavior) target;
                Object progressObject = animator.getAnimatedValue();
                // The animated value must be a Float; any other boxed type throws
                // ClassCastException here.
                float shapeAppearanceModelProgress = (float) progressObject;
                MaterialShapeDrawable materialShapeDrawable = behavior.shapeDrawable;
                // With no shape drawable the frame is ignored.
                if (materialShapeDrawable != null) {
                    materialShapeDrawable.setInterpolation(shapeAppearanceModelProgress);
                }
                break;
            default:
                MallActLivingLabel label = (MallActLivingLabel) target;
                Object fractionObject = animator.getAnimatedValue();
                float fraction = (float) fractionObject;
                // Example: start 40, barHeight 10 and fraction 0.5 give leftBarTop 35; invalidate
                // then redraws with the new position.
                label.leftBarTop = label.start - fraction * label.barHeight;
                label.invalidate();
                break;
        }
    }
}
