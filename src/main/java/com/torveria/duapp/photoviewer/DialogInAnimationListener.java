/*
 * Listener for the dialog's snap-back animation: it hides the filter overlay as the animation
 * starts and puts the state back to -1 whether the animation ends or is cancelled.
 */
package com.torveria.duapp.photoviewer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.jetbrains.annotations.NotNull;

public final class DialogInAnimationListener extends AnimatorListenerAdapter {

    public final PhotoFragmentOnlyForDialog dialog;

    public DialogInAnimationListener(PhotoFragmentOnlyForDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animation) {
        dialog.getLogger().i("inAnimation2. onAnimationStart.");
        if (dialog.filterController != null){
            dialog.filterController.setFilterVisible(false);
        }
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animation) {
        // Cancel resets the state to -1 just as a normal end does.
        dialog.setState(-1);
        dialog.getLogger().i("inAnimation2. onAnimationCancel.");
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animation) {
        dialog.setState(-1);
        // setFilterVisible(true) is called only after a normal end. A cancel leaves the filter hidden from the start
        // in place.
        if (dialog.filterController != null){
            dialog.filterController.setFilterVisible(true);
        }
        dialog.getLogger().i("inAnimation2. onAnimationEnd.");
    }

}
