/*
 * Responds to the scale view finishing an image load on a community photo page by setting zoom
 * limits and position, and for long images by stepping through a load-then-retry sequence for the
 * big image. It reads and writes the fragment's loadingBig, retryEnabled, isLongImage, binding and
 * gestureController fields. For a long image with loadingBig set, it zooms to the fragment's fill
 * scale from the top-left. For a long image with loadingBig clear, it calls loadBigImage if
 * retryEnabled is already set, and otherwise sets retryEnabled so that a later load does. Any
 * other image gets a maximum scale of at least 10 and is shown at fit scale.
 */
package com.torveria.duapp.photoviewer.fragment;

import android.graphics.PointF;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.torveria.duapp.libs.photoviewer.databinding.PhotoviewerFragmentPhoto2Binding;
import com.torveria.duapp.photoviewer.controller.GestureDetectorController;

/**
 * Extending DefaultOnImageEventListener means only onImageLoaded is overridden; the other image
 * events fall back to the library's empty defaults.
 */
public final class CommunityImageLoadedListener extends SubsamplingScaleImageView.DefaultOnImageEventListener {
    public final CommunityPhotoItemFragment fragment;

    public CommunityImageLoadedListener(CommunityPhotoItemFragment communityPhotoItemFragment) {
        this.fragment = communityPhotoItemFragment;
    }

    @Override
    public final void onImageLoaded() {
        CommunityPhotoItemFragment fragment = this.fragment;
        fragment.getLogger().i("onImageLoaded. loadingBig : " + fragment.loadingBig + ", isReadyLoadingBig : " + fragment.retryEnabled);
        // The load finishes on the view's own schedule, so the fragment may already be gone;
        // returning here keeps every later step off its views.
        if (!fragment.isFragmentAlive()) {
            return;
        }
        if (fragment.isLongImage) {
            if (fragment.loadingBig) {
                PhotoviewerFragmentPhoto2Binding photoviewerFragmentPhoto2Binding = fragment.binding;
                if (photoviewerFragmentPhoto2Binding == null) {
                    photoviewerFragmentPhoto2Binding = null;
                }
                // Removing the listener before adjusting scale means later loads on this view no
                // longer reach this handler.
                photoviewerFragmentPhoto2Binding.scaleImageView.setOnImageEventListener(null);
                PhotoviewerFragmentPhoto2Binding photoviewerFragmentPhoto2Binding2 = fragment.binding;
                if (photoviewerFragmentPhoto2Binding2 == null) {
                    photoviewerFragmentPhoto2Binding2 = null;
                }
                // Scale type and zoom change only when the view reports ready; if it is not ready,
                // the gesture check below still runs.
                if (photoviewerFragmentPhoto2Binding2.scaleImageView.isReady()) {
                    PhotoviewerFragmentPhoto2Binding photoviewerFragmentPhoto2Binding3 = fragment.binding;
                    if (photoviewerFragmentPhoto2Binding3 == null) {
                        photoviewerFragmentPhoto2Binding3 = null;
                    }
                    photoviewerFragmentPhoto2Binding3.scaleImageView.setMinimumScaleType(3);
                    PhotoviewerFragmentPhoto2Binding photoviewerFragmentPhoto2Binding4 = fragment.binding;
                    if (photoviewerFragmentPhoto2Binding4 == null) {
                        photoviewerFragmentPhoto2Binding4 = null;
                    }
                    // Centring on the source point (0, 0) asks the view to show the image's
                    // top-left corner, so a long image is shown from its top edge at fill scale
                    // rather than from its middle.
                    photoviewerFragmentPhoto2Binding4.scaleImageView.setScaleAndCenter(fragment.getFillScale(), new PointF(0.0f, 0.0f));
                }
                GestureDetectorController gestureDetectorController = fragment.gestureController;
                // resetRunnable is posted to run 200 ms later whenever the gesture controller's
                // state is anything other than -4; in state -4 nothing is scheduled.
                if ((gestureDetectorController != null ? gestureDetectorController : null).currentState != -4) {
                    fragment.handler.postDelayed(fragment.resetRunnable, 200L);
                    return;
                }
                return;
            } else if (fragment.retryEnabled) {
                fragment.loadBigImage(null);
                return;
            } else {
                // The first load with loadingBig clear only sets retryEnabled; loadBigImage waits
                // for the next onImageLoaded call.
                fragment.retryEnabled = true;
                return;
            }
        }
        PhotoviewerFragmentPhoto2Binding photoviewerFragmentPhoto2Binding5 = fragment.binding;
        if (photoviewerFragmentPhoto2Binding5 == null) {
            photoviewerFragmentPhoto2Binding5 = null;
        }
        photoviewerFragmentPhoto2Binding5.scaleImageView.setOnImageEventListener(null);
        PhotoviewerFragmentPhoto2Binding photoviewerFragmentPhoto2Binding6 = fragment.binding;
        if (photoviewerFragmentPhoto2Binding6 == null) {
            photoviewerFragmentPhoto2Binding6 = null;
        }
        // The maximum scale is the larger of fit scale and 10, so the fit scale applied below is
        // always within limits: a fit of 3.5 gives a max of 10, and a fit of 12 gives a max of 12.
        photoviewerFragmentPhoto2Binding6.scaleImageView.setMaxScale(fragment.getFitScale() > 10.0f ? fragment.getFitScale() : 10.0f);
        PhotoviewerFragmentPhoto2Binding photoviewerFragmentPhoto2Binding7 = fragment.binding;
        SubsamplingScaleImageView subsamplingScaleImageView = (photoviewerFragmentPhoto2Binding7 == null ? null : photoviewerFragmentPhoto2Binding7).scaleImageView;
        float fitScale = fragment.getFitScale();
        PhotoviewerFragmentPhoto2Binding photoviewerFragmentPhoto2Binding8 = fragment.binding;
        if (photoviewerFragmentPhoto2Binding8 == null) {
            photoviewerFragmentPhoto2Binding8 = null;
        }
        // Recentres on the view's current centre at fit scale, so only the zoom changes, not the
        // point in view.
        subsamplingScaleImageView.setScaleAndCenter(fitScale, photoviewerFragmentPhoto2Binding8.scaleImageView.getCenter());
    }
}
