/*
 * Reacts to SubsamplingScaleImageView image events. Only onImageLoaded has a body, and it chooses
 * between three flows based on two fragment flags. If the large image is loading, the scale is
 * reset to fit. If animation is enabled, the large image load starts. Otherwise the flag is only
 * switched on.
 */
package com.torveria.duapp.common.photo;

import android.graphics.PointF;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.torveria.duapp.common.extension.ViewAliveKt;

public final class PhotoImageEventListener implements SubsamplingScaleImageView.OnImageEventListener {
    public final PhotoFragment fragment;

    public PhotoImageEventListener(PhotoFragment photoFragment) {
        this.fragment = photoFragment;
    }

    @Override
    public final void onReady() {
    }

    // Called once an image has been loaded
    @Override
    public final void onImageLoaded() {
        this.fragment.getLogger().error("onImageLoaded. loadingBig : " + this.fragment.loadingBigImage + ", isReadyLoadingBig : " + this.fragment.animationEnabled);
        // Nothing happens if the fragment is no longer alive.
        if (ViewAliveKt.isFragmentAlive(this.fragment)) {
            if (this.fragment.loadingBigImage) {
                // Detaching the listener first means later image loads on this view do not run
                // this logic again.
                this.fragment.binding.photo.setOnImageEventListener(null);
                SubsamplingScaleImageView subsamplingScaleImageView = this.fragment.binding.photo;
                if (subsamplingScaleImageView.isReady()) {
                    subsamplingScaleImageView.setMinimumScaleType(3);
                    // Fit scale is applied centred on point (0, 0) after setting minimum scale
                    // type 3, and only when the view is ready.
                    this.fragment.binding.photo.setScaleAndCenter(this.fragment.getFitScale(), new PointF(0.0f, 0.0f));
                    return;
                }
                return;
            } else if (this.fragment.animationEnabled) {
                // A loaded image with animation already enabled starts the large image load.
                this.fragment.loadBigImage(null);
                return;
            } else {
                // The first load with animation disabled only sets the flag, so a later load takes
                // the previous branch.
                this.fragment.animationEnabled = true;
                return;
            }
        }
    }

    @Override
    public final void onPreviewLoadError(Exception e) {
    }

    @Override
    public final void onImageLoadError(Exception e) {
    }

    @Override
    public final void onTileLoadError(Exception e) {
    }

    @Override
    public final void onPreviewReleased() {
    }
}
