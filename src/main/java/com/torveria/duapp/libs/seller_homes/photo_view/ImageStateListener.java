/*
 * Hides the fragment's progress bar in each of three image-view listener callbacks. Whichever of
 * them fires first ends the loading indicator, and later calls just set GONE again.
 */
package com.torveria.duapp.libs.seller_homes.photo_view;

import android.view.View;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class ImageStateListener extends SubsamplingScaleImageView.g_2 {
    public final PicturePreviewFragment fragment;

    public ImageStateListener(PicturePreviewFragment picturePreviewFragment) {
        this.fragment = picturePreviewFragment;
    }

    @Override
    public final void c() {
        fragment.binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void d() {
        fragment.binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void e() {
        fragment.binding.progressBar.setVisibility(View.GONE);
    }
}
