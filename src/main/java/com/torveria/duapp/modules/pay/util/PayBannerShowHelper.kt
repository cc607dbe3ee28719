/*
 * Binds a list of banner models to a carousel view and sends exposure and click tracking events
 * for it. bindBanners stores the list, styles and sizes the view, and registers a page-change
 * listener and a lifecycle observer. After that, each page selection records currentIndex and
 * sends an exposure, and each ON_RESUME sends another exposure for currentIndex. bannerShown gates
 * the resume path, so nothing is tracked on resume until a non-empty list has been bound.
 */
package com.torveria.duapp.modules.pay.util

import android.util.ArrayMap
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.display.ScreenUtils
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.adapter.BannerImageItemAdapter
import com.torveria.duapp.modules.pay.model.PayBannerModel
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener

//广告/通栏
//曝光埋点: 1.banner翻页进行曝光埋点 2.从其他页面返回到当前页面进行曝光埋点

class PayBannerShowHelper(val sceneType: BannerSceneType) {
    //banner是否显示过
    var bannerShown = false

    /**
     * Holds the last non-empty list passed to bindBanners; a later null or empty call returns
     * before assigning, so it keeps its old value.
     */
    var banners: List<PayBannerModel>? = null

    /**
     * Position last reported by onPageSelected. It starts at 0, so a resume before any page change
     * reports the first banner.
     */
    var currentIndex = 0

    val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            // bannerShown is set at the end of bindBanners and never reset in this class, so
            // resume exposures stop only when this observer is removed.
            if (!bannerShown) {
                return
            }
            trackBannerEvent(
                isClick = false,
                banner = getBannerAt(banners, currentIndex),
                currentIndex
            )
        }
    }

    val pageChangeListener = object : OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            currentIndex = position
            trackBannerEvent(isClick = false, banner = getBannerAt(banners, position), position)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    fun bindBanners(banner: Banner<PayBannerModel, BannerImageItemAdapter>, banners: List<PayBannerModel>?) {
        // For a null or empty list, the view is hidden and the resume observer detached, so
        // returning to the page sends no exposure; banners and bannerShown keep their previous
        // values.
        if (banners.isNullOrEmpty()) {
            banner.isVisible = false
            val lifecycleOwner = ViewLifecycleHelper.findLifecycleOwner(banner)
            lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
            return
        }
        banner.isVisible = true

        this.banners = banners
        val lifecycleOwner = ViewLifecycleHelper.findLifecycleOwner(banner)

        // Without a lifecycle owner, neither the banner's own lifecycle observer nor the resume
        // observer is added, so resume exposures are skipped while page-change tracking still
        // runs.
        if (lifecycleOwner != null) {
            banner.addBannerLifecycleObserver(lifecycleOwner)

            lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        }

        banner.setAdapter(BannerImageItemAdapter())
        val indicator = CircleIndicator(banner.context)
        banner.setIndicator(indicator)
        banner.setIndicatorSpace(ScreenUtils.dpToPx(7f))
        banner.setIndicatorNormalWidth(ScreenUtils.dpToPx(2f))
        banner.setIndicatorSelectedWidth(ScreenUtils.dpToPx(4f))
        banner.setIndicatorNormalColor(ContextCompat.getColor(banner.context, R.color.white_alpha40))

        banner.setIndicatorSelectedColor(ContextCompat.getColor(banner.context, R.color.white))

        // The first banner's aspectRatio is used only when it is positive. For example, a width of
        // 1000 px with the default 3.72 gives a height of 268 px (1000 / 3.72 = 268.8, truncated
        // by toInt).
        val ratio = if ((banners.firstOrNull()?.aspectRatio ?: 0f) > 0f) {
            banners.firstOrNull()?.aspectRatio ?: 0f
        } else {
            3.72f // 默认比例
        }
        val width = ScreenUtils.screenWidth - ScreenUtils.dpToPx(40)
        banner.layoutParams.width = width
        banner.layoutParams.height = (width / ratio).toInt()

        banner.setDatas(banners)
        banner.setOnBannerListener(BannerClickListener(this, banner))
        banner.addOnPageChangeListener(pageChangeListener)
        bannerShown = true
    }

    /**
     * Click and exposure events share the page id from sceneType, the element id and the payload;
     * only the event name differs.
     */
    fun trackBannerEvent(isClick: Boolean, banner: PayBannerModel?, position: Int) {
        // A null banner, such as an out-of-range position from getBannerAt, sends nothing.
        if (banner == null) return
        if (isClick) {
            SensorTracker.track(
                "finance_app_click",
                sceneType.pageId,
                "1827",
                ArrayMap<String, Any>(8).apply {
                    put("content_id", banner.advId ?: "")
                    // Position is sent 1-based, so page index 0 is reported as 1.
                    put("position", position + 1)
                }
            )
        } else {
            SensorTracker.track(
                "finance_app_exposure",
                sceneType.pageId,
                "1827",
                ArrayMap<String, Any>(8).apply {
                    put("content_id", banner.advId ?: "")
                    put("position", position + 1)
                }
            )
        }
    }

    /**
     * pageId is the tracking page sent with every event from a helper built with this scene.
     */
    enum class BannerSceneType(val type: Int, val desc: String, val pageId: String) {
        TYPE_SELLER_RECHARGE_MARGIN(1, "个人卖家充值保证金", "987"),
        TYPE_SELLER_RECHARGE_ENTER_MARGIN(
            2,
            "个人卖家充值入驻保证金",
            "986"
        ),
        TYPE_SELLER_WX_WITHDRAW_SUCCESS(
            3,
            "个人卖家微信账户提现成功页面",
            "985"
        ),
        TYPE_SELLER_ALI_WITHDRAW_SUCCESS(
            4,
            "个人卖家支付宝账户提现成功页",
            "984"
        ),
    }

    fun getBannerAt(banners: List<PayBannerModel>?, position: Int): PayBannerModel? {
        // Emptiness is checked on the stored list, but the size bound uses the argument; callers
        // in this class pass the stored list. With 3 banners, position 3 returns null.
        if (this.banners.isNullOrEmpty() || position >= (banners?.size ?: 0)) {
            return null
        } else {
            return this.banners?.get(position)
        }
    }

}
