/*
 * Acts as a relay activity that shows no content and closes itself at the end of creation.
 * Creation runs through BidGraySwitchActivityBoostWeave, which calls back into runOnCreate.
 * runOnCreate injects the fields and copies them into an ordered map, skipping most optional
 * values that are empty or not positive. Depending on a remote switch, it then merges in further
 * params from collectRouteParams. It serializes the result to JSON, opens the mini program page
 * and finishes. collectRouteParams receives the map's keys and never returns one of them, so
 * values set explicitly from fields are never overwritten.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2

import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import app.router.RouterHelper

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.common.utils.TimeRecorder
import com.torveria.duapp.modules.du_seller_bid.R
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.BenefitInfoModel

import app.log2.AppLogger

/**
 * 出价中转页:整理路由参数后跳转至 RN 页面 DuMerchantBidRN/BidSourcePrePage,随即关闭自身。
 * 开关 seller_bid_gray_params 打开时,额外带上 Intent extras 与路由 Uri 中的其余参数。
 */
@Route(
    extPath = ["/seller/SpotBidPage", "/seller/MatchWantBuyPage"]
)
class BidGraySwitchActivity : AppCompatActivity() {

    @JvmField
    @Autowired(name = "activityId")
    var activityId: String? = null

    @JvmField
    @Autowired(name = "activitySource")
    var activitySource = 0

    @JvmField
    @Autowired(name = "backToSellManager")
    var backToSellManager = false

    @JvmField
    @Autowired(name = "adviceTypes") //建议类型列表
    var adviceTypes: String? = null

    @JvmField
    @Autowired(name = "subAdviceTypes") //子建议类型列表
    var subAdviceTypes: String? = null

    @JvmField
    @Autowired(name = "biddingType")
    var biddingType = 0

    @JvmField
    @Autowired(name = "sellerBiddingNo")
    var sellerBiddingNo: String? = null

    @JvmField
    @Autowired(name = "skuId")
    var skuId: Long = 0

    @JvmField
    @Autowired(name = "skuIdList")
    var skuIdList: ArrayList<String>? = null

    @JvmField
    @Autowired(name = "skuIdListStr")
    var skuIdListStr: String? = null

    @JvmField
    @Autowired(name = "benefitSkuIdList")
    var benefitSkuIdList: ArrayList<String>? = null

    @JvmField
    @Autowired(name = "benefitSkuIdListStr")
    var benefitSkuIdListStr: String? = null

    @JvmField
    @Autowired(name = "benefitType")
    var benefitType = 0

    @JvmField
    @Autowired(name = "price")
    var price: Long = 0

    @JvmField
    @Autowired(name = "tabId")
    var tabId = 0

    @JvmField
    @Autowired(name = "saleType")
    var saleType = 0

    @JvmField
    @Autowired(name = "revisedPrice")
    var revisedPrice: Long = 0

    @JvmField
    @Autowired(name = "buyerBiddingNo")
    var buyerBiddingNo: String? = null

    @JvmField
    @Autowired(name = "relationBidNo")
    var relationBidNo: String? = null

    @JvmField
    @Autowired(name = "stockNo")
    var stockNo: String? = null

    @JvmField
    @Autowired(name = "billNo")
    var billNo: String? = null

    @JvmField
    @Autowired(name = "enterType")
    var enterType = 0

    @JvmField
    @Autowired(name = "from")
    var from = 0

    @JvmField
    @Autowired(name = "spotBidType")
    var spotBidType = 0

    @JvmField
    @Autowired(name = "fromQuickSale")
    var fromQuickSale = false

    @JvmField
    @Autowired(name = "temporaryDisable")
    var temporaryDisable = false

    @JvmField
    @Autowired(name = "guidePrice")
    var guidePrice: Long = 0

    @JvmField
    @Autowired(name = "activityType")
    var activityType: String? = null

    /**
     * Starts as "" rather than null, so when the caller omits "source" the route map still gets an
     * empty string.
     */
    @JvmField
    @Autowired(name = "source")
    var source: String? = ""

    /**
     * -1 acts as "not passed": runOnCreate forwards this value only when it is greater than zero.
     */
    @JvmField
    @Autowired(name = "bidGuideStrategy")
    var bidGuideStrategy: Long = -1


