/*
 * Sends the seller to an approval flow at most once per shared flag: the first call sets the
 * BooleanRef, and later calls with the same ref do nothing. When the force-apply confirmation may
 * be shown, it serializes the order list to JSON and gives it either to the callback or to a mini
 * program page. Otherwise it reaches the apply page, through the callback with a JSON payload or
 * through an ARouter route with extras. Whenever a callback is given, it is used instead of in-app
 * navigation.
 */
package com.torveria.duapp.modules.du_mall_common.seller.helper

import android.content.Context
import app.router.RouterHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.torveria.duapp.common.helper.json.GsonHelper
import kotlin.jvm.internal.Ref

object ApprovalNavigator {
    fun navigateToApproval(
        handled: Ref.BooleanRef,
        orderNoList: List<String>?,
        callback: Function2<String, String, Unit>?,
        context: Context,
        rnUuid: String,
        canShowConfirmForceApply: Boolean
    ) {
        // The check and the set together act as a one-shot guard. ForceApplyCheckCallback can call
        // here from several result hooks with one ref, and only the first call navigates.
        if (!handled.element) {
            handled.element = true
            if (canShowConfirmForceApply) {
                val string = GsonHelper.toJson(
                    JSONObject(
                        mapOf(
                            "orderList" to orderNoList
                        )
                    )
                )
                if (callback != null) {
                    callback("SellerOrderDelayOrClosePage", string)
                } else {
                    RouterHelper.openMiniProgram(
                        context,
                        "DuMerchantOrderRN",
                        "SellerOrderDelayOrClosePage",
                        1,
                        string
                    )
                }
            } else {
                if (callback != null) {
                    val params = GsonHelper.toJson(
                        JSONObject(
                            mapOf(
                                "orderNo" to "",
                                "rnUUID" to rnUuid,
                                "orderList" to (orderNoList ?: emptyList<String>())
                            )
                        )
                    )
                    callback("ApprovalApplyPage", params)
                } else {
                    // A null order list becomes an empty ArrayList extra, so the route always
                    // carries a list.
                    val routerParams = orderNoList ?: emptyList<String>()
                    val builder = ARouter.getInstance().build("/seller/approval/apply")
                        .withStringArrayList("orderNoList", ArrayList(routerParams))
                        .withString("rnUUID", rnUuid)
                        .withBoolean("unInterrupt", true)
                    builder.navigation(context)
                }
            }
        }
    }
}
