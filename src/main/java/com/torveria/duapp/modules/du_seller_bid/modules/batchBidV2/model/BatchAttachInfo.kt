/*
 * Wraps one nullable RemindAggregation that has no default, so every construction must pass a
 * value, even if it is null.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model

import com.torveria.duapp.modules.du_mall_common.noback.model.RemindAggregation

data class BatchAttachInfo(
    val remindAggregation: RemindAggregation?,
)
