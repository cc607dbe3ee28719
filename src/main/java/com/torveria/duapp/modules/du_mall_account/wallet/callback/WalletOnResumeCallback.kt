/*
 * Decides on each resume whether to report the wallet page view at once or hold it back, and logs
 * how long the page stayed after its latest resume when it is destroyed. The hold-back path runs
 * at most once per view model. It needs the A/B flag, a valid and enabled remote config,
 * isFirstNotRequest true and a recorded pause time, and then compares the time away with the
 * configured interval. When it holds back, it may schedule a delayed page-view report and a check
 * for the main request, and may push cached or bundled wallet data to the page's base-view
 * listeners.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.callback

import android.os.SystemClock
import androidx.collection.ArrayMap
import androidx.lifecycle.Lifecycle
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_account.wallet.MyWalletV4Activity
import com.torveria.duapp.modules.du_mall_account.wallet.WalletPage
import com.torveria.duapp.modules.du_mall_account.wallet.callback.base.WalletBaseViewCallback
import com.torveria.duapp.modules.du_mall_account.wallet.config.NewWalletConfigProvider
import com.torveria.duapp.modules.du_mall_account.wallet.helper.WalletBmTracker
import com.torveria.duapp.modules.du_mall_account.wallet.model.WalletMainModel
import com.torveria.duapp.modules.du_mall_common.extension.postDelayed
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import app.diskcache.CacheManager

class WalletOnResumeCallback(
    activity: MyWalletV4Activity,
    private val walletHolder: WalletPage
) : WalletBaseViewCallback(activity) {

    override fun onResume() {
        // Stored for onDestroy, which measures from the latest resume.
        viewModel.resumeTime = SystemClock.elapsedRealtime()
        val lastPauseTime = viewModel.lastPauseTime
        if (AbTestManager.getStringValue("574_wallet_intercept_net", "0") == "1" &&
            NewWalletConfigProvider.getNewWalletConfig().checkConfig() &&
            NewWalletConfigProvider.getNewWalletConfig().enable &&
            viewModel.interceptEnabled &&
            viewModel.isFirstNotRequest == true &&
            lastPauseTime != null
        ) {
            // 拦截，用户只拦截一次
            viewModel.interceptEnabled = false
            // Time since the last pause in elapsedRealtime milliseconds. Example: paused at 10000
            // and resumed at 12500 gives 2500. With interval 3000 the resume is intercepted; with
            // interval 2000 it falls through to no_intercept and the page view is reported right
            // away.
            val delta = SystemClock.elapsedRealtime() - lastPauseTime
            val interval = NewWalletConfigProvider.getNewWalletConfig().interval
            if (delta < interval) {
                WalletBmTracker.trackResumeInterceptNet("intercept", delta, interval, null, null, 24)
                // 延迟上报
                val delay = NewWalletConfigProvider.getNewWalletConfig().delayRequestInterval
                if (
                    NewWalletConfigProvider.getNewWalletConfig().delayRequestEnable &&
                    delay > 0
                ) {
                    // Runs later, so it checks again that the activity is alive and still resumed.
                    // If the user left in the meantime, this path reports no page view.
                    postDelayed(delay) {
                        if(activity.isActivityAlive() &&
                            activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                            WalletBmTracker.trackResumeInterceptNet(
                                "intercept_post_delay_net", delta, interval, delay, null, 16
                            )

                            reportBlockPageView()
                        }
                    }
                }

                // 检测核心接口是否已请求
                val detectInterval = NewWalletConfigProvider.getNewWalletConfig().detectHasFetchMainDataInterval
                if (NewWalletConfigProvider.getNewWalletConfig().detectHasFetchMainDataEnable &&
                    detectInterval > 0) {
                    // Reports intercept_no_fetch_main_data only when the main request has still
                    // not been made after detectInterval and the page is still resumed.
                    postDelayed(detectInterval) {
                        if (!viewModel.mainRequested &&
                            activity.isActivityAlive() &&
                            activity.lifecycle.currentState == Lifecycle.State.RESUMED
                        ) {
                            WalletBmTracker.trackResumeInterceptNet(
                                "intercept_no_fetch_main_data", delta, interval, null, detectInterval, 8
                            )
                        }
                    }
                }

                // 使用默认数据
                if (NewWalletConfigProvider.getNewWalletConfig().defaultDateEnable) {
                    // 读缓存
                    var cacheStr = CacheManager.instance.get("finance_new_wallet_page_main_data", String::class.java) as String?
                    if (cacheStr.isNullOrEmpty()) {
                        // A null or empty cache entry falls back to the bundled JSON constant, so
                        // there is always a string to parse.
                        cacheStr = FAKE_DATA
                    }
                    val model = GsonHelper.fromJson(cacheStr, WalletMainModel::class.java, "GsonHelper_fromJson") as WalletMainModel?
                    if (model != null) {
                        // The model goes through onMainDataFailed to every page listener that is a
                        // WalletBaseViewCallback, this one included; other listener types are
                        // skipped. If parsing yields null, nothing is dispatched.
                        walletHolder.listeners.forEach {
                            if (it is WalletBaseViewCallback) {
                                it.onMainDataFailed(model)
                            }
                        }
                    }
                }
                // Returns without calling reportBlockPageView, so on this path the page view is
                // reported only by the delayed task, and only if it was scheduled.
                return
            }

            WalletBmTracker.trackResumeInterceptNet("no_intercept", delta, interval, null, null, 24)
        }

        reportBlockPageView()
    }

    override fun onDestroy() {
        val currentMs = SystemClock.elapsedRealtime()
        // Milliseconds from the latest resume to destroy.
        val delta = currentMs - viewModel.resumeTime
        val firstNotRequest = viewModel.isFirstNotRequest
        // pageId is null when no main model is loaded, and a null isFirstNotRequest is sent as the
        // text "null".
        val pageId = viewModel.getMainModel()?.walletPageIdentityId
        BM.mall().logMap(
            "walletExposureTrack", mapOf(
                "String1" to "onDestroy",
                "String2" to pageId,
                "String3" to delta.toString(),
                "String4" to firstNotRequest.toString()
            )
        )
    }

    fun reportBlockPageView() {
        SensorTracker.track(
            "common_wallet_block_content_pageview",
            "246",
            "",
            ArrayMap<String, Any>(8).apply {
                put("is_new_version", "1")
            }
        )
        // The first call only sets hasReported; every later call resets the view model state
        // before setting the flag again.
        if (viewModel.hasReported) {
            viewModel.resetState()
        }
        viewModel.hasReported = true
    }

    private companion object {
        private const val FAKE_DATA = "{\"groupInfoDTOS\":[{\"groupName\":\"MAIN\",\"groupType\":\"MAIN\",\"moduleInfoDTO\":{\"assetModule\":{\"data\":{\"balanceVisible\":true,\"subData\":[{\"code\":\"BALANCE\",\"isMerchant\":false,\"mainTitle\":\"余额\",\"position\":0,\"redDot\":false,\"subTitle\":\"* *\"},{\"code\":\"GIFT_CARD\",\"isMerchant\":false,\"mainTitle\":\"礼品卡\",\"position\":0,\"redDot\":false,\"subTitle\":\"* *\"},{\"code\":\"COUPON\",\"isMerchant\":false,\"mainTitle\":\"优惠券\",\"position\":0,\"redDot\":false,\"subTitle\":\"* *\"},{\"code\":\"ALLOWANCE\",\"isMerchant\":false,\"mainTitle\":\"津贴\",\"position\":0,\"redDot\":false,\"subTitle\":\"* *\"}],\"title\":\"我的资产\"},\"moduleName\":\"assetModule\",\"moduleViewType\":\"userAsset\"},\"financeProductGuideFqModule\":{\"data\":{\"code\":\"FQ\",\"digital\":\"* *\",\"financeEntrance\":\"jw-04\",\"mainTitle\":\"星河分期\",\"marketItems\":[],\"productStatus\":\"未开通\",\"productType\":\"分期\",\"promotionBanner\":{},\"subTitle\":\"最高可用额度(元)\",\"userBuriedStatus\":\"UNOPEN\"},\"moduleName\":\"financeProductGuideFqModule\",\"moduleViewType\":\"card\"},\"financeProductGuideJqModule\":{\"data\":{\"code\":\"JQ24\",\"digital\":\"* *\",\"financeEntrance\":\"loan-02\",\"mainTitle\":\"得有钱\",\"marketItems\":[],\"productType\":\"借钱24\",\"promotionBanner\":{},\"rightText\":\"息费透明 极速到账\",\"subTitle\":\"最高可用额度(元)\",\"userBuriedStatus\":\"NOT_OPEN\"},\"moduleName\":\"financeProductGuideJqModule\",\"moduleViewType\":\"card\"}}}],\"groupNames\":[\"MAIN\"],\"isCache\":false,\"moduleNames\":[\"assetModule\",\"primeSpotModule\",\"importanceNoticeModule\",\"financeProductGuideJqModule\",\"financeProductGuideFqModule\",\"promotionBannerModule\"],\"walletPageIdentityId\":\"USER\"}"
    }
}
