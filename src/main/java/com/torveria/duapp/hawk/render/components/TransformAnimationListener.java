/*
 * Finishes a transform animation. At the end it applies the target TransformDecomposition to the
 * view and stores it under the transform_data tag. Start and end also write debug logs. Both end
 * and cancel remove key 19 from holder.runningAnimators.
 */
package com.torveria.duapp.hawk.render.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.melnetec.seller.R;
import com.torveria.duapp.hawk.event.EventEmitterWrapper;

import animation3.ViewTransformer;
import action.AppLogBridge;

import org.jetbrains.annotations.NotNull;

public final class TransformAnimationListener extends AnimatorListenerAdapter {
    public final View view;
    public final ViewTransformer.TransformDecomposition transformState;
    public final AnimationManager<View, EventEmitterWrapper> holder;

    public TransformAnimationListener(View view, ViewTransformer.TransformDecomposition transformState, AnimationManager<View, EventEmitterWrapper> holder) {
        this.view = view;
        this.transformState = transformState;
        this.holder = holder;
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animation) {
        super.onAnimationStart(animation);
        AppLogBridge.logDebug("TransformTransition", "Transform animation started");
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animation) {
        super.onAnimationEnd(animation);
        AppLogBridge.logDebug("TransformTransition", "Transform animation ended");
        // 确保动画结束后状态正确
        View targetView = view;
        ViewTransformer.TransformDecomposition decomposition = transformState;
        // Applying the decomposition again pins the final state on the view, and the tag lets code
        // that reads R.id.transform_data see that state.
        ViewTransformer.applyTransform(targetView, decomposition);
        targetView.setTag(R.id.transform_data, decomposition);
        holder.runningAnimators.remove(Integer.valueOf(19));
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animation) {
        // A cancel only clears key 19. It neither applies transformState nor updates the tag, so
        // the view keeps whatever state it had when cancelled.
        super.onAnimationCancel(animation);
        holder.runningAnimators.remove(Integer.valueOf(19));
    }
}
