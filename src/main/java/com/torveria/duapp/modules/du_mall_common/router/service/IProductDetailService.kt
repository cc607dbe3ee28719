package com.torveria.duapp.modules.du_mall_common.router.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 商品详情服务接口（无参数回调）。
 */
interface IProductDetailService : IProvider {
    /**
     * The four methods return nothing to callers; showDetailSku opens the sku panel of the product
     * (spu id and its category ids, 0 when unknown).
     */
    fun refreshDetailHeader()
    fun showDetailSku(
        id: Long = 0L,
        thirdLevelCategoryId: Long = 0L,
        level1CategoryId: Long = 0L,
        level2CategoryId: Long = 0L
    )
    fun openDetailPromotion()
    fun closeDetailDialog()

    /** Opens the similar-products search for the picture being viewed (shake or long press). */
    fun openProductClickSimilarImg()
}
