/*
 * Copies each animated value into the wave view's j field and asks for a redraw on the next
 * animation frame.
 */
package app.anim;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.header.waveswipe.WaveView;

public final class WaveUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final WaveView view;

    public WaveUpdateListener(WaveView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Assumes a float animator; any other value type throws ClassCastException.
        this.view.j = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        this.view.postInvalidateOnAnimation();
    }
}
