/*
 * Stateless shared combiner that packs a lifecycle event and a connection status into a Pair, the
 * order that GroundStatusConsumer reads through getFirst and getSecond.
 */
package com.torveria.duapp.libs.customer_service.boot;

import androidx.lifecycle.Lifecycle;

import com.torvivia.sdk.entity.ConnectionStatus;

import common.function.ThrowingBiFunction;

import kotlin.Pair;

public final class LifecycleStatusPairer<T1, T2, R> implements ThrowingBiFunction {
    public static final LifecycleStatusPairer INSTANCE = new LifecycleStatusPairer<>();

    @Override
    public final Object apply(Object obj, Object obj2) {
        return new Pair<>((Lifecycle.Event) obj, (ConnectionStatus) obj2);
    }
}
