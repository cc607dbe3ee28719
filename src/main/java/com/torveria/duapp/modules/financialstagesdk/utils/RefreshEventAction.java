package com.torveria.duapp.modules.financialstagesdk.utils;

import ax.c_2;
import event.AttachCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Same body as SubmitEventAction: passes a fresh AttachCallback to c_2.b().f.
 */
public final class RefreshEventAction implements Function0<Unit> {
    @Override
    public final Unit invoke() {
        c_2.b().f(new AttachCallback());
        return Unit.INSTANCE;
    }
}
