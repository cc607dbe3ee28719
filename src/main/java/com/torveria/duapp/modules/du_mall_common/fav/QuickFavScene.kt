package com.torveria.duapp.modules.du_mall_common.fav

import android.os.Bundle

/**
 * Where a quick-fav list lives; its name goes into the fav events' scene. CHANNEL_LIFE items
 * need a sku to be favourited. args may carry the source ("scene") that the fav request sends.
 */
enum class QuickFavScene {
    CHANNEL_LIFE,
    UNIVERSAL_SEARCH_LANDING_PAGE;

    var args: Bundle? = null
}
