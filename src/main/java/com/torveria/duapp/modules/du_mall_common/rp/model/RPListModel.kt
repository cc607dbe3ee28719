/*
 * Holds the request inputs for the recommendation feed, which RecommendListView turns into
 * getQCList parameters.
 */
package com.torveria.duapp.modules.du_mall_common.rp.model

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import com.torveria.duapp.modules.du_mall_common.model.order.IOpNoHSpaceModule

@IsNotNetModel
data class RPListModel(
    val requestId: Int,
    val scene: Int,
    val excludeSpuIds: List<Long>,
    val extra: Map<String, Any> = mapOf(),
    val showFeedsTitle: Boolean = true,
) : IOpNoHSpaceModule {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var spuId: Long? = null
}
