/*
 * Shows a seller's ask-price detail page: a collapsing header with two toolbars and status logos,
 * a RecyclerView of module views driven by NormalModuleAdapter, and a bottom price and button bar,
 * all fed by the activity-scoped AskPriceDetailViewModel2. onCreate reads the arguments and
 * registers for EventBus, and onCreateView creates the binding that the rest of the code reaches
 * with !!. initView registers one view type per model class and observes adapterLiveData and
 * systemBarHeight. initData observes pageResult and starts the first loadDetail(true). Login,
 * pay-success and onResume's is95Refresh flag each reload the detail and call sendMessageToRn, and
 * onDestroy unregisters from EventBus.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.fragment

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DiffUtil
import org.greenrobot.eventbus.EventBus
import com.google.android.material.appbar.AppBarLayout
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.BaseFragment
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.common.utils.screenshot.ScreenShotMarker
import com.torveria.duapp.common.utils.screenshot.ScreenShotUtils
import com.torveria.duapp.libs.duimageloaderview.options.DuScaleType
import com.torveria.duapp.modules.du_mall_common.api.dataOrNull
import com.torveria.duapp.modules.du_mall_common.api.observeSuccess
import com.torveria.duapp.modules.du_mall_common.constant.MallABTest
import com.torveria.duapp.modules.du_mall_common.extension.gone
import com.torveria.duapp.modules.du_mall_common.extension.observeViewController
import com.torveria.duapp.modules.du_mall_common.extension.updateMargins
import com.torveria.duapp.modules.du_mall_common.model.BuyPaySuccess
import com.torveria.duapp.modules.du_mall_common.model.seller.MatchWantBuyInfo
import com.torveria.duapp.modules.du_mall_common.order.activity.BaseScreenshotFeedbackActivity
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import androidx.core.view.doOnLayout
import com.torveria.duapp.modules.du_mall_common.utils.exposure.MallModuleExposureHelper
import com.torveria.duapp.modules.mall_seller.databinding.FragmentAskPriceDetailV2Binding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.AutoPriceRiseDTO
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.CommodityGuaranteeDto
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.DepositInfoModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.ExtraInfoItemModel
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.RecentWantBuyRecordInfo
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.RisePriceResultDTO
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.WantBuyProgressInfo
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.AskPriceHelper
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDCurrentProgressViewV3
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDDepositViewV3
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDFloatPriceResultViewV3
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDFloatPriceViewV3
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDMoreHistoryNodesViewV3
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDMoreOrderInfoViewV3
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDNegotiateViewV3
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDNormalProgressViewV3
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDOrderInfoViewV3
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDProductViewV3
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDQueueListViewV3
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDQueueViewV3
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.APDServiceView
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.ProgressState
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.MoreOrderInfo
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.NegotiateModelV3
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.ProductModelV3
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3.QueueModelV3
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.viewmodel.AskPriceDetailViewModel2
import app.event2.ScEventListener
import app.display.ScreenUtils
import event.ActivityFinishEvent
import app.host.HostConfig
import com.torveria.duapp.modules.router.LoginEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.roundToInt

class AskPriceDetailFragmentV2 : BaseFragment() {

    /**
     * Scoped to the host activity, so the loaded detail, is95Refresh and buyerBiddingNo are the
     * same instance that the activity and its other fragments see.
     */
    val viewModel by activityViewModels<AskPriceDetailViewModel2>()

    /**
     * Read from the arguments in onCreate and used both as the order_id tracking value and as the
     * bidding number given to AskPriceHelper.
     */
    var buyerBiddingNo: String? = null
    var pushTaskId: String? = null
    /**
     * Non-null only until the first successful pageResult on an AppCompatActivity host; the
     * observer in initData clears it so the match starts once.
     */
    var matchInfo: MatchWantBuyInfo? = null

    /** Header heights before the system bar inset is added (0 until AskPriceLayoutAdjuster first measures them). */
    var leftLayoutHeight = 0
    var rightLayoutHeight = 0
    var spare1 = 0
    var spare2 = 0
    @JvmField
    var binding: FragmentAskPriceDetailV2Binding? = null

    /**
     * Filled only through adapterLiveData in initView: the first list replaces all items, and
     * later lists are diffed against currentItems.
     */
    val moduleAdapter = NormalModuleAdapter(false, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            buyerBiddingNo = it.getString("buyerBiddingNo")
            pushTaskId = it.getString("pushTaskId")
            matchInfo = it.getParcelable("matchInfo")
            val askPriceListRNUUID: String? = it.getString("askPriceListRNUUID")
        }
        // Paired with the unregister in onDestroy, so events arrive for the fragment's whole life;
        // the handlers touch only the view model or the activity, not binding.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAskPriceDetailV2Binding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    /**
     * When the model is already loaded, the page view is tracked here. Otherwise the
     * adapterLiveData observer tracks it on the first result. is95Refresh is a one-shot flag: it
     * is reset after the reload so later resumes do not reload again.
     */
    override fun onResume() {
        super.onResume()
        if (viewModel.modelLiveData.value != null) trackPageView()
        if (viewModel.is95Refresh) {
            viewModel.loadDetail()
            viewModel.sendMessageToRn(viewModel.buyerBiddingNo, viewModel.buyerBiddingNo)
            viewModel.is95Refresh = false
        }
    }

    /**
     * Lazy, so binding!! is read on first access; that first access is in initView, after
     * onCreateView has set binding.
     */
    private val exposureHelper: MallModuleExposureHelper by lazy {
        MallModuleExposureHelper(this, binding!!.recyclerView, moduleAdapter, false)
    }

    /**
     * Reloads the detail with the same flag as the initial load in initData whenever BaseFragment
     * reports the fragment as invisible.
     */
    override fun onInvisible() {
        viewModel.loadDetail(true)
    }

    /**
     * Missing values become "", so every key is always sent. Example: with no push task id,
     * push_task_id is "". The status value is always "1".
     */
    private fun trackPageView() {
        val orderId = buyerBiddingNo ?: ""
        val spuId: Any = viewModel.modelLiveData.value?.spuBasicDTO?.skuInfo?.spuId ?: ""
        val taskId = pushTaskId ?: ""
        val pageType = viewModel.getPageType()
        val map = ArrayMap<String, Any?>(8)
        map["order_id"] = orderId
        map["spu_id"] = spuId
        map["status"] = "1"
        map["push_task_id"] = taskId
        map["page_type"] = pageType
        SensorTracker.track(
            "trade_product_bid_detail_pageview",
            "1484",
            "",
            map
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Ends the host activity on any ActivityFinishEvent. ActivityAop.onPreFinish is given this
     * class and method name before finish; nothing happens if the fragment is detached and
     * activity is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ActivityFinishEvent) {
        activity?.let {
            ActivityAop.onPreFinish(
                it,
                "com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.fragment.AskPriceDetailFragmentV2",
                "onEvent"
            )
            it.finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel.pageResult.observeSuccess(viewLifecycleOwner, { result ->
            binding!!.tvFeedback1.text = result.dataOrNull()?.extraDTO?.feedbackTitle ?: "\u53cd\u9988"
            binding!!.tvFeedback2.text = result.dataOrNull()?.extraDTO?.feedbackTitle ?: "\u53cd\u9988"
            // With a non-empty progress list the header topView replaces statusView, and the list
            // is pulled up 20dp under it. The else branch restores a zero margin and the views,
            // because the same views are reused on every reload.
            val progressList = result.dataOrNull()?.extraDTO?.wanBuyProgressInfoList
            if (!progressList.isNullOrEmpty()) {
                binding!!.statusView.gone()
                binding!!.topView.visibility = View.VISIBLE
                binding!!.recyclerView.updateMargins(top = ScreenUtils.dp2px(-20))
            } else {
                binding!!.statusView.visibility = View.VISIBLE
                binding!!.topView.gone()
                binding!!.recyclerView.updateMargins(top = 0)
            }
            // result.data!! assumes every success result carries data; only the statusInfo block
            // is skipped when it is null.
            result.data!!.wantBuyDetailBasicDTO?.statusInfo?.let { statusInfo ->
                binding!!.statusView.update(statusInfo)
                val titleUrl = statusInfo.titleUrl
                if (!titleUrl.isNullOrEmpty()) {
                    binding!!.statusLogo.visibility = View.VISIBLE
                    binding!!.statusLogo.loadUrl(titleUrl).apply {
                        // Keep the logo's aspect ratio at the fixed height
                        setBitmapCallback { bitmap ->
                            if (bitmap!!.width > 0 && bitmap.height > 0) {
                                // Width follows the bitmap's ratio at the fixed layout height.
                                // Example: a 300x100 bitmap at height 40 gives 300/100*40 = 120.
                                // The >0 check avoids dividing by a zero height.
                                val statusLogo = binding!!.statusLogo
                                val layoutParams = statusLogo.layoutParams as ViewGroup.LayoutParams
                                layoutParams.width =
                                    (bitmap.width.toFloat() / bitmap.height * layoutParams.height).roundToInt()
                                statusLogo.layoutParams = layoutParams
                            }
                        }
                        skipPlaceholder = true
                    }.bindView()
                    // The same logo and sizing are applied to the second toolbar's copy, so both
                    // headers match whichever one is visible.
                    binding!!.statusLogo2.visibility = View.VISIBLE
                    binding!!.statusLogo2.loadUrl(titleUrl).apply {
                        setBitmapCallback { bitmap ->
                            if (bitmap!!.width > 0 && bitmap.height > 0) {
                                val statusLogo2 = binding!!.statusLogo2
                                val layoutParams = statusLogo2.layoutParams as ViewGroup.LayoutParams
                                layoutParams.width =
                                    (bitmap.width.toFloat() / bitmap.height * layoutParams.height).roundToInt()
                                statusLogo2.layoutParams = layoutParams
                            }
                        }
                        skipPlaceholder = true
                    }.bindView()
                } else {
                    // Both logos are hidden when there is no title URL, so a logo from an earlier
                    // result does not stay on screen.
                    binding!!.statusLogo.visibility = View.GONE
                    binding!!.statusLogo2.visibility = View.GONE
                }
            }
            val model = result.data!!
            val payAmtShowInfo = model.wantBuyDetailBasicDTO?.payAmtShowInfo
            if (payAmtShowInfo != null) {
                binding!!.priceInfoView.visibility = View.VISIBLE
                binding!!.priceInfoView.renderView(payAmtShowInfo, childFragmentManager)
            } else {
                binding!!.priceInfoView.visibility = View.GONE
            }
            // The bottom bar shows when either a price section or at least one button exists.
            // Example: no payAmtShowInfo but two buttons still shows it.
            val showBottom = model.wantBuyDetailBasicDTO?.payAmtShowInfo != null ||
                    !model.wantBuyDetailBasicDTO?.buttonList.isNullOrEmpty()
            binding!!.bottomContainer.visibility = if (showBottom) View.VISIBLE else View.GONE
            // This runs on the first successful result while matchInfo is set. It shows a loading
            // dialog and then hands the match info to the helper; matchInfo is cleared, so later
            // reloads do not start the match again.
            if (matchInfo != null) {
                // If the host is not an AppCompatActivity, matchInfo is not cleared, so the match
                // is tried again on the next successful result.
                val activity = requireActivity() as? AppCompatActivity
                if (activity != null) {
                    val helper = AskPriceHelper(
                        activity,
                        null,
                        buyerBiddingNo,
                        null,
                        null,
                        result.dataOrNull()?.spuBasicDTO?.skuInfo?.spuId,
                        null
                    )
                    val info = matchInfo
                    matchInfo = null
                    // startMatch shows the "locking stock" loading dialog itself, then polls the result.
                    helper.startMatch(info)
                }
            }
        })
        // Starts the first load; the result reaches the observer above and, through
        // adapterLiveData, the list.
        viewModel.loadDetail(true)
    }

    override fun initView() {

        moduleAdapter.delegate.run {
            // Gives WantBuyProgressInfo items a key of "current" or "normal", which picks between
            // the two registrations for that class below.
            registerModelKeyGetter(WantBuyProgressInfo::class.java) {
                if (it.selected) "current" else "normal"
            }

            // The other registrations pass no key, so each of these model classes maps to exactly
            // one view.
            registerView(QueueModelV3::class.java, 1, null, -1, true, null, null, null, null) {
                APDQueueViewV3(requireContext())
            }
            registerView(NegotiateModelV3::class.java, 1, null, -1, true, null, null, null, null) {
                APDNegotiateViewV3(requireContext())
            }
            registerView(DepositInfoModel::class.java, 1, null, -1, true, null, null, null, null) {
                APDDepositViewV3(requireContext())
            }
            registerView(WantBuyProgressInfo::class.java, 1, null, -1, true, "current", null, null, null) {
                APDCurrentProgressViewV3(requireContext())
            }
            registerView(WantBuyProgressInfo::class.java, 1, null, -1, true, "normal", null, null, null) {
                APDNormalProgressViewV3(requireContext())
            }
            registerView(RecentWantBuyRecordInfo::class.java, 1, null, -1, true, null, null, null, null) {
                APDQueueListViewV3(requireContext())
            }
            registerView(ProductModelV3::class.java, 1, null, -1, true, null, null, null, null) {
                APDProductViewV3(requireContext())
            }

            registerView(MoreOrderInfo::class.java, 1, null, -1, true, null, null, null, null) {
                APDMoreOrderInfoViewV3(requireContext())
            }

            registerView(ProgressState::class.java, 1, null, -1, true, null, null, null, null) {
                APDMoreHistoryNodesViewV3(requireContext())
            }
            registerView(ExtraInfoItemModel::class.java, 1, null, -1, true, null, null, null, null) {
                APDOrderInfoViewV3(requireContext())
            }
            registerView(AutoPriceRiseDTO::class.java, 1, null, -1, true, null, null, null, null) {
                APDFloatPriceViewV3(requireContext())
            }

            registerView(RisePriceResultDTO::class.java, 1, null, -1, true, null, null, null, null) {
                APDFloatPriceResultViewV3(requireContext())
            }
            registerView(CommodityGuaranteeDto::class.java, 1, null, -1, true, null, null, null, null) {
                APDServiceView(requireContext())
            }

        }
        binding!!.recyclerView.adapter = moduleAdapter
        binding!!.recyclerView.itemAnimator = null

        (requireActivity() as? ScEventListener)?.let {
            // pageResult drives the activity's view controller only when the host implements
            // ScEventListener; other hosts skip it.
            viewModel.pageResult.observeViewController(viewLifecycleOwner, it, null)
        }

        viewModel.adapterLiveData.observe(viewLifecycleOwner) {
            // An empty currentItems means the first load (or an empty previous list), so the items
            // are replaced outright. Any later list is diffed by ItemDiffCallback against the list
            // shown before.
            if (currentItems.isEmpty()) {
                moduleAdapter.clearItems()
                moduleAdapter.setItems(it)
            } else {
                moduleAdapter.updateItems(it, ItemDiffCallback(currentItems, it), null)
            }
            // Stored so the next emission diffs against what the adapter now holds.
            currentItems = it
            // Tracks the page view here on the first request when the fragment is already resumed,
            // because onResume skips tracking while the model is still null.
            if (isResumed && viewModel.isFirstRequest) trackPageView()
        }
        // The pair holds the status and navigation bar heights. doOnLayout waits for a laid-out
        // root before padding the toolbars and bottom bar, and isAdded skips emissions that arrive
        // after the fragment is detached.
        viewModel.systemBarHeight.observe(viewLifecycleOwner) { (statusBarHeight, navigationBarHeight) ->
            binding?.apply {
                if (isAdded) {
                    // Leave room for the system bars
                    root.doOnLayout {
                        toolbarLayout1.setPadding(0, statusBarHeight, 0, 0)
                        toolbarLayout2.setPadding(0, statusBarHeight, 0, 0)
                        bottomContainer.setPadding(0, 0, 0, navigationBarHeight)
                    }
                }
            }
        }
        // Any exposure callback forwards only to apdBottomView.onExposure; the exposed list itself
        // is not passed on.
        exposureHelper.onExposureCallback = { list ->
            binding!!.apdBottomView.onExposure()
        }
        exposureHelper.setSuspended(false)

        ScreenShotUtils.trackResumeTime(requireActivity(), object : ScreenShotMarker {})
        // The header background is stretched with FIT_XY to fill the view whatever the image's
        // ratio.
        binding!!.dilvBkg.loadUrl(
            HostConfig.getHost("apk") + "/duApp/Android_Config/resource/mall/image_online/plugin/bkg_apd_top_graient.png"
        ).apply {
            setScaleType(DuScaleType.FIT_XY)
            skipPlaceholder = true
        }.bindView()

        // Both toolbars load the same logo URL so the expanded and collapsed headers look alike.
        binding!!.logo1.loadUrl(
            HostConfig.getHost("apk") + "/duApp/Android_Config/resource/mall/image_online/plugin/Group_1321316546-2.png"
        ).apply {
            skipPlaceholder = true
        }.bindView()
        binding!!.logo2.loadUrl(
            HostConfig.getHost("apk") + "/duApp/Android_Config/resource/mall/image_online/plugin/Group_1321316546-2.png"
        ).apply {
            skipPlaceholder = true
        }.bindView()

        binding!!.btnBack1.setDefaultClickListener {
            requireActivity().onBackPressed()
        }
        binding!!.btnBack2.setDefaultClickListener {
            requireActivity().onBackPressed()
        }
        // Sets status bar dark mode to false while the header is expanded; the offset listener
        // below turns it on once the toolbar fades in.
        StatusBarUtil.setStatusBarDarkMode(activity, false)
        // verticalOffset goes from 0 down to -totalScrollRange, so firtHeight runs from 0
        // (expanded) to 1 (collapsed). The early return avoids dividing by a zero range.
        binding!!.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = appBarLayout.totalScrollRange
            if (totalScrollRange <= 0) return@OnOffsetChangedListener
            val firtHeight = -verticalOffset.toFloat() / totalScrollRange

            // Alpha is 0 below 0.5 and 1 above 0.8, and linear in between, since f/0.3 - 1.666666
            // maps 0.5 to 0 and 0.8 to about 1. Example: f = 0.65 gives 2.1667 - 1.6667 = 0.5.
            val alpha = when {
                firtHeight < 0.5 -> 0f
                firtHeight > 0.8 -> 1f
                else -> (firtHeight / 0.3f - 1.666666f)
            }
            binding!!.toolbarLayout1.alpha = alpha
            // Same curve as alpha, applied to the second toolbar and to topView so they fade
            // together.
            val alpha1 = when {
                firtHeight < 0.5 -> 0f
                firtHeight > 0.8 -> 1f
                else -> (firtHeight / 0.3f - 1.666666f)
            }
            binding!!.toolbarLayout2.alpha = alpha1
            binding!!.topView.alpha = alpha1
            // Dark mode turns on above alpha 0.1, which is reached at about f = 0.53 (0.53/0.3 -
            // 1.6667 = 0.1).
            StatusBarUtil.setStatusBarDarkMode(activity, alpha > 0.1)
        })
        // Both feedback labels follow the same AB switch. A click opens the survey only when the
        // host is a BaseScreenshotFeedbackActivity; otherwise it does nothing.
        binding!!.tvFeedback1.setVisibility(if (MallABTest.isFankuiEnabled()) View.VISIBLE else View.GONE)
        binding!!.tvFeedback1.setDefaultClickListener {
            val activity = activity
            if (activity is BaseScreenshotFeedbackActivity) {
                (activity as BaseScreenshotFeedbackActivity).openSurveyPage()
            }
        }
        binding!!.tvFeedback2.setVisibility(if (MallABTest.isFankuiEnabled()) View.VISIBLE else View.GONE)
        binding!!.tvFeedback2.setDefaultClickListener {
            val activity = activity
            if (activity is BaseScreenshotFeedbackActivity) {
                (activity as BaseScreenshotFeedbackActivity).openSurveyPage()
            }
        }
    }


    /**
     * Starts empty, so the first adapterLiveData emission takes the full-replace branch.
     */
    private var currentItems: List<Any> = listOf()

    companion object {
        const val DEFAULT_INDEX = 0
        internal const val DEFAULT_FLAG = 0
    }

    /**
     * Items count as the same when their classes match, so a module keeps its row when only its
     * data changes, and areContentsTheSame then compares with equals. getOrNull turns an
     * out-of-range index into null, and two nulls compare as equal.
     */
    class ItemDiffCallback(private val oldList: List<Any>, private val newList: List<Any>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int
        {
            return oldList.size
        }


        override fun getNewListSize(): Int
        {
            return newList.size
        }


        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
        {
            return oldList.getOrNull(oldItemPosition)?.javaClass == newList.getOrNull(newItemPosition)?.javaClass
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
        {
            return oldList.getOrNull(oldItemPosition) == newList.getOrNull(newItemPosition)
        }

    }

    /**
     * After login the detail reloads and the React Native side is told, the same steps as the
     * is95Refresh branch in onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginEvent) {
        viewModel.loadDetail()
        viewModel.sendMessageToRn(viewModel.buyerBiddingNo, viewModel.buyerBiddingNo)
    }

    /**
     * A completed payment triggers the same reload and sendMessageToRn call as a login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BuyPaySuccess) {
        viewModel.loadDetail()
        viewModel.sendMessageToRn(viewModel.buyerBiddingNo, viewModel.buyerBiddingNo)
    }

}
