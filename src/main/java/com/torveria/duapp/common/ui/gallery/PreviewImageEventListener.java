package com.torveria.duapp.common.ui.gallery;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Each of the three image-view events hides the binding's progress view (8 is View.GONE).
 */
public final class PreviewImageEventListener extends SubsamplingScaleImageView.g_2 {
    @Override
    public final void e() {
        this.fragment.binding.progressView.setVisibility(8);
    }

    @Override
    public final void d() {
        this.fragment.binding.progressView.setVisibility(8);
    }

    @Override
    public final void c() {
        this.fragment.binding.progressView.setVisibility(8);
    }

    public PreviewImageEventListener(PicturePreviewFragment fragment) {
        this.fragment = fragment;
    }

    public final PicturePreviewFragment fragment;
}
