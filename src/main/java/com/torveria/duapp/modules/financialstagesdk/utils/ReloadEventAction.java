package com.torveria.duapp.modules.financialstagesdk.utils;

import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

/**
 * Same body as SubmitEventAction: posts a fresh AttachCallback to EventBus.getDefault().
 */
public final class ReloadEventAction implements Function0 {
    @Override
    public final Object invoke() {
        EventBus.getDefault().post(new event.AttachCallback());
        return kotlin.Unit.INSTANCE;
    }
}
