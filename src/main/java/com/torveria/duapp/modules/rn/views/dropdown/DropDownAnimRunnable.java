/*
 * Deferred trigger that calls the drop-down view's animateDropDown for one target view and
 * direction, so the call can be posted to run later instead of immediately.
 */
package com.torveria.duapp.modules.rn.views.dropdown;

import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class DropDownAnimRunnable implements Runnable {
    public final AnimateDropDownView dropDownView;
    public final View targetView;
    public final boolean show;

    public DropDownAnimRunnable(final AnimateDropDownView dropDownView, final View targetView, final boolean show) {
        this.dropDownView = dropDownView;
        this.targetView = targetView;
        this.show = show;
    }

    @Override
    public final void run() {
        FastOutSlowInInterpolator fastOutSlowInInterpolator_ = AnimateDropDownView.fastOutSlowInInterpolator;
        // Passes the captured target and show flag unchanged; the drop-down view decides how the
        // animation runs.
        dropDownView.animateDropDown(targetView, show);
    }
}
