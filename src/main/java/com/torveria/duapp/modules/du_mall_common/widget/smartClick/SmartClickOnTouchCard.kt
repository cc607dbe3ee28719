/*
 * Declares a suspending SmartClickHelper extension that takes a CoroutineScope argument.
 */
package com.torveria.duapp.modules.du_mall_common.widget.smartClick

import kotlinx.coroutines.CoroutineScope

internal suspend fun SmartClickHelper.smartClickOnTouchCard(context: CoroutineScope) {
}
