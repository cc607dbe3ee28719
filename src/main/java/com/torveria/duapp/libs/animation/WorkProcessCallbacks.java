/*
 * Holds a fixed set of optional Kotlin function values for a view's work-process events, set once
 * in the constructor. notifyError and notifyFrameError forward to the two error callbacks when
 * those are present. The other callbacks are read straight from the public fields, as
 * EngineCallbackAdapter does with startCallback and repeatCallback.
 */
package com.torveria.duapp.libs.animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 工作处理回调类
 * 用于定义处理过程中的各种回调方法，包括处理开始、重复、错误、帧错误、停止、暂停、恢复和进度更新等事件。
 *
 */
public final class WorkProcessCallbacks {
    /**
     * Any field may be null; the notify helpers and EngineCallbackAdapter check for null before
     * invoking.
     */
    @Nullable
    public final Function0<Unit> startCallback;
    @Nullable
    public final Function0<Unit> repeatCallback;
    @Nullable
    public final Function1<DuAnimationError, Unit> errorCallback;
    @Nullable
    public final Function2<Integer, DuAnimationError, Unit> frameErrorCallback;
    @Nullable
    public final Function0<Unit> stopCallback;
    @Nullable
    public final Function0<Unit> pauseCallback;
    @Nullable
    public final Function0<Unit> resumeCallback;
    @Nullable
    public final Function2<Integer, Integer, Unit> progressCallback;

    /**
     * 构造函数，初始化工作处理回调对象
     *
     * @param startCallback       开始处理时的回调
     * @param repeatCallback      重复处理时的回调
     * @param errorCallback       处理过程中发生错误时的回调
     * @param frameErrorCallback  处理帧错误时的回调，传递当前帧和错误对象
     * @param stopCallback        处理停止时的回调
     * @param pauseCallback       处理暂停时的回调
     * @param resumeCallback      处理恢复时的回调
     * @param progressCallback    处理进度更新时的回调
     */
    public WorkProcessCallbacks(
            @Nullable Function0<Unit> startCallback,
            @Nullable Function0<Unit> repeatCallback,
            @Nullable Function1<? super DuAnimationError, Unit> errorCallback,
            @Nullable Function2<? super Integer, ? super DuAnimationError, Unit> frameErrorCallback,
            @Nullable Function0<Unit> stopCallback,
            @Nullable Function0<Unit> pauseCallback,
            @Nullable Function0<Unit> resumeCallback,
            @Nullable Function2<? super Integer, ? super Integer, Unit> progressCallback
    ) {
        this.startCallback = startCallback;
        this.repeatCallback = repeatCallback;
        // The unchecked casts only drop the wildcards. They hold because a function accepting
        // supertypes of Integer or DuAnimationError also accepts those exact types.
        this.errorCallback = (Function1<DuAnimationError, Unit>) errorCallback;
        this.frameErrorCallback = (Function2<Integer, DuAnimationError, Unit>) frameErrorCallback;
        this.stopCallback = stopCallback;
        this.pauseCallback = pauseCallback;
        this.resumeCallback = resumeCallback;
        this.progressCallback = (Function2<Integer, Integer, Unit>) progressCallback;
    }

    /**
     * 通知发生错误
     * 触发错误回调
     *
     * @param error 发生的错误
     */
    public final void notifyError(@Nullable DuAnimationError error) {
        // Reads the field into a local once, then invokes it with the error as given, null
        // included; EngineCallbackAdapter calls this with null when it reports the end.
        Function1<DuAnimationError, Unit> function1 = this.errorCallback;
        if (function1 != null) {
            function1.invoke(error);
        }
    }

    /**
     * 通知帧错误
     * 触发帧错误回调
     *
     * @param frame 发生错误的帧
     * @param error 帧错误信息
     */
    public final void notifyFrameError(int frame, @NotNull DuAnimationError error) {
        // The frame index is boxed to Integer for the call; with no frameErrorCallback set,
        // nothing happens.
        Function2<Integer, DuAnimationError, Unit> function2 = this.frameErrorCallback;
        if (function2 != null) {
            function2.invoke(frame, error);
        }
    }
}
