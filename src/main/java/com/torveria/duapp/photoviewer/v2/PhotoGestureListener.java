/*
 * Turns gestures on the fragment's photo view into zoom, drag-to-dismiss, long-press and exit
 * actions. Each handler reads and writes fields on the shared PhotoFragmentV2: currentState gates
 * them, with -1 allowing zoom taps, long press and exit, and -2 marking an active drag. onScroll
 * moves the fragment from -1 to -2, and later scrolls then shrink the image and fade the
 * background.
 */
package com.torveria.duapp.photoviewer.v2;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PhotoGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final PhotoFragmentV2 fragment;

    public PhotoGestureListener(PhotoFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onDoubleTap(@NotNull MotionEvent event) {
        if (fragment.binding.pvPhotoView.isReady() && fragment.isViewAlive() && fragment.binding.pvPhotoView.getCenter() != null) {
            float scale = fragment.binding.pvPhotoView.getScale();
            float initialScale = fragment.computeInitialScale();
            // With an initial scale of 2.0 the threshold is 1.8, so a scale of 1.9 zooms back to
            // the base scale and 1.5 zooms in to the initial scale.
            if (scale > initialScale * 0.9f) {
                SubsamplingScaleImageView.AnimationBuilder ple = fragment.binding.pvPhotoView
                        .animateScale(fragment.getBaseScale());
                if (ple != null) {
                    ple.withDuration(200);
                    // A non-interruptible animation keeps a touch during its 200 ms from stopping
                    // it partway.
                    ple.withInterruptible(false);
                    ple.start();
                }
            } else {
                SubsamplingScaleImageView.AnimationBuilder ple = fragment.binding.pvPhotoView
                        .animateScale(fragment.computeInitialScale());
                if (ple != null) {
                    ple.withDuration(200);
                    ple.withInterruptible(false);
                    ple.start();
                }
            }
            return true;
        }
        // When the view is not ready or has no center, the default listener answers, which does
        // not consume the tap.
        return super.onDoubleTap(event);

    }

    @Override
    public void onLongPress(@NotNull MotionEvent event) {
        if (fragment.currentState != -1 || !fragment.isViewAlive()) {
            return;
        }
        if (fragment.clickListener != null) {
            // Passes the photo view and the large image URL to the fragment's click listener.
            fragment.clickListener.onClick(fragment.binding.pvPhotoView, fragment.photoItem.getBigImgUrl());
        }
    }

    @Override
    public boolean onScroll(@Nullable MotionEvent e1, @NotNull MotionEvent e2, float distanceX, float distanceY) {
        if (fragment.currentState == -1 && fragment.isAtMinScale()) {
            float diffY = Math.abs(distanceY);
            float diffX = Math.abs(distanceX);
            // Distances are the previous point minus the current one, so distanceY below zero
            // means the finger moves down. For distanceX -10 and distanceY -3, 3 - 10 = -7 is
            // below 0.5, so the parent may intercept and the swipe goes to it.
            if (diffY - diffX < 0.5) {
                ViewParent parent = fragment.binding.pvPhotoView.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                return false;
            } else if (distanceY < 0 && diffY - diffX > 0.5) {
                // Lowers the minimum scale to 60% of the base so the image can shrink while
                // dragged, matching the 0.6 floor used below.
                fragment.binding.pvPhotoView.setMinScale(fragment.getBaseScale() * 0.6f);
                fragment.setState(-2);
            }
        }
        if (fragment.currentState == -2 && fragment.isAtMinScale()) {
            fragment.binding.pvPhotoView.scrollBy((int) distanceX, (int) distanceY);
            // Dragging down 100 px (distanceY -100) lowers dragScale by 0.05 and the alpha by 30.
            // The int cast truncates, so moves under about 3.4 px leave the alpha unchanged.
            fragment.dragScale += 0.0005f * distanceY;
            fragment.bgAlpha += (int) (distanceY * 0.3);
            if (fragment.dragScale > 1.0f) {
                fragment.dragScale = 1.0f;
            } else if (fragment.dragScale < 0.0f) {
                fragment.dragScale = 0.0f;
            }

            if (fragment.bgAlpha < 50) {
                fragment.bgAlpha = 50;
            } else if (fragment.bgAlpha > 255) {
                fragment.bgAlpha = 255;
            }

            fragment.binding.rootLayout.getBackground().setAlpha(fragment.bgAlpha);
            // Below 0.6 the scale stops following the drag, because the minimum scale was set to
            // 0.6 of the base.
            if (fragment.dragScale >= 0.6 && fragment.binding.pvPhotoView.isReady()) {
                fragment.binding.pvPhotoView.setScaleAndCenter(fragment.getBaseScale() * fragment.dragScale, fragment.binding.pvPhotoView.getCenter());
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(@NotNull MotionEvent event) {
        if (fragment.currentState == -1) {
            fragment.getLogger().f("onSingleTapConfirmed");
            fragment.exit();
            return true;
        }
        return false;
    }
}
