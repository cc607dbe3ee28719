/*
 * Animator listener that, once the animation ends, calls the wave view's a() and then sets its l
 * field to false.
 */
package app.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.smartrefresh.header.waveswipe.WaveView;

public final class WaveEndListener extends AnimatorListenerAdapter {
    public final WaveView waveView;

    public WaveEndListener(WaveView waveView) {
        this.waveView = waveView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.waveView.a();
        this.waveView.l = false;
    }
}
