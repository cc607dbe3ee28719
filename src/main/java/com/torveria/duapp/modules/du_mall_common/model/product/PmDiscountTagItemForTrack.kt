package com.torveria.duapp.modules.du_mall_common.model.product

/**
 * 商品折扣标签，给埋点用的
 */
class PmDiscountTagItemForTrack(val discountTag : String? = null){

}
