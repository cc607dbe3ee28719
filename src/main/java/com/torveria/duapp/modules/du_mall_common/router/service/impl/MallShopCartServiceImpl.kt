/*
 * Registers an ARouter service at the shop cart route, whose init only hands off to the
 * interface's own init.
 */
package com.torveria.duapp.modules.du_mall_common.router.service.impl

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.modules.du_mall_common.router.service.IMallShopCartService

@Route(path = "/shop_cart/shop_cart_service")
class MallShopCartServiceImpl : IMallShopCartService {
    override fun init(context: Context?) {
        super.init(context)
    }
}
