/*
 * Touch handler for the dialog image. While the dialog is exiting it consumes everything. A finger
 * lift in state -2 or -3 either exits, when background alpha is 150 or lower, or animates back to
 * full alpha, zero scroll and fit scale. All other events go to the gesture detector. A second
 * finger going down hides the filter and moves state -1 to -3.
 */
package com.torveria.duapp.photoviewer;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class DialogTouchListener implements View.OnTouchListener {

    public final PhotoFragmentOnlyForDialog dialog;
    public final GestureDetector gestureDetector;

    public DialogTouchListener(PhotoFragmentOnlyForDialog dialog, GestureDetector gestureDetector) {
        this.dialog = dialog;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // During exit every event is consumed and nothing else runs.
        if (dialog.outing) {
            return true;
        }
        if ((event.getAction() == MotionEvent.ACTION_UP) &&
                (dialog.state == -2 || dialog.state == -3)) {
            // State returns to -1 before any branch, so even a lift while zoomed in ends state -2
            // or -3.
            dialog.setState(-1);
            // A scale above fit, beyond a tiny float tolerance, consumes the lift with neither
            // exit nor snap-back.
            if (dialog.binding.scaleImageView.getScale() - dialog.getFitScale() > 0.0000001f) {
                return true;
            }
            // Alpha 150 or lower closes the dialog; e.g. 140 exits and 200 snaps back.
            if (dialog.binding.rootLayout.getBackground().getAlpha() <= 150) {
                dialog.exit();
            } else if (!(dialog.binding.rootLayout.getBackground().getAlpha() == 255
                    && dialog.binding.scaleImageView.getScrollX() == 0
                    && dialog.binding.scaleImageView.getScrollY() == 0
                    && (dialog.binding.scaleImageView.getScale() - dialog.getFitScale() > 0.0000001f))) {
                // Running animators are cancelled first, and the new set is stored in
                // pendingAnimator.
                dialog.cancelAnimators();

                ObjectAnimator bgAnimator = ObjectAnimator.ofInt(dialog.binding.rootLayout.getBackground(),
                        "alpha", dialog.binding.rootLayout.getBackground().getAlpha(),
                        255);
                ObjectAnimator scrollXAnimator = ObjectAnimator.ofInt(dialog.binding.scaleImageView, "scrollX",
                        dialog.binding.scaleImageView.getScrollX(), 0);
                ObjectAnimator scrollYAnimator = ObjectAnimator.ofInt(dialog.binding.scaleImageView, "scrollY",
                        dialog.binding.scaleImageView.getScrollY(), 0);
                // The background fades back in over 100 ms, while scroll and scale settle over 200
                // ms.
                bgAnimator.setDuration(100);
                scrollXAnimator.setDuration(200);
                scrollYAnimator.setDuration(200);

                // The scale animation needs a ready view with a center; it runs outside the
                // AnimatorSet and cannot be interrupted.
                if (dialog.binding.scaleImageView.isReady() && dialog.binding.scaleImageView.getCenter() != null) {
                    SubsamplingScaleImageView.AnimationBuilder
                            builder = dialog.binding.scaleImageView.animateScale(dialog.getFitScale());
                    if (builder != null) {
                        builder.withDuration(200);
                        builder.withInterruptible(false);
                        builder.start();
                    }
                }
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(bgAnimator, scrollXAnimator, scrollYAnimator);

                animatorSet.addListener(new DialogInAnimationListener(dialog));
                animatorSet.start();
                dialog.pendingAnimator = animatorSet;
            }
        } else {
            // getActionMasked is needed because ACTION_POINTER_DOWN carries the pointer index in
            // the upper bits of getAction.
            if (event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
                if (dialog.filterController != null) {
                    dialog.filterController.setFilterVisible(false);
                }
                if (dialog.state == -1) {
                    dialog.setState(-3);
                }
            }
            // Non-lift events, and lifts outside states -2 and -3, get the gesture detector's
            // result as the return value.
            return gestureDetector.onTouchEvent(event);
        }
        return true;
    }
}
