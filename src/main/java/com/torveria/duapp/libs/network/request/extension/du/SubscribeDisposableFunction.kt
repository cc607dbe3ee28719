/*
 * Subscription callback for an Rx Disposable; throws NullPointerException on every call.
 */
package com.torveria.duapp.libs.network.request.extension.du

import io.reactivex.disposables.Disposable

internal class SubscribeDisposableFunction : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        throw NullPointerException()
    }


}
