/*
 * Turns mall user actions into page launches by filling a router postcard with named extras and
 * navigating, mostly through ARouter or the RouterBuilder and SearchRouteBuilder helpers. A few
 * entries branch first: an A/B value can pick a newer address page or a React Native container
 * URL, a missing order or payment number turns the pay-success launch into a tracking event only,
 * and order confirm can go through OrderConfirmNewAction instead of the float page. Several
 * wrappers (openOrderConfirm, openBuyPage, openOrderConfirmWithTouch, openAutoFollowPrice) feed
 * fixed values into a more general function. The object keeps no fields, so calls share no state
 * and need no order.
 */
package com.torveria.duapp.modules.du_mall_common.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.os.SystemClock
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.common_search.activity.RouterBuilder
import com.torveria.duapp.libs.common_search.widget.SearchRouteBuilder
import com.torveria.duapp.modules.du_mall_common.constant.RoleType
import com.torveria.duapp.modules.du_mall_common.model.CoPaymentMethodParam
import com.torveria.duapp.modules.du_mall_common.model.ConfirmOrderTouchModel
import com.torveria.duapp.modules.du_mall_common.model.CustomEditModel
import com.torveria.duapp.modules.du_mall_common.model.MultiProductOrderConfirmParam
import com.torveria.duapp.modules.du_mall_common.model.OnPmWrapperParams
import com.torveria.duapp.modules.du_mall_common.model.product.PmPreviewModel
import com.torveria.duapp.modules.du_mall_common.model.seller.AutoFollowPriceParamsModel
import com.torveria.duapp.modules.du_mall_common.utils.NumberUtils
import com.torveria.duapp.modules.router.model.KfChatOption
import com.torveria.model.UsersAddressModel
import app.log2.AppLogger
import app.router.RouterHelper
import app.router.ServiceLocator
import kotlin.jvm.internal.Ref
import com.torveria.duapp.modules.du_mall_common.router.PostcardExtras
import java.net.URLEncoder

object MallRouteNavigator {

    /**
     * 订单模块willBuy购买
     */
    @JvmStatic
    fun openWantBuySubmitPage(
        context: Context?,
        skuId: Long,
        spuId: Long,
        buyerBiddingNo: String?,
        prePrice: Long? = 0,
        fromPage: String?,
        wantBuyMinPrice: Long? = null,
        askPriceListRNUUID: String? = null
    ) {
        // The builder is given skuId, the path and the key name "skuId". It yields the postcard
        // that the later extras and PostcardExtras are applied to.
        val postcard = SearchRouteBuilder.buildWithLong(skuId, "/order/wantBuySubmitPage", "skuId")
            .withLong("spuId", spuId)
            .withString("buyerBiddingNo", buyerBiddingNo)
            .withLong("prePrice", prePrice ?: 0L)
            .withInt("enterType", 2)
            .withString("fromPage", fromPage)
        // PostcardExtras is called as its own statement on the same postcard, so whatever it adds
        // is already on that object when the chain goes on below.
        PostcardExtras.withOptLong(postcard, "wantBuyMinPrice", wantBuyMinPrice)
        // "detailExtMap" and "simplifyPmModel" are always sent as null here; only the caller's
        // askPriceListRNUUID varies among these last extras.
        postcard.withBoolean("anchorSkuId", true)
            .withString("askPriceListRNUUID", askPriceListRNUUID)
            .withString("detailExtMap", null)
            .withParcelable("simplifyPmModel", null)
            .navigation(context)
    }

    /**
     * 地址编辑页，优先使用 activity 跳转，否则使用 fragment
     */
    @JvmStatic
    fun openAddressEditPage(
        activity: Activity? = null,
        fragment: Fragment? = null,
        type: Int,
        addressModel: UsersAddressModel?,
        showDefaultSetting: Boolean,
        pageType: Int,
        shouldDelayClose: Boolean = false
    ) {
        // Only the experiment value "1" picks the V2 address page; the default "0" and any other
        // value keep the older path, so both pages must accept the same extras.
        val path = if (AbTestManager.getStringValue("5881-user-newaddress", "0") == "1") {
            "/account/AddressEditPageV2"
        } else {
            "/account/AddressEditPage"
        }
        // "filterProvinces" is always null and "fromManagePage" always true, whichever page the
        // path points to.
        val postcard = ARouter.getInstance().build(path)
            .withParcelable("addressModel", addressModel)
            .withInt("type", type)
            .withString("filterProvinces", null)
            .withBoolean("fromManagePage", true)
            .withBoolean("showDefaultSetting", showDefaultSetting)
            .withInt("pageType", pageType)
            .withBoolean("shouldDelayClose", shouldDelayClose)
        // The activity wins when both are given; with both null the postcard is built but nothing
        // is opened. Both branches use request code 124, so the result arrives under that code in
        // onActivityResult.
        if (activity != null) {
            postcard.navigation(activity, 124)
        } else if (fragment != null) {
            RouterHelper.navigateForResult(fragment, 124, postcard)
        }
    }

