/*
 * Holds a single RxJava CompositeDisposable, which is created lazily the first time the property
 * is read.
 */
package com.torveria.duapp.libs.customer_service.framework.ktextensions.rxjava

import io.reactivex.disposables.CompositeDisposable

class CompositeDisposableHelper {
    val mCompositeDisposable by lazy { CompositeDisposable() }

}
