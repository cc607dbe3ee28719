/*
 * DslViewAnimator that moves to the next child every flipInterval milliseconds while it is
 * attached and its window is visible. The lifecycle callbacks update the attached and
 * windowVisible flags and then call setFlipping. setFlipping posts or removes FlipRunnable only
 * when the combined running state changes. FlipRunnable then posts itself again after each step
 * for as long as flipping stays true.
 */
package com.torveria.duapp.modules.du_yogalayout_common.view.flipper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DslViewFlipper extends DslViewAnimator {
    public boolean autoStart;
    public boolean attached;
    public boolean flipping;
    public final boolean flipEnabled = true;
    public final FlipRunnable flipRunnable = new FlipRunnable();
    public int flipInterval = 3000;
    public boolean windowVisible;

    /** Shows the next child and schedules itself again while flipping. */
    public final class FlipRunnable implements Runnable {
        @Override
        public final void run() {
            DslViewFlipper dslViewFlipper = DslViewFlipper.this;
            if (dslViewFlipper.flipping) {
                // Stepping past the last child wraps to 0 in setDisplayedChild, so the flipper
                // cycles through its children.
                dslViewFlipper.setDisplayedChild(dslViewFlipper.displayedChild + 1);
                dslViewFlipper.postDelayed(dslViewFlipper.flipRunnable, dslViewFlipper.flipInterval);
            }
        }
    }

    public DslViewFlipper(@NonNull Context context) {
        super(context);
    }

    public DslViewFlipper(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public DslViewFlipper(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public void setAutoStart(boolean z) {
        this.autoStart = z;
    }

    public void setFlipInterval(@IntRange(from = 0) int i) {
        this.flipInterval = i;
    }

    @IntRange(from = 0)
    public int getFlipInterval() {
        return this.flipInterval;
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return ViewFlipper.class.getName();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // attached is set only here and only when autoStart is on, so with autoStart off, flipping
        // never starts.
        if (this.autoStart) {
            this.attached = true;
            setFlipping(false);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.windowVisible = false;
        setFlipping(true);
    }

    @Override
    public final void onWindowVisibilityChanged(int i) {
        super.onWindowVisibilityChanged(i);
        this.windowVisible = i == 0;
        setFlipping(false);
    }

    /**
     * The argument is only the animate flag passed to applyChildVisibility when flipping starts;
     * whether to run comes from the three flags. Becoming visible while attached shows the current
     * child and posts the first flip after flipInterval. Detaching clears windowVisible, which
     * removes the pending flip.
     */
    public final void setFlipping(boolean z) {
        boolean running = this.windowVisible && this.attached && this.flipEnabled;
        if (running != this.flipping) {
            FlipRunnable flipRunnable2 = this.flipRunnable;
            if (running) {
                applyChildVisibility(this.displayedChild, z);
                postDelayed(flipRunnable2, (long) this.flipInterval);
            } else {
                removeCallbacks(flipRunnable2);
            }
            this.flipping = running;
        }
    }
}
