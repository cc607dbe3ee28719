/*
 * FrameLayout that shows one child at a time, tracked by the displayedChild index, with optional
 * in and out animations as in the platform ViewAnimator. setDisplayedChild wraps the index into
 * range and calls applyChildVisibility, which shows the chosen child and hides or animates out the
 * others. The add and remove overrides keep displayedChild on a valid child as children change.
 * When the last child goes, they reset it along with firstDisplay. firstDisplay and
 * animateFirstView decide whether the first showing animates.
 */
package com.torveria.duapp.modules.du_yogalayout_common.view.flipper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DslViewAnimator extends FrameLayout {
    /**
     * When false, the first showing after creation, or after all children are removed, skips the
     * animations.
     */
    public boolean animateFirstView = true;
    public int displayedChild;
    public boolean firstDisplay = true;
    public Animation inAnimation;
    public Animation outAnimation;

    public DslViewAnimator(@NonNull Context context) {
        super(context);
    }

    public DslViewAnimator(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public DslViewAnimator(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return ViewAnimator.class.getName();
    }

    @Override
    public final void addView(View view, int i, ViewGroup.LayoutParams layoutParams) {
        super.addView(view, i, layoutParams);
        // The first child added becomes visible and later ones start hidden (0 is VISIBLE, 8 is
        // GONE), so an append leaves the shown child as it was.
        if (getChildCount() == 1) {
            view.setVisibility(0);
        } else {
            view.setVisibility(8);
        }
        // An index of -1 appends and leaves the displayed index alone. Inserting at or before the
        // displayed child moves it one place right: with displayedChild 2, an insert at 1 gives 3,
        // so the same view stays shown.
        if (i >= 0) {
            int i2 = this.displayedChild;
            if (i2 >= i) {
                setDisplayedChild(i2 + 1);
            }
        }
    }

    /**
     * Animations play only when the flag is true. An outgoing child stays visible during its out
     * animation, and the listener hides it when the animation ends.
     */
    public final void applyChildVisibility(int i, boolean z) {
        int childCount = getChildCount();
        for (int i2 = 0; i2 < childCount; i2++) {
            View childAt = getChildAt(i2);
            if (i2 == i) {
                if (z) {
                    Animation animation = this.inAnimation;
                    if (animation != null) {
                        childAt.startAnimation(animation);
                    }
                }
                childAt.setVisibility(0);
                this.firstDisplay = false;
            } else if (z && this.outAnimation != null && childAt.getVisibility() == 0) {
                childAt.startAnimation(this.outAnimation);
                // The listener hides every child but the shown one when the out animation ends, then
                // detaches itself.
                this.outAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        for (int i3 = 0; i3 < DslViewAnimator.this.getChildCount(); i3++) {
                            // The listener reads displayedChild when it fires, so a switch made
                            // during the animation keeps the newer child visible.
                            if (i3 != DslViewAnimator.this.displayedChild) {
                                DslViewAnimator.this.getChildAt(i3).setVisibility(8);
                            }
                        }
                        DslViewAnimator.this.outAnimation.setAnimationListener(null);
                    }
                });
            } else if (childAt.getAnimation() == this.inAnimation) {
                childAt.clearAnimation();
                childAt.setVisibility(8);
            } else {
                childAt.setVisibility(8);
            }
        }
    }

    public boolean getAnimateFirstView() {
        return this.animateFirstView;
    }

    @Override
    public int getBaseline() {
        // Baseline alignment follows the shown child and falls back to the frame's own baseline
        // when there is none.
        return getCurrentView() != null ? getCurrentView().getBaseline() : super.getBaseline();
    }

    public View getCurrentView() {
        return getChildAt(this.displayedChild);
    }

    public int getDisplayedChild() {
        return this.displayedChild;
    }

    public Animation getInAnimation() {
        return this.inAnimation;
    }

    public Animation getOutAnimation() {
        return this.outAnimation;
    }

    @Override
    public final void removeAllViews() {
        super.removeAllViews();
        this.displayedChild = 0;
        this.firstDisplay = true;
    }

    @Override
    public final void removeView(View view) {
        // A view that is not a child gives -1 and is ignored.
        int indexOfChild = indexOfChild(view);
        if (indexOfChild >= 0) {
            removeViewAt(indexOfChild);
        }
    }

    @Override
    public final void removeViewAt(int i) {
        super.removeViewAt(i);
        int childCount = getChildCount();
        if (childCount == 0) {
            this.displayedChild = 0;
            this.firstDisplay = true;
            return;
        }
        int i2 = this.displayedChild;
        // If the displayed index now lies past the end, it moves to the last child. If the
        // displayed child itself was removed, the same index is applied again to show its
        // successor. With three children showing index 2, removing index 2 leaves two and shows
        // index 1.
        if (i2 >= childCount) {
            setDisplayedChild(childCount - 1);
        } else if (i2 == i) {
            setDisplayedChild(i2);
        }
    }

    @Override
    public final void removeViewInLayout(View view) {
        // Routed through removeView so that removals during layout also update displayedChild.
        removeView(view);
    }

    @Override
    public final void removeViews(int i, int i2) {
        super.removeViews(i, i2);
        if (getChildCount() == 0) {
            this.displayedChild = 0;
            this.firstDisplay = true;
            return;
        }
        int i3 = this.displayedChild;
        // When the displayed child was in the removed range, the same index is applied again, and
        // setDisplayedChild wraps it if it is now past the end. With four children showing index
        // 3, removeViews(2, 2) leaves two, and 3 wraps to 0.
        if (i3 >= i && i3 < i + i2) {
            setDisplayedChild(i3);
        }
    }

    @Override
    public final void removeViewsInLayout(int i, int i2) {
        removeViews(i, i2);
    }

    public void setAnimateFirstView(boolean z) {
        this.animateFirstView = z;
    }

    public void setDisplayedChild(int i) {
        this.displayedChild = i;
        boolean z = false;
        // Out-of-range indices wrap around: one past the last child becomes 0, and -1 becomes the
        // last child.
        if (i >= getChildCount()) {
            this.displayedChild = 0;
        } else if (i < 0) {
            this.displayedChild = getChildCount() - 1;
        }
        // Focus is checked before the switch. If a child held it, focus is requested again in the
        // forward direction (2 is View.FOCUS_FORWARD).
        if (getFocusedChild() != null) {
            z = true;
        }
        boolean z2 = true;
        // Animation is skipped only for the first showing, and only when animateFirstView is
        // false.
        if (!this.firstDisplay || this.animateFirstView) {
            z2 = false;
        }
        applyChildVisibility(this.displayedChild, !z2);
        if (z) {
            requestFocus(2);
        }
    }

    public void setInAnimation(Animation animation) {
        this.inAnimation = animation;
    }

    public void setOutAnimation(Animation animation) {
        this.outAnimation = animation;
    }
}
