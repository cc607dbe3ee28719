/*
 * Event recording which source a product detail page was viewed from.
 */
package com.torveria.duapp.modules.du_mall_common.event

import com.torveria.duapp.common.event.SCEvent
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

@IsNotNetModel
data class MallProductDetailViewedEvent(
    val sourceName: String
) : SCEvent()
