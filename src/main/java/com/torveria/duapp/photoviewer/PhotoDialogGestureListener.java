/*
 * Maps gestures on the dialog's zoomable image to exit, zoom, long-press action and
 * drag-to-dismiss, sharing the fragment's state, scale and alpha fields. State -1 is the resting
 * state, where taps exit and long presses fire. A mostly downward scroll at fit scale switches to
 * state -2, where later scrolls pan, shrink and fade the image.
 */
package com.torveria.duapp.photoviewer;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PhotoDialogGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final PhotoFragmentOnlyForDialog fragment;

    public PhotoDialogGestureListener(PhotoFragmentOnlyForDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onSingleTapConfirmed(@NotNull MotionEvent e) {
        // The tap is consumed only in state -1; during a drag it returns false and is left
        // unhandled.
        if (fragment.state == -1) {
            fragment.getLogger().info("onSingleTapConfirmed");
            fragment.exit();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onDoubleTap(@NotNull MotionEvent e) {
        // Without a ready image, a live view and a known center there is nothing to zoom, so the
        // default handler answers.
        if (!fragment.binding.scaleImageView.isReady() || !fragment.isViewAlive() || fragment.binding.scaleImageView.getCenter() == null) {
            return super.onDoubleTap(e);
        }
        float scale = fragment.binding.scaleImageView.getScale();
        // scale at which the image fills the container
        float fillScale = Math.max((float) fragment.binding.rootLayout.getWidth() / fragment.imageSize[0],
                (float) fragment.binding.rootLayout.getHeight() / fragment.imageSize[1]);
        // Within 90% of fill counts as zoomed in, so it zooms back to fit; otherwise it zooms to
        // fill around the tap. Example: root 1080x1920 and image 1000x1000 give fill 1.92 and
        // threshold 1.728, so a scale of 1.08 zooms in.
        if (scale > fillScale * 0.9f) {
            SubsamplingScaleImageView.AnimationBuilder zoomTo = fragment.binding.scaleImageView.animateScale(fragment.getFitScale());
            if (zoomTo != null) {
                zoomTo.withDuration(200);
                // Touches during the 200 ms animation cannot stop it part way.
                zoomTo.withInterruptible(false);
                zoomTo.withOnAnimationEventListener(new DialogZoomCompleteListener(fragment));
                zoomTo.start();
            }
        } else {
            // The filter is hidden before zooming in, and this path attaches no listener that
            // shows it again.
            if (fragment.filterController != null) {
                fragment.filterController.setFilterVisible(false);
            }
            SubsamplingScaleImageView imageView = fragment.binding.scaleImageView;
            float x = e.getX();
            float y = e.getY();
            // convert the tapped view point to source coordinates
            // With no translate yet the target is null and is passed on as null. Example: tap x 500,
            // translate x 100 and scale 2 give source x 200.
            PointF targetSCoord = imageView.viewToSourceCoord(x, y);

            SubsamplingScaleImageView.AnimationBuilder zoomTo = null;
            if (imageView.isReady()) {
                zoomTo = imageView.animateScaleAndCenter(fillScale, targetSCoord);
            }
            if (zoomTo != null) {
                zoomTo.withDuration(200L);
                zoomTo.withInterruptible(false);
                zoomTo.start();
            }
        }
        return true;
    }

    @Override
    public void onLongPress(@NotNull MotionEvent e) {
        if (fragment.state == -1 && fragment.isViewAlive()) {
            if (fragment.viewActionListener != null) {
                fragment.viewActionListener.onAction(fragment.binding.scaleImageView, fragment.photoItem.getBigImgUrl());
            }
        }
    }

    @Override
    public boolean onScroll(@Nullable MotionEvent e1, @NotNull MotionEvent e2, float distanceX, float distanceY) {
        if (fragment.state == -1 && fragment.isAtFitScale()) {
            // Mostly horizontal or tiny moves let the parent intercept touches again and stay
            // unhandled here.
            if (Math.abs(distanceY) - Math.abs(distanceX) < 0.5) {
                ViewParent parent = fragment.binding.scaleImageView.getParent();
                if (parent != null)
                    parent.requestDisallowInterceptTouchEvent(false);
                return false;
            } else if (distanceY < 0 && Math.abs(distanceY) - Math.abs(distanceX) > 0.5) {
                fragment.binding.scaleImageView.setMinScale(fragment.getFitScale() * 0.6f);
                fragment.setState(-2);
            }
        }
        if (fragment.state == -2 && fragment.isAtFitScale()) {
            fragment.binding.scaleImageView.scrollBy((int) distanceX, (int) distanceY);
            // Dragging down 100 px gives distanceY -100, so scale falls by 0.05 and alpha by 30;
            // alpha is clamped to 50..255 so the background never fully vanishes.
            fragment.currentScale += 0.0005f * distanceY;
            fragment.currentAlpha += (int) (distanceY * 0.3);
            if (fragment.currentScale > 1f) {
                fragment.currentScale = 1f;
            } else if (fragment.currentScale < 0f) {
                fragment.currentScale = 0f;
            }
            if (fragment.currentAlpha < 50) {
                fragment.currentAlpha = 50;
            } else if (fragment.currentAlpha > 255) {
                fragment.currentAlpha = 255;
            }
            fragment.binding.rootLayout.getBackground().setAlpha(fragment.currentAlpha);
            // Below 0.6 the scale value still changes but the image is no longer resized, matching
            // the minimum scale set on entering the drag.
            if (fragment.currentScale >= 0.6 && fragment.binding.scaleImageView.isReady()) {
                fragment.binding.scaleImageView.setScaleAndCenter(fragment.getFitScale() * fragment.currentScale, fragment.binding.scaleImageView.getCenter());
            }
            return true;
        }
        return false;
    }
}
