/*
 * Copies the launch Intent's extras into the fields of a MatchWantBuyResultActivity, one key per
 * field. A missing key leaves that field at its current value.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.match_wantbuy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MatchWantBuyResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the target is any other type.
        val substitute = `object` as MatchWantBuyResultActivity
        substitute.saleType = substitute.intent.getIntExtra("saleType", substitute.saleType)
        substitute.skuId = substitute.intent.getLongExtra("skuId", substitute.skuId)
        substitute.quantity = substitute.intent.getIntExtra("quantity", substitute.quantity)
        val extras = substitute.intent.extras
        // With no extras Bundle the cache key keeps its initial value, and so does a Bundle
        // without that key.
        substitute.submitResultCacheKey = if (extras == null) substitute.submitResultCacheKey else
            extras.getString("submitResultCacheKey", substitute.submitResultCacheKey)
    }

}
