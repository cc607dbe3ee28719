/*
 * Slides a ShareDialog's content panel down by its own height and dismisses the dialog when the
 * slide ends. For a 600 px panel, translationY goes from 0 to 600 over 250 ms. When the extra
 * container has children, it slides up by its own height at the same time.
 */
package com.torveria.duapp.modules.share;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import java.util.ArrayList;

public final class ShowDialogAnimRunnable implements Runnable {
    public final ShareDialog dialog;

    public ShowDialogAnimRunnable(ShareDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        ShareDialog dialog = this.dialog;
        // Runs only while the panel sits at translationY 0. Once the slide has moved it, repeat
        // calls start nothing.
        if (dialog.contentView.getTranslationY() == 0) {
            AnimatorSet set = new AnimatorSet();
            ArrayList<Animator> animators = new ArrayList<>();
            ObjectAnimator exAnimator = ObjectAnimator.ofFloat(dialog.contentView, "translationY", 0f, (float) dialog.contentView.getHeight());
            animators.add(exAnimator);
            if (dialog.extraContainer != null && dialog.extraContainer.getChildCount() > 0) {
                ObjectAnimator contentExtraAnimator = ObjectAnimator.ofFloat(dialog.extraContainer, "translationY", 0f, (float) (-dialog.extraContainer.getHeight()));
                animators.add(contentExtraAnimator);
            }
            set.playTogether(animators);
            set.setDuration(250);
            set.addListener(new DismissOnAnimEndListener(dialog));
            set.start();
        }
    }
}
