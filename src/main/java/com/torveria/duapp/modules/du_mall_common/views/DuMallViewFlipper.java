/*
 * Cycles through its children on a timer, moving one child forward every flipInterval milliseconds
 * through a runnable posted to the view. updateFlipping starts or stops the timer when window
 * visibility or attach state changes. It acts only when the combined condition changes, so
 * repeated calls in the same state do nothing. Flipping needs autoStart to be set before the view
 * is attached, because attached is set only when autoStart is true.
 */
package com.torveria.duapp.modules.du_mall_common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DuMallViewFlipper extends DuMallViewAnimator {
    public boolean autoStart;
    public boolean flipping;
    public boolean attached = false;
    /**
     * Delay between flips in milliseconds, 3000 by default; a new value takes effect from the next
     * posted flip.
     */
    public int flipInterval = 3000;
    public final boolean flipEnabled = true;
    public final Runnable flipRunnable = new Runnable() {
        @Override // java.lang.Runnable
        public final void run() {
            if (DuMallViewFlipper.this.flipping) {
                // Adding 1 past the last child wraps to 0 in setDisplayedChild, so with three
                // children the order is 0, 1, 2, 0.
                DuMallViewFlipper.this.setDisplayedChild(DuMallViewFlipper.this.displayedChild + 1);
                // The runnable posts itself again, so the cycle keeps going until flipping is
                // false or removeCallbacks drops the pending run.
                DuMallViewFlipper.this.postDelayed(DuMallViewFlipper.this.flipRunnable, DuMallViewFlipper.this.flipInterval);
            }
        }
    };
    public boolean windowVisible = false;

    public DuMallViewFlipper(@NonNull Context context) {
        super(context);
    }

    public DuMallViewFlipper(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public DuMallViewFlipper(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public final void updateFlipping(boolean animate) {
        boolean shouldFlip = this.windowVisible && this.attached && this.flipEnabled;
        if (shouldFlip != this.flipping) {
            if (shouldFlip) {
                // The current child's visibility is applied again before the timer starts, so the
                // right child is showing when flipping begins.
                updateChildVisibility(this.displayedChild, animate);
                postDelayed(this.flipRunnable, this.flipInterval);
            } else {
                removeCallbacks(this.flipRunnable);
            }
            this.flipping = shouldFlip;
        }
    }

    @Override // com.torveria.duapp.modules.du_mall_common.views.DuMallViewAnimator, android.view.View
    public CharSequence getAccessibilityClassName() {
        return ViewFlipper.class.getName();
    }

    @IntRange(from = 0)
    public int getFlipInterval() {
        return this.flipInterval;
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.autoStart) {
            this.attached = true;
            updateFlipping(false);
        }
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.windowVisible = false;
        // Clearing windowVisible stops the timer on detach; attached itself stays true.
        updateFlipping(true);
    }

    @Override // android.view.View
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // 0 is View.VISIBLE; any other window visibility stops flipping.
        this.windowVisible = visibility == 0;
        updateFlipping(false);
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setFlipInterval(@IntRange(from = 0) int flipInterval) {
        this.flipInterval = flipInterval;
    }
}
