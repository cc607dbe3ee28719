/*
 * Maps gestures on the controller's image view to exit, zoom, long-press tap and drag-to-dismiss,
 * using the controller's state, scale and alpha fields and the fragment's fit and fill scales. In
 * state -1 taps exit and long presses fire; a mostly downward scroll near the dismiss scale
 * switches to state -2, where scrolls pan, shrink the image and fade the background view.
 */
package com.torveria.duapp.photoviewer.controller;

import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.torveria.duapp.photoviewer.fragment.CommunityPhotoItemFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.log2.AppLogger;

public final class ControllerGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final GestureDetectorController controller;

    public ControllerGestureListener(GestureDetectorController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onDoubleTap(@NotNull MotionEvent e) {
        SubsamplingScaleImageView imageView = controller.imageView;
        CommunityPhotoItemFragment fragment = controller.fragment;
        // Without a ready image, a live fragment and a known center, the default handler answers.
        if (!imageView.isReady() || !fragment.isFragmentAlive() || imageView.getCenter() == null) {
            return super.onDoubleTap(e);
        }
        float scale = imageView.getScale();
        float fillScale = fragment.getFillScale();
        // At more than 90% of fill the image counts as zoomed in and returns to fit, with a
        // listener to re-show the filter. Example: fill 2.0 gives threshold 1.8, so scale 1.9
        // zooms out and 1.2 zooms in.
        if (scale>fillScale*0.9f){
            SubsamplingScaleImageView.AnimationBuilder zoomTo = imageView.animateScale(fragment.getFitScale());
            if (zoomTo!=null){
                zoomTo.withDuration(200);
                // Touches during the 200 ms animation cannot stop it.
                zoomTo.withInterruptible(false);
                zoomTo.withOnAnimationEventListener(new ControllerZoomCompleteListener(controller));
                zoomTo.start();
            }
        }else {
            // The filter is hidden before zooming in; no listener here shows it again.
            if (fragment.filterController!=null){
                fragment.filterController.setFilterVisible(false);
            }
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
            if (zoomTo!=null){
                zoomTo.withDuration(200L);
                zoomTo.withInterruptible(false);
                zoomTo.start();
            }
        }
        return true;
    }

    @Override
    public void onLongPress(@NotNull MotionEvent e) {
        // The click listener gets the view and the big image URL only while resting and with a
        // live fragment.
        if (controller.currentState == -1 && controller.fragment.isFragmentAlive()) {
            if (controller.fragment.clickListener != null) {
                controller.fragment.clickListener.onTap(controller.imageView, controller.fragment.photoItem.getBigImgUrl());
            }
        }
    }

    @Override
    public boolean onScroll(@Nullable MotionEvent e1, @NotNull MotionEvent e2, float distanceX, float distanceY) {
        boolean drag = false;
        if (controller.currentState == -1 && controller.isNearDismissScale()) {
            // Mostly horizontal or tiny moves hand interception back to the parent and report the
            // scroll as unhandled.
            if (Math.abs(distanceY) - Math.abs(distanceX) < 0.5) {
                ViewParent parent = controller.imageView.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                AppLogger.tag("PhotoLivePhotoController").error("drag==" + drag);
                return drag;
            } else if (distanceY < 0 && (Math.abs(distanceY) - Math.abs(distanceX)) > 0.5) {
                controller.imageView.setMinScale(controller.fragment.getFitScale() * 0.6f);
                controller.setState(-2);
            }
        }
        if (controller.currentState == -2 && controller.isNearDismissScale()) {
            controller.imageView.scrollBy((int) distanceX, (int) distanceY);
            // Dragging down 50 px gives distanceY -50, lowering the scale by 0.025 and the alpha
            // by 15; scale is clamped to 0..1 and alpha to 50..255.
            controller.defaultScale += 0.0005f * distanceY;
            controller.backgroundAlpha += (int) (distanceY * 0.3);
            if (controller.defaultScale > 1f) {
                controller.defaultScale = 1f;
            } else if (controller.defaultScale < 0f) {
                controller.defaultScale = 0f;
            }
            if (controller.backgroundAlpha < 50) {
                controller.backgroundAlpha = 50;
            } else if (controller.backgroundAlpha > 255) {
                controller.backgroundAlpha = 255;
            }
            controller.backgroundView.getBackground().setAlpha(controller.backgroundAlpha);
            // Below 0.6 the image keeps its size, matching the minimum scale set when the drag
            // began.
            if (controller.defaultScale >= 0.6 && controller.imageView.isReady()) {
                controller.imageView.setScaleAndCenter(controller.fragment.getFitScale() * controller.defaultScale, controller.imageView.getCenter());
            }
            drag = true;
        }
        // Every scroll that reaches here is logged with its result, handled or not.
        AppLogger.tag("PhotoLivePhotoController").error("drag==" + drag);
        return drag;
    }

    @Override
    public boolean onSingleTapConfirmed(@NotNull MotionEvent e) {
        // Only the resting state exits on a tap; otherwise the tap is left unhandled.
        if (controller.currentState == -1) {
            controller.fragment.getLogger().info("onSingleTapConfirmed");
            controller.exit();
            return true;
        } else {
            return false;
        }
    }
}
