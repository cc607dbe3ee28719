/*
 * Implements NativeTriggerHandler through resolveModel, which takes a TriggerRequest and a
 * QsnTriggerResultNativeModel in the Kotlin suspend form, with a Continuation that receives the
 * TriggerState.
 */
package com.torveria.duapp.libs.seller_homes.qsn.ui;

import com.torveria.duapp.modules.qsn_common.model.QsnTriggerResultNativeModel;

import app.seller.trigger.NativeTriggerHandler;
import app.seller.trigger.TriggerRequest;
import app.seller.trigger.TriggerState;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QsnModelResolver implements NativeTriggerHandler {
    /**
     * The return type is Object because, under that convention, the call returns either the result
     * or a marker showing that it suspended.
     */
    @Nullable
    public final Object resolveModel(@NotNull TriggerRequest triggerRequest, @NotNull QsnTriggerResultNativeModel qsnTriggerResultNativeModel, @NotNull Continuation<? super TriggerState> continuation) {
        throw null;
    }
}
