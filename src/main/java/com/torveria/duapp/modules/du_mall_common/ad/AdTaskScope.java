/*
 * Loading the class creates an IO-dispatched coroutine scope and a copy-on-write list, keeps
 * neither, and sets INITIAL_VALUE to 0.
 */
package com.torveria.duapp.modules.du_mall_common.ad;

import java.util.concurrent.CopyOnWriteArrayList;

import coroutine.ScopeContextFactory;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class AdTaskScope {

    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
        CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(ScopeContextFactory.create()));
        new CopyOnWriteArrayList<>();
    }
}
