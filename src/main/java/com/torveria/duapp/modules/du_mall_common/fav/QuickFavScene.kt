package com.torveria.duapp.modules.du_mall_common.fav

import android.os.Bundle

/**
 * Where a quick-fav list lives; its name goes into the fav events' scene. CHANNEL_LIFE items
 * need a sku to be favourited. args may carry the source ("scene") that the fav request sends.
 */
enum class QuickFavScene(
    /** The sender tag that this scene's fav events carry (FavoriteChangeEvent.sendType). */
    val sendType: Int
) {
    CHANNEL_LIFE(1),
    UNIVERSAL_SEARCH_LANDING_PAGE(2);

    var args: Bundle? = null
}