    /**
     * 订单中心相关
     */
    @JvmStatic
    fun openFloatOrderConfirm(activity: Activity?, saleInventoryNo: String?, store: Int,
                              bidType: Int, sourceName: String?, skuId: Long, spuId: Long,
                              bizId: String?, paymentStage: Int?, orderNo: String?,
                              pageSource: Int, customEditModel: CustomEditModel?,
                              crowdFundActivityID: String?, promoScene: String?, itemData: String?,
                              addressId: Long?, voucherListInfo: String?, pmWrapperParams: OnPmWrapperParams?,
                              multiProductOrderConfirmParam: MultiProductOrderConfirmParam?, singleOrderList: String?,
                              biddingWantToBuyNo: String?, paymentMethod: CoPaymentMethodParam?, extParamMap: Map<*, *>?, confirmOrderParams: String?
    ) {
        // Starts from a copy of the caller's map in insertion order and then records the current
        // elapsedRealtime. Because the put comes after putAll, a caller entry named
        // "routeStartTime" is replaced. For example, {"a":1} becomes
        // {"a":1,"routeStartTime":<now>}.
        val requestExtMap: LinkedHashMap<Any?, Any?> = LinkedHashMap<Any?, Any?>().apply {
            // Copying is skipped for a null or empty map, but the start time is still added, so
            // the extra is never empty.
            if (!extParamMap.isNullOrEmpty()) {
                putAll(extParamMap)
            }
            // elapsedRealtime is monotonic since boot, so the start time is not shifted by
            // wall-clock changes.
            put(
                "routeStartTime",
                SystemClock.elapsedRealtime()
            )
        }


        // Several extras use keys that differ from their parameters: itemData goes under "title",
        // crowdFundActivityID under "crowdFundActivityId" and multiProductOrderConfirmParam under
        // "multiProductParam". A null paymentStage becomes 1 and a null addressId becomes 0. The
        // store argument is used as the request code of navigation(activity, store), and the
        // LinkedHashMap is sent through withSerializable.
        ARouter.getInstance().build("/order/FloatOrderConfirmPage")
            .withString("saleInventoryNo", saleInventoryNo)
            .withInt("bidType", bidType)
            .withLong("skuId", skuId)
            .withString("bizId", bizId)
            .withLong("spuId", spuId)
            .withString("sourceName", sourceName)
            .withString("orderNo", orderNo)
            .withInt("pageSource", pageSource)
            .withInt("paymentStage", paymentStage ?: 1)
            .withParcelable("customEditModel", customEditModel)
            .withString("crowdFundActivityId", crowdFundActivityID)
            .withString("promoScene", promoScene)
            .withString("title", itemData)
            .withLong("addressId", addressId ?: 0)
            .withString("biddingWantToBuyNo", biddingWantToBuyNo)
            .withString("voucherListInfo", voucherListInfo)
            .withParcelable("pmWrapperParams", pmWrapperParams)
            .withParcelable("multiProductParam", multiProductOrderConfirmParam)
            .withParcelable("paymentMethod", paymentMethod)
            .withString("singleOrderList", singleOrderList)
            .withString("confirmOrderParams", confirmOrderParams)
            .withBoolean("isFloating", true)
            .withSerializable("extParamMap", requestExtMap)
            .navigation(activity, store)
    }

    /**
     * 寄卖申请的
     */
    @JvmStatic
    @JvmOverloads
    fun openApplyDeposit(
        context: Context?,
        spuId: Long,
        jumpType: Int = 0,
        enterSourcePage: Int,
        skuIds: ArrayList<String>? = null
    ) {
        // spuId is handed to the builder under "spuId", skuIds goes out as "skuIdList" and
        // enterSourcePage as "source". "forceJump" is always 0.
        SearchRouteBuilder.buildWithLong(spuId, "/deposit/applyDeposit", "spuId")
            .withInt("jumpType", jumpType)
            .withInt("source", enterSourcePage)
            .withStringArrayList("skuIdList", skuIds)
            .withInt("forceJump", 0)
            .navigation(context)
    }

