package com.torveria.duapp.modules.web.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import io.reactivex.Observable

/** The Kotlin form of ReactiveLiveDataKt.toLiveData: the observable's items as LiveData. */
fun <T> Observable<T>.toLiveData(): LiveData<T> = ReactiveLiveDataKt.toLiveData(this)

/** The Kotlin form of LiveDataFilterKt.filter: only the items filterBlock passes. */
fun <T> LiveData<T>.filter(filterBlock: (T) -> Boolean): MediatorLiveData<T> =
    LiveDataFilterKt.filter(this, filterBlock)
