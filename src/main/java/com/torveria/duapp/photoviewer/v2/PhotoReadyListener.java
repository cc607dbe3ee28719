package com.torveria.duapp.photoviewer.v2;

import com.torveria.duapp.photoviewer.utils.PhotoBitmapHolder;

import kotlin.ranges.RangesKt;

public final class PhotoReadyListener extends com.davemorrissey.labs.subscaleview.a_2 {

    public final PhotoFragmentV2 fragment;

    public PhotoReadyListener(PhotoFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b() {
        if (!fragment.isViewAlive()) {
            return;
        }
        fragment.binding.pvPhotoView.setOnImageEventListener(null);
        // Max scale is at least 10: base 4 gives 10, base 12 gives 12.
        fragment.binding.pvPhotoView.setMaxScale(RangesKt.coerceAtLeast(fragment.getBaseScale(), 10f));
        fragment.binding.pvPhotoView
                .G(fragment.binding.pvPhotoView.getCenter(),
                        PhotoBitmapHolder.scale);
    }
}
