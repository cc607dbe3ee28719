/*
 * Receives emitted objects from an RxJava stream, casts each to a Bitmap and shows it in the
 * preview activity's photoView. Completion and errors are ignored, so a failed load leaves the
 * view as it was.
 */
package com.torveria.duapp.modules.financialstagesdk.upload.ui;

import android.graphics.Bitmap;

public final class BitmapPreviewObserver extends io.reactivex.observers.DisposableObserver<Object> {

    public final FsIdCardPhotoPreviewActivity activity;

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
    }

    public BitmapPreviewObserver(FsIdCardPhotoPreviewActivity fsIdCardPhotoPreviewActivity) {
        this.activity = fsIdCardPhotoPreviewActivity;
    }

    @Override
    public final void onNext(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        this.activity.photoView.setImageBitmap(bitmap);
    }
}
