/*
 * Shows a brand exhibition banner: background, product and slogan images, a subtitle, and a submit
 * button whose text and click action depend on the banner's realStatus. update binds the data and
 * the whole-view click, then updateButtonStatus picks the button state. Status 0 gets a countdown,
 * driven by the activity ViewModel's elapsedTimeState, which runs only while the view is attached.
 * On attach the view also collects the banner key's status flow from the shared
 * SearchBrandStatusManager. syncBannerStatus reconciles the local status with that manager, turns
 * an expired 0 into 2, and re-renders. Detaching cancels both collection jobs.
 */
package com.torveria.duapp.libs.common_search.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import search.brand.SearchBrandStatusManager
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.ViewLifecycleHelper
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.LoginHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.common_search.model.BrandExhibitionInfo
import com.torveria.duapp.libs.common_search.utils.SearchResourceUtils
import com.torveria.duapp.libs.common_search.vm.CommonSearchResultViewModel
import com.torveria.duapp.libs.du_common_search.databinding.ViewSearchResourceBrandBinding
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.router.service.IMallService
import app.display.ScreenUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.log2.AppLogger
import app.router.ServiceLocator
import java.util.concurrent.TimeUnit

class SearchResourceBrandView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<Any>(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Countdown collection; it is cancelled before every restart, when the end time passes, when
     * the buttons re-render and on detach, so at most one collector ticks.
     */
    var job: Job? = null
    /**
     * Collection of the banner-key status flow, started on attach and cancelled on detach.
     */
    private var statusJob: Job? = null

    val model: BrandExhibitionInfo?
        get() = data as? BrandExhibitionInfo

    /**
     * Scoped to the hosting activity's ViewModelStore, so every view under the same activity
     * shares one instance, with one elapsed-time state and one status manager.
     */
    private val activityVM: CommonSearchResultViewModel by requireActivity().let { activity ->
        ViewModelLazy(
            CommonSearchResultViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }
    /**
     * Internal because AppointmentPurchaseObserver writes banner statuses through it.
     */
    internal val brandStatusManager: SearchBrandStatusManager by lazy { activityVM.wordChangeSubscriber }

    /**
     * Inflated without attaching to the root and then added by hand, so bindViews can check the
     * returned root's children.
     */
    private val binding: ViewSearchResourceBrandBinding =
        LayoutInflater.from(context).inflate(R.layout.view_search_resource_brand, this, false)
            .also {
                addView(it)
            }.bindViews()

    /**
     * Gives the submit container a rectangle background with 2dp corners and asks the common
     * service to preload.
     */
    init {
        val drawable: GradientDrawable = GradientDrawable().apply { setShape(GradientDrawable.RECTANGLE) }
        drawable.setColor(Color.parseColor(""))
        drawable.cornerRadius = ScreenUtils.dpToPx(2).toFloat()
        binding.rlSubmit.background = drawable
        ServiceLocator.getCommonService().preload()
    }

    /**
     * The Boolean is true when the whole view was clicked and false when the submit area was
     * clicked.
     */
    private var clickCallback: ((BrandExhibitionInfo, Boolean) -> Unit)? = null

    /**
     * Looks up each required child in order and records the id it is about to search. The first
     * missing child leaves run early, and the NPE names that id; if imageBrand is absent, for
     * example, missingId is still R.id.imageBrand.
     */
    private fun View.bindViews(): ViewSearchResourceBrandBinding {
        var missingId = R.id.bgBrand
        run {
            val bgBrand = ViewBindings.findChildViewById<DuImageLoaderView>(this, missingId) ?: return@run
            missingId = R.id.btSubmit
            val btSubmit = ViewBindings.findChildViewById<TextView>(this, missingId) ?: return@run
            missingId = R.id.btSubmit2
            val btSubmit2 = ViewBindings.findChildViewById<TextView>(this, missingId) ?: return@run
            missingId = R.id.imageBrand
            val imageBrand = ViewBindings.findChildViewById<DuImageLoaderView>(this, missingId) ?: return@run
            missingId = R.id.imageTitle
            val imageTitle = ViewBindings.findChildViewById<DuImageLoaderView>(this, missingId) ?: return@run
            missingId = R.id.rlSubmit
            val rlSubmit = ViewBindings.findChildViewById<RelativeLayout>(this, missingId) ?: return@run
            missingId = R.id.tvSubTitle
            val tvSubTitle = ViewBindings.findChildViewById<TextView>(this, missingId) ?: return@run
            return ViewSearchResourceBrandBinding(
                this as ConstraintLayout,
                bgBrand,
                btSubmit,
                btSubmit2,
                imageBrand,
                imageTitle,
                rlSubmit,
                tvSubTitle
            )
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    private fun logStatus(msg: String) {
        AppLogger.tag("SearchResourceBrandView").error("$msg, $this")
    }

    fun setClickCallback(callback: ((BrandExhibitionInfo, Boolean) -> Unit)?) {
        clickCallback = callback
    }

    /**
     * Puts a fixed label on btSubmit and the countdown on btSubmit2. updateButtonStatus hides
     * btSubmit2 again before it picks a new state.
     */
    private fun ViewSearchResourceBrandBinding.setTimStr(text: String) {
        btSubmit.text = SearchResourceUtils.getAppString(2131755279)
        btSubmit2.isVisible = true
        btSubmit2.text = text
    }

    /**
     * Both arguments are in milliseconds. A difference of 93,784,000 ms gives 93,784 s, which is 1
     * day, 2 h, 3 min and 4 s; because days > 0, two format strings are joined and given four
     * values. Otherwise one format string gets hours, minutes and seconds.
     */
    private fun formatCountDown(currentTime: Long, endTime: Long): String {
        val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(endTime - currentTime)
        val days = TimeUnit.SECONDS.toDays(totalSeconds)
        val hours = TimeUnit.SECONDS.toHours(totalSeconds) % 24
        val minutes = TimeUnit.SECONDS.toMinutes(totalSeconds) % 60
        val seconds = totalSeconds % 60
        return if (days > 0L) {
            String.format(
                SearchResourceUtils.getAppString(2131755282) +
                    SearchResourceUtils.getAppString(2131755283),
                days, hours, minutes, seconds
            )
        } else {
            String.format(
                SearchResourceUtils.getAppString(2131755284),
                hours, minutes, seconds
            )
        }
    }

    /**
     * Starts only when the view is attached and the banner is still status 0, and only if a sync
     * did not already re-render. The old job is cancelled first, so no duplicate collector
     * remains.
     */
    private fun ViewSearchResourceBrandBinding.tryStartCountDown() {
        val info = data as? BrandExhibitionInfo ?: return
        val bannerInfo = info.bannerInfo ?: return
        if (!isAttachedToWindow) return
        // 只有开始前的才倒计时
        if (bannerInfo.realStatus != 0) return
        if (syncBannerStatus()) return
        job?.cancel()
        job = null

        // Collects the elapsed time in milliseconds inside the lifecycle scope of the owner that
        // holds this view.
        job = activityVM.elapsedTimeState.onEach {
            // The end time is in seconds; a null end time counts as 0, so the first tick already
            // counts as expired.
            val currentSec = it / 1000

            // 超出了结束时间
            if (currentSec > (bannerInfo.activityEndTime ?: 0L)) {
                // Stops ticking before the sync, which sees status 0 past its end, stores 2 and
                // redraws the buttons.
                job?.cancel()
                job = null
                syncBannerStatus()
                return@onEach
            }
            // Uses the flow's current value rather than the emitted one; the end time is scaled
            // from seconds to milliseconds.
            val elapsedTime = activityVM.elapsedTimeState.flow.value
            setTimStr(formatCountDown(elapsedTime, (bannerInfo.activityEndTime ?: 0L) * 1000))
        }.launchIn(ViewLifecycleHelper.getLifecycleOwner(this@SearchResourceBrandView).lifecycleScope)
    }

    /**
     * Clears both labels and the countdown first, so that no state left from an earlier status
     * shows through.
     */
    private fun ViewSearchResourceBrandBinding.updateButtonStatus() {
        val bannerInfo =
            (data as? BrandExhibitionInfo)?.bannerInfo
        job?.cancel()
        job = null
        btSubmit.text = ""
        btSubmit2.text = ""
        btSubmit2.isGone = true
        // A true sync has already called this method again with the corrected status. That nested
        // call does not loop, because the local status now matches the manager, or it is 2.
        if (syncBannerStatus()) {
            return
        }

        val bannerStatus = bannerInfo?.realStatus

        when (bannerStatus) {
            0 -> {
                // Draws the first countdown at once instead of waiting for the first tick.
                val elapsedTime = activityVM.elapsedTimeState.flow.value

                setTimStr(
                    formatCountDown(
                        elapsedTime,
                        (bannerInfo?.activityEndTime ?: 0L) * 1000
                    )
                )
                tryStartCountDown()
                // Before the start, a click reports false to the callback if there is one, then
                // always runs the login flow.
                rlSubmit.setDefaultClickListener {
                    clickCallback?.let { callback ->
                        val info = data as? BrandExhibitionInfo ?: return@setDefaultClickListener
                        callback(info, false)
                    }
                    LoginHelper.loginWithCallback(context, AnalyticsReporter(this@SearchResourceBrandView))
                }
            }
            // If a callback is set but data is not a BrandExhibitionInfo, the inner let yields
            // null, so the elvis branch still opens the banner.
            2 -> {
                btSubmit.text = SearchResourceUtils.getAppString(2131755288)
                rlSubmit.setDefaultClickListener {
                    clickCallback?.let { callback ->
                        (data as? BrandExhibitionInfo)?.let {
                            callback(it, false)
                            onBannerClick()
                        }
                    } ?: run {
                        onBannerClick()
                    }
                }
            }
            // Same click handling as status 2, with a different label.
            1 -> {
                btSubmit.text = SearchResourceUtils.getAppString(2131755286)
                rlSubmit.setDefaultClickListener {
                    clickCallback?.let { callback ->
                        (data as? BrandExhibitionInfo)?.let {
                            callback(it, false)
                            onBannerClick()
                        }
                    } ?: run {
                        onBannerClick()
                    }
                }
            }
            else -> {
                // Any other status, null included, only reports to the callback and never opens
                // the banner.
                btSubmit.text = SearchResourceUtils.getAppString(2131755286)
                rlSubmit.setDefaultClickListener {
                    clickCallback?.let { callback ->
                        (data as? BrandExhibitionInfo)?.let { callback(it, false) }
                    }
                }
            }
        }
    }

    /**
     * isAttachedToWindow is true by now, so the countdown guard passes; every status emission for
     * the banner key triggers a resync.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.tryStartCountDown()

        model?.bannerInfo?.bannerKey?.let { bannerKey ->
            statusJob = brandStatusManager.getBannerStatusFlow(bannerKey).onEach {
                binding.syncBannerStatus()
            }.launchIn(ViewLifecycleHelper.getLifecycleOwner(this@SearchResourceBrandView).lifecycleScope)
        }

    }

    /**
     * Cancels both collections so that neither keeps updating a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
        job = null

        statusJob?.cancel()
        statusJob = null
    }

    /**
     * A value that is not a BrandExhibitionInfo makes the cast throw a ClassCastException. The
     * brand image gets a 16dp bottom margin only when there is no topicInfo.
     */
    override fun update(t: Any) {
        val bindingData = t as BrandExhibitionInfo
        super.update(bindingData)
        val binding = binding
        binding.imageBrand.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = ScreenUtils.dpToPx(if (bindingData.topicInfo == null) 16 else 0)
        }
        val bannerInfo = bindingData.bannerInfo
        binding.imageBrand.loadUrl(bannerInfo?.productImage).commit()
        binding.imageTitle.loadUrl(bannerInfo?.sloganImage).commit()
        binding.tvSubTitle.text = bannerInfo?.sloganSubTitle
        binding.bgBrand.loadUrl(bannerInfo?.bgImage).commit()

        // A whole-view click reports true to the callback and opens the banner; with no callback
        // it only opens the banner.
        setDefaultClickListener {
            clickCallback?.let { callback ->
                (data as? BrandExhibitionInfo)?.let {
                    callback(it, true)
                    onBannerClick()
                }
            } ?: run {
                onBannerClick()
            }
        }

        binding.updateButtonStatus()
    }

    /**
     * 判断是否需要同步状态，如果需要同步状态，直接更新相关view，同时返回true 让外层 return, 因为外层还有操作按钮的逻辑
     */
    private fun ViewSearchResourceBrandBinding.syncBannerStatus(): Boolean {
        (data as? BrandExhibitionInfo)?.let { dataInfo ->
            dataInfo.bannerInfo?.let { bannerInfo ->
                val trackValue = brandStatusManager.getBannerStatusFlow(
                    bannerInfo.bannerKey
                ).value
                // The manager's pair holds a timestamp first and a status second; a timestamp of 0
                // or less means there is no record. For example, with the manager at (500, 1) and
                // a local status of 0 at lastUpDataTime 400, the view adopts 1, re-renders and
                // returns true. With lastUpDataTime at 600, the local status is pushed to the
                // manager instead, and checking goes on.
                if (trackValue.first > 0) {
                    if (trackValue.second != bannerInfo.realStatus) {
                        if (trackValue.first >= bannerInfo.lastUpDataTime) {
                            logStatus("")
                            bannerInfo.updateRealStatus(trackValue.second)
                            updateButtonStatus()
                            return true
                        } else {
                            logStatus("")
                            brandStatusManager.updateBannerStatus(
                                bannerInfo.bannerKey,
                                bannerInfo.realStatus ?: 0
                            )
                        }
                    }
                }
                // A status 0 whose end time, in seconds, is behind the elapsed clock becomes 2,
                // both locally and in the manager.
                if (bannerInfo.realStatus == 0
                    && activityVM.elapsedTimeState.flow.value / 1000 > (bannerInfo.activityEndTime
                        ?: 0L)
                ) {
                    bannerInfo.updateRealStatus(2)
                    brandStatusManager.updateBannerStatus(
                        bannerInfo.bannerKey,
                        2
                    )
                    updateButtonStatus()
                    return true
                }

            }
        }

        return false
    }

    /**
     * Acts only when data carries a bannerInfo, and passes the activity's community search id as
     * extension info.
     */
    private fun onBannerClick() {
        (data as? BrandExhibitionInfo)?.bannerInfo?.let { bannerInfo ->
            val extend = mapOf(
                "community_search_id" to activityVM.communitySearchId
            )
            val mallService: IMallService = ServiceLocator.getMallService()
            if (context != null) {
                bannerInfo.spuId
                bannerInfo.sourceName
                bannerInfo.propertyValueId
                bannerInfo.logoUrl
                GsonHelper.toJson(bannerInfo.detailExtMap)
                hashMapOf(
                    "transAdInfo" to (GsonHelper.toJson(extend) ?: ""),
                    "preLoadThumbnailUrl" to "1"
                )
                mallService.openProductDetail()
            }
        }
    }
}