    /**
     * Does not call super directly; the weave calls runOnCreate, which makes the required
     * super.onCreate call. Skipping that path would make Android throw SuperNotCalledException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        BidGraySwitchActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        BidGraySwitchActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        BidGraySwitchActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * Public so the weave class can invoke it. Everything below runs synchronously inside
     * onCreate.
     */
    fun runOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come after super.onCreate and before any field is read below; otherwise the map
        // would hold only the declared defaults.
        ARouter.getInstance().inject(this)
        TimeRecorder.startTimer("isNewOrderConfirm")

        // These three keys are always sent, even when they are 0.
        val routeMap = mutableMapOf<String, Any?>(
            "biddingType" to biddingType,
            "skuId" to skuId,
            "price" to price,
        )

        // Optional values are added only when non-null and non-empty. The `!!` follows the check
        // because mutable fields cannot be smart-cast.
        if (!skuIdList.isNullOrEmpty()) {
            routeMap["skuIdList"] = skuIdList!!
        }

        if (!skuIdListStr.isNullOrEmpty()) {
            routeMap["skuIdListStr"] = skuIdListStr!!
        }

        if (!sellerBiddingNo.isNullOrEmpty()) {
            routeMap["sellerBiddingNo"] = sellerBiddingNo!!
        }

        if (!buyerBiddingNo.isNullOrEmpty()) {
            routeMap["buyerBiddingNo"] = buyerBiddingNo!!
        }

        if (!stockNo.isNullOrEmpty()) {
            routeMap["stockNo"] = stockNo!!
        }

        if (!billNo.isNullOrEmpty()) {
            routeMap["billNo"] = billNo!!
        }

        // enterType, source and from are sent unconditionally, so a 0 or "" default still reaches
        // the target page.
        routeMap["enterType"] = enterType
        routeMap["source"] = source
        routeMap["from"] = from

        if (!relationBidNo.isNullOrEmpty()) {
            routeMap["relationBidNo"] = relationBidNo!!
        }

        // Only true is forwarded; false means the key is absent, not present with value false.
        if (temporaryDisable) {
            routeMap["temporaryDisable"] = temporaryDisable
        }

        // Zero or negative prices are treated as unset; for example, 0 omits "guidePrice"
        // entirely.
        if (guidePrice > 0) {
            routeMap["guidePrice"] = guidePrice
        }

        if (!activityType.isNullOrEmpty()) {
            routeMap["activityType"] = activityType!!
        }

        if (!activityId.isNullOrEmpty()) {
            routeMap["activityId"] = activityId!!
        }

        if (activitySource > 0) {
            routeMap["activitySource"] = activitySource
        }

        if (bidGuideStrategy > 0) {
            routeMap["bidGuideStrategy"] = bidGuideStrategy
        }
        // Like enterType, these three are always present in the map.
        routeMap["backToSellManager"] = backToSellManager
        routeMap["saleType"] = saleType
        routeMap["tabId"] = tabId

        if (!adviceTypes.isNullOrEmpty()) {
            routeMap["adviceTypes"] = adviceTypes!!
        }
        if (!subAdviceTypes.isNullOrEmpty()) {
            routeMap["subAdviceTypes"] = subAdviceTypes!!
        }

        // Each SKU string becomes one BenefitInfoModel sharing benefitType and activityId.
        // toLongOrNull turns non-numeric ids into null; for example, ["123","x"] yields ids 123
        // and null.
        if (!benefitSkuIdList.isNullOrEmpty()) {
            routeMap["benefitInfo"] = benefitSkuIdList?.map {
                BenefitInfoModel(it.toLongOrNull(), benefitType, activityId)
            }
        }
        // The switch defaults to true when no remote value exists. If collecting fails, the
        // failure is logged and the result is treated as an empty map, so routing still proceeds.
        val collectedRawParams: Map<String, Any?> =
            if (RemoteConfigHelper.getBoolean(
                    "mall_module",
                    "seller_bid_gray_params",
                    true
                )
            ) {
                runCatching { collectRouteParams(routeMap.keys) }
                    .onFailure {
                        AppLogger.warnWithThrowable(
                            "BidGraySwitchActivity collect route params failed", it
                        )
                    }
                    .getOrDefault(emptyMap())
            } else {
                emptyMap()
            }

