/*
 * Rewrites, redirects or cancels ARouter navigations for mall, search, order, deposit, web and
 * address pages before they reach their target. The single process method matches the original
 * path in one when block, where the first matching branch wins. A branch may change the postcard's
 * path, group and extras, or open another screen itself and interrupt the route. Routes that are
 * changed are then re-resolved with LogisticsCenter. Every route that is not interrupted is passed
 * on through the callback. Several branches choose their target from remote config, A/B values,
 * device type or the current top activity.
 */
package com.torveria.duapp.modules.du_mall_common.router

import android.content.Context
import android.os.SystemClock
import androidx.core.net.toUri
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.base.BaseApplication
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.FoldDisplayUtils
import com.torveria.duapp.libs.common_search.utils.SearchResourceUtils
import com.torveria.duapp.libs.common_search.utils.SensorHelper
import com.torveria.duapp.modules.du_mall_common.api.MallCommonApi
import com.torveria.duapp.modules.du_mall_common.helper.DepositProtocolCallback
import com.torveria.duapp.modules.du_mall_common.helper.DialogActionListener
import com.torveria.duapp.modules.du_mall_common.router.model.ProductContrastItemV3
import com.torveria.duapp.modules.du_mall_common.utils.NumberUtils
import com.torveria.duapp.modules.router.model.CommunityAiProductCompare
import com.torveria.duapp.modules.router.service.IOrderService
import com.torveria.model.event.MessageEvent
import display.toPx
import app.debug.HostManager
import events.EventDispatcher as MessageBus
import app.host.HostConfig
import app.log2.AppLogger
import params.getParam
import app.router.RouterHelper
import app.router.ServiceLocator
import lifecycle.ActivityTracker
import webpage.CurrentUrlProvider

/**
 * Registered with ARouter through the annotation under this name and priority; the class keeps no
 * fields, so each navigation is handled on its own.
 */
