/*
 * Builds ready-to-start view animators with a fixed 600 ms duration: an alpha fade between two
 * values, and a uniform scale that animates scaleX and scaleY together. The animators are returned
 * unstarted, so the caller starts them and may change their timing first.
 */
package com.torveria.duapp.modules.mall_seller.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AnimatorUtils {

    /**
     * 不透明度动画
     *
     * @param interpolator 加速器
     */
    @NotNull
    public static final ObjectAnimator createFadeAnimator(@NotNull View view, float start, float end, @Nullable TimeInterpolator interpolator) {
        // Animates the View's "alpha" property by name through reflection on its setter.
        ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(view, "alpha", start, end);
        objectAnimatorOfFloat.setDuration(600L);
        objectAnimatorOfFloat.setInterpolator(interpolator);
        return objectAnimatorOfFloat;
    }

    /**
     * 缩放动画
     *
     * @param interpolator 加速器
     */
    @NotNull
    public static final AnimatorSet createScaleAnimator(@NotNull View view, float start, float end, @Nullable DecelerateInterpolator interpolator) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Both axes share start and end, so the view scales evenly; 0.5f to 1f grows it from half
        // size to full.
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "scaleX", start, end), ObjectAnimator.ofFloat(view, "scaleY", start, end));
        // A duration set on an AnimatorSet overrides the durations of its child animators.
        animatorSet.setDuration(600L);
        animatorSet.setInterpolator(interpolator);
        return animatorSet;
    }
}
