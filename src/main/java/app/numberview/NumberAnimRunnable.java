/*
 * Runnable that captures a view and a target number and, when run, starts that view's animation to
 * the number through animateToNum.
 */
package app.numberview;

import com.torveria.duapp.libs.seller_rn.views.numbertextview.NumberRunningFontTextView;

public final class NumberAnimRunnable implements Runnable {
    public final NumberRunningFontTextView view;
    public final float value;

    public NumberAnimRunnable(NumberRunningFontTextView view, float value) {
        this.view = view;
        this.value = value;
    }

    @Override
    public final void run() {
        view.animateToNum(value);
    }
}
