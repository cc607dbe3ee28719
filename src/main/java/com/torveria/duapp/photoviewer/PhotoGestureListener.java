/*
 * Gesture handling for the full-screen photo. Double tap switches between fit scale and a scale
 * that fills the root layout's height. Long press hands the view and big image URL to the
 * callback, and single tap in state -1 exits. A mostly downward scroll at fit scale in state -1
 * starts a drag, state -2, that moves the image, shrinks it and fades the background with the
 * finger.
 */
package com.torveria.duapp.photoviewer;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PhotoGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final PhotoFragment fragment;

    public PhotoGestureListener(PhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onDoubleTap(@NotNull MotionEvent e) { // 双击
        // The double tap is consumed only when the view is ready, has a center and the image may
        // load; otherwise the default handling applies.
        if (fragment.getBinding().pvPhotoView.isReady() && fragment.canLoadImage()
                && fragment.getBinding().pvPhotoView.getCenter() != null) {
            // viewSize[1] is used as the image height; the threshold is 90% of the scale at which
            // that height fills the root, e.g. root 2000 and height 1000 give 2 × 0.9 = 1.8.
            float minScale = fragment.getBinding().rootLayout.getHeight() * 1f / fragment.viewSize[1] * 0.9f;
            if (fragment.getBinding().pvPhotoView.getScale() > minScale) {
                SubsamplingScaleImageView.AnimationBuilder
                        builder = fragment.getBinding().pvPhotoView.animateScale(fragment.getFitScale());
                if (builder != null) {
                    builder.withDuration(200);
                    builder.withInterruptible(false);
                    builder.start();
                }
            } else {
                // At or below the threshold it zooms to root height / viewSize[1], which is 2.0 in
                // the example above.
                SubsamplingScaleImageView.AnimationBuilder
                        builder = fragment.getBinding().pvPhotoView.animateScale(1f *
                        fragment.getBinding().rootLayout.getHeight() / fragment.viewSize[1]);
                if (builder != null) {
                    builder.withDuration(200);
                    builder.withInterruptible(false);
                    builder.start();
                }
            }
            return true;
        }
        return super.onDoubleTap(e);
    }

    @Override
    public final void onLongPress(@NotNull MotionEvent e) {
        // Long press reports only in state -1, when the image may load and a callback is set.
        if (fragment.currentState == -1 && fragment.canLoadImage() && fragment.callback != null) {
            fragment.callback.onEvent(fragment.getBinding().pvPhotoView, fragment.photoItem.getBigImgUrl());
        }
    }

    @Override
    public final boolean onScroll(@Nullable MotionEvent e1, @NotNull MotionEvent e2,
                            float distanceX, float distanceY) {
        if (fragment.currentState == -1) {
            if (fragment.isFitToScreen()) {
                // Moves that are not vertical-dominant by at least 0.5 px give touch interception
                // back to the parent and are not consumed.
                if (Math.abs(distanceY) - Math.abs(distanceX) < 0.5f) {
                    ViewParent parent = fragment.getBinding().pvPhotoView.getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                    return false;
                }
                // distanceY is previous minus current position, so a negative value means the
                // finger moved down; only that starts the drag.
                if (distanceY < 0 && (Math.abs(distanceY) - Math.abs(distanceX) > 0.5f)) {
                    // The minimum scale drops to 60% of fit so the view allows the image to shrink
                    // during the drag.
                    fragment.getBinding().pvPhotoView.setMinScale(fragment.getFitScale() * 0.6f);
                    fragment.applyState(-2);
                }
            }
        }
        // This also runs for the event that just set state -2, so the image moves from the first
        // drag event.
        if (fragment.currentState == -2 && fragment.isFitToScreen()) {
            fragment.getBinding().pvPhotoView.scrollBy((int) distanceX, (int) distanceY);
            // 实时缩放图片
            fragment.currentScale += 0.0005f * distanceY;
            // Moving down gives negative distanceY and lowers both values; e.g. distanceY -20
            // takes 0.01 off currentScale and 6 off backgroundAlpha.
            fragment.backgroundAlpha += (int) (distanceY * 0.3);
            // currentScale stays in [0, 1] and backgroundAlpha in [50, 255], so the background
            // never fades out fully.
            if (fragment.currentScale > 1) {
                fragment.currentScale = 1;
            } else if (fragment.currentScale < 0) {
                fragment.currentScale = 0;
            }

            if (fragment.backgroundAlpha < 50) {
                fragment.backgroundAlpha = 50;
            } else if (fragment.backgroundAlpha > 255) {
                fragment.backgroundAlpha = 255;
            }
            fragment.getBinding().rootLayout.getBackground().setAlpha(fragment.backgroundAlpha);
            // Below 0.6 the image stops shrinking, matching the 60%-of-fit minimum scale set when
            // the drag began.
            if (fragment.currentScale >= 0.6 && fragment.getBinding().pvPhotoView.isReady()) {
                fragment.getBinding().pvPhotoView.setScaleAndCenter(fragment.currentScale * (fragment.getFitScale()), fragment.getBinding().pvPhotoView.getCenter());
            }
            return true;
        }

        return false;
    }

    @Override
    public final boolean onSingleTapConfirmed(@NotNull MotionEvent e) {
        // A single tap exits only in state -1; in any other state it is left unconsumed.
        if (fragment.currentState == -1) {
            fragment.getPhotoLogger().f("onSingleTapConfirmed");
            fragment.exit();
            return true;
        }
        return false;
    }

}