    /**
     * 普通的出售
     */
    @JvmStatic
    @JvmOverloads
    fun openSpotBidPage(
        context: Context?,
        biddingType: Int,
        price: Long?,
        skuId: Long,
        sellerBiddingNo: String? = null,
        buyerBiddingNo: String? = null,
        saleInventoryNo: String? = null,
        billNo: String? = null,
        enterType: Int = 0,
        sourceName: String = "",
        billNoList: ArrayList<String>? = null,
        businessType: Int = 0,
        tipsList: ArrayList<out Parcelable>? = null,
        activityType: String? = null,
        activityId: String? = null,
        activitySource: Int = 0,
        saleType: Int = 0,
        skuIdList: ArrayList<String>? = null,
        benefitSkuIdList: ArrayList<String>? = null,
        benefitType: Int? = null) {
        // Several keys are renamed on the way: saleInventoryNo becomes "stockNo", sourceName
        // becomes "source" and businessType becomes "from". A null price is sent as 0.
        // "relationBidNo" is fixed to null, "spotBidType" to 0, and both quick-sale flags to
        // false. benefitType passes through NumberUtils.intOrZero before withInt.
        ARouter.getInstance().build("/seller/SpotBidPage")
            .withInt("biddingType", biddingType)
            .withLong("price", price ?: 0L)
            .withLong("skuId", skuId)
            .withStringArrayList("skuIdList", skuIdList)
            .withString("sellerBiddingNo", sellerBiddingNo)
            .withString("buyerBiddingNo", buyerBiddingNo)
            .withString("relationBidNo", null)
            .withString("stockNo", saleInventoryNo)
            .withString("billNo", billNo)
            .withStringArrayList("billNoList", billNoList)
            .withInt("enterType", enterType)
            .withString("source", sourceName)
            .withInt("from", businessType)
            .withParcelableArrayList("tipsList", tipsList)
            .withInt("spotBidType", 0)
            .withBoolean("fromQuickSale", false)
            .withBoolean("temporaryDisable", false)
            .withString("activityType", activityType)
            .withString("activityId", activityId)
            .withInt("activitySource", activitySource)
            .withInt("saleType", saleType)
            .withStringArrayList("benefitSkuIdList", benefitSkuIdList)
            .withInt("benefitType", NumberUtils.intOrZero(benefitType))
            .navigation(context)
    }

    /**
     * 支付成功页，订单号或支付单号为空时只上报埋点
     */
    @JvmStatic
    @JvmOverloads
    fun openPaySuccessPage(
        context: Context?,
        orderNum: String?,
        productId: String?,
        skuId: String?,
        payLogNum: String?,
        pageSource: Int,
        payType: Int,
        payTypeId: Int,
        mergeType: Boolean,
        multiOrderNum: String?,
        orderConfirmParams: String?,
        paymentNo: String?,
        sourceName: String?,
        extras: String?,
        methodCode: String?,
        methodName: String?,
        payOrderType: String?,
        tradeStrategyId: String?,
        cashierStrategyId: String?
    ) {
        // Both numbers must be non-null and non-empty. If either is null or "", the page is not
        // opened and only the tracking event below fires.
        if (!orderNum.isNullOrEmpty() && !paymentNo.isNullOrEmpty()) {
            // The path goes in with two key/value pairs, orderNum under "orderNum" and productId
            // under "productId", and every other argument is added by key.
            RouterBuilder.build("/order/paySuccess", "orderNum", orderNum, "productId", productId)
                .withString("skuId", skuId)
                .withString("payLogNum", payLogNum)
                .withInt("pageSource", pageSource)
                .withInt("payType", payType)
                .withInt("payTypeId", payTypeId)
                .withBoolean("mergeType", mergeType)
                .withString("multiOrderNum", multiOrderNum)
                .withString("orderConfirmParams", orderConfirmParams)
                .withString("paymentNo", paymentNo)
                .withString("sourceName", sourceName)
                .withString("extras", extras)
                .withString("methodCode", methodCode)
                .withString("methodName", methodName)
                .withString("payOrderType", payOrderType)
                .withString("tradeStrategyId", tradeStrategyId)
                .withString("cashierStrategyId", cashierStrategyId)
                .navigation(context)
            // Returning here keeps a successful navigation from also sending the missing-number
            // event.
            return
        }
        // Nulls are sent as "" so the event map never holds null. For example, orderNum "A1" with
        // paymentNo null is reported as String1 "A1" and String2 "".
        BM.mall().trackEvent(
            "mall_start_pay_success_no_order_num",
            mapOf("String1" to (orderNum ?: ""), "String2" to (paymentNo ?: ""))
        )
    }

