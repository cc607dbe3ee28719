/*
 * Waits for the photo view's back-fill signal. If the fragment's view is alive, it detaches itself
 * and has the photo loader fetch the image file for the string it receives, with
 * InitZoomScaleLoadedListener and InitZoomScaleFailedListener as the two callbacks.
 */
package com.torveria.duapp.photoviewer.v2;

import com.torveria.duapp.libs.photoviewer.databinding.PhotoviewerFragmentPhotoV2Binding;
import com.torveria.duapp.photoviewer.view.PhotoScaleImageView;

public final class PhotoZoomScaleListener implements PhotoScaleImageView.NetworkImageListener {
    public final PhotoFragmentV2 fragment;

    public PhotoZoomScaleListener(PhotoFragmentV2 photoFragmentV2) {
        this.fragment = photoFragmentV2;
    }

    /**
     * Tile readiness needs no action; only onBackFillReady drives loading.
     */
    @Override
    public final void onTileImageReady() {
    }

    @Override
    public final void onBackFillReady(String str) {
        if (this.fragment.isViewAlive()) {
            PhotoviewerFragmentPhotoV2Binding photoviewerFragmentPhotoV2Binding = this.fragment.binding;
            if (photoviewerFragmentPhotoV2Binding == null) {
                photoviewerFragmentPhotoV2Binding = null;
            }
            // Detaching before the request means a repeated back-fill signal cannot start a second
            // file fetch.
            photoviewerFragmentPhotoV2Binding.pvPhotoView.setNetworkImageListener(null);
            this.fragment.getPhotoLoader().getImageFile(str, new InitZoomScaleLoadedListener(this.fragment), new InitZoomScaleFailedListener(this.fragment));
        }
    }
}
