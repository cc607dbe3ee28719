/*
 * A no-argument function object matching the () -> Unit function type.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import kotlinx.coroutines.CancellableContinuation

internal class TranslationYAndAlphaAnimatorAction
    : () -> Unit {
    override fun invoke() {
        val continuation: CancellableContinuation<Unit>? = null
        continuation!!.resumeIfActive(Unit)
        throw NullPointerException()
    }
}
