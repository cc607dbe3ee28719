/*
 * An animator update listener that moves the panorama's image matrix between two poses as the
 * animated value runs. X and scale blend the view's current values with stored ones, while Y
 * blends two stored values. Unlike GuardedPanoramaUpdater, it does not check whether the view is
 * still alive.
 */
package com.torveria.duapp.modules.du_mall_common.clothes3d;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

public final class PanoramaAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final PanoramaImageView panoramaView;
    public final float startTranslateX;
    public final float endTranslateY;
    public final float startTranslateY;
    public final float endScale;

    public PanoramaAnimationUpdater(PanoramaImageView panoramaImageView, float startTranslateX, float endTranslateY, float startTranslateY, float endScale) {
        this.panoramaView = panoramaImageView;
        this.startTranslateX = startTranslateX;
        this.endTranslateY = endTranslateY;
        this.startTranslateY = startTranslateY;
        this.endScale = endScale;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Float value;
        int i = PanoramaImageView.INITIAL_VALUE;
        Object animatedValue = valueAnimator.getAnimatedValue();
        if (animatedValue instanceof Float) {
            value = (Float) animatedValue;
        } else {
            value = null;
        }
        if (value != null) {
            float floatValue = value.floatValue();
            PanoramaImageView panoramaImageView = this.panoramaView;
            float currentTranslateX = panoramaImageView.translateX;
            float startX = this.startTranslateX;
            // At value 1 this gives the view's current translateX, and at 0 it gives
            // startTranslateX; scale below works the same way.
            float translateX = (currentTranslateX - startX) * floatValue + startX;
            float startY = this.startTranslateY;
            float endY = this.endTranslateY;
            // Y runs from startTranslateY at value 1 to endTranslateY at value 0. For example,
            // start 300, end 0 and value 0.5 give 150.
            float translateY = (startY - endY) * floatValue + endY;
            float currentScale = panoramaImageView.scale;
            float targetScale = this.endScale;
            float scale = (currentScale - targetScale) * floatValue + targetScale;
            Matrix matrix = panoramaImageView.imageMatrix;
            // setScale replaces the matrix contents, so each frame is built from scratch rather
            // than on top of the previous frame's transform.
            matrix.setScale(scale, scale);
            matrix.postTranslate(translateX, translateY);
            panoramaImageView.setImageMatrix(matrix);
        }
    }
}
