/*
 * Holds the state of the wallet page and loads its three kinds of data into separate LiveData:
 * main page data, async common data and pop-up data. Main data reaches mainData only through the
 * pageResult observer in init. fetchMainData either sends a new request or hands its callback to a
 * matching preloaded response from WalletPreloader. fetchAsyncCommonData and fetchPopUpData send
 * the current main model's requestId, which is null until main data has arrived, so they are meant
 * to run after the main load. Each network step goes through setNetStatus, which records the step
 * and reports a tracking event.
 */
package com.torveria.duapp.modules.du_mall_account.wallet

import app.account2.MallAccountFacade
import android.app.Application
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.DuThreadPool
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_account.MallAccountConstants.NewWalletNetStatus
import com.torveria.duapp.modules.du_mall_account.wallet.model.FinancePopWindowModelWithFirstLoad
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletGroupName
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletMainModel
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletPageIdentity
import com.torveria.duapp.modules.du_mall_common.api.ApiResult
import com.torveria.duapp.modules.du_mall_common.api.errorMsg
import com.torveria.duapp.modules.du_mall_common.api.getOrNull
import com.torveria.duapp.modules.du_mall_common.api.isSuccess
import com.torveria.duapp.modules.du_mall_common.api.listenResponseObserve
import com.torveria.duapp.modules.du_mall_common.extension.isDestroyed
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.du_mall_common.utils.vm.loadArgFromUri
import com.torveria.duapp.modules.financialstagesdk.FinanceCommonDialogPageSource
import com.torveria.duapp.modules.financialstagesdk.helper.bm.MarketTransformNodeType
import app.debug.EnvFlags
import finance.MarketDialogReporter
import ui.state.BasicLoadable
import app.log2.AppLogger
import wallet.preload.WalletPreloader
import api.model.SimpleErrorMsg

class WalletViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BaseViewModel<WalletMainModel>(application) {
    /**
     * When true, fetchMainData skips preload reuse; a missing argument is null, which counts as
     * false there and is reported as the string "null" in String4.
     */
    val isFirstNotRequest = savedStateHandle.loadArgFromUri<Boolean>("isFirstNotRequest")
    val routerStartTime = savedStateHandle.loadArgFromUri<Long>("routerStartTime")
    /**
     * Defaults to -1 when the route has none; fetchMainData only tries a preload when this is
     * above 0.
     */
    var routerTraceId: Long = savedStateHandle.loadArgFromUri<Long>("router_trace_id") ?: -1L

    val mainData = MutableLiveData<WalletMainModel>() // 4.1. 主接口请求数据

    var isAsyncLoaded = false
    var mainRequested = false     // 4.1. 主接口是否已请求
    var isMainDataPending = true
    var isExposureEnabled = true // 5.1. 是否开启曝光
    /** Set once a market pop has been shown on this page; a later pop then needs the pass-control switch. */
    var hasMainLoaded = false
    var isPreloadEnabled = true // 5.2. 是否允许预请求
    /**
     * Starts as "Y" and becomes "N" after a business error on the main request; later main and
     * pop-up requests send it as the firstLoad parameter.
     */
    var firstLoadFlag = "Y"
    /**
     * Changed here by setNetStatus, which also reports each new value.
     */
    @JvmField var netStatus = NewWalletNetStatus.NONE.status // 5.3. 网络状态
    var pageLoadStartTime = 0L
    /** The asset card's show/hide-amounts switch, as the asset view last set it. */
    var balanceVisible = true

    // The resume intercept (WalletOnResumeCallback): resume and pause times, the one intercept a
    // page allows, and whether the block page view has been reported.
    var resumeTime = 0L
    var lastPauseTime: Long? = null
    var interceptEnabled = true
    var hasReported = false

    /** A page view reported again (the user came back): exposure is on again. */
    fun resetState() {
        isExposureEnabled = true
    }

    /**
     * Null until the pageResult observer has stored a non-cached result.
     */
    fun getMainModel() = mainData.value

    /**
     * Returns "0" while no main model is loaded, so a merchant page reports "0" until its data
     * arrives.
     */
    fun getMerchantFlag(): String {
        val isMerchant = getMainModel()?.walletPageIdentityId == WalletPageIdentity.MERCHANT.type
        return if (isMerchant) "1" else "0"
    }

