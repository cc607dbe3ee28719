/*
 * Event recording the source and keyword type of a viewed search result.
 */
package com.torveria.duapp.modules.du_mall_common.event

import com.torveria.duapp.common.event.SCEvent
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

@IsNotNetModel
data class MallSearchResultViewedEvent(
        val searchSource: String,
        val searchKeyType: String,
) : SCEvent()
