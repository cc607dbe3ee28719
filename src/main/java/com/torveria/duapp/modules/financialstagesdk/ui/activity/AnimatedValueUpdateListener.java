/*
 * Drives two frame-by-frame animations from one listener class. Selector 0 resizes an activity
 * window to the animated Integer height, and any other selector rewrites a number text view from
 * the animated Float. The target is stored untyped and cast in each branch, so the selector and
 * target type must be paired by the caller.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.animation.ValueAnimator;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.torveria.duapp.libs.seller_rn.views.numbertextview.NumberRunningFontTextView;

public final class AnimatedValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    /** 0: resize the activity window; otherwise: update the running number text view. */
    public final int selector;

    public final KeyEvent.Callback target;

    public AnimatedValueUpdateListener(KeyEvent.Callback callback, int i) {
        this.selector = i;
        this.target = callback;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        KeyEvent.Callback callback = this.target;
        switch (selector) {
            case 0:
                int i = FsInstallmentOpenHawkActivity.DEFAULT_VALUE;
                // The animator must produce Integer values for selector 0; a Float here would
                // throw ClassCastException.
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                FsInstallmentOpenHawkActivity fsInstallmentOpenHawkActivity = (FsInstallmentOpenHawkActivity) callback;
                WindowManager.LayoutParams attributes = fsInstallmentOpenHawkActivity.getWindow().getAttributes();
                // -1 is MATCH_PARENT and 80 is Gravity.BOTTOM, so the window spans the full width
                // and stays anchored to the bottom edge while its height changes.
                attributes.width = -1;
                attributes.height = intValue;
                attributes.gravity = 80;
                fsInstallmentOpenHawkActivity.getWindow().setAttributes(attributes);
                return;
            default:
                NumberRunningFontTextView numberRunningFontTextView = (NumberRunningFontTextView) callback;
                // Frames that arrive after the view is detached set no text.
                if (numberRunningFontTextView.isAttachedToWindow()) {
                    numberRunningFontTextView.setText(numberRunningFontTextView.buildSpannableText(((Float) valueAnimator.getAnimatedValue()).floatValue()));
                    return;
                }
                return;
        }
    }
}
