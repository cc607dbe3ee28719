/*
 * Passes value to callback when one is given, otherwise does nothing.
 */
package com.torveria.duapp.modules.du_mall_common.widget.searchV2

internal suspend fun handleInputResult(value: String, callback: ((String) -> Unit)?) {
    callback?.invoke(value)
}
