/*
 * Called with a NetworkInfo when the network changes; it posts a fresh NetworkChangeEvent, which
 * carries no network details, on the default EventDispatcher and returns null.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import android.net.NetworkInfo;

import events.EventDispatcher;
import network.NetworkChangeEvent;

import kotlin.jvm.functions.Function1;

/**
 * 网络发生变化后触发
 */
public final class NetworkChangeListener implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        NetworkInfo networkInfo = (NetworkInfo) obj;
        EventDispatcher.getDefault().post(new NetworkChangeEvent());
        return null;
    }
}
