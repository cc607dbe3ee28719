package com.torveria.duapp.libs.animation;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;

import org.jetbrains.annotations.NotNull;

/**
 * 动画控制器接口
 * <p>
 * 本接口定义了动画控制器的基本操作，包括加载动画、设置参数和获取相关信息。
 * 这些操作允许用户通过一个统一的控制器来管理不同的动画。
 *
 */
public interface AnimationController<T> {
    /**
     * 获取动画参数
     *
     * @return 当前动画的参数对象，包含动画的各种配置信息。
     */
    @NotNull
    DuAnimationView.Params getParams();

    /**
     * 设置动画参数
     * <p>
     * 通过此方法可以更改动画的参数配置，以调整动画的行为或外观。
     *
     * @param params 新的动画参数对象。
     */
    void setParams(@NotNull DuAnimationView.Params params);

    /**
     * 从资产加载动画
     * <p>
     * 此方法允许从应用的资产目录中加载动画文件，以便展示。
     *
     * @param path 资产目录中动画文件的路径。
     */
    void loadAsset(@NotNull String path);

    /**
     * 从URL加载动画
     *
     * @param url 动画地址
     */
    void loadUrl(@NotNull String url);

    /**
     * 从文件系统加载动画
     * <p>
     * 此方法允许从本地文件系统加载动画文件，以便展示。
     *
     * @param path 文件系统中动画文件的路径。
     */
    void loadFile(@NotNull String path);

    /**
     * 从raw资源加载动画
     * <p>
     * 此方法允许从raw资源加载动画文件，以便展示。
     *
     * @param resId raw资源的ID。
     */
    void loadRawResource(@RawRes int resId);

    /**
     * 从drawable资源加载动画
     * <p>
     * 此方法允许从drawable资源加载动画文件，以便展示。
     *
     * @param resId drawable资源的ID。
     */
    void loadDrawableResource(@DrawableRes int resId);

    /**
     * 获取动画视图实例
     * <p>
     * 通过此方法可以获取到用于展示动画的视图实例，以便进行进一步的配置或交互。
     *
     * @return 动画视图实例。
     */
    @NotNull
    DuAnimationView getView();

    /** Stops playback and any download for the current url. */
    void cancel();

    /** Back to the start, ready to load again. */
    void reset();

    void onStart();

    void onStop();
}
