/*
 * Drives the capture button's background from an animated float value. Each frame narrows the
 * background rectangle symmetrically, fades its paint, and requests a redraw.
 */
package com.torveria.duapp.modules.du_mall_common.widget.ar_3d;

import android.animation.ValueAnimator;

import app.display.ScreenUtils;

public final class CaptureButtonAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final Mall3dArCaptureButton configProvider;

    public CaptureButtonAnimationUpdater(Mall3dArCaptureButton configProvider2) {
        this.configProvider = configProvider2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float value = (Float) animator.getAnimatedValue();
        Mall3dArCaptureButton captureButton = this.configProvider;
        // The value insets both edges of a 138 dp wide rectangle by the same amount, so the shape
        // shrinks toward its centre.
        captureButton.getBgRectF().left = value;
        captureButton.getBgRectF().right = ScreenUtils.dpToPx(138) - value;
        // Alpha falls linearly from 125 at value 0 to 0 at 40 dp; at 20 dp it is (1 - 0.5) * 125 =
        // 62.
        captureButton.getBgPaint().setAlpha((int) ((1 - value / ScreenUtils.dpToPx(40)) * 125));
        captureButton.invalidate();
    }
}