    /**
     * Opens the same SpotBidPage as openSpotBidPage, but with biddingType 5, price 0 and enterType
     * 2 fixed. The caller's guidePrice goes through PostcardExtras under "guidePrice", and
     * "backToSellManager" is always false.
     */
    @JvmStatic
    fun openGuidePriceBid(
        context: Context?,
        skuId: Long,
        saleInventoryNo: String?,
        billNo: String?,
        businessType: Int,
        guidePrice: Long?,
        activityType: String?,
        activityId: String?
    ) {
        // sellerBiddingNo is always null and saleInventoryNo is sent under "stockNo", matching the
        // key openSpotBidPage uses.
        val postcard = ARouter.getInstance().build("/seller/SpotBidPage")
            .withInt("biddingType", 5)
            .withLong("price", 0L)
            .withLong("skuId", skuId)
            .withString("sellerBiddingNo", null)
            .withString("stockNo", saleInventoryNo)
            .withString("billNo", billNo)
            .withInt("enterType", 2)
            .withInt("from", businessType)
        PostcardExtras.withOptLong(postcard, "guidePrice", guidePrice)
        // The chain goes on from the postcard object after the PostcardExtras statement, so the
        // guide price extra sits alongside these.
        postcard.withString("activityType", activityType)
            .withString("activityId", activityId)
            .withInt("activitySource", 0)
            .withBoolean("backToSellManager", false)
            .navigation(context)
    }



    @JvmStatic
    @JvmOverloads
    fun openDepositSearch(context: Context?, searchScene: Int, designatedTaskId: Long = 0L, taskType: Int = 0) {
        // "searchKey" is always null. designatedTaskId and taskType default to 0.
        ARouter.getInstance().build("/deposit/DepositSearchEntrancePage")
            .withInt("searchScene", searchScene)
            .withString("searchKey",null)
            .withLong("designatedTaskId", designatedTaskId)
            .withInt("taskType", taskType)
            .navigation(context)
    }

    /**
     * Opens the consignment list with "source" 0 and "tab" 1 fixed; the context here is non-null.
     */
    @JvmStatic
    fun openMyConsignmentList(context: Context) {
        ARouter.getInstance().build("/deposit/myConsignmentList")
            .withInt("source", 0)
            .withInt("tab", 1)
            .navigation(context)
    }

    @JvmStatic
    fun openDepositsPage(context: Context) {
        // "pageSource" is passed as the string "2042" and "categoryId" as null, so this entry
        // carries no caller data besides the context.
        RouterBuilder.build("/deposit/DepositsPageV2", "pageSource", "2042", "categoryId", null)
            .navigation(context)
    }

    /**
     * 随买价服务
     * @param activity 页面
     * @param requestCode 同startActivityForResult
     */
    @JvmStatic
    @JvmOverloads
    fun openAutoFollowPriceV2(
        activity: Activity,
        paramsModel: AutoFollowPriceParamsModel,
        requestCode: Int,
        isFloating: Boolean,
        extParams: Postcard? = null
    ) {
        // bidNo 为空或未命中实验时走原生页面
        val bidNo = paramsModel.bidNo
        // With ||, the experiment value is read only when bidNo is non-empty, so a null or empty
        // bidNo always reaches the native page.
        if (bidNo.isNullOrEmpty() || AbTestManager.getStringValue("593_AutoFollowPricePage_RN", "0") != "1") {
            // The native page is opened for a result with the caller's requestCode, and isFloating
            // is forwarded as given.
            ARouter.getInstance().build("/order/seller/followPriceV2")
                .withParcelable("paramsModel", paramsModel)
                .withBoolean("isFloating", isFloating)
                .navigation(activity, requestCode)
        } else {
            // The container options start as JSON of a one-entry map {"paramsModel": paramsModel},
            // made by Gson.
            var containerParams = GsonHelper.toJson(mapOf("paramsModel" to paramsModel))
            extParams?.let {
                // MallRNRouteParams.merge gets the extra postcard and the current JSON. A non-null
                // result replaces the options; a null result keeps the JSON from the previous
                // step, so the page still receives paramsModel.
                val value = MallRNRouteParams.merge(it, containerParams, false, emptySet())
                if (value != null) {
                    containerParams = value
                }
            }
            // The options JSON is URL-encoded as UTF-8, so characters such as braces, quotes and
            // ampersands stay inside the one "options" query value.
            val url = "https://m.shop.example/router/mini/open?miniId=DuMerchantBidRN&page=AutoFollowPriceV2Page&options=" + URLEncoder.encode(containerParams, "UTF-8")
            RouterHelper.openUrlInActivity(activity, url)
        }
    }

