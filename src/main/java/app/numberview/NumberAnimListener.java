/*
 * Animator listener that, when a number animation ends, writes the exact target value into the
 * text view as spannable text. The start, repeat and cancel callbacks do nothing.
 */
package app.numberview;

import android.animation.Animator;

import com.torveria.duapp.libs.seller_rn.views.numbertextview.NumberRunningFontTextView;

import org.jetbrains.annotations.NotNull;

public final class NumberAnimListener implements Animator.AnimatorListener {
    public final NumberRunningFontTextView view;
    public final float value;

    public NumberAnimListener(NumberRunningFontTextView view, float value) {
        this.view = view;
        this.value = value;
    }

    @Override
    public final void onAnimationCancel(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationEnd(@NotNull Animator animator) {
        NumberRunningFontTextView view = this.view;
        // Skips the update for a view no longer attached to a window. Android's Animator.cancel
        // also calls onAnimationEnd after onAnimationCancel, so a cancelled animation still
        // reaches this point.
        if (view.isAttachedToWindow()) {
            view.setText(view.buildSpannableText(this.value));
        }
    }

    @Override
    public final void onAnimationRepeat(@NotNull Animator animator) {
    }

    @Override
    public final void onAnimationStart(@NotNull Animator animator) {
    }
}