    /**
     * The value is stored before the event is sent; String3 is always the literal text "null", not
     * a missing value.
     */
    fun setNetStatus(value: String) {
        netStatus = value
        BM.mall().event(
            "walletExposureTrack", mapOf(
                "String1" to "walletNetStatusStep",
                "String2" to value,
                "String3" to "null",
                "String4" to isFirstNotRequest.toString(),
            )
        )
    }

    val asyncCommonData = MutableLiveData<WalletMainModel>() // 4.2. 首屏参数请求数据
    val popUpData = MutableLiveData<FinancePopWindowModelWithFirstLoad>() // 4.3. 弹窗参数请求数据

    /**
     * fetchMainData attaches this cache to the main request callback; after a successful preload
     * reuse it is replaced by the preload's own dataLoader.
     */
    var mainDataCache = BasicLoadable<WalletMainModel>("finance_new_wallet_page_main_data")

    init {
        listenResponseObserve(pageResult) { // 全量首屏刷新
            // A cached (not yet refreshed) result never overwrites mainData: its requestId is stale.
            // Null data is ignored.
            if ((it as? ApiResult.Success)?.isCache != true) {
                val data = it.getOrNull()
                if (data != null) {
                    setNetStatus(NewWalletNetStatus.MAIN_BACK.status)
                    mainData.value = data
                }
            }
        }
    }

    /**
     * Async results go through launch under the "asyncCommon" key; success without data and any
     * business error leave asyncCommonData unchanged.
     */
    fun fetchAsyncCommonData(source: String) {
        setNetStatus(NewWalletNetStatus.ASYNC_START.status)
        launch("asyncCommon") {
            val result = MallAccountFacade.walletPageEntrance(
                getMainModel()?.requestId, source
            )
            // Only non-business failures, such as network errors, are reported, tagged with the
            // caller's source.
            if (result is ApiResult.ErrorResult && !result.isBizError) {
                BM.mall().event(
                    "568_wallet_net_error",
                    mapOf(
                        "String1" to source,
                        "String2" to result.code.toString(),
                        "String3" to result.errorMsg(),
                    )
                )
            }
            result.getOrNull()?.let {
                asyncCommonData.value = it
            }
        }
    }

