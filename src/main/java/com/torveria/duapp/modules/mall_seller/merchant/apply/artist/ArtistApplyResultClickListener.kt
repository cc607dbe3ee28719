/*
 * Routes a tap on the activity's description text by the stored audit status. A rejected
 * application sends a click event and opens the application page for editing. A deposit status
 * sends a click event and creates a deposit order that ArtistApplyOrderCallback handles. Any other
 * status, including no status loaded yet, only reaches the auto-track call at the end.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.artist

import android.util.ArrayMap
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.torveria.duapp.common.extension.putNonEmpty
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.http.SellerFacade
import com.torveria.duapp.modules.mall_seller.merchant.apply.artist.model.ArtistApplyStatus

class ArtistApplyResultClickListener constructor(
    private val activity: ArtistApplyResultActivity
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        if (activity.applyStatus?.auditStatus == ArtistApplyStatus.REVIEW_REJECTED.status) {
            // 修改资料
            val propertiesMap = ArrayMap<String, Any>(8)
            // The title sent is the visible action text that ApplyStatusCallback set for this
            // status.
            propertiesMap.putNonEmpty("block_content_title" to activity.binding!!.descriptionText.text.toString())
            SensorTracker.track("trade_art_block_click", "605", "1109", propertiesMap)
            ARouter.getInstance().build("/product/ArtistApplyPage").navigation(activity)
        } else if (activity.applyStatus?.auditStatus == ArtistApplyStatus.DEPOSIT.status) {
            // 缴纳保证金
            val propertiesMap = ArrayMap<String, Any>(8)
            propertiesMap.putNonEmpty("block_content_title" to activity.binding!!.descriptionText.text.toString())
            SensorTracker.track("trade_art_block_click", "605", "1108", propertiesMap)
            activity.applyStatus?.let {
                // 交保证金
                SellerFacade.createOrderV2(
                    "",
                    it.deposit,
                    null,
                    null,
                    ArtistApplyOrderCallback(activity)
                )
            }
        }
        // Runs on every tap, whichever branch was taken or skipped.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