    /**
     * 随买价服务
     */
    @JvmStatic
    fun openAutoFollowPrice(
        activity: Activity,
        paramsModel: AutoFollowPriceParamsModel,
        extParams: Postcard?
    ) {
        // Always goes through the V2 entry with request code 0 and isFloating false, so the
        // RN-versus-native choice above applies here too.
        openAutoFollowPriceV2(activity, paramsModel, 0, false, extParams)
    }

    @JvmStatic
    fun openCustomerService(context: Context?) {
        // A fresh KfChatOption gets only sourceId "10032"; any other option fields keep the values
        // KfChatOption gives them.
        val option = KfChatOption()
        option.sourceId = "10032"
        // The chat is started through the service from ServiceLocator rather than through a route
        // path, and the context is forwarded even when null.
        ServiceLocator.getServizioService().startChat(context, option)
    }

    /**
     * @param type 卖家/买家
     * @param orderNum 订单编号
     */
    @JvmStatic
    @JvmOverloads
    fun openKfFaqCenter(
        context: Context,
        type: RoleType,
        sourceType: Int,
        sourceId: String?,
        orderNum: String? = null
    ) {
        // The FAQ options are built as a fastjson JSONObject. faqGroup comes from the role's
        // value, sourceType and sourceId are always present, and sourceId may be null.
        val options = JSONObject()
        options["faqGroup"] = type.value
        options["sourceType"] = sourceType
        options["sourceId"] = sourceId
        // orderNum is added only when it is non-null and non-empty, so a general FAQ entry carries
        // no order key.
        if (!orderNum.isNullOrEmpty()) {
            options["orderNum"] = orderNum
        }
        // The path starts with RouterHelper.routerPath, and the options are given as JSON text in
        // the "options" query parameter. For example, an order "N1" adds "orderNum":"N1" to that
        // text.
        val path = RouterHelper.routerPath + "/servizio/KfFaqCenter"
        // No bundle is passed; everything the FAQ page receives is in the URL.
        RouterHelper.openUrlWithBundle(context, "$path?options=${options.toJSONString()}", null)
    }

    @JvmStatic
    fun openMallCashExtract(activity: Activity?, accountType: String?) {
        // Opened from the activity with request code 0 and "source" fixed to -1.
        ARouter.getInstance()
            .build("/mallAccount/MallCashExtractActivity")
            .withString("accountType", accountType)
            .withInt("source", -1)
            .navigation(activity, 0)
    }

    /**
     * 出售 相关出价
     * @param saleType 交易类型
     * @param relationBidNo 关联卖家报价编号
     */
    @JvmStatic
    @JvmOverloads
    fun openRelatedSpotBid(
        context: Context?,
        saleType: Int,
        skuId: Long,
        price: Long,
        buyerBiddingNo: String?,
        relationBidNo: String?,
        enterType: Int = 0,
        tabId: Int = 0,
        source: String? = null
    ) {
        // biddingType is fixed to 2 for the related bid. enterType is sent under "from", the same
        // key openSpotBidPage fills with businessType.
        ARouter.getInstance().build("/seller/SpotBidPage")
            .withInt("biddingType", 2)
            .withInt("saleType", saleType)
            .withLong("skuId", skuId)
            .withLong("price", price)
            .withString("buyerBiddingNo", buyerBiddingNo)
            .withString("relationBidNo", relationBidNo)
            .withInt("from", enterType)
            .withInt("tabId", tabId)
            .withString("source", source)
            .navigation(context)
    }



    @JvmStatic
    @JvmOverloads
    fun openOrderConfirm(activity: AppCompatActivity?,
                         bizId: String?,
                         bizType: Int,
                         skuId: Long,
                         biddingWantToBuyNo: String? = null,
                         tradeChannel: Int? = null
    ) {
        // These locals fix the order-confirm defaults (payment stage 1, empty title, address 0, no
        // custom edit model) before they are passed positionally.
        val paymentStage = 1
        val itemData = ""
        val addressId = 0L
        val customEditModel: CustomEditModel? = null

        MallServices.orderConfirmService.value.isOrderConfirmEnabled()
        // Argument mapping by position: bizId goes in as saleInventoryNo, 10000 as the request
        // code, bizType as bidType, spuId 0, an empty bizId and orderNo, and pageSource 15. With
        // tradeChannel 3, the extra map is {"tradeChannel":3}, which then gains "routeStartTime".
        // A null tradeChannel passes a null map, which leaves only the start time.
        openFloatOrderConfirm(
            activity,
            bizId,
            10000,
            bizType,
            "",
            skuId,
            0,
            "",
            paymentStage,
            "",
            15,
            customEditModel,
            null,
            null,
            itemData,
            addressId,
            null,
            null,
            null,
            null,
            biddingWantToBuyNo,
            null,
            // The bid system the price belongs to rides in the order confirm's extra params.
            tradeChannel?.let { mapOf("tradeChannel" to it) },
            null
        )
    }

