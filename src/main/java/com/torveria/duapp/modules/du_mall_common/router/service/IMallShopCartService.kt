package com.torveria.duapp.modules.du_mall_common.router.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The shop cart provider (MallShopCartServiceImpl, /shop_cart/shop_cart_service). The cart keeps
 * no state of its own, so init has nothing to set up.
 */
interface IMallShopCartService : IProvider {
    override fun init(context: Context?) {
    }
}
