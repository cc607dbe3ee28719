/*
 * Shows a seller's recent sales as a dimmed, transparent-window activity that hosts
 * SellerRecentSaleFragment. The router injects spuId and priorPageSource, which are passed on to
 * the fragment, to the overlay query and to the exposure and close tracking events. A lazily built
 * FloatingHelper sets whether the page is translucent. In that mode, createContentView wraps the
 * inflated layout in a FloatingContainer that fills the lower 80% of the screen, and finish
 * applies a close transition. adjustLargeScreenSize runs after super.onCreate and reads the
 * lateinit binding, so createViewBinding must have assigned it by then.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.ui

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.extension.applyTransparentWindow
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.FoldDisplayUtils
import com.torveria.duapp.modules.du_mall_common.api.ResultState
import com.torveria.duapp.modules.du_mall_common.extension.addArguments
import com.torveria.duapp.modules.du_mall_common.extension.setSafeClickListener
import com.torveria.duapp.modules.du_mall_common.helper.floating.FloatingContainerView
import com.torveria.duapp.modules.du_mall_common.helper.floating.FloatingHelper
import com.torveria.duapp.modules.du_mall_common.helper.floating.FloatingWithTitleContainer
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.utils.MallScreenGridUtils
import com.torveria.duapp.modules.du_mall_common.utils.longOrZero
import com.torveria.duapp.modules.du_mall_common.utils.vm.BaseViewModel
import com.torveria.duapp.modules.du_seller_bid.databinding.ActivitySellerRecentBuyBinding
import com.torveria.duapp.modules.du_seller_bid.http.SellerBidFacade
import com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.vm.RecentSaleViewModel
import app.display.ScreenUtils
import app.log2.AppLogger
import kotlin.jvm.JvmField

/**
 * 最近成交记录弹窗
 */
@Route(path = "/order/seller/product/recentSale")
class SellRecentSaleActivity : BaseLeftBackActivity() {
    /**
     * Filled by router injection from the "spuId" extra and left at 0 when that extra is absent,
     * which initView2 treats as a reason to close.
     */
    @JvmField
    @Autowired(name = "spuId")
    var spuId: Long = 0

    @JvmField
    @Autowired(name = "priorPageSource")
    var priorPageSource: String = ""

    private val viewModel: RecentSaleViewModel by viewModels()

    private lateinit var binding: ActivitySellerRecentBuyBinding

