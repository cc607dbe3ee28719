/*
 * Animator listener that dismisses a ShareDialog once its animation finishes.
 * ShowDialogAnimRunnable attaches it to the slide-out set, so the dialog closes only after the
 * panel has moved off screen.
 */
package com.torveria.duapp.modules.share;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class DismissOnAnimEndListener extends AnimatorListenerAdapter {
    public final ShareDialog dialog;

    public DismissOnAnimEndListener(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        dialog.dismissAllowingStateLoss();
    }
}
