/*
 * Starts the preview save pipeline. One emitted value moves to the IO scheduler, where
 * PreviewImageLoadMapper decodes and writes the image, and the result then returns to the main
 * thread for SaveImageSuccessConsumer, or SaveImageErrorConsumer on failure.
 */
package com.torveria.duapp.common.ui.gallery;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

import rx.android.scheduler.MainThreadScheduler;

public final class PreviewSaveRunnable implements Runnable {
    @Override
    public final void run() {
        int index = PicturePreviewFragment.DEFAULT_FLAG;
        PicturePreviewFragment fragment = this.fragment;
        // Because observeOn(io) comes before map, decoding and file writing run off the main
        // thread; the subscription is stored in the fragment, and each run overwrites the previous
        // reference.
        fragment.disposable = Observable.just(Integer.valueOf(1)).observeOn(Schedulers.io())
                .map(new PreviewImageLoadMapper<>(fragment))
                .observeOn(MainThreadScheduler.getMainScheduler())
                .subscribe(SaveImageSuccessConsumer.INSTANCE, SaveImageErrorConsumer.INSTANCE);
    }

    public PreviewSaveRunnable(PicturePreviewFragment fragment) {
        this.fragment = fragment;
    }

    public final PicturePreviewFragment fragment;
}
