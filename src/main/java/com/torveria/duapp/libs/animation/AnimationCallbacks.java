/*
 * Adapts optional Kotlin function values to the AnimationListener2 interface. Each listener method
 * checks its matching field and, when it is set, invokes it with the same arguments, so a caller
 * passes lambdas only for the events it needs. The fields are final and fixed at construction. An
 * instance can sit in a DuAnimationView's listener list. There, EngineCallbackAdapter calls
 * onAnimationStart after the first finished round, onRepeat after later ones and onError with a
 * null error on its end path.
 */
package com.torveria.duapp.libs.animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 简化的动画回调类
 * <p>
 * 用户可以通过设置各种回调函数来响应动画的不同生命周期事件，如动画开始、结束、重复、错误发生等。
 * 同时，也支持监听动画播放过程中的进度变化。
 *
 */
public final class AnimationCallbacks implements AnimationListener2 {
    /**
     * A null field turns the matching listener method into a call that does nothing.
     */
    @Nullable
    public final Function0<Unit> startCallback;
    @Nullable
    public final Function0<Unit> repeatCallback;
    @Nullable
    public final Function1<DuAnimationError, Unit> errorCallback;
    @Nullable
    public final Function1<DuAnimationError, Unit> failedCallback;
    @Nullable
    public final Function0<Unit> stopCallback;
    @Nullable
    public final Function0<Unit> pauseCallback;
    @Nullable
    public final Function0<Unit> resumeCallback;
    @Nullable
    public final Function2<Integer, Integer, Unit> progressCallback;

    /**
     * 构造函数
     * <p>
     * 初始化回调函数，可选参数允许调用者根据需要设置相应的回调。
     *
     * @param startCallback    动画开始时的回调
     * @param repeatCallback   动画重复时的回调
     * @param errorCallback    动画发生错误时的回调
     * @param failedCallback   动画失败时的回调
     * @param stopCallback     动画停止时的回调
     * @param pauseCallback    动画暂停时的回调
     * @param resumeCallback   动画恢复时的回调
     * @param progressCallback 动画播放进度变化时的回调，回调函数接收当前帧和总帧数作为参数
     */
    public AnimationCallbacks(
            @Nullable Function0<Unit> startCallback,
            @Nullable Function0<Unit> repeatCallback,
            @Nullable Function1<? super DuAnimationError, Unit> errorCallback,
            @Nullable Function1<? super DuAnimationError, Unit> failedCallback,
            @Nullable Function0<Unit> stopCallback,
            @Nullable Function0<Unit> pauseCallback,
            @Nullable Function0<Unit> resumeCallback,
            @Nullable Function2<? super Integer, ? super Integer, Unit> progressCallback
    ) {
        this.startCallback = startCallback;
        this.repeatCallback = repeatCallback;
        // The unchecked cast only drops the wildcard. It holds at runtime because a function that
        // accepts any supertype of DuAnimationError also accepts a DuAnimationError.
        this.errorCallback = (Function1<DuAnimationError, Unit>) errorCallback;
        this.failedCallback = (Function1<DuAnimationError, Unit>) failedCallback;
        this.stopCallback = stopCallback;
        this.pauseCallback = pauseCallback;
        this.resumeCallback = resumeCallback;
        // Same reasoning as the error casts: a function taking a supertype of Integer accepts the
        // boxed frame values passed in onProgress.
        this.progressCallback = (Function2<Integer, Integer, Unit>) progressCallback;
    }

    /**
     * 动画播放进度变化的处理
     * <p>
     * 当动画播放进度变化时，此方法会被调用。如果设置了进度回调，则会调用此回调函数，
     * 并将当前帧和总帧数作为参数传递给回调函数。
     *
     * @param curFrame 当前播放的帧数
     * @param totalFrame 动画片的总帧数
     */
    @Override
    public void onProgress(int curFrame, int totalFrame) {
        if (progressCallback != null) {
            // The two ints are boxed to Integer for the Function2 call; for example, frame 12 of
            // 48 arrives as invoke(12, 48).
            progressCallback.invoke(curFrame, totalFrame);
        }
    }

    /**
     * 动画发生错误的处理
     * <p>
     * 当动画发生错误时，此方法会被调用。如果设置了错误回调，则会调用此回调函数，
     * 并将错误对象作为参数传递给回调函数。
     *
     * @param error 错误对象
     */
    @Override
    public void onError(@Nullable DuAnimationError error) {
        if (errorCallback != null) {
            // The error is forwarded even when null, which is what EngineCallbackAdapter sends on
            // its end path, so this callback must accept null.
            errorCallback.invoke(error);
        }
    }

    /**
     * 动画重复播放的处理
     * <p>
     * 当动画重复播放时，此方法会被调用。如果设置了重复回调，则会调用此回调函数。
     */
    @Override
    public void onRepeat() {
        if (repeatCallback != null) {
            repeatCallback.invoke();
        }
    }

    /**
     * 动画播放失败的处理
     * <p>
     * 当动画播放失败时，此方法会被调用。如果设置了失败回调，则会调用此回调函数，
     * 并将错误对象作为参数传递给回调函数。
     *
     * @param error 错误对象
     */
    @Override
    public void onFailed(@NotNull DuAnimationError error) {
        if (failedCallback != null) {
            // Unlike onError, this path is declared to always carry a non-null error.
            failedCallback.invoke(error);
        }
    }

    /**
     * 动画开始播放的处理
     * <p>
     * 当动画开始播放时，此方法会被调用。如果设置了开始回调，则会调用此回调函数。
     */
    @Override
    public void onAnimationStart() {
        if (startCallback != null) {
            startCallback.invoke();
        }
    }

    /**
     * 动画暂停的处理
     * <p>
     * 当动画暂停时，此方法会被调用。如果设置了暂停回调，则会调用此回调函数。
     */
    @Override
    public void onPause() {
        if (pauseCallback != null) {
            pauseCallback.invoke();
        }
    }
}
