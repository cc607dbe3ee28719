/*
 * Turns an RxJava Observable into LiveData; LATEST backpressure keeps only the newest pending
 * item, and the LiveData subscribes while it has active observers.
 */
package com.torveria.duapp.modules.web.mvvm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;

import io.reactivex.BackpressureStrategy;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Observable;

public final class ReactiveLiveDataKt {
    @NotNull
    public static final <T> LiveData<T> toLiveData(@NotNull Observable<T> apiCall) {
        return LiveDataReactiveStreams.fromPublisher(apiCall.toFlowable(BackpressureStrategy.LATEST));
    }
}
