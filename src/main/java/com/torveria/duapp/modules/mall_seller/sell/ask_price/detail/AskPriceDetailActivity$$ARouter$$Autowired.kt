/*
 * Copies launch-Intent extras into AskPriceDetailActivity's routed fields when ARouter injects the
 * activity. Each String field keeps its current value if the Intent has no extras bundle or lacks
 * that key. matchInfo is read as a Parcelable straight from the Intent.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AskPriceDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A null target or one that is not an AskPriceDetailActivity makes this cast throw
        // ClassCastException or NullPointerException.
        val substitute = target as AskPriceDetailActivity
        substitute.buyerBiddingNo =
            if ((null == substitute.intent.extras)) substitute.buyerBiddingNo else substitute.intent.extras!!
                .getString("buyerBiddingNo", substitute.buyerBiddingNo)
        substitute.pushTaskId =
            if ((null == substitute.intent.extras)) substitute.pushTaskId else substitute.intent.extras!!
                .getString("pushTaskId", substitute.pushTaskId)
        // Unlike the String fields, matchInfo is overwritten with null when the extra is missing
        // instead of keeping its earlier value.
        substitute.matchInfo = substitute.intent.getParcelableExtra("matchInfo")
        substitute.askPriceListRNUUID =
            if ((null == substitute.intent.extras)) substitute.askPriceListRNUUID else substitute.intent.extras!!
                .getString("askPriceListRNUUID", substitute.askPriceListRNUUID)
    }
}
