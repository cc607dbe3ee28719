/*
 * Turns the wallet page's server model into the item list of a RecyclerView and keeps that list
 * current. initView wires the adapter, layout, item decoration, load-more presenter and exposure
 * tracking. After that, every main-data event and every refresh from the adapter or recommendation
 * helper goes through the companion's updateItems. updateItems merges the main and async-common
 * module data in moduleNames order, turns each module into adapter items by its view type, and
 * appends the recommendation feed. It then either diffs the list or replaces it, and updates the
 * load-more state. startTime is set in initView and read by updateItems, so initView has to run
 * before a cached refresh reports its elapsed time.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.callback

import android.os.Bundle
import android.os.SystemClock
import app.log2.AppLogger
import web.config.ConfigCenterReader
import devlog.DevLogger
import app.loadmore.LoadMorePresenter
import com.google.gson.reflect.TypeToken
import com.torveria.duapp.common.component.module.ModuleSeparatorBarModel
import com.torveria.duapp.common.component.module.UpdateCallback
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.libs.du_hawk.Hawk
import com.torveria.duapp.libs.du_hawk.HawkViewPool
import com.torveria.duapp.modules.du_mall_account.databinding.ActivityMyWalletV4Binding
import com.torveria.duapp.modules.du_mall_account.wallet.MyWalletV4Activity
import com.torveria.duapp.modules.du_mall_account.wallet.WalletAdapterHelper
import com.torveria.duapp.modules.du_mall_account.wallet.callback.base.WalletBaseViewCallback
import com.torveria.duapp.modules.du_mall_account.wallet.helper.WalletBmTracker
import com.torveria.duapp.modules.du_mall_account.wallet.helper.WalletRecommendListHelper
import com.torveria.duapp.modules.du_mall_account.wallet.model.FinancePopWindowModelWithFirstLoad
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletAssetModule
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletFinanceProductGuideModule
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletFinanceProductGuideModuleExt
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletFinanceProductGuideWrapModule
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletGroupName
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletHawkCommonModule
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletImportanceNoticeExtModule
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletImportanceNoticeModule
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletMainModel
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletModelInfoStringModel
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletModuleDataMap
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletPrimeSpotModule
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletPrimeSpotViewModel
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletProductItemCardModel
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletProductItemTitleModel
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletPromotionBannerModule
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletTaskCenterModule
import com.torveria.duapp.modules.du_mall_common.extension.setLoadMoreState
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleExposureHelper
import com.torveria.duapp.modules.du_mall_common.views.ProductItemDecoration
import com.torveria.duapp.modules.financialstagesdk.utils.HawkLogUtils

/**
 * 钱包业务逻辑与View相关处理
 */