    /**
     * Opens the order confirm (buy) page for a sale inventory at its bid type; bizNo is the
     * want-to-buy number it answers.
     */
    @JvmStatic
    fun openBuyPage(activity: AppCompatActivity, bidType: Int, saleInventoryNo: String?, skuId: Long, bizNo: String?) {
        // Reuses openOrderConfirm with no tradeChannel. For example, (activity, 3, "S1", 42, "W1")
        // opens the float confirm page with saleInventoryNo "S1", bidType 3, skuId 42 and
        // biddingWantToBuyNo "W1", under request code 10000.
        openOrderConfirm(activity, saleInventoryNo, bidType, skuId, bizNo)
    }

    @JvmStatic
    @JvmOverloads
    fun openOrderConfirmWithTouch(
            activity: FragmentActivity?,
            bizId: String,
            skuId: Long,
            spuId: Long,
            orderNo: String? = "",
            addressId: Long? = 0L,
            biddingWantToBuyNo: String? = "",
            extParamMap: LinkedHashMap<String, Any> = linkedMapOf()
    ) {
        // Both branches below use the fixed values payment stage 1, request code 10000, bid type
        // 2, source "IMMEDIATE_SELL" and page source 15.
        val paymentStage = 1
        // The flag counts only when the entry is a real Boolean; a missing key or a value of
        // another type, such as the string "true", reads as false.
        val closePreloadFunction = (extParamMap["closePreloadFunction"] as? Boolean ?: false)
        if (closePreloadFunction) {
            MallServices.orderConfirmService.value.isOrderConfirmEnabled()
            // The whole extParamMap goes to openFloatOrderConfirm, which copies it and adds
            // "routeStartTime". Entries such as "closePreloadFunction" therefore reach the page
            // too.
            openFloatOrderConfirm(
                    activity,
                    bizId,
                    10000,
                    2,
                    "IMMEDIATE_SELL",
                    skuId,
                    spuId,
                    "",
                    paymentStage,
                    orderNo,
                    15,
                    null,
                    null,
                    null,
                    "",
                    addressId,
                    null,
                    null,
                    null,
                    null,
                    biddingWantToBuyNo,
                    null,
                    extParamMap,
                    null
            )
        } else {
            // A safe cast: an entry of any other type, or no entry, leaves touchRequest null.
            var touchRequest = extParamMap["touchRequest"] as? ConfirmOrderTouchModel

            // Without a touch model this is false, so a null model and a model clicked by touch
            // both enter the first branch below.
            var isClickByTouch = touchRequest?.isClickByTouch ?: false

            // Logs the touch model, the click flag and the current elapsedRealtime under the
            // "TenTrace" tag.
            AppLogger.tag("TenTrace").info("111 --> touchRequest = $touchRequest，isClickByTouch = $isClickByTouch，时间戳：${SystemClock.elapsedRealtime()}")
            if (touchRequest == null || isClickByTouch) {


                // The start time is taken before the service is fetched and the action is built,
                // so that work counts toward the measured route time.
                val routeStartTime = SystemClock.elapsedRealtime()
                val orderConfirmService = MallServices.orderConfirmService.value
                // OrderConfirmNewAction receives a null, the caller's map, the start time and a
                // Ref holding the touch model, followed by the same positional arguments as the
                // float confirm call in the other branch. The only differences there are that
                // extParamMap and confirmOrderParams both take null.
                OrderConfirmNewAction(
                        null, extParamMap,
                        routeStartTime,
                        Ref.ObjectRef<ConfirmOrderTouchModel>().apply {
                            // The Ref element is the touchRequest read above, so it is null
                            // whenever the map held no ConfirmOrderTouchModel.
                            element = touchRequest
                        },
                        activity,
                        bizId,
                        10000,
                        2,
                        "IMMEDIATE_SELL",
                        skuId,
                        spuId,
                        "",
                        paymentStage,
                        orderNo,
                        15,
                        null,
                        null,
                        null,
                        "",
                        addressId,
                        null,
                        null,
                        null,
                        null,
                        biddingWantToBuyNo,
                        null,
                        null
                )
                // The service reference captured before the action is built is queried after it.
                orderConfirmService.isOrderConfirmEnabled()

            } else {
                // A model present but not clicked by touch leads only to this service query in
                // this function.
                MallServices.orderConfirmService.value.isOrderConfirmEnabled()
            }
        }

    }


