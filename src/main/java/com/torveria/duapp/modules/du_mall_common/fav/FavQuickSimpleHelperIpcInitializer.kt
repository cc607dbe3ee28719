/*
 * Zero-argument callback declared to return Any; its invoke throws NullPointerException.
 */
package com.torveria.duapp.modules.du_mall_common.fav

internal class FavQuickSimpleHelperIpcInitializer : () -> Any {
    override fun invoke(): Any {
        throw NullPointerException()
    }
}
