/*
 * Maps gestures on the picture preview to fragment actions. A long press opens the save-image
 * dialog, and a confirmed single tap runs the fragment's dismiss callback if one is set.
 */
package com.torveria.duapp.libs.seller_homes.photo_view;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class PreviewGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final PicturePreviewFragment fragment;

    public PreviewGestureListener(PicturePreviewFragment picturePreviewFragment) {
        this.fragment = picturePreviewFragment;
    }

    @Override
    public final void onLongPress(@NotNull MotionEvent motionEvent) {
        super.onLongPress(motionEvent);
        SubsamplingScaleImageView subsamplingScaleImageView = fragment.binding.ivPicture;
        // The action dialog opens only when the image view exists and its image is ready. The
        // dialog is created on first use.
        if (subsamplingScaleImageView != null && subsamplingScaleImageView.isReady()) {
            fragment.getSaveImageDialog().show();
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(@NotNull MotionEvent motionEvent) {
        Function0<Unit> function0 = fragment.getDismissCallback();
        if (function0 != null) {
            function0.invoke();
        }
        // The tap is reported as handled even when no dismiss callback is set.
        return true;
    }
}
