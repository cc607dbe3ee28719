/*
 * Creates a new FavoriteEventBroadcaster for the stored context on each invocation and returns it
 * typed only as Any.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend

import android.content.Context
import app.favorite.event.FavoriteEventBroadcaster

internal class IpcEventPostHelperFactory(private val context: Context) : () -> Any {
    override fun invoke(): Any {
        return FavoriteEventBroadcaster(context)
    }
}
