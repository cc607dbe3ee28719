/*
 * Sends seller-side route requests to mini-program pages instead of native screens. `process`
 * tests the Postcard's path against a fixed sequence of substring checks, and the first match
 * wins, so a path that contains another path's text must be tested before it. A matched branch
 * builds a JSON parameter string from the Postcard's extras and hands it to
 * `MallRNRouteNavigator`, or to `RouterHelper` in one branch. Every branch settles the
 * `InterceptorCallback` in one of three ways: `onContinue`, `onInterrupt`, or passing the callback
 * to `b_2.e`. The companion holds the redirect table and the JSON helper that `process` uses, plus
 * a separate data center rewrite that `process` does not call.
 */
package com.torveria.duapp.modules.du_mall_common.router

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.impl.utils.b_2
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ActivityUtils
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.api.MallCommonApi
import com.torveria.duapp.modules.du_mall_common.constant.MallABTest
import com.torveria.duapp.modules.du_mall_common.extension.toSafeString
import com.torveria.duapp.modules.du_mall_common.model.seller.AutoFollowPriceParamsModel
import com.torveria.duapp.modules.du_mall_common.router.service.IMallSellerBidService
import com.torveria.duapp.modules.du_mall_common.seller.helper.ForceApplyCheckCallback
import com.torveria.duapp.modules.du_mall_common.router.PostcardExtras
import kotlin.jvm.internal.Ref
import app.router.RouterHelper
import lifecycle.ActivityTracker
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * Intercepts seller routes and opens the matching React Native mini-program page
 * instead of the native page.
 */
