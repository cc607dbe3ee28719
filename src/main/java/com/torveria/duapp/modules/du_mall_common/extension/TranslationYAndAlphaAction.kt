/*
 * A () -> Unit whose invoke has no effect.
 */
package com.torveria.duapp.modules.du_mall_common.extension

internal class TranslationYAndAlphaAction
    : () -> Unit {
    override fun invoke() {
        // No-op
    }

}
