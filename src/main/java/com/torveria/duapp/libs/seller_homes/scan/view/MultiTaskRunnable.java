/*
 * Runnable that performs one of three actions chosen by mode, on a target whose type must match
 * that mode: 0 resets a scan fragment's state, 1 asks an image viewer's drag callback to dismiss,
 * and any other value announces animation start on a player engine. The target is cast inside run,
 * so a mismatched pair fails only when the runnable executes.
 */
package com.torveria.duapp.libs.seller_homes.scan.view;

import com.torveria.duapp.libs.animation.AnimationListener2;
import com.torveria.duapp.photoviewer.utils.DragCallback;
import com.torveria.duapp.photoviewer.utils.DuScaleImageLoaderView;

import animation2.PeldalioPlayerEngine;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiTaskRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public MultiTaskRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (mode) {
            case 0:
                int i = DuScanCodeFragmentImpl.DEFAULT_CODE;
                ((DuScanCodeFragmentImpl) target).resetScanState();
                return;
            case 1:
                DuScaleImageLoaderView imageView = (DuScaleImageLoaderView) target;
                DragCallback dragCallback = imageView.touchStateListener;
                if (dragCallback != null) {
                    dragCallback.onDismissRequested();
                }
                // Cleared after the dismiss request, whether or not a drag callback is set.
                imageView.isFirstTapPending = false;
                return;
            default:
                PeldalioPlayerEngine holder = (PeldalioPlayerEngine) target;
                for (AnimationListener2 animationListener : holder.animationView.getAnimationListeners()) {
                    animationListener.onAnimationStart();
                }
                // Listeners are notified first, then the optional start callback if one is
                // registered.
                Function0<Unit> callback = holder.animationView.getMWorkProcessCallback().startCallback;
                if (callback != null) {
                    callback.invoke();
                }
                return;
        }
    }
}