class MallRNRouteDispatcher(
    @JvmField val context: Context?,
    @JvmField val navigator: MallRNRouteNavigator
) {

    /**
     * Runs once for each intercepted route. Every branch returns after settling the callback, and
     * a path that matches no fragment reaches the `onContinue` at the end. Most `showMiniPage`
     * branches fall back to `onContinue` when the constructor's context is null, so the native
     * page still opens. The three data center branches near the middle use the top activity
     * instead and have no such fallback.
     */
    fun process(postcard: Postcard, callback: InterceptorCallback) {
        // `navigator` is copied into a local once. Every branch below calls `enabledCheck`,
        // `showMiniPage`, `navigate` or `navigationTo` through this same reference.
        val navigator = this.navigator
        // When `enabledCheck` returns false, nothing is rewritten. The postcard continues
        // untouched and no branch below runs, including the follow-price and data center ones.
        if (!navigator.enabledCheck.invoke()) {
            callback.onContinue(postcard)
            return
        }
        // A null path becomes an empty string, which contains none of the fragments below, so such
        // a postcard reaches the final `onContinue`. Matching uses `contains`, so a fragment
        // matches anywhere in the path, even inside a longer path.
        val path = postcard.path ?: ""
        // The context is captured once. Each later null test checks this value, not a fresh
        // activity.
        val context = this.context

        // Delivery page: the page name and params come from `SellerPageRoute.fromPostcard` rather
        // than from extras read here. This is the only branch whose page name is not a literal in
        // this method.
        if (path.contains("/order/DeliverGoodsPageV2")) {
            val route = SellerPageRoute.fromPostcard(postcard)
            // A null route means the postcard cannot be converted, so the native delivery page
            // opens as requested.
            if (route == null) {
                callback.onContinue(postcard)
                return
            }
            // The `logEvent` call uses `route.pageName`, so it can only run after the null check
            // on `route`. It runs before the context check, so it still happens when the route
            // continues natively.
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to route.pageName))
            if (context != null) {
                // `route.params` is serialized as a whole with `GsonHelper`, so its field names
                // become the JSON keys the page receives.
                val params = GsonHelper.toJson(route.params)
                navigator.showMiniPage(postcard, context, "DuMerchantOrderRN", route.pageName, params)
                // The callback goes to `b_2.e` with the message "go rn" instead of `onContinue`.
                // This pairing right after `showMiniPage` recurs in nearly every branch below.
                b_2.e("go rn", callback)
            } else {
                // With no context, nothing is opened here and the native delivery page opens
                // instead.
                callback.onContinue(postcard)
            }
            return
        }

        // Single-order express change: opens `SellWayBillPage` with type 2. The two guideline
        // extras hold JSON text and are parsed into objects before nesting. The two modify-express
        // tips are copied as plain strings.
        if (path.contains("/order/ModifyDeliverGoodsNumActivityV2")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "SellWayBillPage"))
            if (context != null) {
                // A missing extra defaults to an empty string, which `parseJson` turns into null.
                // So an absent guideline is sent as a null value, not as an empty string.
                val deliveryGuideline = PostcardExtras.getExtra(postcard, "deliveryGuideline", "", String::class.java) as String?
                val guideline = parseJson(deliveryGuideline)
                // `deliverTips` feeds the `DeliveryGuidelineContent` key. Like the guideline, it
                // becomes null when blank or when parsing throws.
                val guidelineContent = parseJson(PostcardExtras.getExtra(postcard, "deliverTips", "", String::class.java) as String?)
                // `extraData` is nested as an object inside the params, not as a JSON string, so
                // the page receives one combined structure with four `SellerOrderChange_` keys.
                val extraData = JSONObject(
                    mapOf(
                        "SellerOrderChange_DeliveryGuideline" to guideline,
                        "SellerOrderChange_DeliveryGuidelineContent" to guidelineContent,
                        "SellerOrderChange_ModifyExpressTips" to PostcardExtras.getExtra(postcard, "modifyExpressTips", "", String::class.java),
                        "SellerOrderChange_ModifyExpressNotifyTips" to PostcardExtras.getExtra(postcard, "modifyExpressNotifyTips", "", String::class.java)
                    )
                )
                // `orderNo` is filled from the `orderNum` extra and `expressCode` from
                // `expressType`. Type 2 marks this single-order form; the batch branch below sends
                // type 3 to the same page. `bizType` is fixed at 1 in both.
                val params = GsonHelper.toJson(
                    JSONObject(
                        mapOf(
                            "type" to 2,
                            "orderNo" to PostcardExtras.getExtra(postcard, "orderNum", "", String::class.java),
                            "expressNo" to PostcardExtras.getExtra(postcard, "expressNo", "", String::class.java),
                            "expressCode" to PostcardExtras.getExtra(postcard, "expressType", "", String::class.java),
                            "bizType" to 1,
                            "extraData" to extraData
                        )
                    )
                )
                // Same mini-program and page as the batch branch; only the params differ.
                navigator.showMiniPage(postcard, context, "DuMerchantOrderRN", "SellWayBillPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // Batch express change opens the same `SellWayBillPage` as the single-order branch, but
        // with type 3. Here `orderNo` comes from `deliveryNo`, and the list of sub-order numbers
        // goes inside `extraData`.
        if (path.contains("/order/OrderDeliverBatchModifyExpressPage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "SellWayBillPage"))
            if (context != null) {
                // An absent list extra falls back to an empty `ArrayList`, and a null result to an
                // empty list. So `SubOrderNoList` is always a list, never null.
                val subOrderNoList = PostcardExtras.getExtra(postcard, "subOrderNoList", ArrayList<Any>(), ArrayList::class.java) as List<*>?
                val extraData = JSONObject(
                    mapOf("SellerOrderBatchChange_SubOrderNoList" to (subOrderNoList ?: emptyList<Any>()))
                )
                // `expressNo` and `expressType` are read under the same extra names as in the
                // single-order branch, so callers fill both routes the same way.
                val params = GsonHelper.toJson(
                    JSONObject(
                        mapOf(
                            "type" to 3,
                            "orderNo" to PostcardExtras.getExtra(postcard, "deliveryNo", "", String::class.java),
                            "expressNo" to PostcardExtras.getExtra(postcard, "expressNo", "", String::class.java),
                            "expressCode" to PostcardExtras.getExtra(postcard, "expressType", "", String::class.java),
                            "bizType" to 1,
                            "extraData" to extraData
                        )
                    )
                )
                navigator.showMiniPage(postcard, context, "DuMerchantOrderRN", "SellWayBillPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // `pageRedirects` is scanned in declaration order, and the first key contained in the path
        // wins. This lookup must come before the `/seller/approval/apply` branch:
        // `/seller/approval/applySuccess` contains that fragment and would otherwise be handled
        // there.
        val redirect = pageRedirects.entries.firstOrNull { path.contains(it.key) }
        val redirectPage = redirect?.value
        // A path matching no key leaves `redirectPage` null and moves on to the fixed checks
        // below.
        if (redirectPage != null) {
            // The page reported to `logEvent` is the table value, such as `OrderToDeliverPage` for
            // `/order/ToDeliverPage`.
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to redirectPage))
            if (context != null) {
                // The fifth argument is null here. All other `showMiniPage` calls pass a JSON
                // string, even when it is only an empty object.
                navigator.showMiniPage(postcard, context, "DuMerchantOrderRN", redirectPage, null)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // Announcement list: opens a fixed mini-program URL through `navigate`, then calls
        // `onInterrupt` directly rather than `b_2.e`. No extras are read. The context is passed
        // without a null check, so there is no `onContinue` fallback in this branch.
        if (path.contains("/order/SellerNoticeListPage")) {
            // This branch uses its own event name, not `mall_rn_page_load`, and sends only
            // `loadStage`.
            BM.mall().logEvent("mall_rn_announcement_list_load_v2", mapOf("loadStage" to "1"))
            navigator.navigate(
                postcard, context,
                "https://m.shop.example/router/mini/open?miniId=DuMerchantBasicRN&page=MerchantAnnouncementV2"
            )
            // `onInterrupt` stops the native route. The exception message repeats the "go rn" text
            // used in the `b_2.e` branches.
            callback.onInterrupt(RuntimeException("go rn"))
            return
        }

        // Allowance list follows the same URL-plus-`onInterrupt` pattern as the announcement
        // branch, opening `AllowanceActivity` in `DuMerchantBasicRN`.
        if (path.contains("/merchant/rate/list")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "AllowanceActivity"))
            navigator.navigate(
                postcard, context,
                "https://m.shop.example/router/mini/open?miniId=DuMerchantBasicRN&page=AllowanceActivity"
            )
            callback.onInterrupt(RuntimeException("go rn"))
            return
        }

        // Protocol list follows the URL-plus-`onInterrupt` pattern with page
        // `MerchantProtocolList`. No extras are forwarded.
        if (path.contains("/product/MerchantProtocolListActivity")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "MerchantProtocolList"))
            navigator.navigate(
                postcard, context,
                "https://m.shop.example/router/mini/open?miniId=DuMerchantBasicRN&page=MerchantProtocolList"
            )
            callback.onInterrupt(RuntimeException("go rn"))
            return
        }

        // Bid validity query builds its `options` parameter by hand. `pageId` and `spuId` are
        // spliced unquoted into JSON text, then the whole text is URL-encoded as UTF-8. Example:
        // `pageId` "12" and `spuId` "34" give `{"params":{"pageId":12,"spuId":34}}` before
        // encoding. A missing extra is inserted as the text `null`.
        if (path.contains("/mall_seller/periodQueryPage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "BidValidityQuery"))
            // `spuId` is read as a String with a null default and is used only for concatenation.
            // `pageId` is read the same way inline below.
            val spuId = PostcardExtras.getExtra(postcard, "spuId", null, String::class.java) as String?
            navigator.navigationTo(
                postcard, context,
                "https://m.shop.example/router/mini/open?miniId=DuMerchantBidRN&page=BidValidityQuery&options=" +
                    URLEncoder.encode(
                        "{\"params\":{\"pageId\":" +
                            PostcardExtras.getExtra(postcard, "pageId", null, String::class.java) as String? +
                            ",\"spuId\":" + spuId + "}}",
                        "UTF-8"
                    ),
                true
            )
            // Unlike the other URL branches, this one passes `true` to `navigationTo` and then
            // hands the callback to `b_2.e` instead of calling `onInterrupt`.
            b_2.e("go rn", callback)
            return
        }

        // The task list and time-limited reward paths share one target, `MerchantTaskCenter`,
        // opened with the URL-plus-`onInterrupt` pattern.
        if (path.contains("/seller/merchantTaskListPage") || path.contains("/seller/MerchantTimeLimitedRewardPage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "MerchantTaskCenter"))
            navigator.navigate(
                postcard, context,
                "https://m.shop.example/router/mini/open?miniId=DuMerchantBasicRN&page=MerchantTaskCenter"
            )
            callback.onInterrupt(RuntimeException("go rn"))
            return
        }

        // Gated by `MallABTest.isMerchantToRn()`. When it returns false, the branch is skipped and
        // the path falls through to later checks, ending in `onContinue` unless a later fragment
        // matches. The grade, 95Fen, sell-out record and four deposit transfer or adjust branches
        // use the same gate.
        if (path.contains("/seller/merchantTaskDetailPage") && MallABTest.isMerchantToRn()) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "MerchantTaskDetailPage"))
            if (context != null) {
                // `taskId` is sent as a string. A missing or null value becomes "0", and 123
                // becomes "123".
                val taskId = PostcardExtras.getExtra(postcard, "taskId", 0L, Long::class.javaObjectType) as Long?
                val params = GsonHelper.toJson(JSONObject(mapOf("taskId" to (taskId ?: 0L).toString())))
                navigator.showMiniPage(postcard, context, "DuMerchantBasicRN", "MerchantTaskDetailPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // The seller grade page is gated by the same A/B check and receives an empty JSON object
        // as params.
        if (path.contains("/order/seller/grade") && MallABTest.isMerchantToRn()) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "SellerGradeInfoPage"))
            if (context != null) {
                val params = JSONObject().toJSONString()
                navigator.showMiniPage(postcard, context, "DuMerchantBasicRN", "SellerGradeInfoPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // Three paths, including both add-product routes, lead to the same application list page
        // through the URL-plus-`onInterrupt` pattern. No extras are forwarded.
        if (path.contains("/seller/SellerApplyListPage") || path.contains("/product/AddProductV2") ||
            path.contains("/product/AddProductPage")
        ) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "ApplyProductAndSpecifcationListView"))
            navigator.navigate(
                postcard, context,
                "https://m.shop.example/router/mini/open?miniId=DuMerchantBasicRN&page=ApplyProductAndSpecifcationListView"
            )
            callback.onInterrupt(RuntimeException("go rn"))
            return
        }

        // SKU selection has three outcomes, chosen in order. `forceOldPage` lets the native page
        // open. `fromRN` runs a seller bid check that decides continue or interrupt. Otherwise
        // `SellPurchaseV581Page` opens with the bid params. Because `SellerSelectSkuActivityV2`
        // contains `SellerSelectSkuActivity` as text, the inner path tests also hold for the V2
        // path.
        if (path.contains("/product/seller/SellerSelectSkuActivity") || path.contains("/product/seller/SellerSelectSkuActivityV2")) {
            // Missing or null values default to 0 and false, so the conditions below need no null
            // checks. `spuIdValue` feeds only the bid check.
            val spuIdValue = (PostcardExtras.getExtra(postcard, "spuId", 0L, Long::class.javaObjectType) as Long?) ?: 0L
            val fromRN = (PostcardExtras.getExtra(postcard, "fromRN", false, Boolean::class.javaObjectType) as Boolean?) ?: false
            val forceOldPage = (PostcardExtras.getExtra(postcard, "forceOldPage", false, Boolean::class.javaObjectType) as Boolean?) ?: false
            // `forceOldPage` is tested before `fromRN`, so when both are true the native page
            // opens without any bid check.
            if (path.contains("/product/seller/SellerSelectSkuActivity") && forceOldPage) {
                callback.onContinue(postcard)
            } else if (path.contains("/product/seller/SellerSelectSkuActivity") && fromRN) {
                // The bid service takes an `AppCompatActivity`. The top activity is cast with
                // `as?`, so any other activity type gives null and the check is not called.
                val activity = ActivityUtils.getTopActivity() as? AppCompatActivity
                if (activity != null) {
                    (MallServices.mallSellerBidService.value as IMallSellerBidService)
                        .checkSellerBid(activity, spuIdValue) { canSell ->
                            if (canSell) {
                                // The callback is settled inside the result lambda, after
                                // `checkSellerBid` reports back. `canSell` true lets the native
                                // SKU page open; false interrupts it with "go rn".
                                callback.onContinue(postcard)
                            } else {
                                callback.onInterrupt(RuntimeException("go rn"))
                            }
                        }
                }
            } else {
                // The extras are read again with their own defaults, and `spuId` stays nullable
                // here. In the params, `from` is sent as `bidFrom`, `topTips` as `headTip`, and
                // `source` is sent twice, under `source` and `sourceContent`.
                val spuId = PostcardExtras.getExtra(postcard, "spuId", 0L, Long::class.javaObjectType) as Long?
                val avgPrice7 = PostcardExtras.getExtra(postcard, "avgPrice7", 0L, Long::class.javaObjectType) as Long?
                val saleType = PostcardExtras.getExtra(postcard, "saleType", 0, Int::class.javaObjectType) as Int?
                val sourceTitle = PostcardExtras.getExtra(postcard, "sourceTitle", "", String::class.java) as String?
                val source = PostcardExtras.getExtra(postcard, "source", "", String::class.java) as String?
                val sourceName = PostcardExtras.getExtra(postcard, "sourceName", "", String::class.java) as String?
                val bidType = PostcardExtras.getExtra(postcard, "bidType", 0, Int::class.javaObjectType) as Int?
                val from = PostcardExtras.getExtra(postcard, "from", 0, Int::class.javaObjectType) as Int?
                val topTips = PostcardExtras.getExtra(postcard, "topTips", "", String::class.java) as String?
                val activityType = PostcardExtras.getExtra(postcard, "activityType", "", String::class.java) as String?
                val activityId = PostcardExtras.getExtra(postcard, "activityId", "", String::class.java) as String?
                val activitySource = PostcardExtras.getExtra(postcard, "activitySource", 0, Int::class.javaObjectType) as Int?
                val params = GsonHelper.toJson(
                    JSONObject(
                        mapOf(
                            "spuId" to spuId, "avgPrice7" to avgPrice7,
                            "bidType" to bidType, "saleType" to saleType,
                            "bidFrom" to from, "activitySource" to activitySource,
                            "sourceTitle" to sourceTitle, "source" to source,
                            "sourceContent" to source, "sourceName" to sourceName,
                            "activityId" to activityId, "activityType" to activityType,
                            "headTip" to topTips
                        )
                    )
                )
                // The params are built before this context check, so they are computed even when
                // the route then continues natively.
                if (context != null) {
                    // The purchase page lives in `DuMerchantBidRN`, not in the order or basic
                    // mini-programs.
                    navigator.showMiniPage(postcard, context, "DuMerchantBidRN", "SellPurchaseV581Page", params)
                    b_2.e("go rn", callback)
                } else {
                    callback.onContinue(postcard)
                }
            }
            // This return covers all three SKU outcomes, so a SKU path never reaches a later
            // branch.
            return
        }

        // Warehouse fee detail: `billNo` is taken from the `unionNum` extra and nested one level
        // down under `params`. This branch must stay above `/deposit/WareHouseBalance`, whose
        // fragment is a prefix of this path.
        if (path.contains("/deposit/WareHouseBalanceDetailPage")) {
            val paramsObject = JSONObject(
                mapOf(
                    "params" to mapOf(
                        "billNo" to (PostcardExtras.getExtra(postcard, "unionNum", "", String::class.java) as String?)
                    )
                )
            )
            // Here the event runs after the params object is built but before the context check.
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "WareHouseFeeDetail"))
            if (context != null) {
                val params = GsonHelper.toJson(paramsObject)
                // This is the only `showMiniPage` call in this method that passes `true` as the
                // sixth argument. The branches with a key set pass `false`.
                navigator.showMiniPage(postcard, context, "DuMerchantDepositRN", "WarehouseFeeDetail", params, true)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // `sizeId` is a Long with a 0 default. If the extra yields null, the map keeps a null
        // value.
        if (path.contains("/seller/SellerApplySizeDetailPage")) {
            val paramsObject = JSONObject(
                mapOf("sizeId" to (PostcardExtras.getExtra(postcard, "sizeId", 0L, Long::class.javaObjectType) as Long?))
            )
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "ApplySizeDetailPage"))
            if (context != null) {
                val params = GsonHelper.toJson(paramsObject)
                navigator.showMiniPage(postcard, context, "DuMerchantBasicRN", "ApplySizeDetailPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // Apply detail: `applyId` is read as a Long defaulting to 0. This branch must stay apart
        // from `/seller/SellerApplyTrue`, which reads `applyId` with a -1 default.
        if (path.contains("/seller/SellerApplyDetailPage")) {
            val paramsObject = JSONObject(
                mapOf("applyId" to (PostcardExtras.getExtra(postcard, "applyId", 0L, Long::class.javaObjectType) as Long?))
            )
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "ApplyProductDetailView"))
            if (context != null) {
                val params = GsonHelper.toJson(paramsObject)
                navigator.showMiniPage(postcard, context, "DuMerchantBasicRN", "ApplyProductDetailView", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // The storage age page lives in the `DuTMerchantModuleRN` mini-program and is keyed by
        // `skuId` alone.
        if (path.contains("/deposit/DepositStoreAgePage")) {
            val paramsObject = JSONObject(
                mapOf("skuId" to (PostcardExtras.getExtra(postcard, "skuId", 0L, Long::class.javaObjectType) as Long?))
            )
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "WarehouseDurationPage"))
            if (context != null) {
                val params = GsonHelper.toJson(paramsObject)
                navigator.showMiniPage(postcard, context, "DuTMerchantModuleRN", "WarehouseDurationPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // Catches any path containing `/deposit/WareHouseBalance` not already taken by the detail
        // branch above, and opens the balance page with an empty object.
        if (path.contains("/deposit/WareHouseBalance")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "WarehouseBalancePage"))
            if (context != null) {
                val params = JSONObject().toJSONString()
                navigator.showMiniPage(postcard, context, "DuMerchantDepositRN", "WareHouseBalancePage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // `rnUUID` is passed through unchanged, as an empty string when absent.
        if (path.contains("/deposit/balanceRechargePage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "WareHouseBalanceRechargePage"))
            if (context != null) {
                val params = GsonHelper.toJson(
                    JSONObject(mapOf("rnUUID" to PostcardExtras.getExtra(postcard, "rnUUID", "", String::class.java)))
                )
                navigator.showMiniPage(postcard, context, "DuMerchantDepositRN", "WareHouseBalanceRechargePage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // `startDate` and `endDate` are forwarded as the strings found in the extras. No format
        // check is made.
        if (path.contains("/seller/DCUnsettledDetailPage")) {
            val paramsObject = JSONObject(
                mapOf(
                    "startDate" to PostcardExtras.getExtra(postcard, "startDate", "", String::class.java),
                    "endDate" to PostcardExtras.getExtra(postcard, "endDate", "", String::class.java)
                )
            )
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "DCUnsettledDetailPage"))
            if (context != null) {
                val params = GsonHelper.toJson(paramsObject)
                navigator.showMiniPage(postcard, context, "DuMerchantBasicRN", "DCUnsettledDetailPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // Fetched once here and used by the three data center branches that follow and by the
        // follow-price branch further down.
        val activityTracker = ActivityTracker.Holder.INSTANCE
        // The `dataCenterPage`, `DCDetailRevenuePage` and `DCDetailTransactionPage` branches open
        // on `ActivityTracker`'s top activity instead of the constructor's context. They make no
        // `onContinue` fallback and no `logEvent` call. The `anchor` extra is forwarded as given.
        if (path.contains("/seller/dataCenterPage")) {
            val params = GsonHelper.toJson(
                JSONObject(mapOf("anchor" to (PostcardExtras.getExtra(postcard, "anchor", "", String::class.java) as String?)))
            )
            val activity = activityTracker.topActivity
            navigator.showMiniPage(postcard, activity, "DuMerchantBasicRN", "DataCenterPage", params)
            b_2.e("go rn", callback)
            return
        }

        if (path.contains("/seller/DCDetailRevenuePage")) {
            val selectDate = PostcardExtras.getExtra(postcard, "selectDate", 0L, Long::class.javaObjectType) as Long?
            val selectDateValue = selectDate ?: 0L
            // selectDate is sent only when positive. 0, a negative value or a missing extra fall
            // back to an empty JSON object. selectDate is in the key set because it may be absent.
            val params = if (selectDateValue > 0L) {
                // Example: a `selectDate` of 5 gives `{"selectDate":5}`, while 0 gives `{}`.
                GsonHelper.toJson(JSONObject(mapOf("selectDate" to selectDateValue)))
            } else {
                JSONObject().toJSONString()
            }
            val activity = activityTracker.topActivity
            navigator.showMiniPage(postcard, activity, "DuMerchantBasicRN", "DCDetailRevenuePage", params, false, setOf("selectDate"))
            b_2.e("go rn", callback)
            return
        }

        // Transaction detail: start and end default to 0 and `selectType` to 1. All three keys are
        // always sent, even when the extras are absent.
        if (path.contains("/seller/DCDetailTransactionPage")) {
            val params = GsonHelper.toJson(
                JSONObject(
                    mapOf(
                        "selectStartDate" to PostcardExtras.getExtra(postcard, "selectStartDate", 0L, Long::class.javaObjectType),
                        "selectEndDate" to PostcardExtras.getExtra(postcard, "selectEndDate", 0L, Long::class.javaObjectType),
                        "selectType" to PostcardExtras.getExtra(postcard, "selectType", 1, Int::class.javaObjectType)
                    )
                )
            )
            val activity = activityTracker.topActivity
            navigator.showMiniPage(postcard, activity, "DuMerchantBasicRN", "DCDetailTransactionPage", params)
            b_2.e("go rn", callback)
            return
        }

        // Performance detail differs from the three data center branches above: it uses the
        // constructor's context with the usual null fallback and calls `logEvent`.
        if (path.contains("/seller/DCDetailPerformancePage")) {
            val paramsObject = JSONObject(
                mapOf("selectDate" to (PostcardExtras.getExtra(postcard, "selectDate", 0L, Long::class.javaObjectType) as Long?))
            )
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "DCDetailPerformancePage"))
            if (context != null) {
                val params = GsonHelper.toJson(paramsObject)
                navigator.showMiniPage(postcard, context, "DuMerchantBasicRN", "DCDetailPerformancePage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // The product detail page gets empty params and lives in `DuMerchantBasicRN` like most
        // detail pages here.
        if (path.contains("/seller/DCDetailProductPage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "DCDetailProductPage"))
            if (context != null) {
                val params = JSONObject().toJSONString()
                navigator.showMiniPage(postcard, context, "DuMerchantBasicRN", "DCDetailProductPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // `DCDetailLightingPage` opens in `DuMerchantOrderRN`, not the `DuMerchantBasicRN` used by
        // the other `DCDetail` pages.
        if (path.contains("/seller/DCDetailLightingPage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "DCDetailLightingPage"))
            if (context != null) {
                val params = JSONObject().toJSONString()
                navigator.showMiniPage(postcard, context, "DuMerchantOrderRN", "DCDetailLightingPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // Damage payment list: opens with an empty object in the deposit mini-program.
        if (path.contains("/deposit/DamagePayListPage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "DemagePaidListContainerPage"))
            if (context != null) {
                val params = JSONObject().toJSONString()
                navigator.showMiniPage(postcard, context, "DuMerchantDepositRN", "DemagePaidListContainerPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        if (path.contains("/deposit/DamagePayDetailPage")) {
            // A null `compensateNo` becomes an empty string, so the key is always present with a
            // string value.
            val compensateNo = PostcardExtras.getExtra(postcard, "compensateNo", "", String::class.java) as String?
            val paramsObject = JSONObject(mapOf("compensateNo" to (compensateNo ?: "")))
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "DamagePayDetailPage"))
            if (context != null) {
                val params = GsonHelper.toJson(paramsObject)
                navigator.showMiniPage(postcard, context, "DuMerchantDepositRN", "DamagePayDetailPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        if (path.contains("/deposit/MfsVerifyDetailPage")) {
            // `verifyOrderNo` gets the same null-to-empty treatment, so `MFSVerifyDetailPage`
            // always receives a string.
            val verifyOrderNo = PostcardExtras.getExtra(postcard, "verifyOrderNo", "", String::class.java) as String?
            val paramsObject = JSONObject(mapOf("verifyOrderNo" to (verifyOrderNo ?: "")))
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "MFSVerifyDetailPage"))
            if (context != null) {
                val params = GsonHelper.toJson(paramsObject)
                navigator.showMiniPage(postcard, context, "DuMerchantDepositRN", "MFSVerifyDetailPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // Search entry: `searchScene` defaults to 1 and `designatedTaskId` to 0. The params are
        // built before the context check.
        if (path.contains("/deposit/DepositSearchEntrancePage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "DepositWarehouseSearchPage"))
            val params = GsonHelper.toJson(
                JSONObject(
                    mapOf(
                        "searchScene" to PostcardExtras.getExtra(postcard, "searchScene", 1, Int::class.javaObjectType),
                        "designatedTaskId" to PostcardExtras.getExtra(postcard, "designatedTaskId", 0L, Long::class.javaObjectType),
                        "searchKey" to PostcardExtras.getExtra(postcard, "searchKey", "", String::class.java)
                    )
                )
            )
            if (context != null) {
                navigator.showMiniPage(postcard, context, "DuMerchantDepositRN", "DepositWarehouseSearchPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // Bid search sends the same `searchScene` and `searchKey` as the deposit search, but omits
        // `designatedTaskId` and opens in `DuMerchantBidRN`.
        if (path.contains("/deposit/BidSearchActivity")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "BidSearchPage"))
            val params = GsonHelper.toJson(
                JSONObject(
                    mapOf(
                        "searchScene" to PostcardExtras.getExtra(postcard, "searchScene", 1, Int::class.javaObjectType),
                        "searchKey" to PostcardExtras.getExtra(postcard, "searchKey", "", String::class.java)
                    )
                )
            )
            if (context != null) {
                navigator.showMiniPage(postcard, context, "DuMerchantBidRN", "BidSearchPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // Self-send detail forwards `expressCode` and `expressNo` as strings, empty when absent.
        if (path.contains("/deposit/SelfSendDetailPage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "DepositSelfSendDetailPage"))
            val params = GsonHelper.toJson(
                JSONObject(
                    mapOf(
                        "expressCode" to PostcardExtras.getExtra(postcard, "expressCode", "", String::class.java),
                        "expressNo" to PostcardExtras.getExtra(postcard, "expressNo", "", String::class.java)
                    )
                )
            )
            if (context != null) {
                navigator.showMiniPage(postcard, context, "DuMerchantDepositRN", "DepositSelfSendDetailPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // The `fsNo` key is filled from the `forceReturnNo` extra, not from an `fsNo` extra as in
        // the force-return detail branch.
        if (path.contains("/deposit/DepositForceReturnPayPage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "LeviteExpireReturnPayOrderPage"))
            val params = GsonHelper.toJson(
                JSONObject(mapOf("fsNo" to PostcardExtras.getExtra(postcard, "forceReturnNo", "", String::class.java)))
            )
            if (context != null) {
                navigator.showMiniPage(postcard, context, "DuMerchantDepositRN", "LeviteExpireReturnPayOrderPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // `routeModel` is forwarded as raw text, not parsed here. `sceneType` defaults to 0.
        if (path.contains("/deposit/DepositDeliveryPage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "DepositDeliveryPage"))
            val params = GsonHelper.toJson(
                JSONObject(
                    mapOf(
                        "sceneType" to PostcardExtras.getExtra(postcard, "sceneType", 0, Int::class.javaObjectType),
                        "routeModel" to PostcardExtras.getExtra(postcard, "routeModel", "", String::class.java)
                    )
                )
            )
            if (context != null) {
                navigator.showMiniPage(postcard, context, "DuMerchantDepositRN", "DepositDeliveryPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // The seller and account variants of the delivery address route share one target page and
        // send empty params.
        if (path.contains("/seller/DeliverAddressPage") || path.contains("/account/DeliverAddressPage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "DeliverAddressPage"))
            if (context != null) {
                val params = JSONObject().toJSONString()
                navigator.showMiniPage(postcard, context, "DuMerchantBasicRN", "DeliverAddressPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // The seller and account variants of the return address route share
        // `MerchantReturnAddressPage`.
        if (path.contains("/seller/MerchantReturnAddressPage") || path.contains("/account/MerchantReturnAddressPage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "MerchantReturnAddressPage"))
            if (context != null) {
                val params = JSONObject().toJSONString()
                navigator.showMiniPage(postcard, context, "DuMerchantBasicRN", "MerchantReturnAddressPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        if (path.contains("/seller/MerchantSpotReturnAddressPage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "MerchantSpotReturnAddressPage"))
            if (context != null) {
                val params = JSONObject().toJSONString()
                navigator.showMiniPage(postcard, context, "DuMerchantBasicRN", "MerchantSpotReturnAddressPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        if (path.contains("/seller/MerchantMultiAddressPage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "MerchantMultiAddressPage"))
            if (context != null) {
                val params = JSONObject().toJSONString()
                navigator.showMiniPage(postcard, context, "DuMerchantBasicRN", "MerchantMultiAddressPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        if (path.contains("/seller/MerchantAddressSettingPage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "MerchantAddressSettingPage"))
            if (context != null) {
                val params = JSONObject().toJSONString()
                navigator.showMiniPage(postcard, context, "DuMerchantBasicRN", "MerchantAddressSettingPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // Approval apply has two modes. With `unInterrupt`, the page opens at once with the
        // orders. Otherwise a force-apply check runs first through `MallCommonApi`, and
        // `ForceApplyCheckCallback` receives what is needed to open a page. In both modes the
        // callback goes to `b_2.e`.
        if (path.contains("/seller/approval/apply")) {
            // `unInterrupt` defaults to false, so an absent flag takes the check path.
            val unInterrupt = (PostcardExtras.getExtra(postcard, "unInterrupt", false, Boolean::class.javaObjectType) as Boolean?) ?: false
            @Suppress("UNCHECKED_CAST")
            var orderNoList: List<String> =
                (PostcardExtras.getExtra(postcard, "orderNoList", ArrayList<String>(), List::class.java) as List<String>?) ?: ArrayList()
            // `orderNo` and `rnUUID` are normalized to empty strings, so the length test and the
            // params never see null.
            val orderNo = (PostcardExtras.getExtra(postcard, "orderNo", "", String::class.java) as String?) ?: ""
            val rnUUID = (PostcardExtras.getExtra(postcard, "rnUUID", "", String::class.java) as String?) ?: ""
            // A single `orderNo` overrides any list. For example, `orderNo` "A1" with
            // `orderNoList` ["B1","B2"] sends ["A1"], while an empty `orderNo` keeps the list.
            if (orderNo.length > 0) {
                orderNoList = mutableListOf(orderNo)
            }
            // In this mode the page receives `orderNo`, `rnUUID` and `orderList` as given. When
            // context is null, the route continues natively.
            if (unInterrupt) {
                BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "ApprovalApplyPage"))
                if (context != null) {
                    val params = GsonHelper.toJson(
                        JSONObject(mapOf("orderNo" to orderNo, "rnUUID" to rnUUID, "orderList" to orderNoList))
                    )
                    navigator.showMiniPage(postcard, context, "DuMerchantOrderRN", "ApprovalApplyPage", params)
                    b_2.e("go rn", callback)
                } else {
                    callback.onContinue(postcard)
                }
                return
            }
            if (context != null) {
                // `openPage` lets `ForceApplyCheckCallback` open any `DuMerchantOrderRN` page with
                // its own page name and params, bound to this postcard and context.
                val openPage: (String, String) -> Unit = { page, params ->
                    navigator.showMiniPage(postcard, context, "DuMerchantOrderRN", page, params)
                }
                // A new `BooleanRef` is created on each call and handed to the callback, so no
                // flag carries over from a previous route.
                val checked = Ref.BooleanRef()
                // The check request uses the possibly replaced `orderNoList`, and its result
                // reaches `ForceApplyCheckCallback`.
                MallCommonApi.instance.canShowConfirmForceApply(
                    orderNoList,
                    ForceApplyCheckCallback(context, checked, orderNoList, openPage, rnUUID)
                )
            }
            // The callback goes to `b_2.e` right away, without waiting for the check result. This
            // also happens when context is null, in which case no check is sent.
            b_2.e("go rn", callback)
            return
        }

        // The seller order list and order manage paths share one page. `tabId` defaults to 0.
        if (path.contains("/order/seller/orderList") || path.contains("/order/OrderManagePage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "SellerOrderListManagePage"))
            if (context != null) {
                val params = GsonHelper.toJson(
                    JSONObject(mapOf("tabId" to PostcardExtras.getExtra(postcard, "tabId", 0, Int::class.javaObjectType)))
                )
                navigator.showMiniPage(postcard, context, "DuMerchantOrderRN", "SellerOrderListManagePage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // In this branch and the three after it, a null context only skips `showMiniPage`. The
        // callback still goes to `b_2.e`, and `onContinue` is not called.
        if (path.contains("/order/askPrice/list")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "AskPriceListPage"))
            if (context != null) {
                val params = JSONObject().toJSONString()
                navigator.showMiniPage(postcard, context, "DuTMerchantModuleRN", "AskPriceListPage", params)
            }
            b_2.e("go rn", callback)
            return
        }

        // Deposit delivery result sends `deliveryScene` 1. The seller delivery result below sends
        // 0 to the same `DeliveryResultPage`. `applyItemNoList` is forwarded as a string.
        if (path.contains("/order/DepositDeliveryResultPage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "DeliveryResultPage"))
            val expressNo = (PostcardExtras.getExtra(postcard, "expressNo", "", String::class.java) as String?) ?: ""
            val expressCode = (PostcardExtras.getExtra(postcard, "expressCode", "", String::class.java) as String?) ?: ""
            val applyItemNoList = (PostcardExtras.getExtra(postcard, "applyItemNoList", "", String::class.java) as String?) ?: ""
            val params = GsonHelper.toJson(
                JSONObject(
                    mapOf(
                        "expressNo" to expressNo,
                        "expressCode" to expressCode,
                        "deliveryScene" to 1,
                        "applyItemNoList" to applyItemNoList
                    )
                )
            )
            if (context != null) {
                navigator.showMiniPage(postcard, context, "DuTMerchantModuleRN", "DeliveryResultPage", params)
            }
            b_2.e("go rn", callback)
            return
        }

        // `deliveryType` picks the page. 100, the default, and 101 open `DeliveryResultPage` with
        // `deliveryNo`. Any other value, including null, opens `AppointResultPage`. Example: 104
        // gives `appointType` 1, and 102 gives `appointType` 0.
        if (path.contains("/seller/DeliveryResultPage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "DeliveryResultPage"))
            val deliveryType = PostcardExtras.getExtra(postcard, "deliveryType", 100, Int::class.javaObjectType) as Int?
            val deliveryNo = PostcardExtras.getExtra(postcard, "deliveryNo", "", String::class.java) as String?
            val applyItemNoList = (PostcardExtras.getExtra(postcard, "applyItemNoList", "", String::class.java) as String?) ?: ""
            // `bizType` defaults to 0 and is sent on both pages.
            val bizType = (PostcardExtras.getExtra(postcard, "bizType", 0, Int::class.javaObjectType) as Int?) ?: 0
            if (deliveryType != 100 && deliveryType != 101) {
                // Appointment fields: `appointTimeTips` is sent as `appointTime` and
                // `appointAddressInfo` as `appointAddress`.
                val eaNo = PostcardExtras.getExtra(postcard, "eaNo", "", String::class.java) as String?
                val appointAddressInfo = PostcardExtras.getExtra(postcard, "appointAddressInfo", "", String::class.java) as String?
                val appointTimeTips = PostcardExtras.getExtra(postcard, "appointTimeTips", "", String::class.java) as String?
                val params = GsonHelper.toJson(
                    JSONObject(
                        mapOf(
                            "eaNo" to eaNo,
                            "appointType" to (if (deliveryType == 104) 1 else 0),
                            "appointTime" to appointTimeTips,
                            "appointAddress" to appointAddressInfo,
                            "applyItemNoList" to applyItemNoList,
                            "bizType" to bizType
                        )
                    )
                )
                if (context != null) {
                    navigator.showMiniPage(postcard, context, "DuTMerchantModuleRN", "AppointResultPage", params)
                }
            } else {
                // The non-appointment page gets `deliveryScene` 0 and no appointment fields.
                val params = GsonHelper.toJson(
                    JSONObject(
                        mapOf(
                            "deliveryNo" to deliveryNo,
                            "deliveryScene" to 0,
                            "applyItemNoList" to applyItemNoList,
                            "bizType" to bizType
                        )
                    )
                )
                if (context != null) {
                    navigator.showMiniPage(postcard, context, "DuTMerchantModuleRN", "DeliveryResultPage", params)
                }
            }
            b_2.e("go rn", callback)
            return
        }

        // Deposit application builds `skuIdList` from three sources in priority order:
        // `skuIdListStr` when it decodes, else the `skuIdList` extra, else the single `skuId` when
        // nonzero.
        if (path.contains("/deposit/applyDeposit") || path.contains("/deposit/PayEarnestMoneyPageV2")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "ApplyDepositPage"))
            // `source` is read as an Int with a null default and sent as text. For example, 3
            // becomes "3", and an absent value becomes an empty string.
            val spuId = PostcardExtras.getExtra(postcard, "spuId", 0L, Long::class.javaObjectType) as Long?
            val source = PostcardExtras.getExtra(postcard, "source", null, Int::class.javaObjectType) as Int?
            val sourceText = source?.toString() ?: ""
            val skuId = PostcardExtras.getExtra(postcard, "skuId", 0L, Long::class.javaObjectType) as Long?
            @Suppress("UNCHECKED_CAST")
            val skuIdList: MutableList<String> =
                (PostcardExtras.getExtra(postcard, "skuIdList", ArrayList<String>(), List::class.java) as MutableList<String>?)
                    ?: ArrayList()
            val skuIdListStr = (PostcardExtras.getExtra(postcard, "skuIdListStr", "", String::class.java) as String?) ?: ""
            if (skuIdListStr.length > 0) {
                // The string form is a URL-encoded JSON array of sku ids and replaces the list when present.
                runCatching {
                    // Decoding and parsing run inside `runCatching`, so a malformed string leaves
                    // `skuIdList` as it was. Example: `%5B101%2C102%5D` decodes to `[101,102]` and
                    // replaces the list with "101" and "102".
                    val ids = GsonHelper.fromJson(
                        URLDecoder.decode(skuIdListStr, "UTF-8"), Array<Long>::class.java, "GsonHelper_fromJson"
                    ) as Array<Long>?
                    if (ids != null) {
                        val idStrings = ids.map { it.toString() }
                        // The list is emptied and refilled rather than reassigned, because
                        // `skuIdList` is a `val`.
                        skuIdList.clear()
                        skuIdList.addAll(idStrings)
                    } else {
                        null
                    }
                }
            }
            // The single `skuId` is only a fallback. It is added when no list entries remain and
            // `skuId` is nonzero, and null counts as 0. Example: an empty list with `skuId` 55
            // becomes ["55"].
            if (skuIdList.isEmpty() && (skuId ?: 0L) != 0L) {
                skuIdList.add(toSafeString(skuId))
            }
            // The strings are converted back with `toLongOrNull` and serialized with `GsonHelper`
            // before nesting, so `skuIdList` reaches the page as a JSON string value rather than
            // an array. An entry that is not a number maps to null first.
            val params = GsonHelper.toJson(
                JSONObject(
                    mapOf(
                        "spuId" to spuId,
                        "source" to sourceText,
                        "skuId" to skuId,
                        "skuIdList" to GsonHelper.toJson(skuIdList.map { it.toLongOrNull() })
                    )
                )
            )
            if (context != null) {
                navigator.showMiniPage(postcard, context, "DuMerchantBidRN", "ApplyDepositPageV2", params)
            }
            b_2.e("go rn", callback)
            return
        }

        // The info erasing list and detail branches make no `logEvent` call.
        if (path.contains("/seller/MerchantInfoErasingListPage")) {
            if (context != null) {
                val params = JSONObject().toJSONString()
                navigator.showMiniPage(postcard, context, "DuMerchantBasicRN", "MerchantInfoErasingPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // `bizType` is read as a String here, unlike the Int reads in other branches.
        if (path.contains("/seller/MerchantInfoErasingDetailPage")) {
            if (context != null) {
                val params = GsonHelper.toJson(
                    JSONObject(mapOf("bizType" to PostcardExtras.getExtra(postcard, "bizType", "", String::class.java)))
                )
                navigator.showMiniPage(postcard, context, "DuMerchantBasicRN", "MerchantInfoErasingDetailPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // VIP exit result: each token is added only when non-empty, and the key set lists exactly
        // these three optional keys. Example: with only `accessToken` set, the params hold just
        // `accessToken`. The `logEvent` call sits inside the context check here.
        if (path.contains("/merchant/vipExitResult")) {
            if (context != null) {
                BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "MerchantVIPExitResultPage"))
                val accessToken = (PostcardExtras.getExtra(postcard, "accessToken", "", String::class.java) as String?) ?: ""
                val verifyToken = (PostcardExtras.getExtra(postcard, "verifyToken", "", String::class.java) as String?) ?: ""
                val policyName = (PostcardExtras.getExtra(postcard, "policyName", "", String::class.java) as String?) ?: ""
                val paramsMap = buildMap<String, String> {
                    if (accessToken.isNotEmpty()) {
                        put("accessToken", accessToken)
                    }
                    if (verifyToken.isNotEmpty()) {
                        put("verifyToken", verifyToken)
                    }
                    if (policyName.isNotEmpty()) {
                        put("policyName", policyName)
                    }
                }
                val params = GsonHelper.toJson(JSONObject(paramsMap))
                navigator.showMiniPage(
                    postcard, context, "DuMerchantBasicRN", "MerchantVIPExitResultPage", params, false,
                    setOf("accessToken", "verifyToken", "policyName")
                )
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // A null `functionalDesc` becomes an empty string before serialization.
        if (path.contains("/product/MerchantFunctionDescPage")) {
            if (context != null) {
                BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "MerchantFunctionDescPage"))
                val functionalDesc = PostcardExtras.getExtra(postcard, "functionalDesc", "", String::class.java) as String?
                val params = GsonHelper.toJson(JSONObject(mapOf("functionalDesc" to (functionalDesc ?: ""))))
                navigator.showMiniPage(postcard, context, "DuMerchantBasicRN", "MerchantFunctionDescPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // `jumpType` is an Int defaulting to 0 and is always sent.
        if (path.contains("/product/MerchantInfoPage")) {
            if (context != null) {
                BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "MerchantInfoPage"))
                val params = GsonHelper.toJson(
                    JSONObject(
                        mapOf("jumpType" to (PostcardExtras.getExtra(postcard, "jumpType", 0, Int::class.javaObjectType) as Int?))
                    )
                )
                navigator.showMiniPage(postcard, context, "DuMerchantBasicRN", "MerchantInfoPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // Bid detail: `subStatus` is added only when it is not 0, which matches the one-key set
        // passed to `showMiniPage`. The other four keys are always present, possibly null.
        if (path.contains("/order/bid/detail")) {
            if (context != null) {
                BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "EnterAskDetailPage"))
                val sellerBiddingNo = PostcardExtras.getExtra(postcard, "sellerBiddingNo", "", String::class.java) as String?
                val temporaryDisable = PostcardExtras.getExtra(postcard, "temporaryDisable", false, Boolean::class.javaObjectType) as Boolean?
                val subStatus = PostcardExtras.getExtra(postcard, "subStatus", 0, Int::class.javaObjectType) as Int?
                val pushTaskId = PostcardExtras.getExtra(postcard, "pushTaskId", "", String::class.java) as String?
                val fromBidSuccess = PostcardExtras.getExtra(postcard, "fromBidSuccess", false, Boolean::class.javaObjectType) as Boolean?
                val paramsMap = mapOf(
                    "sellerBiddingNo" to sellerBiddingNo,
                    "temporaryDisable" to temporaryDisable,
                    "pushTaskId" to pushTaskId,
                    "fromBidSuccess" to fromBidSuccess
                ) + (if (subStatus != 0) mapOf("subStatus" to subStatus) else emptyMap())
                val params = GsonHelper.toJson(JSONObject(paramsMap))
                navigator.showMiniPage(
                    postcard, context, "DuMerchantBidRN", "EnterAskDetailPage", params, false, setOf("subStatus")
                )
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // Two search paths share `BeingSellOrderSearchPage`, carrying only `searchText`.
        if (path.contains("/orderV2/BeingSellSearchActivityV2") || path.contains("/order/SellSearchResultPage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "BeingSellOrderSearchPage"))
            val params = GsonHelper.toJson(
                JSONObject(mapOf("searchText" to PostcardExtras.getExtra(postcard, "searchText", "", String::class.java)))
            )
            if (context != null) {
                navigator.showMiniPage(postcard, context, "DuMerchantBidRN", "BeingSellOrderSearchPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // Follow price: only `from == 1` is handled here. Any other value, including a missing
        // extra, leaves this block without returning. The path then goes through the later checks
        // and, matching no later fragment, reaches `onContinue`.
        if (path.contains("/order/seller/followPriceV2")) {
            val from = PostcardExtras.getExtra(postcard, "from", 0, Int::class.javaObjectType) as Int?
            if (from == 1) {
                // `skuIdList` always holds exactly one entry, which is 0 when `skuId` is absent.
                val skuId = PostcardExtras.getExtra(postcard, "skuId", 0L, Long::class.javaObjectType) as Long?
                val skuIdList = mutableListOf(skuId ?: 0L)
                val bidNo = PostcardExtras.getExtra(postcard, "bidNo", "", String::class.java) as String?
                val model = AutoFollowPriceParamsModel(bidNo, skuIdList)
                // This page opens through `MallRouteNavigator` on the top activity rather than
                // through `navigator`. The route is interrupted with its own message instead of
                // "go rn".
                MallRouteNavigator.openAutoFollowPrice(activityTracker.topActivity, model, postcard)
                callback.onInterrupt(RuntimeException("Interrupt auto follow price Path"))
                return
            }
        }

        // `saleType` is read as a Long here, while `biddingType` is an Int.
        if (path.contains("/orderV2/ManageInventoryOrderActivityV2")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "ManageInventoryOrderPage"))
            if (context != null) {
                val params = GsonHelper.toJson(
                    JSONObject(
                        mapOf(
                            "spuId" to PostcardExtras.getExtra(postcard, "spuId", 0L, Long::class.javaObjectType),
                            "biddingType" to PostcardExtras.getExtra(postcard, "biddingType", 0, Int::class.javaObjectType),
                            "saleType" to PostcardExtras.getExtra(postcard, "saleType", 0L, Long::class.javaObjectType)
                        )
                    )
                )
                navigator.showMiniPage(postcard, context, "DuMerchantBidRN", "ManageInventoryOrderPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // The temporary off-shelf list gets empty params in `DuMerchantBidRN`.
        if (path.contains("/seller/OffShelfListPage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "TemporaryOffListPage"))
            if (context != null) {
                val params = JSONObject().toJSONString()
                navigator.showMiniPage(postcard, context, "DuMerchantBidRN", "TemporaryOffListPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // A `subStatus` of 2 gives `pageType` "recover". Any other value, including the default 1
        // and null, gives "cancel".
        if (path.contains("/seller/BatchManageBidPage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "TemporaryOffBatchPage"))
            val subStatus = PostcardExtras.getExtra(postcard, "subStatus", 1, Int::class.javaObjectType) as Int?
            val params = GsonHelper.toJson(
                JSONObject(mapOf("pageType" to (if (subStatus == 2) "recover" else "cancel")))
            )
            if (context != null) {
                navigator.showMiniPage(postcard, context, "DuMerchantBidRN", "TemporaryOffBatchPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        if (path.contains("/seller/OffShelfBidSearchPage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "TemporaryOffSearchPage"))
            if (context != null) {
                val params = JSONObject().toJSONString()
                navigator.showMiniPage(postcard, context, "DuMerchantBidRN", "TemporaryOffSearchPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // Sale rules: four numeric extras with 0 defaults are always sent. In this and many later
        // branches the `logEvent` call sits inside the context check, so it is skipped when
        // context is null.
        if (path.contains("/seller/SellerSaleRulePage")) {
            if (context != null) {
                BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "BidSaleRuleListPage"))
                val params = GsonHelper.toJson(
                    JSONObject(
                        mapOf(
                            "pageType" to PostcardExtras.getExtra(postcard, "pageType", 0, Int::class.javaObjectType),
                            "bidType" to PostcardExtras.getExtra(postcard, "bidType", 0, Int::class.javaObjectType),
                            "spuId" to PostcardExtras.getExtra(postcard, "spuId", 0L, Long::class.javaObjectType),
                            "pageId" to PostcardExtras.getExtra(postcard, "pageId", 0L, Long::class.javaObjectType)
                        )
                    )
                )
                navigator.showMiniPage(postcard, context, "DuMerchantBidRN", "BidSaleRuleListPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // Gated 95Fen inventory page: when the gate is off, this path falls through to later
        // checks.
        if (path.contains("/orderV2/InventoryManager95FenPage") && MallABTest.isMerchantToRn()) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "InventoryManager95FenPage"))
            if (context != null) {
                val params = GsonHelper.toJson(
                    JSONObject(mapOf("spuId" to PostcardExtras.getExtra(postcard, "spuId", 0L, Long::class.javaObjectType)))
                )
                navigator.showMiniPage(postcard, context, "DuMerchantBidRN", "InventoryManager95FenPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // Gated sell-out record: `bidFrom95Flag` defaults to false, and all four keys are always
        // sent.
        if (path.contains("/order/sellOutRecord") && MallABTest.isMerchantToRn()) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "SellOutRecordPage"))
            if (context != null) {
                val params = GsonHelper.toJson(
                    JSONObject(
                        mapOf(
                            "spuId" to PostcardExtras.getExtra(postcard, "spuId", 0L, Long::class.javaObjectType),
                            "biddingType" to PostcardExtras.getExtra(postcard, "biddingType", 0, Int::class.javaObjectType),
                            "bidTypeName" to PostcardExtras.getExtra(postcard, "bidTypeName", "", String::class.java),
                            "bidFrom95Flag" to PostcardExtras.getExtra(postcard, "bidFrom95Flag", false, Boolean::class.javaObjectType)
                        )
                    )
                )
                navigator.showMiniPage(postcard, context, "DuMerchantBidRN", "SellOutRecordPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        if (path.contains("/seller/SaleDashboardPage")) {
            if (context != null) {
                BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "SaleDashboardPage"))
                val params = GsonHelper.toJson(JSONObject())
                navigator.showMiniPage(postcard, context, "DuMerchantBidRN", "SaleDashboardPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // `selectedTabCode` uses -1 as the unset marker and is left out in that case.
        // `referrerSource` is always sent, possibly as an empty string.
        if (path.contains("/seller/SellerProductRecommendPage")) {
            if (context != null) {
                BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "SellRecommendRestockPage"))
                val referrerSource = PostcardExtras.getExtra(postcard, "referrerSource", "", String::class.java) as String?
                val selectedTabCode = PostcardExtras.getExtra(postcard, "selectedTabCode", -1, Int::class.javaObjectType) as Int?
                val paramsMap = mapOf("referrerSource" to referrerSource) +
                    (if (selectedTabCode != -1) mapOf("selectedTabCode" to selectedTabCode) else emptyMap())
                val params = GsonHelper.toJson(JSONObject(paramsMap))
                navigator.showMiniPage(
                    postcard, context, "DuMerchantBidRN", "SellRecommendRestockPage", params, false, setOf("selectedTabCode")
                )
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        if (path.contains("/seller/SellerProductRemindListPage")) {
            if (context != null) {
                BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "SellCancelNoticePage"))
                val params = GsonHelper.toJson(JSONObject())
                navigator.showMiniPage(postcard, context, "DuMerchantBidRN", "SellCancelNoticePage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // Merchant application: a nonzero `categoryId`, or a null one, shows a toast and
        // interrupts the route without opening any page.
        if (path.contains("/product/MerchantApplyNewPage") || path.contains("/product/MerchantApplyPage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "MerchantApplyNewPage"))
            val accessToken = (PostcardExtras.getExtra(postcard, "accessToken", "", String::class.java) as String?) ?: ""
            val categoryId = PostcardExtras.getExtra(postcard, "categoryId", 0, Int::class.javaObjectType) as Int?
            if (categoryId != 0) {
                ToastUtils.showToast("当前渠道暂不支持入驻，敬请期待！")
                callback.onInterrupt(RuntimeException("go rn"))
                return
            }
            // With a `categoryId` of 0, `accessToken` is sent even when empty.
            val paramsObject = JSONObject(mapOf("accessToken" to accessToken))
            if (context != null) {
                // This page opens through `RouterHelper.openMiniProgram` directly, not through
                // `navigator`, and the postcard is not passed. The fourth argument is 0.
                RouterHelper.openMiniProgram(
                    context, "DuMerchantBasicRN", "MerchantApplyNewPage", 0, GsonHelper.toJson(paramsObject)
                )
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // Two paths share `SellerWantSellPage` with empty params. Four product paths two branches
        // below open the same page with filters.
        if (path.contains("/deposit/DepositsPageV2") || path.contains("/transaction/applyConsign")) {
            if (context != null) {
                BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "SellerWantSellPage"))
                val params = GsonHelper.toJson(JSONObject())
                navigator.showMiniPage(postcard, context, "DuMerchantBidRN", "SellerWantSellPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // The deposit warehouse manage path and its single-page variant share
        // `DepositManagerPage`.
        if (path.contains("/deposit/DepositWarehouseManagePage") || path.contains("/deposit/DepositWarehouseManageSinglePage")) {
            if (context != null) {
                BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "DepositManagerPage"))
                val params = GsonHelper.toJson(JSONObject())
                navigator.showMiniPage(postcard, context, "DuMerchantDepositRN", "DepositManagerPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // Four product paths share `SellerWantSellPage`. Each filter is sent only when set: -1
        // marks an unset number, and null or empty marks an unset string. The key set lists all
        // five optional keys. Example: `brandId` 7 and nothing else gives params holding only
        // `brandId`.
        if (path.contains("/product/seller/SellerProductMainPage") ||
            path.contains("/product/seller/SellerPersonalizedBrandPage") ||
            path.contains("/product/seller/SellerAdvertisementListPage") ||
            path.contains("/seller/SellerRecommendProductPage")
        ) {
            if (context != null) {
                BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "SellerWantSellPage"))
                val defaultTabType = PostcardExtras.getExtra(postcard, "defaultTabType", -1, Int::class.javaObjectType) as Int?
                val level1CategoryId = PostcardExtras.getExtra(postcard, "level1CategoryId", -1, Int::class.javaObjectType) as Int?
                val platformCode = PostcardExtras.getExtra(postcard, "platformCode", "", String::class.java) as String?
                val countryCode = PostcardExtras.getExtra(postcard, "countryCode", "", String::class.java) as String?
                val brandId = PostcardExtras.getExtra(postcard, "brandId", -1, Int::class.javaObjectType) as Int?
                val paramsMap = LinkedHashMap<String, Any?>()
                if (defaultTabType != -1) {
                    paramsMap["defaultTabType"] = defaultTabType
                }
                if (level1CategoryId != -1) {
                    paramsMap["level1CategoryId"] = level1CategoryId
                }
                if (!platformCode.isNullOrEmpty()) {
                    paramsMap["platformCode"] = platformCode
                }
                if (!countryCode.isNullOrEmpty()) {
                    paramsMap["countryCode"] = countryCode
                }
                if (brandId != -1) {
                    paramsMap["brandId"] = brandId
                }
                val params = GsonHelper.toJson(JSONObject(paramsMap))
                navigator.showMiniPage(
                    postcard, context, "DuMerchantBidRN", "SellerWantSellPage", params, false,
                    setOf("defaultTabType", "level1CategoryId", "platformCode", "countryCode", "brandId")
                )
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // Search page: the keyword and sort type are both optional, with -1 as the unset sort
        // type, and both names are in the key set.
        if (path.contains("/product/seller/search/SellerProductSearchPage")) {
            if (context != null) {
                BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "SellerProductSearchPage"))
                val searchKeyword = PostcardExtras.getExtra(postcard, "searchKeyword", "", String::class.java) as String?
                val defaultSortType = PostcardExtras.getExtra(postcard, "defaultSortType", -1, Int::class.javaObjectType) as Int?
                val paramsMap = LinkedHashMap<String, Any?>()
                if (!searchKeyword.isNullOrEmpty()) {
                    paramsMap["searchKeyword"] = searchKeyword
                }
                if (defaultSortType != -1) {
                    paramsMap["defaultSortType"] = defaultSortType
                }
                val params = GsonHelper.toJson(JSONObject(paramsMap))
                navigator.showMiniPage(
                    postcard, context, "DuMerchantBidRN", "SellerProductSearchPage", params, false,
                    setOf("searchKeyword", "defaultSortType")
                )
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // Result page: `showFilter` defaults to true and is always present, so it is the one key
        // missing from the set. The other five are optional. `brandId` is a String here, unlike
        // the Int `brandId` on `SellerWantSellPage`.
        if (path.contains("/product/seller/search/SellerProductSearchResultPage")) {
            if (context != null) {
                BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "SellerProductSearchResultPage"))
                val searchKeyword = PostcardExtras.getExtra(postcard, "searchKeyword", "", String::class.java) as String?
                val searchHit = PostcardExtras.getExtra(postcard, "searchHit", "", String::class.java) as String?
                val brandId = PostcardExtras.getExtra(postcard, "brandId", "", String::class.java) as String?
                val topTips = PostcardExtras.getExtra(postcard, "topTips", "", String::class.java) as String?
                val showFilter = PostcardExtras.getExtra(postcard, "showFilter", true, Boolean::class.javaObjectType) as Boolean?
                val defaultSortType = PostcardExtras.getExtra(postcard, "defaultSortType", -1, Int::class.javaObjectType) as Int?
                val paramsMap = mutableMapOf<String, Any?>("showFilter" to showFilter)
                if (!searchKeyword.isNullOrEmpty()) {
                    paramsMap["searchKeyword"] = searchKeyword
                }
                if (!searchHit.isNullOrEmpty()) {
                    paramsMap["searchHit"] = searchHit
                }
                if (!brandId.isNullOrEmpty()) {
                    paramsMap["brandId"] = brandId
                }
                if (!topTips.isNullOrEmpty()) {
                    paramsMap["topTips"] = topTips
                }
                if (defaultSortType != -1) {
                    paramsMap["defaultSortType"] = defaultSortType
                }
                val params = GsonHelper.toJson(JSONObject(paramsMap))
                navigator.showMiniPage(
                    postcard, context, "DuMerchantBidRN", "SellerProductSearchResultPage", params, false,
                    setOf("searchKeyword", "searchHit", "brandId", "topTips", "defaultSortType")
                )
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // Four margin and SVIP paths. The `when` picks the page name in the same order as the
        // outer test, so a path is named after the first fragment it contains.
        if (path.contains("/seller/SellerSVIPMarginPage") || path.contains("/order/SellerMarginPage") ||
            path.contains("/seller/SellerSVIPSignOutPage") || path.contains("/seller/SellerSVIPFrozenDetailPage")
        ) {
            if (context != null) {
                val pageName = when {
                    path.contains("/seller/SellerSVIPMarginPage") -> "SellerSVIPMarginPage"
                    path.contains("/order/SellerMarginPage") -> "SellerMarginPage"
                    path.contains("/seller/SellerSVIPSignOutPage") -> "SellerSVIPSignOutPage"
                    path.contains("/seller/SellerSVIPFrozenDetailPage") -> "SellerSVIPFrozenDetailPage"
                    else -> null
                }
                if (pageName != null) {
                    BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to pageName))
                    // Only the two margin pages receive isEnterprise. The sign-out and
                    // frozen-detail pages get an empty JSON object instead.
                    val params = if (!path.contains("/seller/SellerSVIPMarginPage") && !path.contains("/order/SellerMarginPage")) {
                        JSONObject().toJSONString()
                    } else {
                        GsonHelper.toJson(
                            JSONObject(
                                mapOf("isEnterprise" to PostcardExtras.getExtra(postcard, "isEnterprise", false, Boolean::class.javaObjectType))
                            )
                        )
                    }
                    // All four pages open in `DuMerchantBasicRN` under their own names.
                    navigator.showMiniPage(postcard, context, "DuMerchantBasicRN", pageName, params)
                    b_2.e("go rn", callback)
                }
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // Recharge: `accountType` and `position` are sent even when unset, with `position` -1 in
        // that case. No `logEvent` call is made.
        if (path.contains("/product/merchantRecharge")) {
            val params = GsonHelper.toJson(
                JSONObject(
                    mapOf(
                        "accountType" to PostcardExtras.getExtra(postcard, "accountType", "", String::class.java),
                        "position" to PostcardExtras.getExtra(postcard, "position", -1, Int::class.javaObjectType)
                    )
                )
            )
            if (context != null) {
                navigator.showMiniPage(postcard, context, "DuMerchantBasicRN", "MerchantRechargePage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        if (path.contains("/seller/SellerPriceProtectPage")) {
            if (context != null) {
                BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "MerchantPriceProtectPage"))
                val params = GsonHelper.toJson(JSONObject())
                navigator.showMiniPage(postcard, context, "DuMerchantBasicRN", "MerchantPriceProtectPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // The frozen postage detail opens `OccupyListPage` with the fixed type "consignment". This
        // branch sits above the postage account branch, though neither path contains the other.
        if (path.contains("/merchant/PostageAccountFrozenDetailPage")) {
            if (context != null) {
                BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "OccupyListPage"))
                val params = GsonHelper.toJson(JSONObject(mapOf("type" to "consignment")))
                navigator.showMiniPage(postcard, context, "DuMerchantBasicRN", "OccupyListPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // Three paths. The name falls back to `AfterSalesServicePage` for the
        // `merchant_after_sale_page` path. No `logEvent` call is made.
        if (path.contains("/merchant/PostageAccountPage") || path.contains("/seller/ReturnExpressSettingPage") ||
            path.contains("/product/merchant_after_sale_page")
        ) {
            val pageName = if (path.contains("/merchant/PostageAccountPage")) {
                "PostageAccountPage"
            } else if (path.contains("/seller/ReturnExpressSettingPage")) {
                "ReturnExpressSettingPage"
            } else {
                "AfterSalesServicePage"
            }
            if (context != null) {
                val params = JSONObject().toJSONString()
                navigator.showMiniPage(postcard, context, "DuMerchantBasicRN", pageName, params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // `applyId` defaults to -1 here but to 0 in the apply detail branch. `context` and
        // `searchSource` are plain string extras; this `context` key is unrelated to the Android
        // context.
        if (path.contains("/seller/SellerApplyTrue")) {
            val params = GsonHelper.toJson(
                JSONObject(
                    mapOf(
                        "applyId" to PostcardExtras.getExtra(postcard, "applyId", -1L, Long::class.javaObjectType),
                        "spuId" to PostcardExtras.getExtra(postcard, "spuId", 0L, Long::class.javaObjectType),
                        "context" to PostcardExtras.getExtra(postcard, "context", "", String::class.java),
                        "searchSource" to PostcardExtras.getExtra(postcard, "searchSource", "", String::class.java)
                    )
                )
            )
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "ApplySellPage"))
            if (context != null) {
                navigator.showMiniPage(postcard, context, "DuMerchantBasicRN", "ApplySellPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // `formInfo` is forwarded as raw text, and `readOnly` defaults to false.
        if (path.contains("/seller/ApplySellSaleInfoFormPage")) {
            if (context != null) {
                BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "ApplySellBasicInfoFormPage"))
                val params = GsonHelper.toJson(
                    JSONObject(
                        mapOf(
                            "formInfo" to PostcardExtras.getExtra(postcard, "formInfo", "", String::class.java),
                            "readOnly" to PostcardExtras.getExtra(postcard, "readOnly", false, Boolean::class.javaObjectType)
                        )
                    )
                )
                navigator.showMiniPage(postcard, context, "DuMerchantBasicRN", "ApplySellBasicInfoFormPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // `level1CategoryId` and `categoryId` are read as Long here, unlike the Int `categoryId`
        // in the merchant application branch.
        if (path.contains("/seller/AddSizePage")) {
            val params = GsonHelper.toJson(
                JSONObject(
                    mapOf(
                        "spuId" to PostcardExtras.getExtra(postcard, "spuId", 0L, Long::class.javaObjectType),
                        "level1CategoryId" to PostcardExtras.getExtra(postcard, "level1CategoryId", 0L, Long::class.javaObjectType),
                        "categoryId" to PostcardExtras.getExtra(postcard, "categoryId", 0L, Long::class.javaObjectType)
                    )
                )
            )
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "AddSizePage"))
            if (context != null) {
                navigator.showMiniPage(postcard, context, "DuMerchantBidRN", "AddSizePage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // Size result sends `sizeId` and `spuId`, both Longs defaulting to 0.
        if (path.contains("/seller/SellerApplySizeResultPage")) {
            val params = GsonHelper.toJson(
                JSONObject(
                    mapOf(
                        "sizeId" to PostcardExtras.getExtra(postcard, "sizeId", 0L, Long::class.javaObjectType),
                        "spuId" to PostcardExtras.getExtra(postcard, "spuId", 0L, Long::class.javaObjectType)
                    )
                )
            )
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "ApplySizeResultPage"))
            if (context != null) {
                navigator.showMiniPage(postcard, context, "DuMerchantBidRN", "ApplySizeResultPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // Inbound detail: the two display flags default to false, and `fsNo` to an empty string.
        if (path.contains("/deposit/DepositWarehousingDetailPageV2")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "DepositInDetailPage"))
            val params = GsonHelper.toJson(
                JSONObject(
                    mapOf(
                        "fsNo" to PostcardExtras.getExtra(postcard, "fsNo", "", String::class.java),
                        "showPickUpInfo" to PostcardExtras.getExtra(postcard, "showPickUpInfo", false, Boolean::class.javaObjectType),
                        "showSupplement" to PostcardExtras.getExtra(postcard, "showSupplement", false, Boolean::class.javaObjectType)
                    )
                )
            )
            if (context != null) {
                navigator.showMiniPage(postcard, context, "DuMerchantDepositRN", "DepositInDetailPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        if (path.contains("/deposit/MfsChooseParkPage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "MFSChooseParkPage"))
            if (context != null) {
                val params = JSONObject().toJSONString()
                navigator.showMiniPage(postcard, context, "DuMerchantDepositRN", "MFSChooseParkPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        if (path.contains("/deposit/DeliveryManagePage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "DepositDeliveryManagePage"))
            if (context != null) {
                val params = JSONObject().toJSONString()
                navigator.showMiniPage(postcard, context, "DuMerchantDepositRN", "DepositDeliveryManagePage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // This and the next three deposit transfer and adjustment branches share the `MallABTest`
        // gate. If it is off, they fall through.
        if (path.contains("/deposit/DepositTransferListPage") && MallABTest.isMerchantToRn()) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "DepositTransferListPage"))
            if (context != null) {
                val params = JSONObject().toJSONString()
                navigator.showMiniPage(postcard, context, "DuMerchantDepositRN", "DepositTransferListPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        if (path.contains("/deposit/DepositTransferDetailPage") && MallABTest.isMerchantToRn()) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "DepositTransferDetailPage"))
            if (context != null) {
                val params = GsonHelper.toJson(
                    JSONObject(mapOf("allocationNo" to PostcardExtras.getExtra(postcard, "allocationNo", "", String::class.java)))
                )
                navigator.showMiniPage(postcard, context, "DuMerchantDepositRN", "DepositTransferDetailPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        if (path.contains("/deposit/DepositOwnerAdjustListPage") && MallABTest.isMerchantToRn()) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "DepositOwnerAdjustListPage"))
            if (context != null) {
                val params = JSONObject().toJSONString()
                navigator.showMiniPage(postcard, context, "DuMerchantDepositRN", "DepositOwnerAdjustListPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        if (path.contains("/deposit/DepositOwnerAdjustDetailPage") && MallABTest.isMerchantToRn()) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "DepositOwnerAdjustDetailPage"))
            if (context != null) {
                val params = GsonHelper.toJson(
                    JSONObject(mapOf("adjustmentNo" to PostcardExtras.getExtra(postcard, "adjustmentNo", "", String::class.java)))
                )
                navigator.showMiniPage(postcard, context, "DuMerchantDepositRN", "DepositOwnerAdjustDetailPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // Force-return detail reads `fsNo` under its own name, unlike the pay branch, which maps
        // `forceReturnNo`.
        if (path.contains("/deposit/DepositForceReturnDetailPage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "LeviteExpireReturnDetailPage"))
            if (context != null) {
                val params = GsonHelper.toJson(
                    JSONObject(mapOf("fsNo" to PostcardExtras.getExtra(postcard, "fsNo", "", String::class.java)))
                )
                navigator.showMiniPage(postcard, context, "DuMerchantDepositRN", "LeviteExpireReturnDetailPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // `channelId` defaults to 1.
        if (path.contains("/deposit/ToSendPage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "ProductSendOffContainerPage"))
            if (context != null) {
                val params = GsonHelper.toJson(
                    JSONObject(mapOf("channelId" to PostcardExtras.getExtra(postcard, "channelId", 1, Int::class.javaObjectType)))
                )
                navigator.showMiniPage(postcard, context, "DuMerchantDepositRN", "ProductSendOffContainerPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // `canNotPickup` is true only when the `entry` extra equals `PICK_UP_INVALID`, so the
        // `NORMAL` default gives false. The `warehouseName` key comes from the `wareHouseName`
        // extra, and a missing product list becomes empty.
        if (path.contains("/deposit/ToSendEditPage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "ProductShipInfomationPage"))
            if (context != null) {
                val selectedProductList = PostcardExtras.getExtra(postcard, "selectedProductList", null, ArrayList::class.java) as List<*>?
                val params = GsonHelper.toJson(
                    JSONObject(
                        mapOf(
                            "dataArray" to (selectedProductList ?: emptyList<Any>()),
                            "warehouseName" to PostcardExtras.getExtra(postcard, "wareHouseName", "", String::class.java),
                            "canNotPickup" to (PostcardExtras.getExtra(postcard, "entry", "NORMAL", String::class.java) == "PICK_UP_INVALID")
                        )
                    )
                )
                navigator.showMiniPage(postcard, context, "DuMerchantDepositRN", "ProductShipInfomationPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // Two choose-product paths share `ConParkProductTabPage`, keyed by `parkNo`.
        if (path.contains("/deposit/ChooseProductTabModePage") || path.contains("/deposit/ChooseProductPage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "ConParkProductTabPage"))
            if (context != null) {
                val params = GsonHelper.toJson(
                    JSONObject(mapOf("parkNo" to PostcardExtras.getExtra(postcard, "parkNo", "", String::class.java)))
                )
                navigator.showMiniPage(postcard, context, "DuMerchantDepositRN", "ConParkProductTabPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // `parksInfo` is forwarded as raw text.
        if (path.contains("/deposit/ChooseParkPage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "ConParkListPage"))
            if (context != null) {
                val params = GsonHelper.toJson(
                    JSONObject(mapOf("parksInfo" to PostcardExtras.getExtra(postcard, "parksInfo", "", String::class.java)))
                )
                navigator.showMiniPage(postcard, context, "DuMerchantDepositRN", "ConParkListPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // `retrieveType` is "DISTRIBUTION" when `isDistributionRetrieve` is true and "NORMAL"
        // otherwise. A missing `applyNoList` becomes empty.
        if (path.contains("/deposit/BatchRecaptionPage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "ConConfirmBatchPage"))
            if (context != null) {
                val isDistributionRetrieve =
                    (PostcardExtras.getExtra(postcard, "isDistributionRetrieve", false, Boolean::class.javaObjectType) as Boolean?) ?: false
                val applyNoList = PostcardExtras.getExtra(postcard, "applyNoList", ArrayList<Any>(), ArrayList::class.java) as List<*>?
                val params = GsonHelper.toJson(
                    JSONObject(
                        mapOf(
                            "applyNoList" to (applyNoList ?: emptyList<Any>()),
                            "requestId" to PostcardExtras.getExtra(postcard, "requestId", "", String::class.java),
                            "retrieveType" to (if (isDistributionRetrieve) "DISTRIBUTION" else "NORMAL")
                        )
                    )
                )
                navigator.showMiniPage(postcard, context, "DuMerchantDepositRN", "ConConfirmBatchPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // `backToDepositManage` defaults to false.
        if (path.contains("/deposit/DepositRecaptionDetailPage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "DepositRecaptionDetailPage"))
            if (context != null) {
                val params = GsonHelper.toJson(
                    JSONObject(
                        mapOf(
                            "bizNo" to PostcardExtras.getExtra(postcard, "bizNo", "", String::class.java),
                            "backToDepositManage" to PostcardExtras.getExtra(postcard, "backToDepositManage", false, Boolean::class.javaObjectType)
                        )
                    )
                )
                navigator.showMiniPage(postcard, context, "DuMerchantDepositRN", "DepositRecaptionDetailPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // `isDistribution` defaults to false, and the park fields are forwarded as strings.
        if (path.contains("/deposit/MfsChooseProductPage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "MFSChooseProductPage"))
            if (context != null) {
                val params = GsonHelper.toJson(
                    JSONObject(
                        mapOf(
                            "parkName" to PostcardExtras.getExtra(postcard, "parkName", "", String::class.java),
                            "parkCode" to PostcardExtras.getExtra(postcard, "parkCode", "", String::class.java),
                            "source" to PostcardExtras.getExtra(postcard, "source", "", String::class.java),
                            "isDistribution" to PostcardExtras.getExtra(postcard, "isDistribution", false, Boolean::class.javaObjectType)
                        )
                    )
                )
                navigator.showMiniPage(postcard, context, "DuMerchantDepositRN", "MFSChooseProductPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // The shipping and retrieve-order shipping paths share `DepositLogisticsDetailPage`. All
        // seven fields are sent, with strings defaulting to empty and `bizType` to 0.
        if (path.contains("/deposit/ShippingDetailPageV2") || path.contains("/deposit/RetrieveOrderShippingPage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "DepositLogisticsDetailPage"))
            if (context != null) {
                val params = GsonHelper.toJson(
                    JSONObject(
                        mapOf(
                            "bizNo" to PostcardExtras.getExtra(postcard, "bizNo", "", String::class.java),
                            "bizType" to PostcardExtras.getExtra(postcard, "bizType", 0, Int::class.javaObjectType),
                            "sourceNo" to PostcardExtras.getExtra(postcard, "sourceNo", "", String::class.java),
                            "packageInfo" to PostcardExtras.getExtra(postcard, "packageInfo", "", String::class.java),
                            "retrieveOrderNo" to PostcardExtras.getExtra(postcard, "retrieveOrderNo", "", String::class.java),
                            "expressType" to PostcardExtras.getExtra(postcard, "expressType", "", String::class.java),
                            "expressNo" to PostcardExtras.getExtra(postcard, "expressNo", "", String::class.java)
                        )
                    )
                )
                navigator.showMiniPage(postcard, context, "DuMerchantDepositRN", "DepositLogisticsDetailPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // Two postage recharge paths share one page. `chargeMoney` is a Long defaulting to 0.
        if (path.contains("/merchant/PostageAccountChargePage") || path.contains("/seller/PostageRechargePage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "PostageRechargePage"))
            if (context != null) {
                val params = GsonHelper.toJson(
                    JSONObject(mapOf("chargeMoney" to PostcardExtras.getExtra(postcard, "chargeMoney", 0L, Long::class.javaObjectType)))
                )
                navigator.showMiniPage(postcard, context, "DuMerchantBasicRN", "PostageRechargePage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        if (path.contains("/deposit/PrePayActivityPage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "PrePayActivityPage"))
            if (context != null) {
                val params = JSONObject().toJSONString()
                navigator.showMiniPage(postcard, context, "DuMerchantDepositRN", "PrePayActivityPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // Retrieve order detail opens in `DuMerchantBidRN`, not the deposit mini-program used by
        // its neighbours.
        if (path.contains("/deposit/RetrieveOrderDetailPage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "RetrieveOrderDetailPage"))
            if (context != null) {
                val params = GsonHelper.toJson(
                    JSONObject(mapOf("retrieveOrderNo" to PostcardExtras.getExtra(postcard, "retrieveOrderNo", "", String::class.java)))
                )
                navigator.showMiniPage(postcard, context, "DuMerchantBidRN", "RetrieveOrderDetailPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // Two order detail paths share `SellOrderDetailV2Page`. `spuId` is read as a String here.
        if (path.contains("/order/seller/orderDetail") || path.contains("/order/SellOrderDetailPage")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "SellOrderDetailV2Page"))
            if (context != null) {
                val params = GsonHelper.toJson(
                    JSONObject(
                        mapOf(
                            "orderNo" to PostcardExtras.getExtra(postcard, "orderNo", "", String::class.java),
                            "spuId" to PostcardExtras.getExtra(postcard, "spuId", "", String::class.java),
                            "sellerBiddingNo" to PostcardExtras.getExtra(postcard, "sellerBiddingNo", "", String::class.java),
                            "showDetailFlag" to PostcardExtras.getExtra(postcard, "showDetailFlag", false, Boolean::class.javaObjectType),
                            "pushTaskId" to PostcardExtras.getExtra(postcard, "pushTaskId", "", String::class.java)
                        )
                    )
                )
                navigator.showMiniPage(postcard, context, "DuMerchantOrderRN", "SellOrderDetailV2Page", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // `orderListStr` is forwarded as raw text.
        if (path.contains("/order/SellerSaleDetailActivity")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "SellerRelatedOrderListPage"))
            if (context != null) {
                val params = GsonHelper.toJson(
                    JSONObject(mapOf("orderListStr" to PostcardExtras.getExtra(postcard, "orderListStr", "", String::class.java)))
                )
                navigator.showMiniPage(postcard, context, "DuMerchantOrderRN", "SellerRelatedOrderListPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // Same raw `orderListStr` forwarding as the branch above, with a different page.
        if (path.contains("/order/SellerTrans95OrderListActivity")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "Tran95ListPage"))
            if (context != null) {
                val params = GsonHelper.toJson(
                    JSONObject(mapOf("orderListStr" to PostcardExtras.getExtra(postcard, "orderListStr", "", String::class.java)))
                )
                navigator.showMiniPage(postcard, context, "DuMerchantOrderRN", "Tran95ListPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // Order track: `spuId` and `skuId` are Longs defaulting to 0, and the order fields are
        // strings.
        if (path.contains("/order/SellerLogisticDetailPageV3")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "SellerOrderTrackPage"))
            if (context != null) {
                val params = GsonHelper.toJson(
                    JSONObject(
                        mapOf(
                            "subOrderNo" to PostcardExtras.getExtra(postcard, "subOrderNo", "", String::class.java),
                            "orderStatus" to PostcardExtras.getExtra(postcard, "orderStatus", "", String::class.java),
                            "spuId" to PostcardExtras.getExtra(postcard, "spuId", 0L, Long::class.javaObjectType),
                            "skuId" to PostcardExtras.getExtra(postcard, "skuId", 0L, Long::class.javaObjectType)
                        )
                    )
                )
                navigator.showMiniPage(postcard, context, "DuMerchantOrderRN", "SellerOrderTrackPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // The deliver list and reservation list paths share `OrderDeliverListPage`.
        if (path.contains("/order/DeliverListPage") || path.contains("/order/ReservationListPageV2")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "OrderDeliverListPage"))
            if (context != null) {
                val params = JSONObject().toJSONString()
                navigator.showMiniPage(postcard, context, "DuMerchantOrderRN", "OrderDeliverListPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // None of the three approval branches that start here contains `/seller/approval/apply`,
        // so the apply branch above does not catch them.
        if (path.contains("/seller/approval/batch")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "ApprovalBatchPage"))
            if (context != null) {
                val params = JSONObject().toJSONString()
                navigator.showMiniPage(postcard, context, "DuMerchantOrderRN", "ApprovalBatchPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        if (path.contains("/seller/approval/list")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "ApprovalListPage"))
            if (context != null) {
                val params = JSONObject().toJSONString()
                navigator.showMiniPage(postcard, context, "DuMerchantOrderRN", "ApprovalListPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // `approvalId` is the only param, as a string.
        if (path.contains("/seller/approval/detail")) {
            BM.mall().logEvent("mall_rn_page_load", mapOf("loadStage" to "1", "page" to "ApprovalDetailPage"))
            if (context != null) {
                val params = GsonHelper.toJson(
                    JSONObject(mapOf("approvalId" to (PostcardExtras.getExtra(postcard, "approvalId", "", String::class.java) as String?)))
                )
                navigator.showMiniPage(postcard, context, "DuMerchantOrderRN", "ApprovalDetailPage", params)
                b_2.e("go rn", callback)
            } else {
                callback.onContinue(postcard)
            }
            return
        }

        // Reached when no fragment matched, or when a gated branch was off and nothing later
        // matched. The native route then proceeds unchanged.
        callback.onContinue(postcard)
    }

    /**
     * `pageRedirects` and `parseJson` serve `process`. `dataCenterPaths` and
     * `redirectEnterpriseDataCenter` form a separate path rewrite that `process` does not call.
     */
    companion object {
        /**
         * Each of these four paths also has its own branch in `process`.
         */
        @JvmField
        val dataCenterPaths: Set<String> = setOf(
            "/seller/dataCenterPage",
            "/seller/DCDetailTransactionPage",
            "/seller/DCDetailRevenuePage",
            "/seller/DCDetailPerformancePage"
        )

        /** Native route paths that open an order mini-program page without extra params. */
        @JvmField
        val pageRedirects: Map<String, String> = mapOf(
            "/order/SellerPickUpPage" to "AppointmentPickUpGoodsPage",
            "/order/SellerPickUpDetailPage" to "ExpressForwardOrderDetailV2Page",
            "/order/BatchDeliverPage" to "OrderBatchDeliverPage",
            "/order/ToDeliverPage" to "OrderToDeliverPage",
            "/order/ToFetchPage" to "OrderToFetchPage",
            "/order/DeliverDetailPage" to "OrderDeliverDetailPage",
            "/order/ToModifyExpressPage" to "BksEditOrderPage",
            "/seller/SellerIdentifyDetailActivity" to "SellerOrderIdentifyCardPage",
            "/order/seller/RefundDetailPage" to "SalesReturnDetailPage",
            "/order/seller/anomalousListPage" to "AnomalousOrderListPage",
            "/order/seller/anomalousDetailPage" to "AnomalousOrderDetailPage",
            "/order/seller/anomalousLogisticPage" to "AnomalousOrderLogisticPage",
            "/seller/approval/applySuccess" to "ApprovalApplySuccessPage"
        )

        /** Parses a JSON string into a generic object; returns null for blank input or on parse failure. */
        private fun parseJson(value: String?): Any? {
            // Blank input returns null before any parse is attempted, so "" and "   " both give
            // null.
            if (value == null || value.isBlank()) {
                return null
            }
            // Any exception from `fromJson` is caught, and `getOrNull` then gives null. So a
            // malformed tip string produces a null value instead of failing the route.
            val result = runCatching {
                GsonHelper.fromJson(value, Any::class.java, "GsonHelper_fromJson")
            }
            return result.getOrNull()
        }

        /** Sends enterprise accounts from the data center pages to the empty data center page. */
        fun redirectEnterpriseDataCenter(postcard: Postcard): Boolean {
            // Passes when some listed path contains the whole `postcard.path` as a substring.
            // Example: `/seller/DCDetailRevenuePage` is contained in its own entry and passes,
            // while an unrelated path returns false with the postcard unchanged.
            if (!dataCenterPaths.any { it.contains(postcard.path) }) {
                return false
            }
            // `isEnterprise` must be exactly true. False, a missing extra or null all return false
            // without touching the path.
            if (PostcardExtras.getExtra(postcard, "isEnterprise", false, Boolean::class.javaObjectType) != true) {
                return false
            }
            // The rewrite changes the postcard passed in, and the true result tells the caller
            // that it happened.
            postcard.path = "/seller/dataCenterEmptyPage"
            return true
        }
    }
}
