package com.torveria.duapp.libs.duapm2;

/**
 * 监听采集模块
 */
public @interface ModuleId {

    /**
     * 应用线程数量
     *
     * @see ModuleId#APP_THREAD
     */
    @Deprecated
    int APP_THREAD_COUNT = 200300;

    /**
     * 应用线程
     */
    @Deprecated
    int APP_THREAD = 200200;
}
