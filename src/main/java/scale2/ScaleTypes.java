/*
 * Two Fresco scale types exposed as shared singletons. FitXCropTop scales the image to the
 * parent's width from the top-left origin, and stretches the height further only when the scaled
 * image would be shorter than the parent. FitXYAdjustBounds scales uniformly by either the width
 * ratio or the height ratio and centers the image along the other axis.
 */
package scale2;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.facebook.drawee.drawable.ScalingUtils;

import org.jetbrains.annotations.NotNull;

public final class ScaleTypes {
    @NotNull
    public static final FitXCropTop fitXCropTop = FitXCropTop.instance;

    @NotNull
    public static final FitXYAdjustBounds fitXYAdjustBounds = FitXYAdjustBounds.instance;


    public static final class FitXCropTop extends ScalingUtils.AbstractScaleType {

        @NotNull
        public static final FitXCropTop instance = new FitXCropTop();

        @Override
        public final void getTransformImpl(@NotNull Matrix outTransform, @NotNull Rect parentRect, int childWidth, int childHeight, float focusX, float focusY, float scaleX, float scaleY) {
            outTransform.reset();
            int parentWidth = parentRect.right - parentRect.left;
            int parentHeight = parentRect.bottom - parentRect.top;
            // For a 1080x600 parent and a 540x200 child, scale is 2. Since 200*2=400 is below 600,
            // heightScale becomes 3 and the image fills 1080x600. A 540x400 child keeps 2 on both
            // axes and becomes 1080x800, which extends past the bottom.
            float scale = (float)parentWidth / (float)childWidth;
            // width always fills; height is stretched when it would fall short of the parent
            float heightScale = scale;
            if ((float)childHeight * scale < (float)parentHeight) {
                heightScale = (float)parentHeight / (float)childHeight;
            }

            outTransform.postScale(scale, heightScale, 0.0F, 0.0F);
        }

        @NotNull
        @Override
        public String toString() {
            return "FitX_CropTop";
        }

    }

    public static final class FitXYAdjustBounds extends ScalingUtils.AbstractScaleType {

        @NotNull
        public static final FitXYAdjustBounds instance = new FitXYAdjustBounds();

        @Override
        public final void getTransformImpl(@NotNull Matrix outTransform, @NotNull Rect parentRect, int childWidth, int childHeight, float focusX, float focusY, float scaleX, float scaleY) {
            outTransform.reset();
            int rw = parentRect.right - parentRect.left;
            int rh = parentRect.bottom - parentRect.top;
            // Integer division: a 300x400 child gives 0, a 500x200 child gives 2, and a child
            // height of zero throws ArithmeticException.
            int childRatio = childWidth / childHeight;
            int fittedWidth = Math.min(rw, childWidth);
            int scaledHeight = Math.min(rh, childHeight) * childRatio;
            float scaleXRatio = rw / (float) childWidth;
            float scaleYRatio = rh / (float) childHeight;
            // Chooses the height ratio and centers horizontally when scaledHeight exceeds
            // fittedWidth. For a 1000x500 parent and a 400x100 child, the ratio is 4, so
            // scaledHeight is 400, which equals fittedWidth 400. The width ratio 2.5 therefore
            // applies, giving 1000x250 with transY (500-250)*0.5 = 125.
            if (scaledHeight > fittedWidth) {
                float transX = parentRect.left + (parentRect.width() - childWidth * scaleYRatio) * 0.5f;
                outTransform.postScale(scaleYRatio, scaleYRatio, parentRect.left + 0.5f, parentRect.top+0.5f);
                outTransform.postTranslate(transX, 0);
            } else {
                float transY = parentRect.top + (parentRect.height() - childHeight * scaleXRatio) * 0.5f;
                outTransform.postScale(scaleXRatio, scaleXRatio);
                outTransform.postTranslate(0, transY);
            }
        }

        @NotNull
        @Override
        public String toString() {
            return "FitXY_AdjustBounds";
        }

    }

}
