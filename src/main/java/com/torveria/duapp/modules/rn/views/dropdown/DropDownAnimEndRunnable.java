/*
 * Final step of a drop-down animation. It pins the target view at its end translation and logs the
 * direction. On hide, it also removes the drop-down from layout and notifies its dismiss listener.
 */
package com.torveria.duapp.modules.rn.views.dropdown;

import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.torveria.duapp.modules.rn.utils.MiniLog;

public final class DropDownAnimEndRunnable implements Runnable {
    public final View targetView;
    public final float translationY;
    public final boolean show;
    public final AnimateDropDownView dropDownView;

    public DropDownAnimEndRunnable(final View targetView, final float translationY, final boolean show, final AnimateDropDownView dropDownView) {
        this.targetView = targetView;
        this.translationY = translationY;
        this.show = show;
        this.dropDownView = dropDownView;
    }

    @Override
    public final void run() {
        FastOutSlowInInterpolator fastOutSlowInInterpolator_ = AnimateDropDownView.fastOutSlowInInterpolator;
        // Applies the end translation directly, so the target rests at exactly this offset when
        // this step runs.
        targetView.setTranslationY(translationY);
        final boolean isShow = show;
        MiniLog.verbose("AnimateDropDownView", "onAnimateEnd isShow:" + isShow);
        // Only a hide ends with GONE. A show leaves visibility as it was set before the animation.
        if (!isShow) {
            final AnimateDropDownView dropDownView = this.dropDownView;
            dropDownView.setVisibility(View.GONE);
            // The listener may be null. In that case the view is hidden without any callback.
            final AnimateDropDownView.DismissListener dismissListener_ = dropDownView.dismissListener;
            if (dismissListener_ != null) {
                dismissListener_.onDismiss();
            }
        }
    }
}
