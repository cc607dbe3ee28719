/*
 * Keeps the controller's state and the filter in step with an animator: the filter is hidden when
 * the animation starts, and on cancel or end the state returns to -1.
 */
package com.torveria.duapp.photoviewer.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import org.jetbrains.annotations.NotNull;

public final class AnimationStateListener extends AnimatorListenerAdapter {
    public final GestureDetectorController controller;

    public AnimationStateListener(GestureDetectorController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationCancel(@NotNull Animator animation) {
        controller.setState(-1);
        controller.fragment.getLogger().info("inAnimation2. onAnimationCancel.");
    }

    @Override
    public void onAnimationEnd(@NotNull Animator animation) {
        // Only the end callback re-shows the filter; cancel just resets the state.
        controller.setState(-1);
        if (controller.fragment.filterController != null) {
            controller.fragment.filterController.setFilterVisible(true);
        }
        controller.fragment.getLogger().info("inAnimation2. onAnimationEnd.");
    }

    @Override
    public void onAnimationStart(@NotNull Animator animation) {
        controller.fragment.getLogger().info("inAnimation2. onAnimationStart.");
        if (controller.fragment.filterController != null) {
            controller.fragment.filterController.setFilterVisible(false);
        }
    }
}
