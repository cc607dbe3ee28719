/*
 * Once the photo view is ready, applies the shared scale from PhotoBitmapHolder around the current
 * center after raising the maximum scale. The listener removes itself first, so this runs once.
 */
package com.torveria.duapp.photoviewer.v2;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import com.torveria.duapp.photoviewer.utils.PhotoBitmapHolder;

import kotlin.ranges.RangesKt;

public final class PhotoReadyListener extends SubsamplingScaleImageView.DefaultOnImageEventListener {

    public final PhotoFragmentV2 fragment;

    public PhotoReadyListener(PhotoFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReady() {
        if (!fragment.isViewAlive()) {
            return;
        }
        fragment.binding.pvPhotoView.setOnImageEventListener(null);
        // Allows zooming to at least 10x: a base scale of 3 gives a maximum of 10, while a base of
        // 12 keeps 12.
        fragment.binding.pvPhotoView.setMaxScale(RangesKt.coerceAtLeast(fragment.getBaseScale(), 10f));
        fragment.binding.pvPhotoView
                .setScaleAndCenter(PhotoBitmapHolder.scale, fragment.binding.pvPhotoView.getCenter());
    }
}