        // LinkedHashMap keeps field-derived keys first, followed by collected ones. Since
        // collected keys exclude every routeMap key, the second putAll only adds and never
        // replaces.
        val full = LinkedHashMap<String, Any?>(routeMap.size + collectedRawParams.size)
        full.putAll(routeMap)
        full.putAll(collectedRawParams)

        // A serialization failure yields null here after logging. The fallback below then
        // serializes only routeMap, outside runCatching, so an error there propagates.
        val paramStr = runCatching { GsonHelper.toJson(JSONObject(full)) }
            .onFailure {
                AppLogger.warnWithThrowable(
                    "BidGraySwitchActivity serialize route params failed",
                    it
                )
            }
            .getOrNull()

        // Opens the page with the JSON string; the fallback drops everything collectRouteParams
        // added.
        RouterHelper.openMiniProgram(
            this, "DuMerchantBidRN", "BidSourcePrePage", 1,
            paramStr?:GsonHelper.toJson(JSONObject(routeMap))
        )
        // Called before finish() so this hook sees the activity while it is still alive.
        ActivityAop.onPreFinish(
            this,
            "com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.BidGraySwitchActivity",
            "goBidPreRnPage"
        )
        // Closes the relay right after launching, so it does not stay in the back stack behind the
        // opened page.
        finish()
    }

    /**
     * Called by the weave's onStart hook so the super call happens inside the timed section.
     */
    fun runOnStart() {
        super.onStart()
    }

    fun runOnResume() {
        super.onResume()
    }

    /**
     * Clears dark status bar mode, sets a light navigation bar and paints the status bar with the
     * transparent color at alpha 0.
     */
    override fun onPostCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onPostCreate(savedInstanceState, persistentState)
        StatusBarUtil.setStatusBarDarkModeIfPresent(this, false)
        StatusBarUtil.setLightNavigationBar(this)
        StatusBarUtil.setStatusBarColorWithAlpha(
            this,
            ContextCompat.getColor(this, R.color.transparent),
            0
        )
    }

    /**
     * 从 Intent extras 及路由 Uri 的查询参数中收集其余参数,同名时 extras 优先。
     *
     * @param excludedKeys 已显式放入 routeMap 的参数名,收集时跳过
     */
    fun collectRouteParams(excludedKeys: Set<String>): LinkedHashMap<String, Any?> {
        // Insertion order follows the extras first and then the Uri parameters.
        val collected = LinkedHashMap<String, Any?>()

        // With no extras, the extras loop is skipped and the Uri falls back to intent.data.
        val intentExtras = intent?.extras
        intentExtras?.let { bundle ->
            for (key in bundle.keySet()) {
                // This key is not copied as a param; it is read below as the source of the Uri.
                if (key == "NTeRQWvye18AkPd6G") continue
                // Keys already taken from fields are left out, so they are not duplicated or
                // overridden.
                if (key in excludedKeys) continue

                val value = bundle.get(key)
                if (value == null) continue
                // Only plain value types pass; anything else, such as a nested Bundle or a
                // Parcelable, maps to null and is skipped.
                val safeValue = when (value) {
                    is String,
                    is Number,
                    is Boolean,
                    is Map<*, *>,
                    is Collection<*>,
                    is Array<*>,
                    is BooleanArray,
                    is ByteArray,
                    is ShortArray,
                    is IntArray,
                    is LongArray,
                    is FloatArray,
                    is DoubleArray -> value
                    else -> null
                } ?: continue

                collected[key] = safeValue
            }
        }

        // Uses the fixed extra only when it is a String. A missing value or one of another type
        // falls back to the Intent's data Uri.
        val uri: Uri? = (intentExtras?.get("NTeRQWvye18AkPd6G") as? String)
            ?.let(Uri::parse)
            ?: intent?.data

        uri?.let { u ->
            for (name in u.queryParameterNames) {
                // Extras take precedence: a query name already collected from extras is ignored.
                if (name in excludedKeys || collected.containsKey(name)) continue
                val values = u.getQueryParameters(name)
                if (values.isNotEmpty()) {
                    // One value is stored as a String and several as a List; for example, ?a=1&a=2
                    // gives ["1","2"], while ?b=x gives "x".
                    if (values.size == 1) {
                        values.firstOrNull()?.let { collected[name] = it }
                    } else {
                        collected[name] = values
                    }
                }
            }
        }

        // Can be empty, in which case runOnCreate sends only the field-derived map.
        return collected
    }
}
