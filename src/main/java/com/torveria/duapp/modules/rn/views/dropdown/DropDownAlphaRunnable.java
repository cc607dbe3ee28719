/*
 * Runnable that sets the drop-down view's mask alpha to a value captured at construction, so the
 * change can be posted to run later.
 */
package com.torveria.duapp.modules.rn.views.dropdown;

public final class DropDownAlphaRunnable implements Runnable {
    public final AnimateDropDownView dropDownView;
    public final float alpha;

    public DropDownAlphaRunnable(final AnimateDropDownView dropDownView, final float alpha) {
        this.dropDownView = dropDownView;
        this.alpha = alpha;
    }

    @Override
    public final void run() {
        dropDownView.maskView.setAlpha(alpha);
    }
}
