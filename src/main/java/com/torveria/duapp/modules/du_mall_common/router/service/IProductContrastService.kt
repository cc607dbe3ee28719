package com.torveria.duapp.modules.du_mall_common.router.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * ARouter provider with a single no-argument action returning nothing.
 */
interface IProductContrastService : IProvider {
    fun openProductContrast()
}