    /**
     * A business error in the main request sets firstLoadFlag to "N" and reports it under the MAIN
     * group; error?.code.toString() gives "null" when no error object is passed.
     */
    fun fetchMainData() {
        setNetStatus(NewWalletNetStatus.MAIN_START.status)
        mainRequested = true
        var callbackCache: ToastErrorCallback<WalletMainModel> =
            object : BaseViewModel.PageLoadCallback<WalletMainModel>(this, true) {
                override fun onBzError(error: SimpleErrorMsg<WalletMainModel>?) {
                    super.onBzError(error)
                    firstLoadFlag = "N"
                    BM.mall().event(
                        "568_wallet_net_error",
                        mapOf(
                            "String1" to WalletGroupName.MAIN.type,
                            "String2" to error?.code.toString(),
                            "String3" to error?.msg,
                        )
                    )
                }
            }.withCache(mainDataCache)
        // The preload path needs all three: the AB value "1", isFirstNotRequest not true, and a
        // positive routerTraceId from the route.
        if (AbTestManager.getStringValue("582_new_wallet_net_preload", "0") == "1" && isFirstNotRequest != true
            && routerTraceId > 0
        ) {
            // 只有与当前路由匹配且已加载完成的预请求才可复用
            var wrapper = WalletPreloader.current
            // A preload is only used when its startTime equals this route's trace id; a matching
            // one that has not finished loading is marked failed and dropped, so a normal request
            // is made instead.
            if (wrapper != null && wrapper.startTime == routerTraceId) {
                if (!wrapper.loaded) {
                    wrapper.failed = true
                    wrapper = null
                }
            } else {
                wrapper = null
            }
            // Reset after the first check, so later calls, such as refreshes, always send a normal
            // request.
            routerTraceId = -1
            if (wrapper != null) {
                val lifecycleOwner = viewModelLifecycleOwner
                val success: Boolean
                // A wrapper already marked requested has been used before, so it counts as a
                // failure and the code falls back to the network.
                if (wrapper.requested) {
                    success = false
                } else {
                    val viewHandler = wrapper.viewHandler
                    // The preload's handler can only be attached on the main thread, only once,
                    // and only while the lifecycle owner is not destroyed; otherwise the code logs
                    // the reason, shows a toast in debug builds, and returns false.
                    success = if (!wrapper.failed && wrapper.loaded && viewHandler != null) {
                        when {
                            !DuThreadPool.isMainThread() -> {
                                if (EnvFlags.isDebug) {
                                    ToastUtils.show("ViewHandlerWrapper attach只能在主线程调用")
                                }
                                AppLogger.error("ViewHandlerWrapper attach只能在主线程调用")
                                false
                            }
                            viewHandler.attached -> {
                                if (EnvFlags.isDebug) {
                                    ToastUtils.show("ViewHandlerWrapper 只能attach一次")
                                }
                                AppLogger.error("ViewHandlerWrapper 只能attach一次")
                                false
                            }
                            !lifecycleOwner.isDestroyed() -> {
                                // The handler takes over this call's callback and follows the
                                // ViewModel lifecycle; notifyCallback is posted, so the stored
                                // result is delivered after fetchMainData returns.
                                viewHandler.attached = true
                                viewHandler.callback = callbackCache
                                lifecycleOwner.lifecycle.addObserver(viewHandler.lifecycleEventObserver)
                                DuThreadPool.mainHandler.post { viewHandler.notifyCallback() }
                                true
                            }
                            else -> {
                                if (EnvFlags.isDebug) {
                                    ToastUtils.show("ViewHandlerWrapper can't attach handler: isDestroyed")
                                }
                                AppLogger.error("ViewHandlerWrapper can't attach handler: isDestroyed")
                                false
                            }
                        }
                    } else {
                        false
                    }
                    // Set whatever the outcome, so each preload is consumed at most once.
                    wrapper.requested = true
                }
                // On success no network request is made; the main data comes through the attached
                // callback.
                if (success) {
                    mainDataCache = wrapper.dataLoader
                    return
                }
            }
        }
        callbackCache.withCache(mainDataCache)
        // A normal request sends archAbKey "1", the current firstLoad flag and the walletCredits
        // AB value, which defaults to "0".
        MallAccountFacade.walletPageEntrance(
            mapOf("archAbKey" to "1",
                "firstLoad" to firstLoadFlag,
                "walletCredits" to AbTestManager.getStringValue("592_wallet_credits", "0"),
            ),
            callbackCache,
        )
    }

    // 这个接口单独给弹窗模块用，做埋点
    fun fetchPopUpData(startTime: Long, source: String) {
        launch("popUpDialog") {
            // The flag is captured before the suspending request, so the emitted model keeps the
            // value it had when the request was sent, even if the main request changes it in
            // between.
            val firstLoad = firstLoadFlag
            val result = MallAccountFacade.walletPageEntrance(
                getMainModel()?.requestId, source, mapOf("firstLoad" to firstLoadFlag),
            )
            // The API-back node is reported for success and for business errors; other failures go
            // to the net-error event instead.
            if ((result is ApiResult.ErrorResult && result.isBizError) || result.isSuccess()) {
                MarketDialogReporter.reportMarketDialogTrans(
                    54, MarketTransformNodeType.NODE_API_BACK.node, null, null,
                    FinanceCommonDialogPageSource.WALLET_PAGE_NEW.pageSource
                )
            }
            if (result is ApiResult.ErrorResult && !result.isBizError) {
                BM.mall().event(
                    "568_wallet_net_error",
                    mapOf(
                        "String1" to source,
                        "String2" to result.code.toString(),
                        "String3" to result.errorMsg(),
                    )
                )
            }
            // popUpData is only set when the response has moduleInfoDTO.popUpModule.data; the load
            // time assumes startTime came from SystemClock.elapsedRealtime, e.g. startTime 10000
            // and now 10350 log "350".
            result.getOrNull()?.let {
                it.moduleInfoDTO?.popUpModule?.data?.let { data ->
                    val loadTime = SystemClock.elapsedRealtime() - startTime
                    BM.mall().event(
                        "576_wallet_api_log",
                        mapOf("String3" to "old_float", "String4" to loadTime.toString())
                    )
                    popUpData.value = FinancePopWindowModelWithFirstLoad(data, firstLoad)
                }
            }
        }
    }
}
