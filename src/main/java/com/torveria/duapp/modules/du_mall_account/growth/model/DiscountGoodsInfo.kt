package com.torveria.duapp.modules.du_mall_account.growth.model

/**
 * @Description 百亿补贴商品集合
 */
data class DiscountGoodsInfo(
    val countdownSec: Int? = null,//倒计时(秒)
    val discountNum: Int? = null,//已抢购份数
    val lastId: Long = 0L, //记录id 用于下一页
    val goodsList: List<DiscountGoodsItem>? = null, //补贴商品集合
)
