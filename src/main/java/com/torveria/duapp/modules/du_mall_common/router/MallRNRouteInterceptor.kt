/*
 * Rewrites a postcard for legacy seller and deposit list paths into tab codes for the bid or
 * deposit manager page. When a context is available, that manager is then opened as an RN mini
 * page through the navigator; otherwise the postcard continues as a native route. The path
 * branches write extras such as firstTabCode onto the postcard, and the later blocks read those
 * same extras back to build a JSON parameter string. Each call ends either in showMiniPage
 * followed by a return, or in onContinue on the passed callback.
 */
package com.torveria.duapp.modules.du_mall_common.router

import android.content.Context
import androidx.camera.core.impl.utils.b_2
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.fastjson.JSONObject
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.router.PostcardExtras
import app.router.RouterHelper

/**
 * context may be null; without it both RN blocks are skipped and a mapped postcard falls through
 * to the native path rewrite at the end.
 */
class MallRNRouteInterceptor(
    val context: Context?,
    val navigator: MallRNRouteNavigator
) {

    // Maps legacy seller/deposit routes onto the manager pages, which are opened as RN pages when possible.
    fun intercept(postcard: Postcard, callback: InterceptorCallback) {
        val path = postcard.path ?: ""
        // Branches are tried in order and the first matching path substring wins; a null or
        // unmatched path yields an empty pageId.
        val pageId = when {
            path.contains("/order/bid/list") -> {
                // A missing tab defaults to 1. For example, tab 2 gives firstTabCode soldOut,
                // while 1 or any value outside 0 to 3 gives onSale.
                val tab = PostcardExtras.getExtra(postcard, "tab", 1, Int::class.javaObjectType) ?: 1
                val firstTab = when (tab) {
                    0 -> "pending"
                    1 -> "onSale"
                    2 -> "soldOut"
                    3 -> "canceled"
                    else -> "onSale"
                }
                postcard.withString("firstTabCode", firstTab)
                postcard.setGroup("seller")
                "/seller/BidManagerNewPage"
            }
            // Both list paths share one tab mapping, and a missing tab defaults to 0, which falls
            // into the else branch.
            path.contains("/deposit/DepositWarehousingListPage") ||
            path.contains("/deposit/myLeviteList") -> {
                val tab = PostcardExtras.getExtra(postcard, "tab", 0, Int::class.javaObjectType) ?: 0
                when (tab) {
                    1 -> {
                        postcard.withString("firstTabCode", "pending")
                        postcard.withString("secondTabCode", "awaitingShipment")
                        postcard.setGroup("seller")
                        "/seller/BidManagerNewPage"
                    }
                    // Tabs 2 and 3 target the deposit manager, whose codes are written as Ints
                    // because the deposit block below reads them as Int; tab 3 gives firstTabCode
                    // 1 and secondTabCode 3.
                    2, 3 -> {
                        postcard.withInt("firstTabCode", 1)
                        postcard.withInt("secondTabCode", tab)
                        postcard.setGroup("deposit")
                        "/deposit/DepositManagerNewPage"
                    }
                    4 -> {
                        postcard.withString("firstTabCode", "canceled")
                        postcard.withString("secondTabCode", "warehouseCanceled")
                        postcard.setGroup("seller")
                        "/seller/BidManagerNewPage"
                    }
                    else -> {
                        // Tab 0, a missing tab, or any value other than 1 to 4 opens pending at
                        // awaitingPayment with the warehousingPayment sub-tab.
                        postcard.withString("firstTabCode", "pending")
                        postcard.withString("secondTabCode", "awaitingPayment")
                        postcard.withString("thirdTabCode", "warehousingPayment")
                        postcard.setGroup("seller")
                        "/seller/BidManagerNewPage"
                    }
                }
            }
            // The return page always opens the deposit manager's firstTabCode 2 and passes the
            // incoming tab through unchanged as secondTabCode.
            path.contains("/deposit/DepositReturnPage") -> {
                val tab = PostcardExtras.getExtra(postcard, "tab", 0, Int::class.javaObjectType) ?: 0
                postcard.withInt("firstTabCode", 2)
                postcard.withInt("secondTabCode", tab)
                postcard.setGroup("deposit")
                "/deposit/DepositManagerNewPage"
            }
            path.contains("/deposit/myConsignmentList") -> {
                val tab = PostcardExtras.getExtra(postcard, "tab", 0, Int::class.javaObjectType) ?: 0
                val subTab = PostcardExtras.getExtra(postcard, "subTab", 0, Int::class.javaObjectType) ?: 0
                when {
                    // Tabs 0 and 1 open pending at awaitingBid, tab 2 opens onSale with no second
                    // code, and every other tab opens inProcessing.
                    tab == 0 || tab == 1 -> {
                        postcard.withString("firstTabCode", "pending")
                        postcard.withString("secondTabCode", "awaitingBid")
                        postcard.setGroup("seller")
                    }
                    tab == 2 -> {
                        postcard.withString("firstTabCode", "onSale")
                        postcard.setGroup("seller")
                    }
                    else -> {
                        postcard.withString("firstTabCode", "pending")
                        postcard.withString("secondTabCode", "inProcessing")
                        // subTab is used only here: 1 picks confirmRecord and 2 picks returnForm,
                        // while anything else falls back to productInventory. So tab 5 with subTab
                        // 2 yields pending, inProcessing, returnForm.
                        postcard.withString("thirdTabCode", when (subTab) {
                            1 -> "confirmRecord"
                            2 -> "returnForm"
                            else -> "productInventory"
                        })
                        postcard.setGroup("seller")
                    }
                }
                "/seller/BidManagerNewPage"
            }
            else -> ""
        }

        // This also matches postcards that already target the bid manager directly; pageId is then
        // empty and the tab codes come from the caller's extras.
        if (pageId == "/seller/BidManagerNewPage" || path.contains("/seller/BidManagerNewPage")) {
            BM.mall().track("mall_rn_page_load", mapOf(
                "loadStage" to "1",
                "page" to "BidManagerV2Page"
            ))
            if (context != null) {
                val firstTabCode = PostcardExtras.getExtra(postcard, "firstTabCode", "", String::class.java)
                val secondTabCode = PostcardExtras.getExtra(postcard, "secondTabCode", "", String::class.java)
                val thirdTabCode = PostcardExtras.getExtra(postcard, "thirdTabCode", "", String::class.java)
                // Here -1 and 0L act as "not supplied" markers for the optional filters, while
                // salePriceCode defaults to 0 and is always sent. For example, an absent
                // benefitFilterCode gives JSON with no such key rather than -1.
                val benefitFilterCode = PostcardExtras.getExtra(postcard, "benefitFilterCode", -1, Int::class.javaObjectType)
                val saleTimeCode = PostcardExtras.getExtra(postcard, "saleTimeCode", -1, Int::class.javaObjectType)
                val salePriceCode = PostcardExtras.getExtra(postcard, "salePriceCode", 0, Int::class.javaObjectType)
                val autoFollowStatus = PostcardExtras.getExtra(postcard, "autoFollowStatus", -1, Int::class.javaObjectType)
                val spuId = PostcardExtras.getExtra(postcard, "spuId", 0L, Long::class.javaObjectType)
                val activityType = PostcardExtras.getExtra(postcard, "activityType", "", String::class.java)
                val activityId = PostcardExtras.getExtra(postcard, "activityId", "", String::class.java)
                val paramMap = mutableMapOf<String, Any?>(
                    "firstTabCode" to firstTabCode,
                    "secondTabCode" to secondTabCode,
                    "thirdTabCode" to thirdTabCode,
                    "activityType" to activityType,
                    "activityId" to activityId,
                    "salePriceCode" to salePriceCode
                )
                if (benefitFilterCode != -1) paramMap["benefitFilterCode"] = benefitFilterCode
                if (saleTimeCode != -1) paramMap["saleTimeCode"] = saleTimeCode
                if (autoFollowStatus != -1) paramMap["autoFollowStatus"] = autoFollowStatus
                if (spuId != 0L) paramMap["spuId"] = spuId
                val paramsJson = GsonHelper.toJson(JSONObject(paramMap))
                // supportParams names exactly the four optional keys that may be left out of
                // paramsJson.
                val supportParams = setOf("benefitFilterCode", "saleTimeCode", "autoFollowStatus", "spuId")
                navigator.showMiniPage(postcard, context, "DuMerchantBidRN", "BidManagerV2Page", paramsJson, false, supportParams)
                b_2.e("go rn", callback)
                // Returning here skips onContinue, so the native route does not continue once the
                // RN page has been requested.
                return
            }
        }

        if (pageId == "/deposit/DepositManagerNewPage" || path.contains("/deposit/DepositManagerNewPage")) {
            BM.mall().track("mall_rn_page_load", mapOf(
                "loadStage" to "1",
                "page" to "DepositManagerPage"
            ))
            if (context != null) {
                // Deposit codes are read as Int with default 0, matching the Ints written by the
                // deposit branches above. The deposit page takes no optional keys, hence the empty
                // support set.
                val firstTabCode = PostcardExtras.getExtra(postcard, "firstTabCode", 0, Int::class.javaObjectType)
                val secondTabCode = PostcardExtras.getExtra(postcard, "secondTabCode", 0, Int::class.javaObjectType)
                val paramMap = mutableMapOf<String, Any?>(
                    "firstTabCode" to firstTabCode,
                    "secondTabCode" to secondTabCode
                )
                val paramsJson = GsonHelper.toJson(JSONObject(paramMap))
                navigator.showMiniPage(postcard, context, "DuMerchantDepositRN", "DepositManagerPage", paramsJson, false, emptySet())
                b_2.e("go rn", callback)
                return
            }
        }

        // When a legacy path was mapped but no RN page was opened, the path is swapped to pageId
        // and the URI cleared before completeRoute runs on the changed postcard.
        if (pageId != "") {
            postcard.setPath(pageId)
            postcard.setUri(null)
            RouterHelper.completeRoute(postcard)
        }
        callback.onContinue(postcard)
    }

}
