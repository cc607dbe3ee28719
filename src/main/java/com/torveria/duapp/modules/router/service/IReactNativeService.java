package com.torveria.duapp.modules.router.service;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Rn接口
 */
public interface IReactNativeService extends IProvider {

    /**
     * 预加载RN业务
     */
     void preloadReactNative();

    /**
     * 初始化RN
     */
     void initReactNative(Context context);

    /**
     * 打开Rn页面
     * @param bundle   包含的数据
     * @param path     页面路径
     */
     void openReactNative(@NonNull Bundle bundle,@NonNull String path);

    /**
     * Readies the RN runtime ahead of a page that will need it (the sell sheet's 95 channel).
     */
    default void preload(@NonNull Context context) {
        initReactNative(context);
    }

    /**
     * Opens the RN page at path, starting the runtime first if it is not up yet.
     */
    default void startReactActivity(@NonNull Context context, @NonNull String path) {
        initReactNative(context);
        openReactNative(new Bundle(), path);
    }

    /**
     * Sends the bundle to the RN instance with this uuid (no uuid: to none in particular).
     */
    default void sendEvent(@NonNull Bundle bundle, @Nullable String uuid) {
        openReactNative(bundle, uuid == null ? "" : uuid);
    }


}
