/*
 * An animator update listener that, while the panorama view is still alive, blends the view's
 * current translation and scale with stored values using the animated value, then writes the
 * result into the view's image matrix. If the view is no longer alive, or the animated value is
 * not a Float, the frame changes nothing.
 */
package com.torveria.duapp.modules.du_mall_common.clothes3d;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

import com.torveria.duapp.common.extension.ViewAliveKt;

public final class GuardedPanoramaUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final PanoramaImageView panoramaView;
    public final float startTranslateX;
    public final float endTranslateY;
    public final float endScale;

    public GuardedPanoramaUpdater(PanoramaImageView panoramaImageView, float startTranslateX, float endTranslateY, float endScale) {
        this.panoramaView = panoramaImageView;
        this.startTranslateX = startTranslateX;
        this.endTranslateY = endTranslateY;
        this.endScale = endScale;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Float value;
        int i = PanoramaImageView.INITIAL_VALUE;
        PanoramaImageView panoramaImageView = this.panoramaView;
        if (ViewAliveKt.isViewAlive(panoramaImageView)) {
            Object animatedValue = valueAnimator.getAnimatedValue();
            if (animatedValue instanceof Float) {
                value = (Float) animatedValue;
            } else {
                value = null;
            }
            if (value != null) {
                float floatValue = value.floatValue();
                float currentTranslateX = panoramaImageView.translateX;
                float startX = this.startTranslateX;
                // The animated value weights the view's current value against the stored one: 1
                // keeps the current translateX and 0 gives startTranslateX. For example, current
                // 100, stored 20 and value 0.25 give 80 * 0.25 + 20 = 40.
                float translateX = (currentTranslateX - startX) * floatValue + startX;
                float currentTranslateY = panoramaImageView.translateY;
                float endY = this.endTranslateY;
                // Y and scale follow the same rule as X: the value at 1 is the view's own, and the
                // value at 0 is the stored one.
                float translateY = (currentTranslateY - endY) * floatValue + endY;
                float currentScale = panoramaImageView.scale;
                float targetScale = this.endScale;
                float scale = (currentScale - targetScale) * floatValue + targetScale;
                Matrix matrix = panoramaImageView.imageMatrix;
                // setScale overwrites whatever the matrix held, so each frame starts fresh.
                // postTranslate applies after the scale, so the offsets are not multiplied by it.
                matrix.setScale(scale, scale);
                matrix.postTranslate(translateX, translateY);
                panoramaImageView.setImageMatrix(matrix);
            }
        }
    }
}
