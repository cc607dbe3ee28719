/*
 * Registers a privacy letter view with PrivacyLetterManager when its slide-in animation starts. It
 * first calls dismiss(false), then adds the view, and the lifecycle observer when one is given, to
 * the manager's lists. The lists hold weak references, so they do not keep the view or the
 * observer alive. The end callback only defers to the base adapter.
 */
package com.torveria.duapp.libs.seller_homes.common.notification;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public final class PrivacyLetterAnimatorListener extends AnimatorListenerAdapter {
    public final View view;
    public final PrivacyLetterManager.PrivacyLifecycleObserver observer;

    public PrivacyLetterAnimatorListener(View view, PrivacyLetterManager.PrivacyLifecycleObserver observer) {
        super();
        this.view = view;
        this.observer = observer;
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animation) {
        super.onAnimationStart(animation);
        PrivacyLetterManager.dismiss(false);
        PrivacyLetterManager.popViews.add(new WeakReference<>(view));
        if (observer != null) {
            PrivacyLetterManager.observers.add(new WeakReference<>(observer));
        }
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animation) {
        super.onAnimationEnd(animation);
    }
}
