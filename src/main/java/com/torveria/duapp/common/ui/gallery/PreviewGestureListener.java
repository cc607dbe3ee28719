package com.torveria.duapp.common.ui.gallery;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import com.torveria.duapp.common.dialog.BottomListDialog;

/**
 * Gestures on the preview page. The fragment is reached through its GestureDetectorInitializer
 * owner.
 */
public final class PreviewGestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public final void onLongPress(@NotNull MotionEvent e) {
        super.onLongPress(e);
        PicturePreviewFragment fragment = owner.fragment;
        // The save dialog is shown only once f0 is set on the photo view.
        if (fragment.binding.photoView.f0) {
            ((BottomListDialog) fragment.saveImageDialog.getValue()).show();
        }

    }

    @Override
    public final boolean onSingleTapConfirmed(@NotNull MotionEvent e) {
        // Closing is left to the host. With no callback set, the tap is consumed and nothing
        // happens.
        Function0<Unit> onCloseCallback = owner.fragment.onCloseCallback;
        if (onCloseCallback != null) {
            Unit result = onCloseCallback.invoke();
        }

        return true;
    }

    public PreviewGestureListener(GestureDetectorInitializer owner) {
        this.owner = owner;
    }

    public final GestureDetectorInitializer owner;
}
