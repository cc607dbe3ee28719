/*
 * Gesture handling for PicturePreviewFragment: a long press on a ready preview image shows the
 * fragment's save dialog, and a confirmed single tap calls the fragment's onCloseCallback when one
 * is set. All the state it reads lives in the owner fragment.
 */
package com.torveria.duapp.common.ui.gallery;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import com.torveria.duapp.common.dialog.BottomListDialog;

/**
 * Gestures on the preview page of its owner fragment.
 */
public final class PreviewGestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public final void onLongPress(@NotNull MotionEvent e) {
        super.onLongPress(e);
        PicturePreviewFragment fragment = owner;
        // Unlike PictureGestureListener, this gets the dialog from getSaveImageDialog, so building
        // it is the fragment's job.
        if (fragment.binding.ivPicture.isReady()) {
            fragment.getSaveImageDialog().show();
        }

    }

    @Override
    public final boolean onSingleTapConfirmed(@NotNull MotionEvent e) {
        // Closing is left to the owner; with no callback set, a tap does nothing but is still
        // consumed by returning true.
        Function0<Unit> onCloseCallback = owner.onCloseCallback;
        if (onCloseCallback != null) {
            Unit result = onCloseCallback.invoke();
        }

        return true;
    }

    public PreviewGestureListener(PicturePreviewFragment owner) {
        this.owner = owner;
    }

    public final PicturePreviewFragment owner;
}
