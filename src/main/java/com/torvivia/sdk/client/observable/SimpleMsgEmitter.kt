package com.torvivia.sdk.client.observable

import io.reactivex.subjects.PublishSubject

internal object SimpleMsgEmitter {

    /**
     * Separate from PushEmitter's subject; late subscribers get nothing earlier.
     */
    val mPushSubject by lazy { PublishSubject.create<Any>() }

}
