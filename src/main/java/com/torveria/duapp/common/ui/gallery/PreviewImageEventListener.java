package com.torveria.duapp.common.ui.gallery;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Each of the three image-view events (ready, loaded, load failed) hides the binding's progress view
 * (8 is View.GONE).
 */
public final class PreviewImageEventListener extends SubsamplingScaleImageView.DefaultOnImageEventListener {
    @Override
    public final void onReady() {
        this.fragment.binding.pbPicture.setVisibility(8);
    }

    @Override
    public final void onImageLoaded() {
        this.fragment.binding.pbPicture.setVisibility(8);
    }

    @Override
    public final void onImageLoadError(Exception e) {
        this.fragment.binding.pbPicture.setVisibility(8);
    }

    public PreviewImageEventListener(PicturePreviewFragment fragment) {
        this.fragment = fragment;
    }

    public final PicturePreviewFragment fragment;
}
