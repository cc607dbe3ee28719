package com.torveria.duapp.modules.du_mall_common.ad;

import java.util.concurrent.CopyOnWriteArrayList;

import coroutine.ContextElements;
import kotlinx.coroutines.h0_2;
import kotlinx.coroutines.t0_2;

public final class AdTaskScope {

    /**
     * Always zero. Reading it runs the static block when the class first loads.
     */
    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
        h0_2.a(t0_2.c.plus(ContextElements.create()));
        new CopyOnWriteArrayList<>();
    }
}
