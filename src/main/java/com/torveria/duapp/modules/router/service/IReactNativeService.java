package com.torveria.duapp.modules.router.service;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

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


}
