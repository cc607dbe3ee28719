package com.torveria.duapp.libs.animation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 动画监听器接口2
 * <p>
 * 该接口定义了动画播放过程中可能触发的几个回调方法，允许开发者在特定事件发生时执行自定义逻辑。
 * 这些事件包括动画的进度、是否错误、重复次数、失败、开始和暂停等。
 * 通过实现这个接口，开发者可以更精细地控制动画的播放行为。
 *
 */
public interface AnimationListener2 {
    /**
     * 当动画播放进度改变时调用。
     *
     * @param curFrame   当前帧的索引
     * @param totalFrame 总帧数
     */
    public void onProgress(int curFrame, int totalFrame);

    /**
     * 当动画播放过程中出现错误时调用。
     *
     * @param error 错误的描述
     */
    void onError(@Nullable DuAnimationError error);

    /**
     * 当动画播放重复时调用。
     */
    void onRepeat();

    /**
     * 当动画播放失败时调用。
     *
     * @param error 失败的描述
     */
    void onFailed(@NotNull DuAnimationError error);

    /**
     * 当动画开始播放时调用。
     */
    void onAnimationStart();

    /**
     * 当动画播放暂停时调用。
     */
    void onPause();
}
