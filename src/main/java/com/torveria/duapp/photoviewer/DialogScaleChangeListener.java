/*
 * Forwards each scale change of the dialog's image view to the optional scaleCallback; center
 * changes are ignored.
 */
package com.torveria.duapp.photoviewer;

import android.graphics.PointF;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import org.jetbrains.annotations.Nullable;

public final class DialogScaleChangeListener implements SubsamplingScaleImageView.OnStateChangedListener {

    public final PhotoFragmentOnlyForDialog dialog;

    public DialogScaleChangeListener(PhotoFragmentOnlyForDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onScaleChanged(float newScale, int origin) {
        // The new scale is passed on only when a callback is set; the origin code is not
        // forwarded.
        if (dialog.scaleCallback != null){
            dialog.scaleCallback.invoke(newScale);
        }
    }

    @Override
    public final void onCenterChanged(@Nullable PointF center, int origin) {

    }

}
