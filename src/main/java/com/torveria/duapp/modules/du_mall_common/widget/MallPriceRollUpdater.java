/*
 * Writes the animated value into the roll view's price TextView on each frame as whole-number
 * text, with an optional prefix in front.
 */
package com.torveria.duapp.modules.du_mall_common.widget;

import android.animation.ValueAnimator;
import android.widget.TextView;

import kotlin.text.StringsKt;

public final class MallPriceRollUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final MallPriceRollTextView rollView;
    public final String prefix;

    public MallPriceRollUpdater(MallPriceRollTextView rollView, String prefix) {
        this.rollView = rollView;
        this.prefix = prefix;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        TextView priceView = this.rollView.priceView;
        StringBuilder sb = new StringBuilder();
        // A null or blank prefix, such as " ", is left out, so only the number is shown.
        if (!(this.prefix == null || StringsKt.isBlank(this.prefix))) {
            sb.append(this.prefix);
        }
        Object animatedValue = animation.getAnimatedValue();
        // The cast to long drops the fraction toward zero, e.g. prefix "~" and value 12.7 give
        // "~12".
        sb.append(String.valueOf((long) ((Float) animatedValue).floatValue()));
        priceView.setText(sb.toString());
    }
}
