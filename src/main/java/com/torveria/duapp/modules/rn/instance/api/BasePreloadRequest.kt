package com.torveria.duapp.modules.rn.instance.api

import raltavex.MiniRuntimeInfo

/**
 * Base 预热请求。
 *
 * 不携带 acquire 的场景语义，只保留 Base 预热上下文。
 */
data class BasePreloadRequest(
    /**
     * Base 预热上下文。
     *
     * 仅允许使用 `DUMiniBase`。
     */
    val sessionContext: MiniRuntimeInfo,
) {
    /**
     * Construction throws IllegalArgumentException unless the context's miniId is exactly
     * "DUMiniBase".
     */
    init {
        require(sessionContext.miniId == "DUMiniBase") {
            "Base 预热上下文必须使用 DUMiniBase"
        }
    }
}