    /**
     * @param orderNum 订单编号
     */
    @JvmStatic
    @JvmOverloads
    fun openOrderDetail(
        context: Context?,
        orderNum: String?,
        isCancelPay: Boolean = false,
        sourceName: String? = null,
        extraMap: HashMap<*, *>? = null,
        requestCode: Int = -1
    ) {
        // orderNum is sent under the key "orderNo". extraMap may be null and is passed through
        // withSerializable. A requestCode >= 0 from an activity opens the page for a result.
        val postcard = ARouter.getInstance().build("/order/buyer/OrderDetail")
            .withString("orderNo", orderNum)
            .withBoolean("showShareEnjoy", false)
            .withBoolean("isCancelPay", isCancelPay)
            .withString("sourceName", sourceName)
            .withInt("oversea", 0)
            .withBoolean("showExperienceCompensation", false)
            .withBoolean("showApplyPriceInsurance", false)
            .withString("productThumbnailUrl", null)
            .withSerializable("extraMap", extraMap)
            .withString("serviceHallCode", null)
            .withString("sensorBlockContentSource", null)
        // Both checks are needed for a request code to be used. For example, requestCode 5 with an
        // Application context, or the default -1 with an activity, falls to the plain navigation.
        if (context is Activity && requestCode >= 0) postcard.navigation(context, requestCode) else postcard.navigation(context)
    }

    @JvmStatic
    @JvmOverloads
    fun openProductDetail(
        context: Context?,
        spuId: Long,
        skuId: Long = 0L,
        sourceName: String? = null,
        propertyId: Long = 0L,
        openType: Int = 0,
        tabFlag: String = "",
        roomId: Long = -1L,
        isFromArService: Boolean = false,
        searchQuery: String? = null,
        previewModel: PmPreviewModel? = null,
        boothCode: String? = null,
        cardPrice: Long? = null,
        interactionKey: String? = null,
        isTransferSize: Boolean = false,
        detailExtMap: String? = null,
        snsTopMediaId: Long ? = null,
        transAdInfo: String? = null
    ) {
        // With the experiment value "1", the detail header refresh is called before the page is
        // opened.
        if (AbTestManager.getStringValue("548_detail_preload_early_V2", "0") == "1") {
            MallServices.productDetailService.value.refreshDetailHeader()
        }
        run {
            // Keys differ from parameter names: propertyId goes under "propertyValueId", openType
            // under "openFlag" and tabFlag under "tabId". A null cardPrice becomes -1, while
            // "kfSourceInfo" and "userReqBaseCircleData" are always null.
            val bundle = SearchRouteBuilder.buildWithLong(spuId, "/product/ProductDetail", "spuId")
                .withLong("skuId", skuId)
                .withLong("propertyValueId", propertyId)
                .withString("sourceName", sourceName)
                .withInt("openFlag", openType)
                .withString("tabId", tabFlag)
                .withLong("roomId", roomId)
                .withBoolean("isFromArService", isFromArService)
                .withString("searchQuery", searchQuery)
                .withSerializable("kfSourceInfo", null)
                .withParcelable("previewModel", previewModel)
                .withString("boothCode", boothCode)
                .withLong("cardPrice", cardPrice ?: -1L)
                .withString("interactionKey", interactionKey)
                .withBoolean("isTransferSize", isTransferSize)
                .withString("detailExtMap", detailExtMap)
                .withString("transAdInfo", transAdInfo)
                .withString("userReqBaseCircleData", null)
            // snsTopMediaId is added only when non-null, so the page sees no such key rather than
            // a placeholder value.
            snsTopMediaId?.let {
                bundle.withLong("snsTopMediaId", it)
            }
            // Navigation happens only after the optional extra above, which is why the chain is
            // held in a local.
            bundle.navigation(context)
        }

    }

