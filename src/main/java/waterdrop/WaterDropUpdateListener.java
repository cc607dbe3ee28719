/*
 * On each animator tick, reads the animated float, reshapes the view's two DropShapes, then
 * requests a redraw.
 */
package waterdrop;

import android.animation.ValueAnimator;

import com.scwang.smartrefresh.header.waterdrop.WaterDropView;

public final class WaterDropUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final WaterDropView view;

    public WaterDropUpdateListener(WaterDropView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator value) {
        float factor = (Float) value.getAnimatedValue();
        DropShape top = this.view.b;
        // With factor 0 the first radius equals f, and at 1 it is 0.75 times f; the second radius
        // moves linearly from f to g, and its y sits 4 times factor times f below the first.
        top.radius = (float) (this.view.f - factor * 0.25D * (double) this.view.f);
        DropShape bottom = this.view.c;
        bottom.radius = (float) (this.view.g - this.view.f) * factor + (float) this.view.f;
        bottom.y = top.y + factor * 4.0F * (float) this.view.f;
        this.view.postInvalidate();
    }
}
