/*
 * Hides PictureFragment's progress view (8 is View.GONE) when the subsampling image view reports
 * that it is ready, that it has loaded the full image, or that it has released its preview; all
 * other events keep the default listener's behavior.
 */
package com.torveria.duapp.common.ui.gallery;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class ImageEventHideListener extends SubsamplingScaleImageView.DefaultOnImageEventListener {
    @Override
    public final void onReady() {
        // The handler reads fragment.progressView at call time, so onCreateView must bind that
        // field before it registers this listener.
        this.fragment.progressView.setVisibility(8);
    }

    @Override
    public final void onImageLoaded() {
        this.fragment.progressView.setVisibility(8);
    }

    @Override
    public final void onPreviewReleased() {
        this.fragment.progressView.setVisibility(8);
    }

    public ImageEventHideListener(PictureFragment fragment) {
        this.fragment = fragment;
    }

    public final PictureFragment fragment;
}
