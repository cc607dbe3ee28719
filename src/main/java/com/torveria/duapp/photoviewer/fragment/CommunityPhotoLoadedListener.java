/*
 * Handles the end of an image load on a community photo page. Once the fragment is confirmed
 * alive, it detaches itself from the scale view so that it acts on one load only. If loadingBig is
 * set, it clears and hides the preview view, drops the fragment's bitmap field and returns the
 * gesture controller to state -1. For long images it then zooms to fill scale from the top-left
 * source point, provided the view is ready. With loadingBig clear, nothing happens beyond the
 * detach.
 */
package com.torveria.duapp.photoviewer.fragment;

import android.graphics.PointF;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.torveria.duapp.libs.photoviewer.databinding.PhotoviewerFragmentPhoto2Binding;
import com.torveria.duapp.photoviewer.controller.GestureDetectorController;

public final class CommunityPhotoLoadedListener extends SubsamplingScaleImageView.DefaultOnImageEventListener {
    public final CommunityPhotoItemFragment fragment;

    public CommunityPhotoLoadedListener(CommunityPhotoItemFragment communityPhotoItemFragment) {
        this.fragment = communityPhotoItemFragment;
    }

    @Override
    public final void onImageLoaded() {
        CommunityPhotoItemFragment fragment = this.fragment;
        fragment.getLogger().i("onImageLoaded. loadingBig : " + fragment.loadingBig + ", isReadyLoadingBig : " + fragment.retryEnabled);
        if (!fragment.isFragmentAlive()) {
            return;
        }
        PhotoviewerFragmentPhoto2Binding photoviewerFragmentPhoto2Binding = fragment.binding;
        if (photoviewerFragmentPhoto2Binding == null) {
            photoviewerFragmentPhoto2Binding = null;
        }
        photoviewerFragmentPhoto2Binding.scaleImageView.setOnImageEventListener(null);
        if (fragment.loadingBig) {
            PhotoviewerFragmentPhoto2Binding photoviewerFragmentPhoto2Binding2 = fragment.binding;
            if (photoviewerFragmentPhoto2Binding2 == null) {
                photoviewerFragmentPhoto2Binding2 = null;
            }
            // The drawable is cleared before the view is hidden (8 is View.GONE), so the preview
            // view stops holding its image instead of only being covered.
            photoviewerFragmentPhoto2Binding2.previewImageView.setImageDrawable(null);
            PhotoviewerFragmentPhoto2Binding photoviewerFragmentPhoto2Binding3 = fragment.binding;
            if (photoviewerFragmentPhoto2Binding3 == null) {
                photoviewerFragmentPhoto2Binding3 = null;
            }
            photoviewerFragmentPhoto2Binding3.previewImageView.setVisibility(8);
            // Nulling the fragment's bitmap field goes with clearing the preview, so neither the
            // view nor this field keeps the preview image after this point.
            fragment.bitmap = null;
            GestureDetectorController gestureDetectorController = fragment.gestureController;
            if (gestureDetectorController == null) {
                gestureDetectorController = null;
            }
            // State -1 is written unconditionally here and replaces whatever gesture state was in
            // effect while the big image loaded.
            gestureDetectorController.setState(-1);
            if (fragment.isLongImage) {
                PhotoviewerFragmentPhoto2Binding photoviewerFragmentPhoto2Binding4 = fragment.binding;
                if (photoviewerFragmentPhoto2Binding4 == null) {
                    photoviewerFragmentPhoto2Binding4 = null;
                }
                // If the view is not ready, the scale type and zoom are left unchanged.
                if (photoviewerFragmentPhoto2Binding4.scaleImageView.isReady()) {
                    PhotoviewerFragmentPhoto2Binding photoviewerFragmentPhoto2Binding5 = fragment.binding;
                    if (photoviewerFragmentPhoto2Binding5 == null) {
                        photoviewerFragmentPhoto2Binding5 = null;
                    }
                    photoviewerFragmentPhoto2Binding5.scaleImageView.setMinimumScaleType(3);
                    PhotoviewerFragmentPhoto2Binding photoviewerFragmentPhoto2Binding6 = fragment.binding;
                    SubsamplingScaleImageView subsamplingScaleImageView = (photoviewerFragmentPhoto2Binding6 != null ? photoviewerFragmentPhoto2Binding6 : null).scaleImageView;
                    // Centring on (0, 0) shows a long image from its top-left corner at fill
                    // scale, the same placement used on the long-image path of
                    // CommunityImageLoadedListener.
                    subsamplingScaleImageView.setScaleAndCenter(fragment.getFillScale(), new PointF(0.0f, 0.0f));
                }
            }
        }
    }
}
