/*
 * Builds an entrance animation that fades in, grows and slides the view up from the bottom edge of
 * its parent, queued together on the inherited animatorSet.
 */
package app.animator;

import android.view.View;
import android.view.ViewGroup;

import animation.AbstractAnimator;
import animation.PropertyValuesAnimator;
import base.BaseAnimator;

public final class UpSlideAlphaAnimator extends BaseAnimator {
    @Override
    public final void animate(View view) {
        // The parent must be a ViewGroup and not null, or the cast fails. The start offset is the
        // parent height minus the view top, so a height of 800 and a top of 500 start 300 px
        // lower. The view then overshoots 60 px upward and settles at 0.
        animatorSet.playTogether(new AbstractAnimator[]{PropertyValuesAnimator.of(view, "alpha", 0f, 1f, 1f), PropertyValuesAnimator.of(view, "scaleX", .1f, .475f, 1), PropertyValuesAnimator.of(view, "scaleY", .1f, .475f, 1), PropertyValuesAnimator.of(view, "translationY", ((ViewGroup) view.getParent()).getHeight() - view.getTop(), -60f, 0)});
    }
}
