/*
 * Waits for the scale view's back-fill signal. If the fragment is still alive, it detaches itself
 * and has the fragment's photo loader fetch the image file for the string it receives, with
 * InitDetailPreviewLoaded and InitDetailPreviewSize as the two callbacks.
 */
package com.torveria.duapp.photoviewer.fragment;

import com.torveria.duapp.libs.photoviewer.databinding.PhotoviewerFragmentPhoto2Binding;
import com.torveria.duapp.photoviewer.view.PhotoScaleImageView;

public final class DetailPreviewImageListener implements PhotoScaleImageView.NetworkImageListener {
    public final CommunityPhotoItemFragment fragment;

    public DetailPreviewImageListener(CommunityPhotoItemFragment communityPhotoItemFragment) {
        this.fragment = communityPhotoItemFragment;
    }

    /**
     * Tile readiness needs no action; only onBackFillReady drives loading.
     */
    @Override
    public final void onTileImageReady() {
    }

    @Override
    public final void onBackFillReady(String str) {
        CommunityPhotoItemFragment fragment = this.fragment;
        if (fragment.isFragmentAlive()) {
            PhotoviewerFragmentPhoto2Binding photoviewerFragmentPhoto2Binding = fragment.binding;
            if (photoviewerFragmentPhoto2Binding == null) {
                photoviewerFragmentPhoto2Binding = null;
            }
            // Detaching first means a repeated back-fill signal cannot start a second file
            // request.
            photoviewerFragmentPhoto2Binding.scaleImageView.setNetworkImageListener(null);
            fragment.getPhotoLoader().getImageFile(str, new InitDetailPreviewLoaded(fragment), new InitDetailPreviewSize(fragment));
        }
    }
}
