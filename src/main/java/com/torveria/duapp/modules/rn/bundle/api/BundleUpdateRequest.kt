/*
 * Inputs for updating one mini's bundle. The test id defaults to null, and the remote config is
 * nullable.
 */
package com.torveria.duapp.modules.rn.bundle.api

import raltavex.MiniRuntimeInfo
import app.miroro.BundleRemoteConfig

data class BundleUpdateRequest(
    val miniId: String,
    val testId: String? = null,
    val sessionContext: MiniRuntimeInfo,
    val remoteConfig: BundleRemoteConfig?,
)
