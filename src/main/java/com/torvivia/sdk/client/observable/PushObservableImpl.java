/*
 * Exposes PushEmitter's shared push subject as a read-only stream delivered on the main-thread
 * scheduler.
 */
package com.torvivia.sdk.client.observable;

import io.reactivex.subjects.PublishSubject;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;
import rx.android.scheduler.MainThreadScheduler;

public final class PushObservableImpl implements PushObservable {

    @NotNull
    public final PublishSubject<String> subject;


    @Override
    @NotNull
    public final Observable<String> observePush() {
        // A PublishSubject keeps no last value, so only pushes emitted after subscription arrive.
        return subject.hide().observeOn(MainThreadScheduler.getMainScheduler());
    }


    public PushObservableImpl() {
        subject = (PublishSubject) PushEmitter.pushSubject.getValue();
    }
}
