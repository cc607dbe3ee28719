/*
 * Callable object reporting true only when the "ai_contrast" A/B test value equals "1".
 */
package com.torveria.duapp.modules.du_mall_common.constant

import com.torveria.duapp.common.helper.AbTestManager

internal object MallABTestHasAiContrast2 : () -> Boolean {
    override fun invoke(): Boolean {
        return AbTestManager.getStringValue("ai_contrast", "0") == "1"
    }
}