    /**
     * Lazy, so the helper is built on first use in onCreate with the activity as context, and
     * skips its intent check on foldables or landscape tablets.
     */
    private val floatingHelper: FloatingHelper<FloatingContainer> by lazy {
        FloatingHelper.createHelper(this, { FloatingContainer(this) }, skipIntentCheck = MallScreenGridUtils.isFoldOrLandscapeTablet(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so floating mode is applied ahead of any base-class setup.
        FloatingHelper.applyFloatingMode(floatingHelper)
        super.onCreate(savedInstanceState)
        adjustLargeScreenSize()
    }

    override fun onResume() {
        super.onResume()
        // The map is presized to 8. Three keys are set here, and the close-click event sets five.
        val params = ArrayMap<String, Any?>(8)
        params["sku_id"] = viewModel.currentId.longOrZero()
        params["spu_id"] = spuId
        params["prior_page_source"] = priorPageSource
        SensorTracker.track("trade_sell_block_exposure", "4015", "", params)
    }

    override fun applyOrientation() {
        try {
            // Foldables and tablets follow the user's rotation and other devices are locked to
            // portrait. Any throwable from setting this is logged instead of propagated.
            requestedOrientation = if (FoldDisplayUtils.isFoldableDevice(this) || FoldDisplayUtils.isTablet(this)) {
                ActivityInfo.SCREEN_ORIENTATION_USER
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } catch (e: Throwable) {
            AppLogger.tag(tag).logError("SellerRecentBuyActivity onRequestedOrientation", null, e)
        }
    }

    private fun adjustLargeScreenSize() {
        // Example: on an open foldable with a real display width of 2200 px, clContent becomes
        // 1100 px wide and full height. Otherwise it fills the window.
        val isOpen = MallScreenGridUtils.isFoldOrLandscapeTablet(this)
        val width = FoldDisplayUtils.getRealDisplaySize(window.context).x
        if (isOpen) {
            binding.clContent.updateLayoutParams<ViewGroup.LayoutParams> {
                this.width = width / 2
                this.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        } else {
            binding.clContent.updateLayoutParams<ViewGroup.LayoutParams> {
                this.width = ViewGroup.LayoutParams.MATCH_PARENT
                this.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        binding.vLeftSpace.setDefaultClickListener {
            finish()
        }
        // The top inset is applied as padding only when the page is not translucent, and the
        // bottom inset is always applied.
        applyTransparentWindow(this) { top, bottom ->
            binding.clContent.updatePadding(top = if (!floatingHelper.translucent) top else 0, bottom = bottom)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // container is set only on the translucent path of createContentView, so this is skipped
        // otherwise.
        floatingHelper.container?.apply {
            this.titleView.value?.visibility = View.GONE
        }
        // The fragment gets the spu id, a top decoration of 10 and the prior page source, and is
        // added into flContent.
        this.supportFragmentManager.beginTransaction().apply {
            val containerId = binding.flContent.id
            val fragment = SellerRecentSaleFragment()
            fragment.addArguments("key_spu_id" to spuId)
            fragment.addArguments("key_top_decoration" to 10)
            fragment.addArguments("key_prior_page_source" to priorPageSource)
            add(containerId, fragment)
        }.commit()

        // Sends a click event labelled as the close button with an empty block title, then closes
        // the page.
        binding.closeIcon.setSafeClickListener {
            val params = ArrayMap<String, Any?>(8)
            params["sku_id"] = viewModel.currentId.longOrZero()
            params["spu_id"] = spuId
            params["prior_page_source"] = priorPageSource
            params["button_title"] = "关闭按钮"
            params["block_title"] = ""
            SensorTracker.track("trade_sell_block_click", "4015", "", params)
            finish()
        }
    }

    override fun initView2() {
        // Without a spuId (still the default 0) the page closes itself.
        if (spuId == 0L) {
            finish()
        }
    }

    override fun onBeforeContentView() {
        val viewModel = viewModel
        // The status is set to Loading before the request so the view model reports loading while
        // overlay info for this spu and the current id is fetched.
        viewModel.setLoadStatus(ResultState.Loading.INSTANCE)
        SellerBidFacade.queryOverlayInfo(
            spuId,
            viewModel.currentId.longOrZero(),
            BaseViewModel.PageLoadCallback(viewModel, true)
        )
    }

    override fun applyStatusBar() {
        // The base status-bar setup is passed as a lambda for the floating helper to run.
        floatingHelper.initStatusBar {
            super.applyStatusBar()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // The layout is inflated unattached and kept for adjustLargeScreenSize, initData and
        // createContentView.
        binding = ActivitySellerRecentBuyBinding.inflate(inflater, container, false)
        return binding
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstance: Bundle?
    ): View? {
        val helper = floatingHelper
        var view = super.createContentView(inflater, container, savedInstance)
        // Only in translucent mode is a container created, stored on the helper for initData, and
        // wrapped around the base content view.
        if (helper.translucent) {
            // 浮层模式下用浮层容器包裹内容视图
            val floatingContainer = helper.containerFactory.invoke()
            helper.container = floatingContainer
            view = floatingContainer.createContentView(view)
            floatingContainer.initView()
        }
        return view
    }

    override fun onPreInitView() {
        // The dim behind the window is set to 0.5 with the dim flag added, and the background is
        // made transparent so only the content panel is drawn over the dimmed screen.
        this.window.attributes = this.window.attributes.apply {
            dimAmount = 0.5F
            this@SellRecentSaleActivity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        this.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(Bundle())
    }

    override fun finish() {
        super.finish()
        val helper = floatingHelper
        // The close transition is overridden only in translucent mode and only when closeAnim is
        // nonzero, right after super.finish.
        if (helper.translucent) {
            val closeAnim = helper.closeAnim
            if (closeAnim != 0) {
                helper.activity.overridePendingTransition(2130772058, closeAnim)
            }
        }
    }

    private class FloatingContainer constructor(
        activity: SellRecentSaleActivity
    ) : FloatingWithTitleContainer(activity) {

        override val containerView: FloatingContainerView by lazy {
            FloatingContainerView(activity).apply {
                val height: Int = ScreenUtils.getScreenHeight(activity)
                // Example: a screen height of 2000 gives finalHeight 1600 and a top padding of
                // 400, so the panel occupies the lower 80% before initialState is applied.
                val finalHeight = (height * 0.8f).toInt()
                setPadding(this.paddingLeft, height - finalHeight, this.paddingRight, this.paddingBottom)
                setNormalHeight(finalHeight)
                changeState(this@FloatingContainer.initialState)
            }
        }
    }
}
