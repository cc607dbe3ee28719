package com.torvivia.sdk.client.observable

import io.reactivex.subjects.PublishSubject

internal object PushEmitter {

    /**
     * Subscribers only get items emitted after they subscribe, with no replay.
     */
    val mPushSubject by lazy { PublishSubject.create<Any>() }

}
