package com.torvivia.sdk.client.observable

import io.reactivex.subjects.PublishSubject

internal object PushEmitter {

    /**
     * Subscribers only get items emitted after they subscribe, with no replay.
     */
    // Java callers (PushObservableImpl) read the Lazy itself as pushSubject; Kotlin reads the subject.
    @JvmField
    val pushSubject: Lazy<PublishSubject<Any>> = lazy { PublishSubject.create<Any>() }
    val mPushSubject by pushSubject

}
