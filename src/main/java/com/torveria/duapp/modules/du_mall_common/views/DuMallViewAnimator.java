/*
 * A FrameLayout that shows one child, tracked by displayedChild, and sets the others to GONE.
 * Adding or removing children adjusts displayedChild so it stays on a valid child, and
 * setDisplayedChild wraps out-of-range indices. updateChildVisibility makes the actual switch. It
 * can run the in animation on the shown child and the out animation on children that were visible.
 * showingFirst and animateFirstView together decide whether the first switch animates.
 */
package com.torveria.duapp.modules.du_mall_common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DuMallViewAnimator extends FrameLayout {
    /**
     * When false, the first switch (after creation or after every child is removed) is made
     * without animation.
     */
    public boolean animateFirstView = true;
    public int displayedChild;
    public Animation inAnimation;
    public Animation outAnimation;
    /**
     * True until updateChildVisibility shows a child; it is set back to true whenever the last
     * child is removed.
     */
    public boolean showingFirst = true;

    public interface ItemChangedListener {
    }

    public DuMallViewAnimator(@NonNull Context context) {
        super(context);
    }

    public DuMallViewAnimator(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public DuMallViewAnimator(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override // android.view.ViewGroup
    public final void addView(View view, int index, ViewGroup.LayoutParams layoutParams) {
        super.addView(view, index, layoutParams);
        // The first child becomes VISIBLE and each later child GONE, so adding a child does not
        // change which child is visible by itself.
        if (getChildCount() == 1) {
            view.setVisibility(0);
        } else {
            view.setVisibility(8);
        }
        // Inserting at or before the shown index pushes that child right, so the index follows it:
        // showing 2 and inserting at 1 gives 3. For the first child inserted at 0, the shift asks
        // for 1, which wraps back to 0. An append index of -1 skips this.
        if (index >= 0 && this.displayedChild >= index) {
            setDisplayedChild(this.displayedChild + 1);
        }
    }

    @Override // android.view.View
    public CharSequence getAccessibilityClassName() {
        // Reports itself as a ViewAnimator to accessibility services.
        return ViewAnimator.class.getName();
    }

    public boolean getAnimateFirstView() {
        return this.animateFirstView;
    }

    @Override // android.view.View
    public int getBaseline() {
        View currentView = getCurrentView();
        // The baseline comes from the shown child, so the view lines up with its visible content.
        return currentView != null ? currentView.getBaseline() : super.getBaseline();
    }

    public View getCurrentView() {
        // Returns null when there are no children, since displayedChild is then 0.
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

    @Override // android.view.ViewGroup
    public final void removeAllViews() {
        super.removeAllViews();
        this.displayedChild = 0;
        this.showingFirst = true;
    }

    @Override // android.view.ViewGroup
    public final void removeView(View view) {
        // Routes through removeViewAt so the displayed index gets adjusted; a view that is not a
        // child is ignored.
        int indexOfChild = indexOfChild(view);
        if (indexOfChild >= 0) {
            removeViewAt(indexOfChild);
        }
    }

    @Override // android.view.ViewGroup
    public final void removeViewAt(int index) {
        super.removeViewAt(index);
        int childCount = getChildCount();
        if (childCount == 0) {
            this.displayedChild = 0;
            this.showingFirst = true;
            return;
        }
        int current = this.displayedChild;
        // If the shown child was last and is removed, the new last child is shown. If the shown
        // child itself was removed, the same index is shown again and now holds its right
        // neighbour. Example: three children, showing 2, remove 2 leaves two, so 1 is shown.
        if (current >= childCount) {
            setDisplayedChild(childCount - 1);
        } else if (current == index) {
            setDisplayedChild(current);
        }
    }

    @Override // android.view.ViewGroup
    public final void removeViewInLayout(View view) {
        // Goes through removeView so the displayed index is adjusted during layout passes too.
        removeView(view);
    }

    @Override // android.view.ViewGroup
    public final void removeViews(int start, int count) {
        super.removeViews(start, count);
        if (getChildCount() == 0) {
            this.displayedChild = 0;
            this.showingFirst = true;
            return;
        }
        int current = this.displayedChild;
        // The index is re-applied only when the shown child was inside the removed range, and
        // setDisplayedChild wraps it if it is now past the end. Example: five children showing 3,
        // removeViews(2, 2) leaves three, and 3 wraps to 0.
        if (current >= start && current < start + count) {
            setDisplayedChild(current);
        }
    }

    @Override // android.view.ViewGroup
    public final void removeViewsInLayout(int start, int count) {
        removeViews(start, count);
    }

    public void setAnimateFirstView(boolean animateFirstView) {
        this.animateFirstView = animateFirstView;
    }

    /**
     * Out-of-range values wrap: any value at or past the end goes to 0, and any negative value
     * goes to the last child. DuMallViewFlipper relies on this when it cycles by adding 1.
     */
    public void setDisplayedChild(int whichChild) {
        this.displayedChild = whichChild;
        if (whichChild >= getChildCount()) {
            this.displayedChild = 0;
        } else if (whichChild < 0) {
            this.displayedChild = getChildCount() - 1;
        }
        boolean hadFocus = getFocusedChild() != null;
        // Animation is skipped only while nothing has been shown yet and animateFirstView is
        // false.
        updateChildVisibility(this.displayedChild, (this.showingFirst && !this.animateFirstView) ? false : true);
        // If a child had focus, focus is requested again in the forward direction so it can leave
        // a child that may now be hidden.
        if (hadFocus) {
            requestFocus(2);
        }
    }

    public void setInAnimation(Animation animation) {
        this.inAnimation = animation;
    }

    public void setItemChangedListener(ItemChangedListener itemChangedListener) {
    }

    public void setOutAnimation(Animation animation) {
        this.outAnimation = animation;
    }

    /**
     * Goes over each child once: the target becomes VISIBLE, visible others get the out animation
     * and are hidden when it ends, and the rest become GONE at once.
     */
    public final void updateChildVisibility(final int index, boolean animate) {
        int childCount = getChildCount();
        for (int childIndex = 0; childIndex < childCount; childIndex++) {
            final View childAt = getChildAt(childIndex);
            if (childIndex == index) {
                if (animate && this.inAnimation != null) {
                    childAt.startAnimation(this.inAnimation);
                }
                childAt.setVisibility(0);
                this.showingFirst = false;
            } else if (animate && this.outAnimation != null && childAt.getVisibility() == 0) {
                childAt.startAnimation(this.outAnimation);
                // The one shared outAnimation carries a single listener, which removes itself
                // after hiding every child that is not the shown one.
                this.outAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override // android.view.animation.Animation.AnimationListener
                    public final void onAnimationRepeat(Animation animation) {
                    }

                    @Override // android.view.animation.Animation.AnimationListener
                    public final void onAnimationStart(Animation animation) {
                    }

                    @Override // android.view.animation.Animation.AnimationListener
                    public final void onAnimationEnd(Animation animation) {
                        for (int i = 0; i < DuMallViewAnimator.this.getChildCount(); i++) {
                            // displayedChild is read when the animation ends, so a switch made in
                            // the meantime is respected.
                            if (i != DuMallViewAnimator.this.displayedChild) {
                                DuMallViewAnimator.this.getChildAt(i).setVisibility(8);
                            }
                        }
                        DuMallViewAnimator.this.outAnimation.setAnimationListener(null);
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
}
