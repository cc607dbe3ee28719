/*
 * Shows a horizontally paging ad banner from a WxScoreBannerModel and reports an exposure event
 * for the item on screen. update hides the banner and removes the resume observer when there are
 * no items. Otherwise it stores the items, registers the observers, sets up the adapter and circle
 * indicator, and finally sets isBannerAttached. Exposures come from two paths: the page-change
 * listener on each selection, which also records currentPosition, and the ON_RESUME observer,
 * which reports the item at currentPosition again. Both paths look up the item with getBannerItem
 * and send it through trackBannerExposure, which reads the activity-scoped viewModel.
 */
package com.torveria.duapp.modules.du_mall_account.view.wx

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.findLifecycleOwner
import com.torveria.duapp.libs.layout.dsl.helper.marginHorizontal
import com.torveria.duapp.modules.du_mall_account.databinding.ItemMaWxScoreBannerBinding
import com.torveria.duapp.modules.du_mall_account.model.wx.WxScoreBannerItemModel
import com.torveria.duapp.modules.du_mall_account.model.wx.WxScoreBannerModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.DeviceUtils2
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import app.display.ScreenUtils

/**
 * 广告 banner，页面选中或恢复时上报曝光埋点
 */
class WxScoreBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WxScoreBaseView<WxScoreBannerModel>(context, attrs, defStyleAttr) {

    /**
     * Assigned in createViewBinding; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemMaWxScoreBannerBinding

    /**
     * Last selected page index, starting at 0, so that a resume reports the page the user left
     * rather than the first one.
     */
    private var currentPosition = INITIAL_INDEX

    private var bannerItems: List<WxScoreBannerItemModel>? = null

    /**
     * Becomes true only at the end of a non-empty update, so resume exposures wait until the
     * banner is fully set up.
     */
    private var isBannerAttached = false

    private val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            // A resume before any items have been bound reports nothing.
            if (!isBannerAttached) return
            trackBannerExposure(getBannerItem(bannerItems, currentPosition))
        }
    }

    private val pageChangeListener = object : OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageSelected(position: Int) {
            // Stored before reporting so that a later ON_RESUME reports this same page.
            currentPosition = position
            trackBannerExposure(getBannerItem(bannerItems, position))
        }
        override fun onPageScrollStateChanged(state: Int) {}
    }

    companion object {
        const val INITIAL_INDEX = 0

        private fun WxScoreBannerView.getBannerItem(
            list: List<WxScoreBannerItemModel>?,
            position: Int
        ): WxScoreBannerItemModel? {
            // Yields null when the stored items are empty or the position is not below the size of
            // list; for example, position 3 with 3 items gives null.
            return if (!bannerItems.isNullOrEmpty() && position < (list?.size ?: 0)) {
                bannerItems?.get(position)
            } else {
                null
            }
        }

        private fun WxScoreBannerView.trackBannerExposure(item: WxScoreBannerItemModel?) {
            // Any exception from the view model or the tracker is swallowed, so reporting never
            // breaks paging or resume handling.
            runCatching {
                // A null item is still reported, with an empty jump URL.
                val jumpContentUrl = item?.routerUrl ?: ""
                val pageType = viewModel.trackPageType
                val financeInfo = viewModel.scoreModelLivedata.value?.financeInfo ?: ""
                SensorTracker.track(
                    "trade_order_pay_exposure",
                    "2673",
                    "7104",
                    ArrayMap<String, Any>(8).apply {
                        put("jump_content_url", jumpContentUrl)
                        put("page_type", pageType)
                        put("finance_entrance", "jw-22c")
                        put("finance_info", financeInfo)
                    }
                )
            }
        }
   }

    init {
        // binding must already be set by createViewBinding when this runs; the root gets a white
        // fill with 2dp corners.
        binding.root.background = GradientDrawable().apply {
            setColor(android.graphics.Color.WHITE)
            cornerRadius = ScreenUtils.dpToPx(2f).toFloat()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val context = context
        // On large-screen mall layouts each side margin is 20% of (width minus 20dp); for example,
        // with width 1000px and 20dp = 60px, each side gets (940 * 0.2) = 188px. It is applied
        // before super.onMeasure so that this pass already uses it.
        if (context is Activity && DeviceUtils2.isLargeScreenMall(context)) {
            marginHorizontal(((width - ScreenUtils.dpToPx(20f)) * 0.2f).toInt(), binding.banner)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // The binding is inflated without attaching, whatever attachToParent says, and is kept for
        // update and init.
        return ItemMaWxScoreBannerBinding.inflate(layoutInflater, parent, false).apply {
            binding = this
        }
    }

    override fun update(data: WxScoreBannerModel) {
        super.update(data)
        val banner = binding.banner
        val items = data.advBanners
        // Null or empty advBanners hides the banner and stops resume exposures for it.
        if (items.isNullOrEmpty()) {
            banner.visibility = View.GONE
            banner.findLifecycleOwner()?.lifecycle?.removeObserver(lifecycleObserver)
            return
        }

        banner.visibility = View.VISIBLE
        bannerItems = items

        // Without a lifecycle owner, neither the banner's own lifecycle handling nor resume
        // exposures are wired up.
        banner.findLifecycleOwner()?.let {
            banner.addBannerLifecycleObserver(it)
            it.lifecycle.addObserver(lifecycleObserver)
        }

        banner.setAdapter(BannerImageItemAdapter())
        banner.setIndicator(CircleIndicator(banner.context))
        banner.setIndicatorSpace(ScreenUtils.dpToPx(6))
        banner.setIndicatorNormalWidth(ScreenUtils.dpToPx(4f))
        banner.setIndicatorSelectedWidth(ScreenUtils.dpToPx(4f))
        banner.setIndicatorNormalColor(ContextCompat.getColor(banner.context, R.color.bc_icon_secondary_content))
        banner.setIndicatorSelectedColor(ContextCompat.getColor(banner.context, R.color.bc_text_title))

        // Items are supplied only after the adapter and indicator are configured.
        banner.adapter.setDatas(items)
        banner.setOnBannerListener(WxScoreBannerClickListener(this))
        banner.addOnPageChangeListener(pageChangeListener)
        // Set last, after the page listener is attached, so the resume observer only reports once
        // paging exposures are also active.
        isBannerAttached = true
    }
}
