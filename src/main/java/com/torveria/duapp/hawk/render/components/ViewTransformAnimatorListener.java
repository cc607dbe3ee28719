/*
 * Applies a full view transform on every animation frame. It reads nine named float values from
 * the animator, bundles them into a transform decomposition, hands that to the transformer, and
 * then redraws the view.
 */
package com.torveria.duapp.hawk.render.components;

import android.animation.ValueAnimator;
import android.view.View;

import animation3.ViewTransformer;

public final class ViewTransformAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public ViewTransformAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must carry a Float under each of these nine names. An absent name yields
        // null, and unboxing it throws.
        float translateX = ((Float) valueAnimator.getAnimatedValue("translateX")).floatValue();
        float translateY = ((Float) valueAnimator.getAnimatedValue("translateY")).floatValue();
        float scaleX = ((Float) valueAnimator.getAnimatedValue("scaleX")).floatValue();
        float scaleY = ((Float) valueAnimator.getAnimatedValue("scaleY")).floatValue();
        float rotation = ((Float) valueAnimator.getAnimatedValue("rotation")).floatValue();
        float skewX = ((Float) valueAnimator.getAnimatedValue("skewX")).floatValue();
        float skewY = ((Float) valueAnimator.getAnimatedValue("skewY")).floatValue();
        float originX = ((Float) valueAnimator.getAnimatedValue("originX")).floatValue();
        float originY = ((Float) valueAnimator.getAnimatedValue("originY")).floatValue();
        ViewTransformer.TransformDecomposition decomposition = new ViewTransformer.TransformDecomposition(translateX, translateY, scaleX, scaleY, rotation, skewX, skewY, originX, originY);
        View targetView = view;
        ViewTransformer.applyTransform(targetView, decomposition);
        // Invalidation forces a redraw so the new transform shows on this frame.
        targetView.invalidate();
    }
}
