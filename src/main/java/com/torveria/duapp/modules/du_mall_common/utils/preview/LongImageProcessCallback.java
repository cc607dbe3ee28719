/*
 * Finishes saving a processed long image. An error shows the listener's error toast. A saved path
 * goes to scanSavedFile directly, or to a coroutine when the comment result is enabled.
 */
package com.torveria.duapp.modules.du_mall_common.utils.preview;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.torveria.imageprocess.listener.ImageProcessCallback;

import kotlinx.coroutines.t0_2;

import org.jetbrains.annotations.NotNull;

import app.exif2.ImageComments;

public final class LongImageProcessCallback extends ImageProcessCallback {
    public final ImageComments.CommentResult callback;
    public final FragmentActivity activity;
    public final QaPhotoListener listener;

    public LongImageProcessCallback(QaPhotoListener qaPhotoListener, AppCompatActivity appCompatActivity, ImageComments.CommentResult commentResult) {
        this.listener = qaPhotoListener;
        this.activity = appCompatActivity;
        this.callback = commentResult;
    }

    @Override // com.torveria.imageprocess.listener.ImageProcessCallback
    public final void onError(int i) {
        QaPhotoListener.showErrorToast(this.listener);
    }

    @Override // com.torveria.imageprocess.listener.ImageProcessCallback
    public final void onSuccess(@NotNull String path) {
        // A null comment result counts as disabled, so the plain scanSavedFile path runs.
        if (this.callback == null || !this.callback.enabled) {
            this.listener.scanSavedFile((AppCompatActivity) this.activity, path);
        } else {
            // The coroutine is launched in the activity's lifecycle scope, so the save work is
            // cancelled if the activity is destroyed first.
            kotlinx.coroutines.g_2.c(LifecycleOwnerKt.getLifecycleScope(this.activity), t0_2.c, null,
                    new QaPhotoListener$saveLongImageSuccess$1(path, this.callback, (AppCompatActivity) this.activity, this.listener, null), 2);
        }
    }
}
