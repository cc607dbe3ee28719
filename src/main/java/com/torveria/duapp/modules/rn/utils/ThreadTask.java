package com.torveria.duapp.modules.rn.utils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ThreadTask<T> {
    @NotNull
    public final Function0<T> supplier;

    public ThreadTask(@NotNull Function0<? extends T> supplier) {
        this.supplier = (Function0<T>) supplier;
    }

    public static void submit(ThreadTask threadTask, Function1 onNext, Function1 onError) {
        ThreadTask$submit$emitter$1 emitter = new ThreadTask$submit$emitter$1(null, onNext, onError);
        MiniThreadUtil.execute2(new ThreadTask$submit$1(threadTask, emitter));
    }
}
