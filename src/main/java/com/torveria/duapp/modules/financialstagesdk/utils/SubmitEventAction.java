package com.torveria.duapp.modules.financialstagesdk.utils;

import ax.c_2;
import event.AttachCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each run passes a fresh AttachCallback to c_2.b().f and returns Unit.
 */
public final class SubmitEventAction implements Function0<Unit> {
    @Override
    public final Unit invoke() {
        c_2.b().f(new AttachCallback());
        return Unit.INSTANCE;
    }
}
