/*
 * Maps animation progress to two parabolic hops that start and end at 0: the first peaks at 0.6
 * when f is 0.125, the second at 0.3 when f is 0.625.
 */
package app.anim;

import android.view.animation.Interpolator;

public final class BounceInterpolator2 implements Interpolator {
    @Override
    public final float getInterpolation(float f) {
        if (((double) f) < 0.25d) {
            f = (((float) Math.pow(((double) f) - 0.125d, 2.0d)) * -38.4f) + 0.6f;
        } else if (((double) f) < 0.5d) {
            f = 0.0f;
        } else if (((double) f) < 0.75d) {
            f = (((float) Math.pow(((double) f) - 0.625d, 2.0d)) * -19.2f) + 0.3f;
        } else {
            f = 0.0f;
        }
        return f;
    }
}
