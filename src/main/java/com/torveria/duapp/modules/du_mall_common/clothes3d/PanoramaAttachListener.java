/*
 * A one-shot attach listener: the first time the watched view is attached to a window, it
 * unregisters itself and calls showPreview on the panorama view; detaching does nothing.
 */
package com.torveria.duapp.modules.du_mall_common.clothes3d;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class PanoramaAttachListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final PanoramaImageView panoramaImageView;

    public PanoramaAttachListener(View view, PanoramaImageView panoramaImageView) {
        this.view = view;
        this.panoramaImageView = panoramaImageView;
    }

    @Override
    public final void onViewAttachedToWindow(@NotNull View view) {
        // Unregistering before showPreview keeps a later reattach from showing the preview a
        // second time.
        this.view.removeOnAttachStateChangeListener(this);
        this.panoramaImageView.showPreview();
    }

    @Override
    public final void onViewDetachedFromWindow(@NotNull View view) {
    }
}
