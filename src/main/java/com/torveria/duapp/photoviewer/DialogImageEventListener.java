/*
 * Reacts to the scale image view finishing a load in the dialog. For the full-size image it
 * detaches itself, sets a starting scale and, unless the state is -4, posts the retry runnable
 * after 200 ms. For a preview-phase load it either loads the preview image or, the first time,
 * only sets previewEnabled so the next preview-phase load goes ahead.
 */
package com.torveria.duapp.photoviewer;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import android.graphics.PointF;

public final class DialogImageEventListener extends SubsamplingScaleImageView.DefaultOnImageEventListener {

    public final PhotoFragmentOnlyForDialog dialog;

    public DialogImageEventListener(PhotoFragmentOnlyForDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onImageLoaded() {
        dialog.getLogger().i("onImageLoaded. loadingBig : " + dialog.loadingBig +
                ", isReadyLoadingBig : " + dialog.previewEnabled);
        // Returns before any binding access when the view is no longer alive.
        if (!dialog.isViewAlive()) {
            return;
        }
        if (dialog.loadingBig) {
            // big img
            dialog.binding.scaleImageView.setOnImageEventListener(null);

            // Scale is set only when the view reports ready; otherwise the image keeps whatever
            // scale the view chose.
            if (dialog.binding.scaleImageView.isReady()) {
                dialog.binding.scaleImageView.setMinimumScaleType(3);
                if (dialog.imageSize[1] * dialog.getFitScale() > dialog.getScreenWidth()) {
                    // 如果按照满屏比例缩放的高度依旧大于屏幕宽度，则按照满屏比例缩放
                    dialog.binding.scaleImageView.setScaleAndCenter(dialog.getFitScale(), new PointF(0, 0));
                } else {
                    // Keeps the current center and applies currentScale as a fraction of fit
                    // scale, e.g. 0.8 × fit 2.0 gives scale 1.6.
                    dialog.binding.scaleImageView.setScaleAndCenter(dialog.currentScale * (dialog.getFitScale()), dialog.binding.scaleImageView.getCenter());
                }
            }
            // No retry is posted while the state is -4.
            if (dialog.state != -4) {
                dialog.handler.postDelayed(dialog.retryRunnable, 200L);
            }
        } else {
            // preview img
            if (dialog.previewEnabled) {
                dialog.loadPreviewImage();
            } else {
                dialog.previewEnabled = true;
            }
        }
    }

}
