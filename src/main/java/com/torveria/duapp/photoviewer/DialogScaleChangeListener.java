package com.torveria.duapp.photoviewer;

import android.graphics.PointF;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import org.jetbrains.annotations.Nullable;

/**
 * Passes each new scale to scaleCallback when one is set. Center changes are ignored.
 */
public final class DialogScaleChangeListener implements SubsamplingScaleImageView.k_2 {

    public final PhotoFragmentOnlyForDialog dialog;

    public DialogScaleChangeListener(PhotoFragmentOnlyForDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void a(float newScale) {
        if (dialog.scaleCallback != null){
            dialog.scaleCallback.invoke(newScale);
        }
    }

    @Override
    public final void b(@Nullable PointF center) {

    }

}
