/*
 * Builds a MediatorLiveData that observes the source through a GuideFunctionObserver wrapping a
 * LiveDataFilter made from filterBlock and the mediator itself, so the mediator gets its values
 * only through that filter. The source is observed only while the mediator has active observers.
 */
package com.torveria.duapp.modules.web.mvvm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.GuideFunctionObserver;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class LiveDataFilterKt {
    @NotNull
    public static final <T> MediatorLiveData<T> filter(@NotNull LiveData<T> liveData, @NotNull Function1<? super T, Boolean> filterBlock) {
        MediatorLiveData<T> mediatorLiveData = new MediatorLiveData<>();
        mediatorLiveData.addSource(liveData, new GuideFunctionObserver(2, new LiveDataFilter((Function1) filterBlock, (MediatorLiveData) mediatorLiveData)));
        return mediatorLiveData;
    }
}
