/*
 * Turns gestures on the zoomable photo into viewer actions, using the fragment's currentState as a
 * small state machine: -1 is idle and -2 is drag-to-exit. A double tap zooms back to the fit
 * scale, a long press hands the large image URL to the MessageListener, and a confirmed single tap
 * exits. A downward drag at fit scale enters state -2. From then on each scroll step moves the
 * image, shrinks it and fades the container background, and PhotoTouchListener decides on release
 * whether to exit or restore.
 */
package com.torveria.duapp.common.photo;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.torveria.duapp.common.extension.ViewAliveKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PhotoGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final PhotoFragment fragment;

    public PhotoGestureListener(PhotoFragment photoFragment) {
        this.fragment = photoFragment;
    }

    /**
     * Only when the scale is above 0.9 times the fragment's density and the view is ready does
     * this animate back to the fit scale. The animation lasts 200 ms and cannot be interrupted,
     * and true is returned. Other cases use the default handling.
     */
    @Override
    public final boolean onDoubleTap(@NotNull MotionEvent motionEvent) {
        if (this.fragment.binding.photo.getScale() > this.fragment.density * 0.9f) {
            SubsamplingScaleImageView subsamplingScaleImageView = this.fragment.binding.photo;
            if (subsamplingScaleImageView.isReady()) {
                SubsamplingScaleImageView.AnimationBuilder f5 = subsamplingScaleImageView.animateScale(this.fragment.getFitScale());
                if (f5 != null) {
                    f5.withDuration(200L).withInterruptible(false).start();
                }
                return true;
            }
        }
        return super.onDoubleTap(motionEvent);
    }

    /**
     * Only in the idle state and while the fragment is alive is the large image URL passed to the
     * MessageListener.
     */
    @Override
    public final void onLongPress(@NotNull MotionEvent motionEvent) {
        if (this.fragment.currentState == -1 && ViewAliveKt.isFragmentAlive(this.fragment)) {
            PhotoFragment.MessageListener messageListener = this.fragment.messageListener;
            if (messageListener != null) {
                messageListener.onMessage(this.fragment.getItemModel().getBigImgUrl());
            }
        }
    }

    /**
     * GestureDetector's distances are the previous position minus the current one, so a negative
     * distanceY means the finger moved down. Example: distanceY = -20 and distanceX = 5 gives 20 -
     * 5 = 15, which is above 0.5, so the state becomes -2. An upward drag matches neither branch
     * and leaves the state at -1.
     */
    @Override
    public final boolean onScroll(@Nullable MotionEvent motionEvent, @NotNull MotionEvent motionEvent2, float distanceX, float distanceY) {
        boolean handled = false;
        // A gesture is only classified from the idle state, and only while the image fits the screen.
        if (this.fragment.currentState == -1 && this.fragment.isFitToScreen()) {
            // Mostly horizontal: leave the gesture to the parent
            if (Math.abs(distanceY) - Math.abs(distanceX) < 0.5) {
                // Letting the parent intercept again returns horizontal swipes to the container,
                // and false is returned.
                ViewParent parent = this.fragment.binding.photo.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                return handled;
            }
            // Downward vertical drag starts the drag-to-exit state
            if (distanceY < 0 && Math.abs(distanceY) - Math.abs(distanceX) > 0.5) {
                // Lowering the minimum scale to 0.6 times the fit scale lets the later
                // setScaleAndCenter shrink the image down to that limit.
                this.fragment.binding.photo.setMinScale(this.fragment.getFitScale() * 0.6f);
                this.fragment.setState(-2);
            }
        }
        if (this.fragment.currentState == -2 && this.fragment.isFitToScreen()) {
            this.fragment.binding.photo.scrollBy((int) distanceX, (int) distanceY);
            // Each step changes zoom by 0.0005 times distanceY and alpha by 0.3 times distanceY.
            // The example's -20 gives zoom -0.01 and alpha -6.
            float zoom = 0.0005f * distanceY + this.fragment.zoom;
            this.fragment.zoom = zoom;
            int alpha = this.fragment.backgroundAlpha + (int) (distanceY * 0.3);
            this.fragment.backgroundAlpha = alpha;
            // Zoom is clamped to 0..1 and alpha to 50..255, so the background never fades
            // completely.
            if (zoom > 1.0f) {
                this.fragment.zoom = 1.0f;
            } else if (zoom < 0.0f) {
                this.fragment.zoom = 0.0f;
            }
            if (alpha < 50) {
                this.fragment.backgroundAlpha = 50;
            } else if (alpha > 255) {
                this.fragment.backgroundAlpha = 255;
            }
            this.fragment.binding.photoContainer.getBackground().setAlpha(this.fragment.backgroundAlpha);
            float currentZoom = this.fragment.zoom;
            // Below 0.6 the image is no longer rescaled, which matches the minimum scale set when
            // the drag began.
            if (currentZoom >= 0.6) {
                SubsamplingScaleImageView subsamplingScaleImageView = this.fragment.binding.photo;
                if (subsamplingScaleImageView.isReady()) {
                    float scale = this.fragment.getFitScale() * currentZoom;
                    subsamplingScaleImageView.setScaleAndCenter(scale, this.fragment.binding.photo.getCenter());
                }
            }
            // The scroll counts as handled only while the drag state holds at fit scale.
            handled = true;
        }
        return handled;
    }

    /**
     * Taps are ignored outside the idle state, so a tap during a drag or an animation does not
     * exit.
     */
    @Override
    public final boolean onSingleTapConfirmed(@NotNull MotionEvent motionEvent) {
        if (this.fragment.currentState != -1) {
            return false;
        }
        this.fragment.getLogger().error("onSingleTapConfirmed");
        this.fragment.exit();
        return true;
    }
}
