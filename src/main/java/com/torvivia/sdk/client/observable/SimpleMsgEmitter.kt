package com.torvivia.sdk.client.observable

import io.reactivex.subjects.PublishSubject

internal object SimpleMsgEmitter {

    /**
     * Separate from PushEmitter's subject; late subscribers get nothing earlier.
     */
    // Java callers (MessageObservableImpl and DuConnector) read the Lazy itself as pushSubject; Kotlin reads the subject.
    @JvmField
    val pushSubject: Lazy<PublishSubject<Any>> = lazy { PublishSubject.create<Any>() }
    val mPushSubject by pushSubject

}
