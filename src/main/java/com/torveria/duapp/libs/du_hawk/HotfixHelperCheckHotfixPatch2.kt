/*
 * Ignores its string argument and logs a Hawk hotfix load-failure message.
 */
package com.torveria.duapp.libs.du_hawk

import action.AppLogBridge

val HotfixHelperCheckHotfixPatch2 = { _: String -> AppLogBridge.logInfo("Hawk", "hawk hotfix 资源加载失败") }
