/*
 * Starts a letter's slide-in once the host view is attached to a window. The letter is placed at y
 * -300 px and moved down by 300 px over 400 ms, ending at y 0 in its parent.
 * PrivacyLetterAnimatorListener registers the letter when the animation starts.
 */
package com.torveria.duapp.libs.seller_homes.common.notification;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class PrivacyLetterAttachListener implements View.OnAttachStateChangeListener {
    public final View hostView;
    public final View letterView;
    public final PrivacyLetterManager.PrivacyLifecycleObserver observer;

    public PrivacyLetterAttachListener(View hostView, View letterView,
            PrivacyLetterManager.PrivacyLifecycleObserver observer) {
        this.hostView = hostView;
        this.letterView = letterView;
        this.observer = observer;
    }

    @Override
    public final void onViewAttachedToWindow(@NotNull View v) {
        // The listener removes itself first, so the slide-in runs only on the first attach.
        hostView.removeOnAttachStateChangeListener(this);
        letterView.setY(-300.0F);
        letterView.animate().translationYBy(300.0F).setDuration(400L)
                .setListener(new PrivacyLetterAnimatorListener(letterView, observer)).start();
    }

    @Override
    public final void onViewDetachedFromWindow(@NotNull View v) {
    }
}
