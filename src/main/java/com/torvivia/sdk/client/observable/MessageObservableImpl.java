/*
 * Exposes SimpleMsgEmitter's shared message subject as a read-only stream delivered on the
 * main-thread scheduler.
 */
package com.torvivia.sdk.client.observable;

import io.reactivex.subjects.PublishSubject;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;
import rx.android.scheduler.MainThreadScheduler;

public final class MessageObservableImpl implements MessageObservable {

    @NotNull
    public final PublishSubject<String> subject;


    @Override
    @NotNull
    public final Observable<String> observeMessages() {
        // A PublishSubject replays nothing, so a subscriber gets only messages emitted after it
        // subscribes.
        return subject.hide().observeOn(MainThreadScheduler.getMainScheduler());
    }

    public MessageObservableImpl() {
        subject = (PublishSubject) SimpleMsgEmitter.pushSubject.getValue();
    }
}
