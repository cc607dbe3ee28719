/*
 * Reports exposure and click events for the banners of one scene, tagged with the scene's page id.
 * The caller fills banners, registers mLifecycleObserver on a lifecycle and pageChangeListener on
 * the banner; each page selection stores currentPage and reports its exposure, and each resume
 * reports it again when exposureEnabled is true. Clicks are reported only when the caller invokes
 * trackBannerEvent with click set.
 */
package com.torveria.duapp.modules.financialstagesdk.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.torveria.duapp.modules.financialstagesdk.BannerSceneType
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.model.BannerModel
import com.youth.banner.listener.OnPageChangeListener

/**
 **介绍: 记录banner的曝光和点击统计，需要手动触发统计
 */
class FsBannerShowHelper(val sceneType: BannerSceneType) {

    /**
     * 是不是开启了曝光统计。
     */
    var exposureEnabled: Boolean = false

    /**
     * 当前显示的卡片，上报需要
     */
    var banners: MutableList<BannerModel>? = null

    /**
     * 当前显示的卡片，上报需要
     */
    var currentPage: Int = 0

    /**
     * A null banner reports nothing, and nothing is sent while no event tracker is configured.
     */
    fun trackBannerEvent(click: Boolean, banner: BannerModel?) {
        if (banner == null) {
            return
        }
        val params = BannerTrackParams(banner)
        if (click) {
            FinancialStageKit.config.eventTracker?.trackClick("finance_app_click", sceneType.pageId, "", params)
        } else {
            FinancialStageKit.config.eventTracker?.trackExposure("finance_app_exposure", sceneType.pageId, "", params)
        }
    }

    /**
     * 监听生命周期的变化。页面恢复时上报当前卡片的曝光

     */
    val mLifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
        fun onResume() {
            if (exposureEnabled) {
                trackBannerEvent(false, getBannerAt(banners, currentPage))
            }
        }
    }

    private fun getBannerAt(list: MutableList<BannerModel>?, index: Int): BannerModel? {
        var result: BannerModel? = null
        // Gives null when banners is empty or the index is past the end, e.g. index 3 of 3
        // banners; the index must not be negative.
        if (!banners.isNullOrEmpty() && index < (list?.size ?: 0)) {
            result = banners?.get(index)
        }
        return result
    }

    /**
     * banner变化监听
     */
    @JvmField val pageChangeListener = object : OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            currentPage = position
            // Exposure is reported here whether or not exposureEnabled is set.
            trackBannerEvent(false, getBannerAt(banners, position))
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }
}
