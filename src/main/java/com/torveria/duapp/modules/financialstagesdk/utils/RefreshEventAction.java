package com.torveria.duapp.modules.financialstagesdk.utils;

import event.AttachCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

/**
 * Same body as SubmitEventAction: posts a fresh AttachCallback on the default EventBus.
 */
public final class RefreshEventAction implements Function0<Unit> {
    @Override
    public final Unit invoke() {
        EventBus.getDefault().post(new AttachCallback());
        return Unit.INSTANCE;
    }
}
