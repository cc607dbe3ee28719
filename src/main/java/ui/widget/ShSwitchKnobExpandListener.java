/*
 * Animator update listener that passes each animated value to ShSwitchView.setKnobExpandRate; the
 * animator must produce Float values, or the cast throws.
 */
package ui.widget;

import android.animation.ValueAnimator;

import com.torveria.duapp.common.widget.ShSwitchView;

public final class ShSwitchKnobExpandListener implements ValueAnimator.AnimatorUpdateListener {

    public final ShSwitchView switchView;

    public ShSwitchKnobExpandListener(ShSwitchView shSwitchView) {
        this.switchView = shSwitchView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        this.switchView.setKnobExpandRate(floatValue);
    }
}
