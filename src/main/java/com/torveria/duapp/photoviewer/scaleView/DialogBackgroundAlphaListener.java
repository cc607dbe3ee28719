/*
 * Ties drag gestures on a dialog photo to the dialog's dimmed background and its go-back callback.
 * Drag progress becomes a background alpha between 50 and 255, which is stored in mBackgroundAlpha
 * and applied to backgroundView. On release, the dialog goes back if the alpha has fallen to 210
 * or lower, and the alpha is then restored to 255. Both go-back paths set goBackTriggered before
 * calling onGoBack, so this class calls the listener only while that flag is still false.
 */
package com.torveria.duapp.photoviewer.scaleView;

import com.torveria.duapp.libs.photoviewer.databinding.PhotoviewerFragmentScalePhotoBinding;
import com.torveria.duapp.photoviewer.utils.DragCallback;

import kotlin.ranges.RangesKt;

public final class DialogBackgroundAlphaListener implements DragCallback {
    public final ScalePhotoFragmentOnlyForDialog fragment;

    public DialogBackgroundAlphaListener(ScalePhotoFragmentOnlyForDialog scalePhotoFragmentOnlyForDialog) {
        this.fragment = scalePhotoFragmentOnlyForDialog;
    }

    @Override
    public final void onDismissRequested() {
        ScalePhotoFragmentOnlyForDialog scalePhotoFragmentOnlyForDialog = this.fragment;
        // Checking and setting goBackTriggered here and in onDragReleased keeps a dismiss request
        // and a low-alpha release from both calling onGoBack; a null listener just leaves the flag
        // set.
        if (!scalePhotoFragmentOnlyForDialog.goBackTriggered) {
            scalePhotoFragmentOnlyForDialog.goBackTriggered = true;
            ScalePhotoFragmentOnlyForDialog.OnGoBackListener onGoBackListener = scalePhotoFragmentOnlyForDialog.goBackListener;
            if (onGoBackListener != null) {
                onGoBackListener.onGoBack();
            }
        }
    }

    @Override
    public final void onDragProgress(float f) {
        ScalePhotoFragmentOnlyForDialog scalePhotoFragmentOnlyForDialog = this.fragment;
        // Progress is scaled to 0-255 and clamped to at least 50, so the background never fully
        // disappears while dragging: 0.1 gives 25, raised to 50; 0.6 gives 153; 1.2 gives 306,
        // capped at 255.
        scalePhotoFragmentOnlyForDialog.mBackgroundAlpha = RangesKt.coerceAtMost(RangesKt.coerceAtLeast((int) (f * 255), 50), 255);
        PhotoviewerFragmentScalePhotoBinding photoviewerFragmentScalePhotoBinding = scalePhotoFragmentOnlyForDialog.binding;
        if (photoviewerFragmentScalePhotoBinding == null) {
            photoviewerFragmentScalePhotoBinding = null;
        }
        photoviewerFragmentScalePhotoBinding.backgroundView.getBackground().setAlpha(this.fragment.mBackgroundAlpha);
    }

    @Override
    public final void onDragReleased() {
        ScalePhotoFragmentOnlyForDialog scalePhotoFragmentOnlyForDialog = this.fragment;
        PhotoviewerFragmentScalePhotoBinding photoviewerFragmentScalePhotoBinding = scalePhotoFragmentOnlyForDialog.binding;
        if (photoviewerFragmentScalePhotoBinding == null) {
            photoviewerFragmentScalePhotoBinding = null;
        }
        // The alpha read here is the one last applied by onDragProgress: progress 0.8 left 204,
        // which triggers go-back, while 0.9 left 229, which does not.
        if (photoviewerFragmentScalePhotoBinding.backgroundView.getBackground().getAlpha() <= 210 && !this.fragment.goBackTriggered) {
            this.fragment.goBackTriggered = true;
            ScalePhotoFragmentOnlyForDialog.OnGoBackListener onGoBackListener = scalePhotoFragmentOnlyForDialog.goBackListener;
            if (onGoBackListener != null) {
                onGoBackListener.onGoBack();
            }
        }
        PhotoviewerFragmentScalePhotoBinding photoviewerFragmentScalePhotoBinding2 = scalePhotoFragmentOnlyForDialog.binding;
        if (photoviewerFragmentScalePhotoBinding2 == null) {
            photoviewerFragmentScalePhotoBinding2 = null;
        }
        // Full alpha is restored on every release, whether or not go-back was triggered.
        photoviewerFragmentScalePhotoBinding2.backgroundView.getBackground().setAlpha(255);
    }
}
