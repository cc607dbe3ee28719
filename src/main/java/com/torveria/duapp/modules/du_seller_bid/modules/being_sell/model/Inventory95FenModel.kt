/*
 * Groups a selling SPU summary with its list of bid details; either may be null.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

data class Inventory95FenModel(
    var sellingSpuInfoDto: InventorySpuInfoModel?,
    var bidDetailDTOS: List<InventoryBidDetailModel>?
)
