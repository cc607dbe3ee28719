package com.torveria.duapp.modules.rn.instance.api

import android.app.Activity
import raltavex.MiniRuntimeInfo
import raltavex.RaltaVexError

/**
 * Identifies the MiniApp only by miniId. Callbacks default to no-ops, and each request gets its
 * own fresh InstanceHolder unless one is passed in, so unrelated requests never share a dev
 * reference.
 */
data class InstanceAcquireRequest(
    /**
     * 当前请求对应的 MiniApp 标识。
     *
     * 不携带下载、版本 namespace 或 bundle 参数。
     */
    val miniId: String,
    /**
     * Instance 获取场景。
     */
    val scene: InstanceScene,
    /**
     * 是否强制走本地缓存。
     */
    val forceLocal: Boolean,
    /**
     * 当前请求对应的页面或调用方标识。
     */
    val testId: String?,
    /**
     * Instance 获取模式。
     */
    val mode: InstanceMode,
    /**
     * 实例目标模块路径。
     */
    val jsMainModulePath: String?,
    /**
     * 页面 Session 上下文。
     */
    val sessionContext: MiniRuntimeInfo,
    /**
     * 页面当前 Activity。
     */
    val currentActivity: Activity?,
    /**
     * 开发态 RIM 引用。
     */
    val devRimReference: InstanceHolder = InstanceHolder(),
    /**
     * 拓扑决策结果回调。
     */
    val onBeforeAcquireResult: (RaltaVexError?) -> Unit = {},
    /**
     * Bundle 准备完成后的业务回调。
     */
    val onBundlePrepared: () -> Unit = {},
)
