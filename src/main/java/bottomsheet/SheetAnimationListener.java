/*
 * Forwards each animated value to the behavior's MaterialShapeDrawable as its interpolation, so
 * the sheet's shape changes as the animation runs.
 */
package bottomsheet;

import android.animation.ValueAnimator;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.torveria.duapp.libs.du_hawk.view.behavior.HawkBottomSheetBehavior;

public final class SheetAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final HawkBottomSheetBehavior behavior;
    
    public SheetAnimationListener(HawkBottomSheetBehavior behavior){
        this.behavior = behavior;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires the animator to produce Float values; any other type throws
        // ClassCastException.
        float val = (float)(animation.getAnimatedValue());
        // The drawable is read again on every frame and skipped while it is null.
        MaterialShapeDrawable material = behavior.materialShapeDrawable;
        if (material != null) {
            material.setInterpolation(val);
        }
    }
    
}
