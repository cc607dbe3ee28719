/*
 * A handler object that accepts a Throwable and returns Unit.
 */
package com.torveria.duapp.modules.du_mall_common.extension

internal class TranslationXAniErrorHandler : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        throw NullPointerException()
    }
}
