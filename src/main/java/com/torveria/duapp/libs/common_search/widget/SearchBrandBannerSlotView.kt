/*
 * Shows one brand-exhibition banner built from a BrandExhibitionInfo: a background image, a
 * product image in one of two styles, a slogan, an action button and up to three slot cards.
 * update() binds the images and slots and then calls refreshButtonStatus(), which sets the
 * button's text and click behaviour from the banner's realStatus. While realStatus is 0, a
 * countdown follows the activity ViewModel's elapsedTimeState until activityEndTime. The status is
 * also kept in step with a SearchBrandStatusManager flow keyed by bannerKey. That observation
 * starts on attach, stops on detach and is restarted by update() only when the banner key changes.
 */
package com.torveria.duapp.libs.common_search.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.findLifecycleOwner
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.LoginHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.common_search.api.Result2
import com.torveria.duapp.libs.common_search.model.BrandExhibitionBannerKey
import com.torveria.duapp.libs.common_search.model.BrandExhibitionInfo
import com.torveria.duapp.libs.common_search.model.BrandExhibitionOneProductThreeSlotInfo
import com.torveria.duapp.libs.common_search.model.BrandExhibitionOneProductThreeSlotItem
import com.torveria.duapp.libs.common_search.utils.SearchResourceUtils
import com.torveria.duapp.libs.common_search.vm.CommonSearchResultViewModel
import com.torveria.duapp.libs.du_common_search.databinding.ViewSearchBrandBannerSlotBinding
import com.torveria.duapp.libs.du_common_search.databinding.ViewSearchBrandBannerSlotItemBinding
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import app.display.ScreenUtils
import app.router.RouterHelper
import app.router.ServiceLocator
import app.dialog.DialogHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import search.brand.SearchBrandStatusManager
import java.util.concurrent.TimeUnit

/**
 * 搜索结果页品牌展览 - 一商品三坑 Banner 视图
 */
class SearchBrandBannerSlotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbsModuleView<Any>(context, attrs, defStyle) {

    companion object {

        /**
         * 获取倒计时文本，超过一天时带天数
         */
        fun formatCountDown(startTime: Long, endTime: Long): String {
            // diff is in milliseconds. For example, 90,061,000 ms gives 90,061 s, which is 1 day,
            // 1 h, 1 min and 1 s, so the day format is used. A zero or negative diff gives days of
            // 0 or less and falls to the hours-minutes-seconds format.
            val diff = endTime - startTime
            val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(diff)
            val days = TimeUnit.SECONDS.toDays(totalSeconds)
            val hours = TimeUnit.SECONDS.toHours(totalSeconds) % 24
            val minutes = TimeUnit.SECONDS.toMinutes(totalSeconds) % 60
            val seconds = totalSeconds % 60
            return if (days > 0) {
                // The day format is built by joining two string resources, and its four arguments
                // fill the combined pattern in order: days, hours, minutes, seconds.
                String.format(
                    SearchResourceUtils.getAppString(R.string.format_countdown_day_hour_min_sec) +
                        SearchResourceUtils.getAppString(R.string.format_countdown_time_part),
                    days, hours, minutes, seconds
                )
            } else {
                String.format(
                    SearchResourceUtils.getAppString(R.string.format_countdown_hour_min_sec),
                    hours, minutes, seconds
                )
            }
        }
    }

    /**
     * The Boolean argument is true for taps on the product, extended product or slogan image, and
     * false for taps on the action button.
     */
    private var clickCallback: ((BrandExhibitionInfo, Boolean) -> Unit)? = null
    /**
     * Receives the tapped slot's index (0 to 2) and its item. It is invoked before that slot's
     * jumpUrl is opened.
     */
    private var clickItemCallback: ((BrandExhibitionInfo, Int, BrandExhibitionOneProductThreeSlotItem) -> Unit)? =
        null

    /**
     * Collects elapsedTimeState only while realStatus is 0 and the view is attached. It is
     * cancelled and set to null by cancelCountDown().
     */
    private var countDownJob: Job? = null
    /**
     * Collects the manager's status flow for bannerKey. It is set together with bannerKey and
     * cleared together with it.
     */
    private var statusJob: Job? = null
    /**
     * Holds the key that statusJob currently observes, so update() can tell when a new banner
     * needs a new observation.
     */
    private var bannerKey: BrandExhibitionBannerKey? = null

