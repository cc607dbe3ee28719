package com.torveria.duapp.photoviewer.v2;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.torveria.duapp.libs.photoviewer.databinding.PhotoviewerFragmentPhotoV2Binding;

/**
 * Network-image callback that passes the URL to the fragment's photo loader.
 */
public final class PhotoZoomScaleListener implements SubsamplingScaleImageView.h_2 {
    public final PhotoFragmentV2 fragment;

    public PhotoZoomScaleListener(PhotoFragmentV2 photoFragmentV2) {
        this.fragment = photoFragmentV2;
    }

    @Override
    public final void a(String str) {
        int i = PhotoFragmentV2.defaultIndex;
        // Ignored once the view is gone.
        if (this.fragment.isViewAlive()) {
            PhotoviewerFragmentPhotoV2Binding photoviewerFragmentPhotoV2Binding = this.fragment.binding;
            if (photoviewerFragmentPhotoV2Binding == null) {
                photoviewerFragmentPhotoV2Binding = null;
            }
            // The listener is removed before loading, so one registration starts at most one load.
            photoviewerFragmentPhotoV2Binding.pvPhotoView.setNetworkImageListener(null);
            PhotoFragmentV2$initZoomScaleFromListener$1$1 photoFragmentV2$initZoomScaleFromListener$1$1 = new PhotoFragmentV2$initZoomScaleFromListener$1$1(this.fragment);
            PhotoFragmentV2$initZoomScaleFromListener$1$2 photoFragmentV2$initZoomScaleFromListener$1$2 = new PhotoFragmentV2$initZoomScaleFromListener$1$2(this.fragment);
            this.fragment.photoLoader.load(str, photoFragmentV2$initZoomScaleFromListener$1$1, photoFragmentV2$initZoomScaleFromListener$1$2);
        }
    }
}
