/*
 * Holds one CompositeDisposable per instance, created lazily on first access.
 */
package com.torvivia.sdk.extensions

import io.reactivex.disposables.CompositeDisposable

class CompositeDisposableHelper {
    val mCompositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }
}