    /**
     * requireActivity() runs during construction, so this view must be created inside an activity.
     * The ViewModel comes from that activity's ViewModelStore, which means every view in the same
     * activity shares one instance.
     */
    private val activityVmLazy = requireActivity().let { activity ->
        ViewModelLazy(
            CommonSearchResultViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }
    private val activityVm: CommonSearchResultViewModel by activityVmLazy

    /**
     * Deferred until first use, so the manager is read from the activity ViewModel only when a
     * status is first checked or updated.
     */
    private val brandStatusManagerLazy: Lazy<SearchBrandStatusManager> = lazy {
        activityVm.wordChangeSubscriber
    }
    private val brandStatusManager: SearchBrandStatusManager by brandStatusManagerLazy

    private val binding = ViewSearchBrandBannerSlotBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    // Slot bindings list for easier access
    private val slotBindingsLazy: Lazy<List<ViewSearchBrandBannerSlotItemBinding>> = lazy {
        // The order matches the slot index used in update(): slot1 is index 0, slot2 is 1 and
        // slot3 is 2.
        listOf(binding.slot1, binding.slot2, binding.slot3)
    }
    private val slotBindings: List<ViewSearchBrandBannerSlotItemBinding> by slotBindingsLazy

    // 品牌展览专属：获取 BrandExhibitionInfo
    val model: BrandExhibitionInfo?
        get() = this.data as BrandExhibitionInfo?

    init {
        val gradient = GradientDrawable().apply { setColor(0) }
        binding.viewFrosted.background = LayerDrawable(
            arrayOf<Drawable>(
                gradient,
                LinearGradientDrawable(
                    intArrayOf(
                        Color.parseColor(""),
                        Color.parseColor(""),
                        Color.parseColor("")
                    ),
                    floatArrayOf(0.0f, 0.8f, 1.0f)
                )
            )
        )
        // The product image, extended product image and slogan all behave the same way. They
        // report the tap with true and then open the banner's jump URL, doing nothing while no
        // model is bound.
        binding.ivProduct.setDefaultClickListener {
            model?.let {
                this.clickCallback?.invoke(it, true)
                openBannerJumpUrl()
            }
        }
        binding.ivProductExtend.setDefaultClickListener {
            model?.let {
                this.clickCallback?.invoke(it, true)
                openBannerJumpUrl()
            }
        }
        binding.ivSlogan.setDefaultClickListener {
            model?.let {
                this.clickCallback?.invoke(it, true)
                openBannerJumpUrl()
            }
        }
        binding.root.setDefaultClickListener {
            // no-op: the root only needs to be clickable
        }
        // Runs once for each constructed view.
        ServiceLocator.getSearchService().onBannerSlotViewCreated()
    }

    /**
     * 根据活动状态刷新按钮文案与点击事件
     */
    private fun refreshButtonStatus() {
        val info = model?.oneProductThreeSlotInfo
        // With no slot info, any running countdown is stopped, the button text is cleared, and a
        // button tap is only reported with false.
        if (info == null) {
            cancelCountDown()
            binding.tvAction.text = ""
            binding.tvCountDown.text = ""
            binding.tvCountDown.visibility = View.GONE
            binding.layoutAction.setDefaultClickListener {
                this.clickCallback?.invoke(this.model ?: return@setDefaultClickListener, false)
            }
            return
        }
        // Any earlier countdown is cancelled before a new state is applied, so a stale timer
        // cannot overwrite the new button text.
        cancelCountDown()
        binding.tvCountDown.visibility = View.GONE

        // If checkAndUpdateStatus() changed the status, it has already re-run this method with the
        // new status, so the rest is skipped.
        if (checkAndUpdateStatus()) return

        val status = info.realStatus
        when {
            // Status 0 shows the countdown text and starts ticking. activityEndTime is in seconds
            // and is scaled to milliseconds to match elapsedTimeState, with null treated as 0.
            status == 0 -> {
                val timeState = activityVm.elapsedTimeState
                val now = timeState.value
                val endTime = (info.activityEndTime ?: 0L) * 1000L
                setCountDownText(formatCountDown(now, endTime))
                startCountDown()
                binding.layoutAction.setDefaultClickListener {
                    this.clickCallback?.invoke(this.model ?: return@setDefaultClickListener, false)
                    // 未登录时先登录，登录后再继续
                    LoginHelper.loginWithCallback(context, AttachStateListener(this))
                }
            }

            // Statuses 1 and 2 differ only in their button text. Both report the tap and open the
            // banner jump URL.
            status == 1 -> {
                binding.tvAction.text = SearchResourceUtils.getAppString(R.string.go_motion_purchase)
                binding.layoutAction.setDefaultClickListener {
                    this.clickCallback?.invoke(this.model ?: return@setDefaultClickListener, false)
                    openBannerJumpUrl()
                }
            }

            status == 2 -> {
                binding.tvAction.text = SearchResourceUtils.getAppString(R.string.enter_the_landing_page)
                binding.layoutAction.setDefaultClickListener {
                    this.clickCallback?.invoke(this.model ?: return@setDefaultClickListener, false)
                    openBannerJumpUrl()
                }
            }

            else -> {
                // Any other status shows the same text as status 1, but a tap only reports the
                // click and does not navigate.
                binding.tvAction.text = SearchResourceUtils.getAppString(R.string.go_motion_purchase)
                binding.layoutAction.setDefaultClickListener {
                    this.clickCallback?.invoke(this.model ?: return@setDefaultClickListener, false)
                }
            }
        }
    }

    /**
     * 根据状态管理器中的状态及活动结束时间同步活动状态，状态有变化并已刷新时返回 true
     */
    private fun checkAndUpdateStatus(): Boolean {
        // The pair's first value gates and orders the sync, and its second value is the manager's
        // status. A positive first value that is at least lastUpDataTime means the manager's
        // status wins.
        val info = model?.oneProductThreeSlotInfo ?: return false
        val statusPair =
            brandStatusManager.getBannerStatusFlow(info.bannerKey).value
        val registerStatus = statusPair.first
        val status = statusPair.second

        // When the statuses differ but the manager's first value is older than lastUpDataTime, the
        // local realStatus is pushed back to the manager instead, with null written as 0.
        if (registerStatus > 0 && status != info.realStatus) {
            if (statusPair.first >= info.lastUpDataTime) {
                info.updateRealStatus(statusPair.second)
                // This refresh re-enters checkAndUpdateStatus(), which now sees matching statuses,
                // so the recursion stops after one level.
                refreshButtonStatus()
                return true
            }

            brandStatusManager.updateBannerStatus(info.bannerKey, info.realStatus ?: 0)
        }

        // 进行中的活动若已超过结束时间，则标记为已结束
        if (info.realStatus != 0) {
            return false
        }
        // Milliseconds are divided down to seconds to compare with activityEndTime. For example,
        // 1,700,000,100,000 ms becomes 1,700,000,100 s, which is past an end of 1,700,000,000, so
        // the banner becomes status 2.
        val diff = activityVm.elapsedTimeState.value / 1000 > (info.activityEndTime ?: 0L)
        if (diff) {
            info.updateRealStatus(2)
            // The ended status is published to the manager as well, so other observers of the same
            // bannerKey see it.
            brandStatusManager.updateBannerStatus(info.bannerKey, 2)
            refreshButtonStatus()
            return true
        }

        return false
    }

    /**
     * 设置倒计时
     */
    private fun setCountDownText(text: String) {
        // Every countdown tick also resets the button text to the live-stream label, so text left
        // over from another status cannot remain.
        binding.tvAction.text = SearchResourceUtils.getAppString(R.string.brand_exhibition_join_live_stream)
        binding.tvCountDown.visibility = View.VISIBLE
        binding.tvCountDown.text = text
    }

    /**
     * 取消倒计时任务
     */
    private fun cancelCountDown() {
        countDownJob?.cancel()
        countDownJob = null
    }

    /**
     * 开始倒计时
     */
    private fun startCountDown() {
        // Counting only starts when slot info is present, the view is attached, the status is 0,
        // and no status change has just happened.
        val info = model?.oneProductThreeSlotInfo ?: return
        if (!isAttachedToWindow) return
        if (info.realStatus != 0) return
        if (checkAndUpdateStatus()) return

        cancelCountDown()
        // Each emission either ends the countdown, when the current second is past
        // activityEndTime, or re-formats the remaining time. The job is launched in the lifecycle
        // scope of the nearest lifecycle owner, so it also ends with that owner.
        countDownJob = activityVm.elapsedTimeState.onEach { current ->
            val endMillis =
                (info.activityEndTime ?: 0L) * 1000L

            if (current / 1000 > (info.activityEndTime ?: 0L)) {
                cancelCountDown()
                // Re-checking after the end time is passed marks the banner as status 2 and
                // refreshes the button.
                checkAndUpdateStatus()
            } else {
                val now = activityVm.elapsedTimeState.value
                setCountDownText(formatCountDown(now, endMillis))
            }
        }.launchIn(this.findLifecycleOwner().lifecycleScope)
    }

    /**
     * Both observations are restarted on every attach, because onDetachedFromWindow() cancels
     * them.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startCountDown()
        observeStatusChanges()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelCountDown()
        statusJob?.cancel()
        statusJob = null
        // Clearing bannerKey makes the next update() or attach start a fresh status observation.
        bannerKey = null
    }

    /**
     * 监听状态变化
     */
    private fun observeStatusChanges() {
        // This does not cancel an existing statusJob. Callers clear it first, as update() does and
        // as detach already has.
        val info = model?.oneProductThreeSlotInfo ?: return
        bannerKey = info.bannerKey

        val statusFlow =
            brandStatusManager.getBannerStatusFlow(info.bannerKey)
        statusJob = statusFlow.onEach {
            // The emitted value itself is ignored. Each emission simply re-reads the current pair
            // through checkAndUpdateStatus().
            checkAndUpdateStatus()
        }.launchIn(this.findLifecycleOwner().lifecycleScope)
    }

    /**
     * 打开 bannerJumpUrl（跳转到落地页）
     */
    private fun openBannerJumpUrl() {
        val model = model ?: return
        val info = model.oneProductThreeSlotInfo ?: return
        // A null or empty bannerJumpUrl results in no navigation.
        val jumpUrl = info.bannerJumpUrl ?: ""
        if (jumpUrl.isNotEmpty()) {
            RouterHelper.openUrlWithBundle(context, jumpUrl, null)
        }
    }

    /**
     * 处理预约结果：切换加载框并提示结果
     */
    internal fun handleAppointmentResult(
        result: Result2<*>,
        info: BrandExhibitionOneProductThreeSlotInfo
    ) {
        // 1. Show/Hide Loading Dialog
        when (result) {
            is Result2.Loading -> {
                // Any result other than Loading hides the dialog, so both Success and Error close
                // it.
                DialogHelper.showLoading(context)
            }

            else -> {
                DialogHelper.hideLoading(context)
            }
        }

        // 2. Handle Success
        if (result is Result2.Success) {
            ToastUtils.show(SearchResourceUtils.getAppString(R.string.brand_exhibition_register_listener_success))
            // Status 1 is published through the same manager flow that checkAndUpdateStatus()
            // reads for this banner key.
            brandStatusManager.updateBannerStatus(info.bannerKey, 1)
        }

        // 3. Handle Error
        if (result is Result2.Error) {
            ToastUtils.show(
                SearchResourceUtils.getAppString(R.string.brand_exhibition_register_listener_failed) + "," + SearchResourceUtils.getAppString(
                    R.string.brand_exhibition_request_err
                )
            )
        }
    }

    fun setClickCallback(callback: ((BrandExhibitionInfo, Boolean) -> Unit)?) {
        this.clickCallback = callback
    }

    fun setClickItemCallback(callback: ((BrandExhibitionInfo, Int, BrandExhibitionOneProductThreeSlotItem) -> Unit)?) {
        this.clickItemCallback = callback
    }

    override fun update(data: Any) {
        // The cast throws if data is not a BrandExhibitionInfo. super.update() stores the data
        // that model reads back.
        val brandExhibition = data as BrandExhibitionInfo
        super.update(brandExhibition)

        val info = brandExhibition.oneProductThreeSlotInfo
        val hasData = info != null

        binding.ivBannerBg.isVisible = hasData

        // A productImgStyle of 1 selects the extended product image with the frosted overlay. Any
        // other value, including a null info, selects the plain product image.
        val categoryStyleOne = info?.productImgStyle == 1
        binding.ivProduct.isVisible = hasData && !categoryStyleOne
        binding.ivProductExtend.isVisible = hasData && categoryStyleOne
        binding.ivSlogan.isVisible = hasData
        binding.layoutAction.isVisible = hasData
        binding.viewFrosted.isVisible = hasData && categoryStyleOne

        // 图片配置
        if (info != null) {
            SearchResourceUtils.applyImageOptions(
                binding.ivBannerBg.loadUrl(info.bgImage)
                    .setScaleType(DuScaleType.FIT_XY)
            )

            if (categoryStyleOne) {
                SearchResourceUtils.applyImageOptions(
                    binding.ivProductExtend.loadUrl(info.productImgUrl)
                        .setScaleType(DuScaleType.FIT_XY)
                )
            } else {
                SearchResourceUtils.applyImageOptions(
                    binding.ivProduct.loadUrl(info.productImgUrl)
                )
            }

            SearchResourceUtils.applyImageOptions(
                binding.ivSlogan.loadUrl(info.sloganImgUrl)
            )
        }

        // Slot Binding Logic
        val slots = brandExhibition.oneProductThreeSlotInfo?.slots.orEmpty()
        // At most three slots are shown, because there are exactly three slot bindings. Bindings
        // with no matching slot are hidden.
        val displaySlots = slots.take(3)

        binding.layoutSlotContainer.isVisible = displaySlots.isNotEmpty()

        if (displaySlots.isNotEmpty()) {
            slotBindings.forEachIndexed { index, slotBinding ->
                val slot = displaySlots.getOrNull(index)
                slotBinding.root.isVisible = slot != null

                if (slot != null) {
                    // A corner radius of 2 dp is converted to pixels for each slot image.
                    val radius = ScreenUtils.dpToPx(2)
                    val imageOptions = slotBinding.image.loadUrl(slot.imgUrl)
                    imageOptions.roundParams.setCornersRadius(radius)
                    SearchResourceUtils.applyImageOptions(
                        imageOptions.setScaleType(DuScaleType.FIT_XY)
                    )

                    slotBinding.title.text = slot.title.orEmpty()
                    // The icon is chosen by columnType: 2 uses the video drawable, 0 uses the
                    // tuwen drawable, and any other value uses the live drawable.
                    slotBinding.icon.setImageResource(
                        when (slot.columnType) {
                            2 -> R.drawable.du_search_brand_slot_icon_video
                            0 -> R.drawable.du_search_brand_slot_icon_tuwen
                            else -> R.drawable.du_search_brand_slot_icon_live
                        }
                    )

                    // Slot 点击事件
                    slotBinding.root.setDefaultClickListener {
                        // The click reads the current model, but it uses the slot and index
                        // captured when this listener was set. It navigates even when jumpUrl is
                        // null, passing an empty string.
                        val exhibition = model ?: return@setDefaultClickListener
                        clickItemCallback?.invoke(exhibition, index, slot)
                        val jumpUrl = slot.jumpUrl
                        RouterHelper.openUrlWithBundle(context, jumpUrl.orEmpty(), null)
                    }
                }
            }
        }

        // 按钮状态刷新
        refreshButtonStatus()

        // The status observation is only managed while attached. Otherwise onAttachedToWindow()
        // starts it.
        if (this.isAttachedToWindow) {
            // banner 变化或尚未监听时重新监听状态
            val currentInfo = model?.oneProductThreeSlotInfo
            if (currentInfo == null) {
                statusJob?.cancel()
                statusJob = null
                bannerKey = null
                return
            }

            val nextBannerKey = currentInfo.bannerKey
            // When the same banner key is already being observed, the existing job is kept and no
            // duplicate collector is launched.
            if (bannerKey == nextBannerKey && statusJob != null) {
                return
            }
            statusJob?.cancel()
            statusJob = null
            bannerKey = null
            observeStatusChanges()
        }
    }
}
