/*
 * Shared Fresco scale type that scales by scaleX on both axes and pins the image's top-left corner
 * to the bounds' top-left; scaleY and the focus point are not used.
 */
package app.scale;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.facebook.drawee.drawable.ScalingUtils;

import org.jetbrains.annotations.NotNull;

public final class TopLeftScaleType extends ScalingUtils.AbstractScaleType {
  @NotNull
  public static final TopLeftScaleType instance = new TopLeftScaleType();

  @Override
  public final void getTransformImpl(@NotNull Matrix matrix, @NotNull Rect rect, int childWidth, int childHeight, float focusX, float focusY, float scaleX, float scaleY) {
      float left = (float) rect.left;
      float top = (float) rect.top;
      matrix.setScale(scaleX, scaleX);
      matrix.postTranslate(left, top);
  }
}
