/*
 * Provides a no-argument function that does nothing and always returns Unit.INSTANCE.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitInvoker implements Function0<Object> {

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
