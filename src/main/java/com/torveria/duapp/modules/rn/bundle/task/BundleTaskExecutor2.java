/*
 * Contract for running one bundle task: execute reports intermediate states through onProgress,
 * polls isCancelled, and delivers its InstallResult through the Kotlin Continuation, as a
 * coroutine-style call does.
 */
package com.torveria.duapp.modules.rn.bundle.task;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BundleTaskExecutor2 {
    /**
     * 执行任务
     *
     * @param onProgress  回调任务中间状态
     * @param isCancelled 任务是否被取消
     */
    @Nullable
    Object execute(
            @NotNull BundleTask task,
            @NotNull Function1<? super BundleTaskExecutionState, Boolean> onProgress,
            @NotNull Function0<Boolean> isCancelled,
            @NotNull Continuation<? super InstallResult> continuation
    );
}
