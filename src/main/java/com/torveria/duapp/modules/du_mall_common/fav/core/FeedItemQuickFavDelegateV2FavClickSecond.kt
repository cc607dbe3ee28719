/*
 * Callback taking a nullable string and integer; its invoke throws NullPointerException.
 */
package com.torveria.duapp.modules.du_mall_common.fav.core

internal class FeedItemQuickFavDelegateV2FavClickSecond : (String?, Int?) -> Unit {
    override fun invoke(s: String?, integer: Int?) {
        throw NullPointerException()
    }
}
