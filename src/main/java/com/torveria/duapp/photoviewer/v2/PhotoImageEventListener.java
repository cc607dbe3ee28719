/*
 * Runs when the photo view finishes loading an image. It records EXIF-corrected dimensions, resets
 * the scale to the base, and then either detaches itself, starts the large image load, or sets
 * animationIdle. Setting animationIdle means that the next load, with the flag now set, triggers
 * loadBigImage.
 */
package com.torveria.duapp.photoviewer.v2;

import android.graphics.PointF;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import kotlin.Pair;

public final class PhotoImageEventListener implements SubsamplingScaleImageView.OnImageEventListener {

    public final PhotoFragmentV2 fragment;

    public PhotoImageEventListener(PhotoFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onImageLoaded() {
        fragment.getLogger().f("onImageLoaded. loadingBig : " + fragment.loadingBig
                + ", isReadyLoadingBig : " + fragment.animationIdle);
        if (!fragment.isViewAlive()) {
            return;
        }
        if (fragment.useExifOrientation) {
            int appliedOrientation = fragment.binding.pvPhotoView.getAppliedOrientation();
            // At 90 or 270 degrees the sides swap, so a 4000x3000 source is reported as 3000 wide
            // and 4000 high.
            Pair<Integer, Integer> pair = appliedOrientation == 90
                    || appliedOrientation == 270
                    ? new Pair<>(fragment.binding.pvPhotoView.getSHeight(), fragment.binding.pvPhotoView.getSWidth())
                    : new Pair<>(fragment.binding.pvPhotoView.getSWidth(),
                    fragment.binding.pvPhotoView.getSHeight());
            fragment.setImageSize(pair.getFirst(), pair.getSecond());
        }
        if (fragment.binding.pvPhotoView.isReady()) {
            fragment.binding.pvPhotoView
                    .setScaleAndCenter(fragment.getBaseScale(), new PointF(0, 0));
        }
        // Once the large image has loaded, the listener is removed so later loads do not repeat
        // this sequence.
        if (fragment.loadingBig) {
            fragment.binding.pvPhotoView.setOnImageEventListener(null);
        } else if (fragment.animationIdle) {
            fragment.loadBigImage(null);
        } else {
            fragment.animationIdle = true;
        }
    }

    @Override
    public void onPreviewLoadError(Exception e) {
    }

    @Override
    public void onImageLoadError(Exception e) {
    }

    @Override
    public void onTileLoadError(Exception e) {
    }

    @Override
    public void onPreviewReleased() {
    }
}
