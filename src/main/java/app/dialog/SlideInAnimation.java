/*
 * Animates a dialog window horizontally by rewriting the x of shared layout params on each frame
 * and applying them to the dialog's window.
 */
package app.dialog;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import org.jetbrains.annotations.Nullable;

/**
 * 侧滑入场动画
 */
public final class SlideInAnimation extends Animation
{

   public final WindowManager.LayoutParams params;
   public final int slideDistance;
   public final Dialog dialog;

   public SlideInAnimation(WindowManager.LayoutParams params, int width,
                           Dialog dialog)
   {
      this.params = params;
      this.slideDistance = width;
      this.dialog = dialog;
   }

   @Override
   public final void applyTransformation(float interpolatedTime, @Nullable Transformation t)
   {
      WindowManager.LayoutParams params = this.params;
      // x grows from 0 to the full width; with width 400, interpolatedTime 0.5 gives x 200. When
      // the dialog has no window, the params still change but nothing is applied.
      params.x = (int) (slideDistance * interpolatedTime);
      Window window = dialog.getWindow();
      if (window != null)
      {
         window.setAttributes(params);
      }
   }
}
