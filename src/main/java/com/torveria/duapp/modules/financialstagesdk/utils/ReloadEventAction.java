package com.torveria.duapp.modules.financialstagesdk.utils;

import kotlin.jvm.functions.Function0;

/**
 * Same body as SubmitEventAction: passes a fresh AttachCallback to c_2.b().f.
 */
public final class ReloadEventAction implements Function0 {
    @Override
    public final Object invoke() {
        ax.c_2.b().f(new event.AttachCallback());
        return kotlin.Unit.INSTANCE;
    }
}
