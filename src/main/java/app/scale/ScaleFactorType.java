/*
 * Fresco scale type that fits the child inside the bounds while keeping its aspect ratio,
 * multiplies that scale by scaleFactor and centers the result.
 */
package app.scale;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.facebook.drawee.drawable.ScalingUtils;

import org.jetbrains.annotations.NotNull;

public final class ScaleFactorType extends ScalingUtils.AbstractScaleType {

    public final float scaleFactor;

    public ScaleFactorType(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    @Override
    public final void getTransformImpl(@NotNull Matrix matrix, @NotNull Rect rect, int childWidth, int childHeight, float focusX, float focusY, float scaleX, float scaleY) {
        float min = Math.min(scaleX, scaleY) * this.scaleFactor;
        // Example: 100x100 bounds at the origin, a 200x100 child and factor 1 give scale 0.5, a
        // 100x50 image, left 0 and top 25; 0.5 is added to each offset before translating.
        float left = ((float) rect.left) + (((float) rect.width()) - (((float) childWidth) * min)) * 0.5f;
        float top = ((float) rect.top) + (((float) rect.height()) - (((float) childHeight) * min)) * 0.5f;
        matrix.setScale(min, min);
        matrix.postTranslate(left + 0.5f, top + 0.5f);
    }
}
