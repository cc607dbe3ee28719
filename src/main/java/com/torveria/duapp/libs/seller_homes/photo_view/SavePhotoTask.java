/*
 * Saves the photo through an Rx chain. One value is mapped by SavePhotoStep1 on an io thread, and
 * the result returns on the main thread to SavePhotoStep2, or to SavePhotoStep3 on error.
 */
package com.torveria.duapp.libs.seller_homes.photo_view;

import io.reactivex.schedulers.Schedulers;

import rx.android.scheduler.MainThreadScheduler;

import io.reactivex.Observable;

public final class SavePhotoTask implements Runnable {
    public final PicturePreviewFragment fragment;

    public SavePhotoTask(PicturePreviewFragment picturePreviewFragment) {
        this.fragment = picturePreviewFragment;
    }

    @Override
    public final void run() {
        final PicturePreviewFragment picturePreviewFragment = this.fragment;
        // observeOn comes before map, so the save work runs off the main thread.
        Observable observeOn = Observable.just(1).observeOn(Schedulers.io());
        SavePhotoStep1 pictureFragment = new SavePhotoStep1(picturePreviewFragment);
        Observable mapped = observeOn.map(new ResultMapper(pictureFragment)).observeOn(MainThreadScheduler.getMainScheduler());
        // The subscription is kept on the fragment through setDisposable.
        picturePreviewFragment.setDisposable(mapped.subscribe(new SuccessConsumer(SavePhotoStep2.INSTANCE), new ErrorConsumer(SavePhotoStep3.INSTANCE)));
    }
}
