package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

/**
 * describe ：在售保留弹窗
 *
 */
data class SellHoldRemindModel(
    val remindInfo: SellRemindInfoModel?
)
