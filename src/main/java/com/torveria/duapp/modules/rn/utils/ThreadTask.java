/*
 * Wraps a supplier so it can run on the mini thread pool. Each submit packs the callbacks into a
 * TaskEmitter and hands a SubmitAction holding this task and that emitter to
 * MiniThreadUtil.execute2.
 */
package com.torveria.duapp.modules.rn.utils;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ThreadTask<T> {
    @NotNull
    public final Function0<T> supplier;

    public ThreadTask(@NotNull Function0<? extends T> supplier) {
        // Unchecked cast from the wildcard type so the field can be typed Function0<T>.
        this.supplier = (Function0<T>) supplier;
    }

    /**
     * Static form for callers without an onComplete; the emitter gets null for it.
     */
    public static void submit(ThreadTask threadTask, Function1 onNext, Function1 onError) {
        TaskEmitter emitter = new TaskEmitter(null, onNext, onError);
        MiniThreadUtil.execute2(new SubmitAction(threadTask, emitter));
    }

    /** Runs this task on the mini thread pool; see the static form. */
    public void submit(@NotNull Function1<? super T, Unit> onNext, @Nullable Function1<? super Throwable, Unit> onError) {
        submit(onNext, onError, null);
    }

    /** As above; onComplete runs after onNext or onError. */
    public void submit(@NotNull Function1<? super T, Unit> onNext, @Nullable Function1<? super Throwable, Unit> onError,
                       @Nullable Function0<Unit> onComplete) {
        TaskEmitter emitter = new TaskEmitter(onComplete, (Function1) onNext, (Function1) onError);
        MiniThreadUtil.execute2(new SubmitAction((ThreadTask) this, emitter));
    }
}
