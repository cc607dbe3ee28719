/*
 * Copies launch extras from the activity's Intent into fields of the SellerSelectSkuActivity
 * passed to inject. Each read uses the field's current value as its default, so a missing extra
 * leaves that field as it was instead of clearing it. Several fields read keys with other names:
 * bidId reads "avgPrice7", priorPageTitle reads "sourceTitle", blockContentTitle reads "source",
 * bidMode reads "bidType" and fromPage reads "from".
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SellerSelectSkuActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any other object, so inject must only receive a
        // SellerSelectSkuActivity.
        var substitute = `object` as SellerSelectSkuActivity
        // getLongExtra and getIntExtra return the default when the Intent has no extras or lacks
        // the key, so these reads need no null guard. For example, if spuId is already 42 and no
        // "spuId" extra was sent, it stays 42.
        substitute.spuId = substitute.intent.getLongExtra("spuId", substitute.spuId)
        substitute.bidId = substitute.intent.getLongExtra("avgPrice7", substitute.bidId)
        // String fields are read from the extras Bundle, which can be null, so each read checks
        // for it first. Bundle.getString with a default also returns that default when the key is
        // missing.
        substitute.priorPageTitle =
            if (null == substitute.intent.extras) substitute.priorPageTitle else substitute.intent.extras!!.getString(
                "sourceTitle", substitute.priorPageTitle
            )
        substitute.blockContentTitle =
            if (null == substitute.intent.extras) substitute.blockContentTitle else substitute.intent.extras!!.getString(
                "source", substitute.blockContentTitle
            )
        substitute.sourceName =
            if (null == substitute.intent.extras) substitute.sourceName else substitute.intent.extras!!.getString(
                "sourceName", substitute.sourceName
            )
        substitute.bidMode = substitute.intent.getIntExtra("bidType", substitute.bidMode)
        substitute.fromPage = substitute.intent.getIntExtra("from", substitute.fromPage)
        substitute.topTips =
            if (null == substitute.intent.extras) substitute.topTips else substitute.intent.extras!!.getString(
                "topTips", substitute.topTips
            )
        substitute.activityType =
            if (null == substitute.intent.extras) substitute.activityType else substitute.intent.extras!!.getString(
                "activityType", substitute.activityType
            )
        substitute.activityId =
            if (null == substitute.intent.extras) substitute.activityId else substitute.intent.extras!!.getString(
                "activityId", substitute.activityId
            )
        substitute.activitySource =
            substitute.intent.getIntExtra("activitySource", substitute.activitySource)
        substitute.canBiddingSkuIds =
            if (null == substitute.intent.extras) substitute.canBiddingSkuIds else substitute.intent.extras!!.getString(
                "canBiddingSkuIds", substitute.canBiddingSkuIds
            )
    }
}