@Interceptor(name = "MallInterceptor", priority = 28)
internal class MallInterceptor : IInterceptor {
    /**
     * Each call must end in exactly one of callback.onContinue or callback.onInterrupt; branches
     * that interrupt return at once so the shared tail below never runs for them.
     */
    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // Both arguments are needed; if either is null the method returns without continuing or
        // interrupting.
        postcard ?: return
        callback ?: return
        // The path is read once before any branch runs, so every condition below tests the
        // requested path, not a rewritten one.
        val path = postcard.path.orEmpty()
        // the route is completed again unless no branch below rewrote it
        var goNext = true
        AppLogger.tag("MallInterceptor").error("routerProcess:$path")
        val startTime = SystemClock.elapsedRealtime()
        when {
            path == "/product/ProductCategoryPageV2" -> {
                postcard.setGroup("mall_search")
                postcard.setPath("/mall_search/ProductCategoryActivityV3")
            }

            // Both list routes end in the caller's own subscribe page when the user id is the
            // current user or missing, and in the trend follow list otherwise; for another user's
            // id on "/product/mySubscribeList" the target becomes "/trend/followList".
            path == "/product/mySubscribeList" || path == "/trend/followList" -> {
                val userId = postcard.getParam("userId", "", String::class.java) ?: ""
                // An empty userId is treated as the current account, so the check below then
                // always picks the own-page target.
                val realUserId = userId.ifEmpty { ServiceLocator.getAccountService().getUserId() }
                if (realUserId == ServiceLocator.getAccountService().getUserId()) {
                    val sourceType = postcard.getParam("sourceType", 0, Int::class.javaObjectType) ?: 0
                    val mineTransfer = postcard.getParam("mineTransfer", "", String::class.java) ?: ""
                    postcard.setGroup("product")
                    postcard.setPath("/product/newMySubscribePageV2")
                    postcard.withInt("sourceType", sourceType)
                    postcard.withString("mineTransfer", mineTransfer)
                } else {
                    postcard.setGroup("trend")
                    postcard.setPath("/trend/followList")
                }
                goNext = true
            }

            // Both camera entry routes open the graph search pager; the group is set too, because
            // the new path is in another group.
            path == "/media/NewRecoPhotoCameraActivity" || path == "/media/productSearchPhoto" -> {
                postcard.setGroup("mall_search")
                postcard.setPath("/mall_search/GraphSearchMainPager")
                // Remote flag, default true; when on, both animation ids are set to -1.
                if (RemoteConfigHelper.getBoolean("mallGraphSearch", "mall_graph_search_new_enter_animator", true)) {
                    postcard.withTransition(-1, -1)
                }
            }

            // Only the path changes, so the group stays the same; the extras are set before the
            // flag check, so they reach whichever brand page is chosen.
            path == "/product/BrandDetailPage" -> {
                postcard.setPath("/product/BrandDetailPageV4")
                postcard.withString(
                    "h5LoadUrlSource",
                    if (ActivityTracker.Holder.instance.getTopActivity() is CurrentUrlProvider) (ActivityTracker.Holder.instance.getTopActivity() as CurrentUrlProvider).currentUrl else null
                )
                postcard.withString(
                    "topPagerName",
                    ActivityTracker.Holder.instance.getTopActivity()?.javaClass?.canonicalName
                )
                // Both the remote flag (default true) and the A/B value "1" are needed to switch
                // to the no-rebuild page; otherwise BrandDetailPageV4 is kept.
                if (RemoteConfigHelper.getBoolean(
                        "mallBrandPage",
                        "brandHomepageNoRebuildEnable",
                        true
                    ) && AbTestManager.getValue("V584_brand_homepage_no_rebuild", "0") == "1"
                ) {
                    postcard.setPath("/product/BrandDetailPageNoRebuild")
                }
                goNext = true
            }

            //开启品牌专区页
            path == "/product/BrandChannelPage" -> {
                postcard.setGroup("dynamic")
                postcard.setPath("/dynamic/ChannelMainPage")
                // Missing ids fall back to -1 and missing strings to null, and the whole map goes
                // on as one JSON "options" extra; pageId is fixed to 0, so this route never
                // reaches the large-screen check of the next branch.
                val params = mapOf(
                    "tabId" to postcard.getParam("tabId", -1, Int::class.javaObjectType),
                    "brandId" to postcard.getParam("brandId", -1L, Long::class.javaObjectType),
                    "spuId" to postcard.getParam("spuId", -1L, Long::class.javaObjectType),
                    "spuImage" to postcard.getParam("spuImage", null, String::class.java),
                    "topPid" to postcard.getParam("topPid", null, String::class.java),
                    "topCspuId" to postcard.getParam("topCspuId", null, String::class.java),
                    "topSpuId" to postcard.getParam("topSpuId", null, String::class.java),
                    "source" to postcard.getParam("source", null, String::class.java)
                )
                postcard.withString("options", GsonHelper.toJson(params))
                postcard.withLong("pageId", 0L)
                goNext = true
            }

            path == "/dynamic/ChannelMainPage" || path == "/dynamic/SingleMainPage" -> {
                val pageId = postcard.getParam("pageId", 0L, Long::class.javaObjectType)
                // Only page id 10 with the remote flag on (default true) is checked for screen
                // size; other page ids keep their path but are still re-resolved below.
                if (pageId == 10L && RemoteConfigHelper.getBoolean("mall_module", "trend_channel_large_screen_enable", true)) {
                    if (FoldDisplayUtils.isTablet(BaseApplication.getInstance())
                        || FoldDisplayUtils.isFoldableDevice(BaseApplication.getInstance())
                    ) {
                        postcard.setGroup("dynamic")
                        postcard.setPath("/dynamic/LargeScreenChannelMainPage")
                    }
                }
            }

            path == "/product/search/ProductSearchResult" -> {
                // A missing scene counts as 1, so only an explicit scene 2 takes the coupon search
                // page.
                val scene = postcard.getParam("scene", 1, Int::class.javaObjectType)
                if (scene != 2) {
                    postcard.setPath("/search/CommonSearchResult")
                    postcard.setGroup("search")
                    // Insertion order is kept, so the JSON follows the key list; for brandId "13"
                    // and catId "4" the extra is {"brandId":"13","catId":"4"}, and with no filter
                    // keys the extra is not set at all.
                    val initFilter = LinkedHashMap<String, String>()
                    listOf("brandId", "categoryId", "seriesId", "frontCategoryId", "catId", "unionId").forEach { key ->
                        val value = postcard.getParam(key, "", String::class.java)
                        if (!value.isNullOrEmpty()) {
                            initFilter[key] = value
                        }
                    }
                    if (initFilter.isNotEmpty()) {
                        postcard.withString("initFilter", GsonHelper.toJson(initFilter))
                    }
                    // numeric key types are passed on as the sensor type names
                    val searchKeyType = postcard.getParam("searchKeyType", "", String::class.java) ?: ""
                    postcard.withString(
                        "searchKeyType",
                        when (searchKeyType) {
                            "0" -> SensorHelper.CommonSearchKeyWordType.TYPE_SHADING.type
                            "1" -> SensorHelper.CommonSearchKeyWordType.TYPE_INPUT.type
                            "3" -> SensorHelper.CommonSearchKeyWordType.TYPE_HISTORY.type
                            "4" -> SensorHelper.CommonSearchKeyWordType.TYPE_HOT.type
                            "5" -> SensorHelper.CommonSearchKeyWordType.TYPE_DROP_DOWN.type
                            "6" -> SensorHelper.CommonSearchKeyWordType.TYPE_MODIFY_SEARCH.type
                            "8" -> SensorHelper.CommonSearchKeyWordType.TYPE_HOT_SEARCH_LIST.type
                            "10" -> SensorHelper.CommonSearchKeyWordType.TYPE_DROP_DOWN_LABEL.type
                            "14" -> SensorHelper.CommonSearchKeyWordType.TYPE_SEARCH_RECOMMEND.type
                            "18" -> SensorHelper.CommonSearchKeyWordType.TYPE_SEARCH_TIPS.type
                            "19" -> SensorHelper.CommonSearchKeyWordType.TYPE_SHADING_HOME.type
                            else -> searchKeyType
                        }
                    )
                } else {
                    // The coupon search path is set without a group change, so it stays in the
                    // route's own group.
                    postcard.setPath("/product/UniversalSearchResultPage")
                    postcard.withString("scenesName", "coupon_search")
                    postcard.withString("screenCode", "COUPON_SEARCH")
                }
            }

            path == "/product_detail/letteringPage" -> {
                // A type given by the caller is kept; only a missing type is set, to 2 here and to
                // 1 for the customize route, and both routes open the same page.
                if (postcard.getParam("type", -1, Int::class.javaObjectType) == -1) {
                    postcard.withInt("type", 2)
                }
                postcard.setPath("/product_detail/letterCustomize")
            }

            path == "/product_detail/customizePage" -> {
                if (postcard.getParam("type", -1, Int::class.javaObjectType) == -1) {
                    postcard.withInt("type", 1)
                }
                postcard.setPath("/product_detail/letterCustomize")
            }

            // Every native product detail route is replaced by the H5 product page and then
            // interrupted.
            path in listOf(
                "/product/ProductDetail",
                "/product/ProductDetailPage",
                "/product/ProductDetailV3",
                "/product/ProductFloatingDetailV3",
                "/product/ProductDetailV4",
                "/product/ExhibitionDetailPage"
            ) -> {
                postcard.withString(
                    "h5LoadUrlSource",
                    if (ActivityTracker.Holder.instance.getTopActivity() is CurrentUrlProvider) (ActivityTracker.Holder.instance.getTopActivity() as CurrentUrlProvider).currentUrl else null
                )
                val cts = ActivityTracker.Holder.instance.getTopActivity()
                val spuId = postcard.getParam("spuId", null, Long::class.javaObjectType)
                val skuId = postcard.getParam("skuId", null, Long::class.javaObjectType)
                // The host is "fast" on the default host, "pre-fast" on the test host and
                // "t1-fast" otherwise; spuId 100 with skuId 200 gives
                // ".../page/productDetail?spuId=100&skuId=200".
                val url = buildString {
                    append(if (HostManager.isDefaultHost()) HostConfig.getHttpsUrl("fast") else if (HostManager.isTestHost()) HostConfig.getHttpsUrl(
                            "pre-fast"
                        ) else HostConfig.getHttpsUrl("t1-fast"))
                    append("/page/productDetail?")
                    spuId?.let { append("spuId=$it") }
                    skuId?.let { append("&skuId=$it") }
                }
                RouterHelper.openBrowser(cts, url)
                // The route is stopped here, so the native detail page is not opened and no
                // completion runs.
                callback.onInterrupt(RuntimeException("go h5"))
                return
            }

            // routes taken over by the RN dispatcher are continued unchanged
            MallRNRouteDispatcher.redirectEnterpriseDataCenter(postcard) -> {
            }

            path == "/order/ReservationDetailPageV2" -> {
                // A missing type counts as 0, so cancelPickUp is true only for type 1.
                val type = SearchResourceUtils.getPostcardParam(postcard, "type", 0, Int::class.javaObjectType)
                postcard.withBoolean("cancelPickUp", type == 1)
                postcard.setGroup("deposit")
                postcard.setPath("/deposit/PickUpDetailPage")
            }

            path == "/web/BrowserPage" -> {
                val loadUrl: String? = postcard.getParam("loadUrl", "", String::class.java)
                val isFloating = postcard.getParam("isFloating", false, Boolean::class.javaObjectType)
                // Floating when the extra is true or the loadUrl query has isFloating "1" or
                // "true"; any parse error gives null, which counts as not floating.
                if (isFloating == true || runCatching {
                        loadUrl.runCatching {
                            loadUrl?.toUri()
                                ?.getQueryParameter("isFloating")
                                .orEmpty()
                                .let { it == "1" || it == "true" }
                        }.getOrNull()
                    }.getOrNull() == true) {
                    postcard.setPath("/web/BrowserPageFloating")
                } else if (postcard.getParam("isFinanceFloating", false, Boolean::class.javaObjectType) == true || runCatching {
                        loadUrl.runCatching {
                            loadUrl?.toUri()
                                ?.getQueryParameter("isFinanceFloating") == "true"
                        }.getOrNull() ?: false
                    }.getOrNull() == true) {
                    postcard.setPath("/web/FinanceBrowserPageFloating")
                    // Each size extra is added only when its query value parses; for
                    // "?isFinanceFloating=true&financeWebHeight=400" the postcard gets height
                    // 400.toPx() and no rate extras.
                    val height: Int? = runCatching {
                        loadUrl.runCatching {
                            loadUrl?.toUri()
                                ?.getQueryParameter("financeWebHeight")
                                .orEmpty()
                                .toIntOrNull()
                        }.getOrNull()
                    }.getOrNull()
                    if (height != null) {
                        postcard.withInt("height", height.toPx())
                    }
                    // financeWebHeightRate is passed on as the float extra heightRate,
                    // unconverted.
                    val heightRate = runCatching {
                        loadUrl.runCatching {
                            loadUrl?.toUri()
                                ?.getQueryParameter("financeWebHeightRate")
                                .orEmpty()
                                .toFloatOrNull()
                        }.getOrNull()
                    }.getOrNull()
                    if (heightRate != null) {
                        postcard.withFloat("heightRate", heightRate)
                    }
                    // The query key financeWebScreenHeightRate is stored under the extra name
                    // heightPercentage.
                    val heightPercentage = runCatching {
                        loadUrl.runCatching {
                            loadUrl?.toUri()
                                ?.getQueryParameter("financeWebScreenHeightRate")
                                .orEmpty()
                                .toFloatOrNull()
                        }.getOrNull()
                    }.getOrNull()
                    if (heightPercentage != null) {
                        postcard.withFloat("heightPercentage", heightPercentage)
                    }
                }
            }

            path == "/mini/open" -> {
                // Without the isFloating extra the path is kept, but it is still re-resolved
                // below.
                if (postcard.getParam("isFloating", false, Boolean::class.javaObjectType) == true) {
                    postcard.setPath("/mini/open/floating")
                }
            }

            path == "/account/ShippingAddressPage" -> {
                // With the A/B value "1" the V2 page is used; otherwise the route continues as
                // requested and is not re-resolved.
                if (AbTestManager.getValue("ab_address_list_migrate", "0") == "1") {
                    postcard.setPath("/account/ShippingAddressPageV2")
                } else {
                    goNext = false
                }
            }

            path == "/order/OrderAddressModifyActivityV2" -> {
                val orderSn = postcard.getParam("orderNo", null, String::class.java)
                val fromWhere = postcard.getParam("referrerSource", null, Int::class.javaObjectType)

                // The order service opens the address page itself, so the original route is
                // interrupted.
                ServiceLocator.getService(IOrderService::class.java)
                    .openModifyAddressPage()
                callback.onInterrupt(RuntimeException("Interrupt Modify Address Path"))
                return
            }

            // All five return and exchange entries open the same floating refund service page,
            // marked with isFloating.
            path == "/order/ApplyForReturnActivity"
                    || path == "/order/ApplyForExchangeActivityV2"
                    || path == "/order/ApplyForExchangeActivity"
                    || path == "/order/SelectRefundServicePage"
                    || path == "/order/BuyerRefundInterceptActivity" -> {
                postcard.withBoolean("isFloating", true)
                postcard.setPath("/order/SelectRefundServiceFloatPage")
            }

            path == "/order/ExchangeDetailPage" -> {
                val service = ServiceLocator.getService(IOrderService::class.java)
                val activity = ActivityTracker.Holder.instance.getTopActivity()
                // The order service opens the exchange detail, and the requested route is dropped.
                service.openExchangeDetailPage()
                callback.onInterrupt(RuntimeException("Interrupt exchange detail Path"))
                return
            }

            path == "/deposit/DepositIntroducePageV2" -> {
                // spuId and source fall back to 0, while jumpType stays null when missing, which
                // selects the deposit list page in the listener.
                val spuId = postcard.getParam("spuId", null, Long::class.javaObjectType) ?: 0L
                val jumpType = postcard.getParam("jumpType", null, Int::class.javaObjectType)
                val source = postcard.getParam("source", null, Int::class.javaObjectType) ?: 0

                // The top activity is captured now and used later by the listener to open the
                // page.
                val activity = ActivityTracker.Holder.instance.getTopActivity()
                val listener = object : DialogActionListener {
                    // success and onConfirm do the same thing: jumpType 1 opens the deposit
                    // application for spuId, any other value opens the deposits page, and each
                    // then posts MSG_MERCHANT_APPLY_DEPOSIT on the message bus.
                    override fun success() {
                        (if (jumpType != null && jumpType == 1) {
                            MallRouteNavigator.openApplyDeposit(
                                activity, spuId, jumpType, enterSourcePage = source
                            )
                        } else {
                            MallRouteNavigator.openDepositsPage(activity)
                        }).also {
                            MessageBus.getDefault()
                                .post(MessageEvent("MSG_MERCHANT_APPLY_DEPOSIT"))
                        }
                    }

                    override fun close() {
                    }

                    override fun onConfirm() {
                        (if (jumpType != null && jumpType == 1) {
                            MallRouteNavigator.openApplyDeposit(
                                activity, spuId, jumpType, enterSourcePage = source
                            )
                        } else {
                            MallRouteNavigator.openDepositsPage(activity)
                        }).also {
                            MessageBus.getDefault()
                                .post(MessageEvent("MSG_MERCHANT_APPLY_DEPOSIT"))
                        }
                    }
                }
                // The protocol check decides, through DepositProtocolCallback, which listener
                // method runs; the deposit pages are opened only from there.
                MallCommonApi
                    .checkMerchantProtocolSignForDeposit(
                        DepositProtocolCallback(listener, ActivityTracker.Holder.instance.getTopActivity())
                    )

                // The original route is interrupted right after the check is started, whatever its
                // outcome.
                callback.onInterrupt(RuntimeException("Interrupt refund detail Path"))
                return
            }

            path == "/product/ParameterComparePage" -> {
                // The spuId is read from the route URI's query, not from the extras; a missing or
                // non-numeric value becomes 0 through NumberUtils.longOrZero.
                val productParam = postcard.uri?.getQueryParameter("spuId")
                val productSpuId = NumberUtils.longOrZero(productParam?.toLongOrNull())
                val service = MallServices.productContrastService.value
                val activity = ActivityTracker.Holder.instance.getTopActivity()
                val pageListJsonString = arrayListOf(
                    CommunityAiProductCompare(
                        spuId = productSpuId
                    )
                )
                // The contrast service opens the compare page itself, and the requested route is
                // interrupted.
                service.openProductContrast()
                callback.onInterrupt(RuntimeException("Interrupt parameter compare Path"))
                return
            }

            path == "/product/productContrastPageV3" -> {
                // Both products arrive as JSON strings; each one that parses becomes one compare
                // entry, so the list holds zero to two items with the owner first.
                val ownerProduct = postcard.getParam("ownerProduct", null, String::class.java)
                val compareProduct = postcard.getParam("compareProduct", null, String::class.java)
                val priorSource = postcard.getParam("priorSource", null, String::class.java).orEmpty()
                val ownerInfo =
                    GsonHelper.json2Bean(ownerProduct, ProductContrastItemV3::class.java, "GsonHelper_fromJson")
                val compareInfo =
                    GsonHelper.json2Bean(compareProduct, ProductContrastItemV3::class.java, "GsonHelper_fromJson")
                val pageList = arrayListOf<CommunityAiProductCompare>().apply {
                    ownerInfo?.let {
                        add(
                            CommunityAiProductCompare(
                                spuId = it.spuId,
                                propertyValueId = it.propertyValueId,
                                lv3CategoryId = it.lv3CategoryId.toInt(),
                                productName = it.title,
                                productThumbnail = it.logoUrl,
                                lv3CategoryName = it.lv3CategoryName,
                                skuId = it.skuId,
                                skuDesc = it.skuDesc.orEmpty()
                            )
                        )
                    }
                    compareInfo?.let {
                        add(
                            CommunityAiProductCompare(
                                spuId = it.spuId,
                                propertyValueId = it.propertyValueId,
                                lv3CategoryId = it.lv3CategoryId.toInt(),
                                productName = it.title,
                                productThumbnail = it.logoUrl,
                                lv3CategoryName = it.lv3CategoryName,
                                skuId = it.skuId,
                                skuDesc = it.skuDesc.orEmpty()
                            )
                        )
                    }
                }

                // The V2 compare page opens only when a top activity exists; the productId and
                // categoryId extras are "" without an owner product, and the V3 route is
                // interrupted either way.
                ActivityTracker.Holder.instance.getTopActivity()?.let { activity ->
                    ARouter.getInstance()
                        .build("/product/productContrastPageV2")
                        .withParcelableArrayList("aiCompareProductList", pageList)
                        .withString("productId", ownerInfo?.spuId?.toString().orEmpty())
                        .withString("priorSource", priorSource)
                        .withString("categoryId", ownerInfo?.lv3CategoryId?.toString().orEmpty())
                        .navigation(activity)
                }
                callback.onInterrupt(RuntimeException("Interrupt productContrastPageV3 Path"))
                return
            }

            path == "/order/OrderConfirmPageV2" -> {
                // Order confirm is redirected to the floating confirm page, and isFloating is set
                // as well.
                postcard.withBoolean("isFloating", true)
                postcard.setPath("/order/FloatOrderConfirmPage")
            }

            path == "/order/buyer/ApplyRefundProofPage" -> {
                // Only the isFloating extra is added; the path stays the same, and the postcard is
                // still re-resolved below.
                postcard.withBoolean("isFloating", true)
            }

            path in setOf(
                "/blindBox/MyBoxListPage",
                "/blindBox/HomePage",
                "/blindBox/DetailPage",
                "/blindBox/OpenPage",
                "/blindBox/ConfirmDeliverPage",
                "/blindBox/ConfirmRecoveryPage",
                "/blindBox/CheckLogisticPage",
                "/blindBox/ConfirmReceive",
            ) -> {
                // With a top activity the list H5 page (remote suffix, same host choice as product
                // detail) opens and the route is interrupted; without one the blind box route
                // continues as requested and is re-resolved.
                val partialActivity = ActivityTracker.Holder.instance.getTopActivity()
                partialActivity?.let {
                    val suffix = RemoteConfigHelper.getString(
                        "mall_module",
                        "blind_offline_ichiban_suffix",
                        "/page/ichibanList?navControl=1&source_name=blindBox"
                    )
                    val domainUrl = if (HostManager.isDefaultHost()) HostConfig.getHttpsUrl("fast") else if (HostManager.isTestHost()) HostConfig.getHttpsUrl(
                            "pre-fast"
                        ) else HostConfig.getHttpsUrl("t1-fast")
                    RouterHelper.openUrlInActivity(it, domainUrl + suffix)
                    callback.onInterrupt(RuntimeException("Interrupt BLIND_BOX_MY_LIST Path"))
                    return
                }
            }

            // postcard.path still equals path here, since no earlier branch has run; the A/B value
            // "1" selects the V2 edit page, and otherwise the route continues unchanged.
            postcard.path == "/account/AddressEditPage" -> {
                if (AbTestManager.getValue("5881-user-newaddress", "0") == "1") {
                    postcard.setPath("/account/AddressEditPageV2")
                } else {
                    goNext = false
                }
            }

            else -> {
                // Paths no branch handles are passed on as they came, without re-resolving.
                goNext = false
            }
        }

        if (goNext) {
            // After setPath or setGroup, the destination found earlier still points at the old
            // route; completion looks up the route again for the current path and group, so the
            // rewrite takes effect.
            LogisticsCenter.completion(postcard)
        }
        // Hands the postcard, changed or not, on to the next interceptor or to navigation.
        callback.onContinue(postcard)
    }

    /**
     * No setup is needed, because process reads everything it uses from the postcard and the
     * helpers at call time.
     */
    override fun init(context: Context?) {
    }
}
