/*
 * Inputs for preparing one mini's bundle: its scene, whether to force local files, the test id,
 * base preload state and session context.
 */
package com.torveria.duapp.modules.rn.bundle.api

import raltavex.MiniRuntimeInfo

data class BundlePrepareRequest(
    val miniId: String,
    val scene: PrepareScene,
    val forceLocal: Boolean,
    val testId: String?,
    val basePreloaded: Boolean,
    val sessionContext: MiniRuntimeInfo,
)