    /**
     * 近期出价
     */
    @JvmStatic
    fun openRecentSale(context: Context?, spuId: Long, skuId: Long) {
        // isFloating is always true and "priorPageSource" always "572" for this entry.
        SearchRouteBuilder.buildWithLong(spuId, "/order/seller/product/recentSale", "spuId")
            .withLong("skuId", skuId)
            .withBoolean("isFloating", true)
            .withString("priorPageSource", "572")
            .navigation(context)
    }

    @JvmStatic
    fun openSellerOrderDetail(
        context: Context?, orderNo: String?, sellerBiddingNo: String?, showDetailFlag: Boolean = true) {
        // With FLAG_ACTIVITY_NEW_TASK the launch works from a non-activity context. With
        // FLAG_ACTIVITY_CLEAR_TOP, an existing order detail in the task is brought forward and the
        // activities above it are closed. "spuId" is sent as an empty string.
        RouterBuilder.build("/order/seller/orderDetail", "orderNo", orderNo, "sellerBiddingNo", sellerBiddingNo)
            .withBoolean("showDetailFlag", showDetailFlag)
            .withString("spuId", "")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigation(context)

    }

    /**
     * 卖家订单详情
     */
    @JvmStatic
    fun openSellerOrderDetailSimple(context: Context?, orderNum: String?) {
        // Unlike openSellerOrderDetail, sellerBiddingNo is "" and no launch flags are set, so a
        // normal activity stack is kept.
        RouterBuilder.build("/order/seller/orderDetail", "orderNo", orderNum, "sellerBiddingNo", "")
            .withBoolean("showDetailFlag", true)
            .navigation(context)
    }

    @JvmStatic
    @JvmOverloads
    fun openDeliveryResult(
        context: Context?,
        deliveryType: Int,
        orderNo: String? = null,
        eaNo: String?,
        successTitle: String? = null,
        desc: String? = null,
        appointAddressInfo: String? = null,
        appointTimeTips: String?,
        applyItemNoList: String? = null,
        bizType: Int
    ) {
        // "deliveryNo" is always null. bizType has no default, and with @JvmOverloads the Java
        // overloads drop only the defaulted parameters counted from the end, which stops before
        // appointTimeTips and bizType, so the generated overloads still require them.
        ARouter.getInstance().build("/seller/DeliveryResultPage")
            .withInt("deliveryType", deliveryType)
            .withString("deliveryNo", null)
            .withString("orderNo", orderNo)
            .withString("eaNo", eaNo)
            .withString("successTitle", successTitle)
            .withString("desc", desc)
            .withString("appointAddressInfo", appointAddressInfo)
            .withString("appointTimeTips", appointTimeTips)
            .withString("applyItemNoList", applyItemNoList)
            .withInt("bizType", bizType)
            .navigation(context)
    }

    @JvmStatic
    @JvmOverloads
    fun openSellerProductSearch(
        context: Context?,
        searchTips: String?,
        topTips: String? = null
    ) {
        // searchTips is sent as "searchKeyword", while "searchHit" and "brandId" are null and the
        // filter is hidden.
        RouterBuilder.build("/product/seller/search/SellerProductSearchResultPage",
            "searchKeyword", searchTips, "searchHit", null
        ).withString("brandId", null)
            .withString("topTips", topTips)
            .withBoolean("showFilter", false)
            .navigation(context)

    }

    @JvmStatic
    @JvmOverloads
    fun openSellerSelectSku(
        context: Context?,
        spuId: Long,
        price: Long?,
        topTips: String? = ""
    ) {
        // The price is sent as "avgPrice7", with a null price becoming 0. bidType is fixed to -1,
        // "from" to 0, and both source strings to null.
        SearchRouteBuilder.buildWithLong(spuId, "/product/seller/SellerSelectSkuActivity", "spuId")
            .withLong("avgPrice7", price ?: 0L)
            .withString("sourceTitle", null)
            .withString("source", null)
            .withInt("bidType", -1)
            .withInt("from", 0)
            .withString("topTips", topTips)
            .withInt("activitySource", 0)
            .navigation(context)
    }

    @JvmStatic
    @JvmOverloads
    fun openTccAggregateApply(
        activity: Activity?,
        applyType: String?,
        showResultPage: Boolean = true,
        isApplyModify: Boolean = false
    ) {
        // isApplyModify travels under "isModify". The activity opens the page with request code 0,
        // and a null activity is passed to navigation unchanged.
        ARouter.getInstance()
            .build("/tcc/TccAggregateApplyActivity")
            .withString("applyType", applyType)
            .withBoolean("showResultPage", showResultPage)
            .withBoolean("isModify", isApplyModify)
            .navigation(activity, 0)
    }

}
