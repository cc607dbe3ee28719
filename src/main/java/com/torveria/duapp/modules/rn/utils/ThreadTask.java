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
        TaskEmitter emitter = new TaskEmitter(null, onNext, onError);
        MiniThreadUtil.execute2(new SubmitAction(threadTask, emitter));
    }

    /** Runs this task on the mini thread pool; see the static form. */
    public void submit(Function1 onNext, Function1 onError) {
        submit(this, onNext, onError);
    }
}
