/*
 * Sends each animation frame to one of two views, chosen by kind. Kind 0 sets a border width from
 * a scale value, and any other kind moves a marquee's text offset and redraws it.
 */
package com.torveria.duapp.modules.du_mall_common.widget;

import android.animation.ValueAnimator;
import android.view.View;

import kotlin.text.StringsKt;

// Kind 0 animates a MallLivingBorderView, any other kind a MarqueeTextView
public final class ViewAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final View target;

    public ViewAnimationUpdater(int kind, View target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        View target = this.target;
        switch (this.kind) {
            case 0: {
                // The value is parsed from its string form; a value that does not parse falls back
                // to 1, which keeps the width at borderWidth.
                Number number = StringsKt.toFloatOrNull(valueAnimator.getAnimatedValue().toString());
                float scale = (number == null ? Float.valueOf(1.0F) : number).floatValue();
                float one = 1;
                MallLivingBorderView borderView = (MallLivingBorderView) target;
                // width = (1 - (scale - 1) * 4) * borderWidth, e.g. scale 1.1 gives 0.6 of
                // borderWidth, and scale 1.25 gives zero.
                borderView.updateBorderWidth((one - (scale - one) * 4) * borderView.borderWidth);
                return;
            }
            default: {
                // This branch casts directly, so the animator must produce Float values for this
                // kind.
                float offset = (Float) valueAnimator.getAnimatedValue();
                MarqueeTextView marqueeView = (MarqueeTextView) target;
                marqueeView.startOffset = offset;
                marqueeView.invalidate();
                return;
            }
        }
    }
}
