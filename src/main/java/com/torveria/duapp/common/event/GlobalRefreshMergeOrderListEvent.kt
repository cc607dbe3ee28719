/*
 * MessageEvent always named MSG_SHOP_BAG_EVENT, carrying a page type and flag.
 */
package com.torveria.duapp.common.event

import com.torveria.model.event.MessageEvent

class GlobalRefreshMergeOrderListEvent(
    val pageType: Int,
    val pageUniqueFlag: String = ""
) : MessageEvent("MSG_SHOP_BAG_EVENT")
