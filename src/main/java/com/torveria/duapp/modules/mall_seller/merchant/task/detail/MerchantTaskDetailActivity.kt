/*
 * Shows a merchant task detail page. The view model's detailData decides which state hook runs,
 * and on success it also sets the toolbar title and theme color. upgradeReminder can start an
 * app-update flow whose dialog uses the server's tips. Data loads through viewModel.loadData from
 * two lifecycle hooks, and a page-view event is sent with the view model's task id on every
 * resume. A scroll listener fades the toolbar background and title in over the first 6 dp of
 * scroll, and binding is filled in createViewBinding, so every member that touches it needs that
 * to have run first.
 */
package com.torveria.duapp.modules.mall_seller.merchant.task.detail

import android.graphics.Color
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.libs.gms.service.GpUpdateService
import com.torveria.duapp.modules.du_mall_common.app_update.MallAppUpdateDialogModel
import com.torveria.duapp.modules.du_mall_common.seller.SellerResourceUrls
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_mall_common.widget.scrollview.ScrollChangedAdapter
import com.torveria.duapp.modules.mall_seller.databinding.ActivityMerchantTaskDetailBinding
import com.torveria.duapp.modules.mall_seller.http.flow.ApiResult
import com.torveria.duapp.modules.mall_seller.merchant.task.model.MTDetailModel
import com.torveria.duapp.modules.mall_seller.merchant.task.model.getThemeType
import com.torveria.duapp.modules.mall_seller.merchant.task.model.isDepositStepType
import app.display.ScreenUtils
import app.display.StatusBarUtils
import app.log2.AppLogger
import app.router.ServiceLocator
import app.update.dialog.UpdateDialogProvider

@Route(path = "/seller/merchantTaskDetailPage")
class MerchantTaskDetailActivity : BaseLeftBackActivity() {

    /**
     * Assigned only in createViewBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityMerchantTaskDetailBinding

    private val viewModel: MTDetailViewModel by viewModels()

    /**
     * Reloads the detail each time the base class calls this hook, on top of the load started in
     * initView2.
     */
    override fun onLeaveForeground() {
        viewModel.loadData()
    }

    override fun initView2() {
        viewModel.loadData()
    }

    /**
     * Starts with a white, fully transparent status bar and a white toolbar title and navigation
     * icon; the success branch later replaces that color with the theme color.
     */
    override fun applyStatusBar() {
        StatusBarUtil.setStatusBarColorWithAlpha(this, Color.WHITE, 0)
        StatusBarUtil.setStatusBarDarkModeIfPresent(this, false)
        StatusBarUtil.setLightNavigationBar(this)
        binding.toolbar.apply {
            setTitleTextColor(Color.WHITE)
            navigationIcon?.let { DrawableCompat.setTint(it, Color.WHITE) }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        binding.bgTopImg.loadUrl(SellerResourceUrls.SellerImageUrls.mtDetailTopBg).start()
        // Empty and Error share one path, while Loading and Success each call their own base-class
        // hook, so each of the four results handled here ends in exactly one of onRefresh2,
        // onRetry or onLoadMore.
        viewModel.detailData.observe(this) { result ->
            if (result == ApiResult.Empty || result is ApiResult.Error) {
                onRefresh2()
                AppLogger.tag("merchant task")
                    .error("merchant task detail show error view.$result")
            } else if (result == ApiResult.Loading) {
                onRetry()
            } else if (result is ApiResult.Success) {
                // The cast throws ClassCastException if Success carries anything other than an
                // MTDetailModel.
                val data = result.data as MTDetailModel
                StatusBarUtils.setStatusBarDarkMode(window, false, false)
                binding.toolbarTitle.text = if (data.isDepositStepType()) "活动详情" else "任务详情"
                // Theme color: GREEN tasks use their own color, the rest the default one
                val statusBarColor =
                    ContextCompat.getColor(
                        this,
                        if (data.getThemeType() == "GREEN") 2131099743 else 2131099888,
                    )
                StatusBarUtil.setStatusBarColorWithAlpha(this, statusBarColor, 0)
                binding.toolbar.setBackgroundColor(statusBarColor)
                // The toolbar keeps the theme color but starts at alpha 0, so it stays invisible
                // until the scroll listener raises its alpha; headBgView behind it stays opaque.
                binding.toolbar.background.alpha = 0
                binding.headBgView.setBackgroundColor(statusBarColor)
                onLoadMore()
                AppLogger.tag("merchant task")
                    .error("merchant task detail show data view.$result")
            }
        }
        viewModel.upgradeReminder.observe(this) {
            // Comparing with true treats a null upgrade flag as no upgrade; null tips fall back to
            // the model's default text.
            if (it.upgrade == true) {
                onRefresh2()
                val model = MallAppUpdateDialogModel(
                    updateTips = it.tips ?: MallAppUpdateDialogModel.DEFAULT_UPDATE_TIPS,
                )
                // ServiceLocator looks the update service up in its caches (live, LRU, detached) and
                // falls back to ARouter; with no service at all the call throws.
                val service = ServiceLocator.getService(GpUpdateService::class.java)
                // The client config comes from the service, gets the dialog notifier, then goes
                // back in through initUpdate, so the notifier has to be set before that call.
                val config = service.updateClient
                config.notifier = UpdateDialogProvider(model)
                service.initUpdate(config)
                AppLogger.tag("merchant task")
                    .error("task detail show app need upgrade reminder: $it")
            }
        }
        // If 6 dp is 18 px, a scrollY of 9 gives 0.5, so the background alpha becomes 127 and the
        // title alpha 0.5; any scroll past 18 px gives 1 and alpha 255. Only the background value
        // is clamped to 0..1 before scaling.
        binding.contentScrollView.addScrollListener(ScrollChangedAdapter { _, scrollY, _, _ ->
            // 滚动的距离转换成 0-1 之间的，处于顶部时是 0。
            val draggingFactory =
                if (scrollY <= ScreenUtils.dpToPx(6f)) scrollY.toFloat() / ScreenUtils.dpToPx(6f) else 1f
            binding.toolbar?.background?.alpha = (draggingFactory.coerceIn(0f, 1f) * 255).toInt()
            binding.toolbarTitle.alpha = draggingFactory
        })
    }

    /**
     * Always inflates unattached, whatever attachToParent says, and stores the result in binding
     * before returning it.
     */
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ViewBinding? {
        binding = ActivityMerchantTaskDetailBinding.inflate(
            inflater,
            parent,
            false,
        )
        return binding
    }

    /**
     * Sends the page-view event on every resume, not only the first time the page is shown.
     */
    override fun onResume() {
        super.onResume()
        trackPageView()
    }

    private fun trackPageView() {
        val taskId = viewModel.taskId
        // The event params hold only the task id under page_content_id, and the map's Any? type
        // lets that value be null.
        val params = ArrayMap<String, Any?>(8)
        params["page_content_id"] = taskId
        SensorTracker.track(
            "trade_common_pageview",
            "1131",
            "",
            params,
        )
    }
}
