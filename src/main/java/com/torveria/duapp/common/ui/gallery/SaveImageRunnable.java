/*
 * Starts PictureFragment's save pipeline. One emitted value moves to the IO scheduler, where
 * ImageLoadMapper decodes and writes the image, and then returns to the main thread for a
 * SaveImageConsumer, or SaveImageErrorConsumer on failure. The subscription is stored in
 * fragment.disposable so that onDestroyView can dispose it.
 */
package com.torveria.duapp.common.ui.gallery;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;

import rx.android.scheduler.MainThreadScheduler;

public final class SaveImageRunnable implements Runnable {
    @Override
    public final void run() {
        int index = PictureFragment.DEFAULT_INDEX;
        PictureFragment fragment = this.fragment;
        // Each run builds a new SaveImageConsumer and overwrites the disposable from any earlier
        // run.
        fragment.disposable = Observable.just(Integer.valueOf(1)).observeOn(Schedulers.io()).map(new ImageLoadMapper(fragment))
                .observeOn(MainThreadScheduler.getMainScheduler())
                .subscribe(new SaveImageConsumer(), SaveImageErrorConsumer.INSTANCE);
    }

    public SaveImageRunnable(PictureFragment fragment) {
        this.fragment = fragment;
    }

    public final PictureFragment fragment;
}