class WalletListCallback(activity: MyWalletV4Activity, val binding: ActivityMyWalletV4Binding) :
    WalletBaseViewCallback(activity) {

    /**
     * Holds the elapsedRealtime taken in initView. It stays 0 until then, so an elapsed value
     * reported before initView would be the whole uptime.
     */
    private var startTime = 0L
    /**
     * Lazy, so the adapter is built on first use. Its refresh callback re-renders with scroll =
     * true, which takes the diff path in updateItems.
     */
    private val adapterHelper: WalletAdapterHelper by lazy {
        WalletAdapterHelper(activity) {
            updateItems(this, true)
        }
    }
    /**
     * Shares the wallet adapter and re-renders by diff when its feed changes. updateItems reads
     * its items, title and hasNext to build the recommendation section and the load-more state.
     */
    val recommendListHelper by lazy {
        WalletRecommendListHelper(activity, adapterHelper.adapter) {
            updateItems(this, true)
        }
    }
    /**
     * Stays null until initView runs. updateItems skips the load-more update while it is null.
     */
    private var snapHelper: LoadMorePresenter? = null
    private var exposureHelper: MallModuleExposureHelper? = null

    //设置RecyclerView
    override fun initView(savedInstanceState: Bundle?) {
        // This timestamp is the base for the popup timing reported when a cached refresh shows a
        // float window.
        startTime = SystemClock.elapsedRealtime()
        val adapter = adapterHelper.adapter
        // Item factories are registered before the adapter is attached, so the recommendation
        // items can be bound as soon as the first list arrives.
        recommendListHelper.registerItemFactories()
        binding.recyclerView.layoutManager = adapter.createLayoutManager(activity)
        binding.recyclerView.addItemDecoration(ProductItemDecoration(activity, adapter, "feedsList"))
        // With no animator, whole-list replacements and diffs apply without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        // The load-more presenter drives the list through WalletListCallbackAdapter. It is
        // attached only after the adapter is set.
        snapHelper = LoadMorePresenter.create(WalletListCallbackAdapter(this), 2)
        snapHelper?.attach(binding.recyclerView)
        // Exposure tracking is built last, once the RecyclerView and adapter are in place.
        // onPageResume lifts its suspension.
        exposureHelper = MallModuleExposureHelper(this, binding.recyclerView, adapterHelper.adapter, false)
    }

    override fun onPageResume() {
        // Resumes exposure reporting and records the attach step in the view model's net status.
        exposureHelper?.setSuspended(false)
        viewModel.setNetStatus("startAttachExposure")
    }

    //数据请求返回后钱包数据刷新
    override fun onMainDataLoaded(mainData: WalletMainModel) {
        updateItems(this, false, mainData)
    }

    //数据请求返回后钱包数据刷新
    override fun onMainDataRefreshed(model: WalletMainModel) {
        // Each part of the refreshed model that is present starts its own request: async common
        // data, recommendation feeds and popup data. Parts that are absent start nothing.
        if (!model.containAsyncCommon()) {
            //不含AC模块
        } else {
            viewModel.fetchAsyncCommonData(WalletGroupName.ASYNC_COMMON.type)
        }
        if (!model.containFqFeeds()) {
            //不含推荐
        } else {
            recommendListHelper.loadFeeds(viewModel.mainData.value?.requestId, true)
        }
        if (!model.containPopUp()) {
            //不含弹窗
        } else {
            viewModel.fetchPopUpData(startTime, WalletGroupName.ASYNC_POP_UP.type)
        }
        // Re-renders right away from the view model's current mainData, without loadedData.
        // isCache = true makes this the pass that may post popup data.
        updateItems(this, false, isCache = true)
    }

    //数据请求返回后钱包数据刷新
    override fun onMainDataFailed(mainData: WalletMainModel) {
        // A failed load still renders the model it received, by replacement rather than diff.
        updateItems(this, false, mainData)
    }

    companion object {

        //解析模块数据，解析失败时返回null
        private inline fun <reified T> getDataModelByString(json: String?): T? {
            // The anonymous TypeToken subclass keeps the reified generic type. A target such as
            // List<WalletPrimeSpotModule> is therefore parsed with its element type intact.
            val type = object : TypeToken<T>() {}.type
            // Any exception thrown while parsing becomes null. Every module branch treats a null
            // result as a missing module.
            return runCatching {
                GsonHelper.fromJson<T>(json, type, "StageFinanceInfoJson")
            }.getOrNull()
        }

        //钱包刷新数据
        fun updateItems(
            callback: WalletListCallback,
            scroll: Boolean,
            loadedData: WalletMainModel? = null,
            isCache: Boolean? = false,
        ) {
            // Any model passed in is flagged as cached before use. For that pass the banner branch
            // sees isCache == true and adds no banner.
            loadedData?.isCache = true
            // The model comes from loadedData first, then from the view model's current value. If
            // both are null, the method returns without touching the adapter.
            val mainData = loadedData ?: callback.viewModel.mainData.value ?: return

            val items = mutableListOf<Any>()
            // Null names are dropped here, so they never become map keys.
            val moduleNames = mainData.moduleNames?.mapNotNull { it }

            // Every render logs the full model JSON. String1 records whether the model was passed
            // in ("true") or read from the view model ("false").
            val mainDataJson = GsonHelper.toJson(mainData)
            BM.mall().reportEvent(
                "576_wallet_api_log",
                mapOf(
                    "String1" to (loadedData != null).toString(),
                    "String2" to mainDataJson
                )
            )
            //整理接口返回的模块数据，便于之后处理
            val moduleDataMapSet = linkedMapOf<String, WalletModelInfoStringModel?>()
                .also { hashMap ->
                    moduleNames?.forEach {
                        // A linked map keeps the first position of each name and collapses
                        // duplicates. For example, names [a, b, a] give the keys a, b in that
                        // order. A key whose lookup returns null keeps its null value, and that
                        // module is skipped later.
                        hashMap[it] = null
                    }
                    hashMap.entries.forEach {
                        val name = it.key
                        val model = mainData.getModelInfoStringModelByModuleName(name)
                        if (model != null) {
                            it.setValue(model)
                        }
                    }
                }

            //覆盖异步请求的模块和数据
            callback.viewModel.asyncCommonData.value?.run {
                // Async common data only replaces modules whose names already appear in the main
                // model's moduleNames. Modules that exist only in the async data are never shown.
                moduleDataMapSet.entries.forEach {
                    val name = it.key
                    val model = getModelInfoStringModelByModuleName(name)
                    if (model != null) {
                        it.setValue(model)
                    }
                }
            }

            // The popup is posted only on the isCache = true pass. It also needs "popUpModule" in
            // moduleNames and non-null popup data.
            if (isCache == true) {
                //延迟刷新设置钱包浮窗数据
                val moduleData =
                    mainData.moduleInfoDTO?.popUpModule?.data?.takeIf {
                        (mainData.moduleNames?.contains(
                            "popUpModule"
                        ) == true)
                    }
                if (moduleData != null) {
                    val bmString = "new_float"
                    // Time since initView (the recycler setup), in milliseconds from elapsedRealtime, so it is
                    // unaffected by wall-clock changes.
                    val elapsed = (SystemClock.elapsedRealtime() - callback.startTime).toString()
                    BM.mall().reportEvent(
                        "576_wallet_api_log",
                        mapOf(
                            "String3" to bmString,
                            "String4" to elapsed
                        )
                    )
                    // Pairs the popup data with the view model's firstLoadFlag and hands it over
                    // through popUpData.
                    callback.viewModel.popUpData.value = FinancePopWindowModelWithFirstLoad(
                        moduleData,
                        callback.viewModel.firstLoadFlag
                    )
                }
            }

            // Only hawk-type modules set this flag, and each sets it inside its own branch. So at
            // the separator check it always describes the module just handled.
            var hasCommonHawk = false
            //处理各个模块
            moduleDataMapSet.entries.forEach { entry ->
                val moduleKey = entry.key
                val model = entry.value
                val viewType = model?.moduleViewType

                val data = model?.data
                // A module with no model, no data or an empty view type adds nothing, not even a
                // separator.
                if (model != null && data != null && !viewType.isNullOrEmpty()) {
                    if (mainData.isModuleViewHawk(viewType)) {
                        val properties: WalletModuleDataMap? = model.moduleDataMap
                        val appId = properties?.appId
                        val pageName = properties?.pageName
                        if (!appId.isNullOrEmpty() && !pageName.isNullOrEmpty()) {
                            // A module whose hawk switch is off, or whose appId or pageName is
                            // empty, is tracked as an invalid bundle and adds no item.
                            if (Hawk.getSwitch(appId, pageName)) {
                                // 签到模块不预创建缓存view
                                if (moduleKey != "signInModule") {
                                    // The sign-in module is still listed as an item, but no view
                                    // is pre-built for it.
                                    val cacheKey = HawkViewPool.buildCacheKey(appId, pageName, "", false)
                                    DevLogger.log(
                                        "HawkModuleViewPool",
                                        "preCreateHawkView-- cacheKey: " + cacheKey +
                                            " \u51c6\u5907\u9884\u521b\u5efaview"
                                    )
                                    val activity = callback.activity
                                    val queue = HawkViewPool.getViewCacheQueue(activity, cacheKey)
                                    // Each call adds at most one pre-built view per key and stops
                                    // at two queued views. For example, a queue of 1 grows to 2,
                                    // and a queue of 2 is left as is.
                                    if (queue.size >= 2) {
                                        DevLogger.log(
                                            "HawkModuleViewPool",
                                            "preCreateHawkView-- cacheKey: " + cacheKey +
                                                " \u6570\u91cf\u5df2\u7ecf\u8d85\u8fc7\u9650\u5236\uff0c\u4e0d\u8fdb\u884c\u9884\u521b\u5efa"
                                        )
                                    } else {
                                        queue.offer(
                                            HawkViewPool.createHawkView(activity, appId, pageName, -1, "", false, -1)
                                        )
                                    }
                                }
                                // Both the module and the whole main model are passed as JSON
                                // strings, together with the module's map, key and request id.
                                items.add(
                                    WalletHawkCommonModule(
                                        GsonHelper.toJson(model),
                                        GsonHelper.toJson(mainData),
                                        properties,
                                        moduleKey,
                                        mainData.requestId
                                    )
                                )
                                hasCommonHawk = true
                            } else {
                                WalletBmTracker.trackHawkBundleInvalid(appId, pageName)
                                hasCommonHawk = false
                            }
                        } else {
                            WalletBmTracker.trackHawkBundleInvalid(appId, pageName)
                            hasCommonHawk = false
                        }
                    } else if (mainData.isModuleViewTypeAsset(viewType)) {
                        // The parsed module is copied before the page id and balance visibility
                        // are set on it.
                        val module: WalletAssetModule? =
                            getDataModelByString<WalletAssetModule>(GsonHelper.jsonElementToString(data))?.copy()

                        if (module != null) {
                            module.walletPageIdentityId = mainData.walletPageIdentityId
                            // The balance visibility flag is taken from isMainDataPending in the
                            // view model.
                            module.balanceVisible = callback.viewModel.isMainDataPending
                            // A section that is not a JSON object (a JSON null, an array) counts
                            // as absent; an object counts only with at least one entry.
                            val signInSection = module.signInSection?.takeIf { it.isJsonObject }
                            val isSignInSectionHasData = signInSection?.asJsonObject?.let {
                                it.entrySet().isNotEmpty()
                            } ?: false
                            // appId and pageName for the sign-in hawk view come from the section's
                            // "moduleDataMap" object. With no usable section, the JSON string
                            // passed in is null.
                            val jsonElement = signInSection?.asJsonObject?.get("moduleDataMap")?.toString()
                            val properties = GsonHelper.fromJson<WalletModuleDataMap?>(
                                jsonElement,
                                WalletModuleDataMap::class.java,
                                "StageFinanceInfoJson"
                            )
                            // hawkInfo is set only when the section has entries, both ids are
                            // present and the hawk switch is on. Every other case is tracked as an
                            // invalid bundle.
                            val appId = properties?.appId
                            val pageName = properties?.pageName
                            //是否已存在签到section
                            if (isSignInSectionHasData && !appId.isNullOrEmpty() && !pageName.isNullOrEmpty()) {
                                if (Hawk.getSwitch(appId, pageName)) {
                                    module.hawkInfo = WalletHawkCommonModule(
                                        GsonHelper.toJson(module.signInSection),
                                        null,
                                        properties,
                                        "signInSection",
                                        mainData.requestId
                                    )
                                } else {
                                    WalletBmTracker.trackHawkBundleInvalid(appId, pageName)
                                }
                            } else {
                                WalletBmTracker.trackHawkBundleInvalid(appId, pageName)
                            }
                            // The asset module is listed whether or not a sign-in hawk view was
                            // attached.
                            items.add(module)
                        }
                    } else if (mainData.isModuleViewTypePrimeSpot(viewType)) {
                        // A data block that fails to parse still shows the prime-spot view, with
                        // an empty list.
                        val finances: List<WalletPrimeSpotModule>? =
                            getDataModelByString<List<WalletPrimeSpotModule>>(GsonHelper.jsonElementToString(data))
                        items.add(WalletPrimeSpotViewModel(finances ?: emptyList()))
                    } else if (mainData.isModuleViewTypeTaskCenter(viewType)) {
                        val module: WalletTaskCenterModule? =
                            getDataModelByString<WalletTaskCenterModule>(GsonHelper.jsonElementToString(data))
                        val operationInfo = module?.operationInfo
                        // Each task receives the module's spm object before it is listed.
                        val taskViewInfos = operationInfo?.taskViewInfos?.mapNotNull { it }
                        taskViewInfos?.forEach {
                            it.operationSpmObject = module?.operationSpmObject
                        }
                        // The header is listed only together with at least one task. The tasks
                        // follow it directly.
                        if (operationInfo != null && !taskViewInfos.isNullOrEmpty()) {
                            items.add(operationInfo)
                            items.addAll(taskViewInfos)
                        }
                    } else if (mainData.isModuleViewTypeFqOrJq(viewType)) {
                        val module = getDataModelByString<WalletFinanceProductGuideModule>(
                            GsonHelper.jsonElementToString(data)
                        )
                        module?.moduleName = moduleKey
                        if (!(module == null)) {
                            // The AB value must be exactly "1". Any other value, including the
                            // default "0", keeps the plain module.
                            val isWalletFinanceProductUseHawk =
                                AbTestManager.getStringValue("isWalletFinanceProductUseHawk", "0") == "1"
                            if (isWalletFinanceProductUseHawk) {
                                HawkLogUtils.sendHawkLog("pages/wallet-loan-bounty/index")
                            }
                            if (isWalletFinanceProductUseHawk) {
                                // Even with the AB flag on, the wrapped module is used only when
                                // hawk memory is enabled and the switch for this page is on.
                                val isFQHawkOn = Hawk.isMemoryEnabled() && Hawk.getSwitch(
                                        "YOUR_HAWK_APP_ID",
                                        "pages/wallet-loan-bounty/index"
                                    )
                                if (isFQHawkOn) {
                                    //如果hawk包开关开启，才走新的分期逻辑
                                    val extModule = WalletFinanceProductGuideWrapModule(module, moduleKey)
                                    items.add(
                                        WalletFinanceProductGuideModuleExt(
                                            extModule,
                                            GsonHelper.toJson(extModule),
                                            mainData
                                        )
                                    )
                                } else {
                                    //现有分期逻辑
                                    items.add(module)
                                }
                            } else {
                                //现有分期逻辑
                                items.add(module)
                            }
                        }
                    } else if (mainData.isModuleViewTypeBanner(viewType)) {
                        val module: WalletPromotionBannerModule? =
                            getDataModelByString<WalletPromotionBannerModule>(GsonHelper.jsonElementToString(data))
                        // The banner is skipped on cached passes or when parsing fails.
                        if (mainData.isCache != true && module != null) {
                            //添加Banner模块
                            items.add(module)
                        }
                    } else if (mainData.isModuleViewTypeImportanceNotice(viewType)) {
                        val module: WalletImportanceNoticeModule? =
                            getDataModelByString<WalletImportanceNoticeModule>(GsonHelper.jsonElementToString(data))

                        // Reads a config-center boolean that defaults to false. Its value decides
                        // whether the notice is wrapped for hawk.
                        val isWalletUseHawk = ConfigCenterReader.readBoolean("du_pay", "is_wallet_use_hawk", false)

                        if (isWalletUseHawk) {
                            HawkLogUtils.sendHawkLog("pages/wallet-card/index")
                        }

                        // The notice is wrapped only when the config flag is on, hawk memory is
                        // enabled and parsing succeeded. Otherwise the plain module is listed if
                        // it parsed.
                        if (isWalletUseHawk && Hawk.isMemoryEnabled() && module != null) {
                            val extModel = WalletImportanceNoticeExtModule(GsonHelper.toJson(module), module)
                            items.add(extModel)
                        } else {
                            module?.let { items.add(it) }
                        }
                    }
                    // Non-hawk modules always get a separator. A hawk module gets one only if its
                    // own branch added an item.
                    if (!mainData.isModuleViewHawk(viewType) || hasCommonHawk) {
                        items.add(ModuleSeparatorBarModel())
                    }
                }
            }

            //追加推荐列表
            val recommendItems = callback.recommendListHelper.items
            // The title and the feed items are listed only when the feed has items.
            if (recommendItems.isNotEmpty()) {
                items.add(WalletProductItemTitleModel(callback.recommendListHelper.title))

                items.addAll(recommendItems)
                // Pads the feed to an even count once no more pages remain. For example, 5 items
                // with hasNext false gives 5 % 2 = 1, so a placeholder is added and the count
                // becomes 6. With 6 items, or with more pages to come, nothing is added.
                if (recommendItems.size % 2 != 0 && !callback.recommendListHelper.hasNext) {
                    //奇数且没有更多数据时补一个空白占位
                    val model = WalletProductItemCardModel()
                    model.isEmptyView = true
                    items.add(model)
                }
            }

            val adapter = callback.adapterHelper.adapter
            // scroll = true applies the new list by diff against the current items. scroll = false
            // replaces the list outright.
            if (scroll) {
                AppLogger.tag("WalletCommonHawkView").error(" startDiff ")
                adapter.items.forEach {
                    AppLogger.tag("WalletCommonHawkView").error("old--${it::class.java.simpleName} ")
                }
                items.forEach {
                    AppLogger.tag("WalletCommonHawkView").error("new--${it::class.java.simpleName} ")
                }
                AppLogger.tag("WalletCommonHawkView").error(" EndDiff ")
                //刷新方式
                adapter.updateItems(items, WalletRvDiffCallback(adapter.items, items), UpdateCallback(adapter))
            } else {
                // After setItems, the "old" log is read from the adapter's items, so it may show
                // the new list.
                adapter.setItems(items)
                AppLogger.tag("WalletCommonHawkView").error(" start No Diff ")
                adapter.items.forEach {
                    AppLogger.tag("WalletCommonHawkView").error("old--${it::class.java.simpleName} ")
                }
                items.forEach {
                    AppLogger.tag("WalletCommonHawkView").error("new--${it::class.java.simpleName} ")
                }
                AppLogger.tag("WalletCommonHawkView").error(" End No Diff ")
            }

            callback.snapHelper?.run {
                // Load more stays enabled only while the current main data contains feeds, the
                // feed is non-empty and more pages remain. If any of these fails, load more is
                // switched off.
                val containFqFeeds = callback.viewModel.mainData.value?.containFqFeeds() == true &&
                                        callback.recommendListHelper.items.isNotEmpty() &&
                                        callback.recommendListHelper.hasNext
                setLoadMoreState(containFqFeeds)
            }
        }
    }
}
