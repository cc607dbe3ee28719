package com.torveria.duapp.modules.du_mall_common.router.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * ARouter provider exposing two no-argument actions that return nothing.
 */
interface IMallProductService : IProvider {
    fun showProductFilter()
    fun refreshProductDetail()
}
