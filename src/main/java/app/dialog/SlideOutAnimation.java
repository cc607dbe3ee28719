/*
 * Mirror of the slide-in animation: moves the dialog window's x from the full distance back to 0
 * by updating its layout params each frame.
 */
package app.dialog;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import org.jetbrains.annotations.Nullable;

public final class SlideOutAnimation extends Animation {

    public final WindowManager.LayoutParams params;
    public final int slideDistance;
    public final Dialog dialog;

    public SlideOutAnimation(WindowManager.LayoutParams params, int width, Dialog dialog) {
        this.params = params;
        this.slideDistance = width;
        this.dialog = dialog;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, @Nullable Transformation t) {
        WindowManager.LayoutParams params = this.params;
        // With width 400, interpolatedTime 0.25 gives x 300 and 1 gives x 0; a dialog without a
        // window is skipped.
        params.x = (int) (slideDistance * (1 - interpolatedTime));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setAttributes(params);
        }
    }
}
