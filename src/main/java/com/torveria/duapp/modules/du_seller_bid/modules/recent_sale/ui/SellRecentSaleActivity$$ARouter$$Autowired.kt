package com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.ui

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter injector for SellRecentSaleActivity (the router looks it up by this name when the page
 * calls inject). A missing extra leaves the field's initial value.
 */
class `SellRecentSaleActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any) {
        val substitute = target as SellRecentSaleActivity
        substitute.spuId = substitute.intent.getLongExtra("spuId", substitute.spuId)
        substitute.priorPageSource = substitute.intent.extras?.getString("priorPageSource", substitute.priorPageSource) ?: substitute.priorPageSource
    }
}
