package com.torveria.duapp.modules.du_mall_common.router.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 商品详情服务接口（无参数回调）。
 */
interface IProductDetailService : IProvider {
    /**
     * All four methods take no arguments and return nothing to callers.
     */
    fun refreshDetailHeader()
    fun showDetailSku()
    fun openDetailPromotion()
    fun closeDetailDialog()
}
