/*
 * Shows a merchant center page. It loads data through an activity-scoped view model and renders it
 * into a recycler view through an adapter delegate, and it times each load. Rendering is gated on
 * two flags: a model emission sets modelLoaded and the Seller_Anim_Finish event sets animFinished.
 * Unless needPreLoad is true, whichever of the two arrives second builds the items. Bus messages
 * trigger refreshes or reset a per-user stored switch flag, and configuration changes recompute a
 * large-screen flag for other observers.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.fragment

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import app.router.ServiceLocator
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.common.event.SCEvent
import com.torveria.duapp.common.extension.isFragmentAlive
import com.torveria.duapp.common.ui.BaseFragment
import com.torveria.duapp.common.utils.FoldDisplayUtils
import com.torveria.duapp.common.utils.MmkvUtils
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.api.observeLoadResult
import com.torveria.duapp.modules.du_mall_common.api.observeLoadStatus
import com.torveria.duapp.modules.du_mall_common.extension.FragmentArgumentProperty
import com.torveria.duapp.modules.du_mall_common.extension.runDelayed
import com.torveria.duapp.modules.du_mall_common.extension.setValueIfChanged
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.mall_seller.databinding.FragmentIndividualMerchantCenterBinding
import com.torveria.duapp.modules.mall_seller.merchant.center.delegate.IMCAdapterDelegate
import com.torveria.duapp.modules.mall_seller.merchant.center.delegate.IMCDialogController
import com.torveria.duapp.modules.mall_seller.merchant.center.viewmodel.IMCViewModel
import com.torveria.model.event.MessageEvent
import api.model.SimpleErrorMsg
import perf.timing.CashierLoadCallback

class IndividualMerchantCenterFragment : BaseFragment() {
    private lateinit var binding: FragmentIndividualMerchantCenterBinding
    /**
     * Call order: start in onCreate, prepare before every fetch, then attach on success or onError
     * on failure; the nested subclass logs the collected durations.
     */
    private val loadTimingReporter = LoadTimingReporter()
    /**
     * 动画是否已经播完
     */
    private var animFinished = false
    /**
     * 接口数据请求完成
     */
    private var modelLoaded =
        false

    /**
     * Scoped to the host activity, so fromMine, needRefresh and globalStatus are shared with the
     * activity and outlive this fragment's view; onDestroy clears its data.
     */
    private val viewModel: IMCViewModel by activityViewModels()

    /**
     * 是否需要预加载
     * */
    private val needPreLoad : Boolean by FragmentArgumentProperty("key_need_preload", true)

    /**
     * Passed with the recycler view into IMCAdapterDelegate, which fills it when buildItems runs.
     */
    private val moduleAdapter = DuModuleAdapter(0)

    /**
     * Created in initData only when an activity is attached and nulled in onDestroyView; every use
     * goes through ?. so calls without a view are skipped.
     */
    private var adapterDelegate: IMCAdapterDelegate? = null
    
    /**
     * 自己控制弹窗的展示
     */
    private val dialogDelegate = lazy {
        // Kotlin lazy caches the first result, so if activity is null on first access, null is
        // kept and this instance never shows these dialogs.
        activity?.let { IMCDialogController(it) }
    }

    /**
     * Shared refresh path for pull to refresh, onPreCreateView, onResume with needRefresh and the
     * listed bus messages; onInvisible calls fetchData with true instead.
     */
    private fun refreshData() {
        //开始计时
        loadTimingReporter.prepare()
        viewModel.fetchData(false)
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // The attachToParent argument is ignored and false is always passed; the binding is cached
        // in a lateinit field, so reading it before this runs throws.
        return FragmentIndividualMerchantCenterBinding.inflate(
            inflater,
            container,
            false
        ).also {
            binding = it
        }
    }

    override fun initView() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        // Observers use the fragment itself as lifecycle owner, not viewLifecycleOwner, so they
        // live until the fragment is destroyed.
        viewModel.pageResult.observeLoadResult(this, {
            onRetry()
        }, {
            // Success path: 1 marks data served from cache and 0 otherwise, and the recycler view
            // is handed to the reporter.
            loadTimingReporter.attach(if (it.isCache) 1 else 0, binding.recyclerView)
            //加载完成
            onLoadMore()
        }) {
            // Failure path: the reporter records the error first, then the message is shown and
            // two events are logged, with a null msg logged as an empty string.
            loadTimingReporter.onError(SimpleErrorMsg<Any>(it.code, it.msg))
            onRefresh2()
            ToastUtils.show(it.msg)
            //统计
            BM.mall().apply {
                sectionType.set("network")
                logMap("mall_merchant_http_error", mapOf(
                    "url" to "saleInfo/newAppMerchantCenter",
                    "errorCode" to it.code.toString(),
                    "errorMsg" to (it.msg ?: "")
                ))
            }
            BM.mall().apply {
                logMap("mall_merchant_center_mainAPIError", mapOf(
                    "errorCode" to it.code.toString(),
                    "errorMsg" to (it.msg ?: ""))
                )
            }
        }
        observeLoadStatus(viewModel.loadStatus, this) {
            adapterDelegate?.exposureHelper?.startExposure(true)
            //结束下拉刷新
            binding.smartLayout.A(false)
        }
        viewModel.modelLiveData.observe(this) {
            // Each emission is a pair of the model and a flag telling whether it came from an
            // identity switch.
            val (modelData, refreshFromSwitch) = it

            modelData?.let { model ->
                //动画已经播完 或者需要预加载  直接渲染
                modelLoaded = true
                // Example: needPreLoad false and no animation finish yet means nothing is built
                // here, and the event builds later; needPreLoad defaults to true when the argument
                // is missing.
                if (needPreLoad || animFinished) {
                    adapterDelegate?.buildItems(model)
                }
                // Dialogs run only for refreshes not caused by a switch, and isFirst is cleared
                // once the sequence callback fires.
                if (!refreshFromSwitch) {
                    //自己控制弹窗的展示
                    dialogDelegate.value?.showDialogsSequentially {
                        viewModel.globalStatus.isFirst = false
                    }
                }
            }
        }
        //身份切换
        viewModel.switchLiveData.observe(this) {
            //修改记录切换状态
            MmkvUtils.put(
                false,
                "key_merchant_switch_state_" + ServiceLocator
                    .getAccountService().getUserId().orEmpty(),
                null
            )

            // Fires after the stored switch flag for the current user is cleared.
            SensorTracker.track(
                "trade_seller_block_click",
                "309",
                "4250",
                ArrayMap<String, Any?>(8).apply {
                    put("button_title", "切换买家版")
                }
            )
        }
        binding.smartLayout.B = true
        //禁用列表的上拉加载
        binding.smartLayout.s(false)
        //刷新的时候文字的颜色
        activity?.let {
            // Colour is resolved only while attached to an activity.
            binding.smartLayout.setPrimaryColor(ContextCompat.getColor(it, 2131099786))
        }

        // Pull to refresh goes through refreshData, so each manual refresh is also timed.
        binding.smartLayout.setDuRefreshListener { refreshData() }

        activity?.let {
            // Casts the host to AppCompatActivity, so a host of another type throws
            // ClassCastException.
            adapterDelegate = IMCAdapterDelegate(
                it as AppCompatActivity,
                viewLifecycleOwner,
                binding.recyclerView,
                moduleAdapter
            )
        }
        //设状态栏高度的padding
        binding.contentLayout.setPadding(0, if (viewModel.fromMine) StatusBarUtil.getStatusBarHeight(
            context) else 0, 0, 0)
    }

    override fun onPreCreateView() {
        // Starts the first fetch before the view exists, so timing covers view creation.
        refreshData()
    }

    override fun onInvisible() {
        loadTimingReporter.prepare()
        // Also restarts timing, but requests with true rather than false.
        viewModel.fetchData(true)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        activity?.let {
            // A blacklisted device is never large; otherwise the white list, a brand-specific
            // check or the generic isLargeScreen fallback can mark it large.
            val device = Build.DEVICE
            var isLargeScreen = false
            if (!FoldDisplayUtils.largeScreenBlackList.contains(device)) {
                val brand = Build.BRAND
                val manufacturer = Build.MANUFACTURER
                // 按机型列表和厂商判断是否为大屏设备
                val matched = when {
                    FoldDisplayUtils.largeScreenWhiteList.contains(device) -> true
                    "xiaomi".equals(brand, ignoreCase = true) -> FoldDisplayUtils.isSystemPropertyTablet()
                    "xiaomi".equals(manufacturer, ignoreCase = true) -> FoldDisplayUtils.isSystemPropertyTablet()
                    "HUAWEI".equals(brand, ignoreCase = true)
                        || "HUAWEI".equals(manufacturer, ignoreCase = true) -> FoldDisplayUtils.isHuaweiTablet()
                    brand.equals("OPPO", ignoreCase = true)
                        || brand.equals("OnePlus", ignoreCase = true)
                        || brand.equals("realme", ignoreCase = true) -> FoldDisplayUtils.isOppoTablet()
                    "vivo".equals(brand, ignoreCase = true) -> FoldDisplayUtils.isVivoTablet()
                    "samsung".equals(brand, ignoreCase = true)
                        || "HUAWEI".equals(manufacturer, ignoreCase = true) -> FoldDisplayUtils.isSystemPropertyTablet()
                    "Lenovo".equals(brand, ignoreCase = true) -> {
                        // A Lenovo device matches only when its model string contains TB.
                        val model = Build.MODEL
                        "Lenovo".equals(brand, ignoreCase = true) && model.contains("TB")
                    }
                    else -> false
                }
                // Example: a vivo device whose isVivoTablet is false still counts as large if
                // FoldDisplayUtils.isLargeScreen returns true.
                if (matched || FoldDisplayUtils.isLargeScreen(it)) {
                    isLargeScreen = true
                }
            }
            // Only computed while an activity is attached; the result goes to globalStatus for its
            // observers.
            viewModel.globalStatus.configurationChangedLiveData.setValueIfChanged(isLargeScreen)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // View model data is cleared only when the fragment itself is destroyed, not when its view
        // is.
        viewModel.clearData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapterDelegate = null
    }

    override fun onEvent(event: SCEvent) {
        // Events arriving after the fragment is no longer alive are dropped.
        if (this.isFragmentAlive().not()) return
        if (event is MessageEvent) {
            if (event.message == "MSG_MERCHANT_APPLY_SUCCESS"
                || event.message == "MSG_MERCHANT_APPLY_DEPOSIT"
                || event.message == "RECEIVE_COUPON_SUCCESS"
                || event.message == "VIOLATION_PAYMENT_FINISH"
                || event.message == "SIGN_OUT_APPLY_SUCCESS"
                || event.message == "SIGN_IN_TASK_SUCCESS"
            ) {
                if (event.message == "RECEIVE_COUPON_SUCCESS") {
                    // Coupon success refreshes after 2000 ms; the other listed messages refresh at
                    // once.
                    runDelayed(2000) {
                        refreshData()
                    }
                } else {
                    refreshData()
                }
            }
            if (event.message == "message_event_protocol_sign_dialog"
                || event.message == "message_event_app_update_dialog"
            ) {
                activity?.let {
                    // Both dialog messages reset the stored switch flag and show a toast, but only
                    // while an activity is attached.
                    val text =
                        if (event.message == "message_event_protocol_sign_dialog") "未签署当前协议将切换回原有我tab页面"
                        else "由于产品更新，当前页面将切换回原有我tab页面"
                    //修改记录切换状态
                    MmkvUtils.put(
                        false,
                        "key_merchant_switch_state_" + ServiceLocator
                            .getAccountService().getUserId().orEmpty(),
                        null
                    )
                    ToastUtils.show(text)
                }
            }
            // Same reset of the switch flag, without a toast.
            if (event.message == "message_event_change_mine_tab") {
                //修改记录切换状态
                MmkvUtils.put(
                    false,
                    "key_merchant_switch_state_" + ServiceLocator
                        .getAccountService().getUserId().orEmpty(),
                    null
                )
            }
            if (event.message == "Seller_Anim_Finish") {
                //动画播完了
                animFinished = true
                // Second half of the render gate: if the model already arrived, build now;
                // otherwise the model observer builds on arrival because animFinished is now true.
                if (modelLoaded) {
                    viewModel.modelData?.let {
                        adapterDelegate?.buildItems(it)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, which sets it back to true.
        viewModel.fragmentResume.value = false
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the timed span includes creation itself.
        loadTimingReporter.start()
        super.onCreate(savedInstanceState)
        BM.mall().logMap("mall_merchant_center", emptyMap())
        // A missing from_mine argument counts as false; when true, the per-user switch flag is
        // stored as true, the opposite of the resets elsewhere.
        viewModel.fromMine = this.arguments?.getBoolean("from_mine") ?: false
        if (viewModel.fromMine) {
            MmkvUtils.put(
                true,
                "key_merchant_switch_state_" + ServiceLocator.getAccountService().getUserId().orEmpty(),
                null
            )
        }
    }



    class LoadTimingReporter : CashierLoadCallback() {
        /**
         * Logs total duration and success, with the prepare, request and layout phases as strings.
         */
        override fun onLoadResult(result: CashierLoadCallback.CashierLoadResult) {
            //打点
            BM.mall().logWithDuration(
                "merchant_center_load",
                result.totalDuration,
                result.isSuccess,
                mapOf(
                    "prepareDuration" to result.prepareDuration.toString(),
                    "requestDuration" to result.requestDuration.toString(),
                    "layoutDuration" to result.layoutDuration.toString()
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.fragmentResume.value = true
        // Checked on every resume, so a pending refresh also runs when returning to the page.
        if (viewModel.needRefresh) {
            refreshData()
        }
        SensorTracker.track(
            "trade_seller_central_pageview", "309", "",
            android.util.ArrayMap<String, Any?>(8).apply {
                // referrer_source is 1 when opened from mine and 2 otherwise.
                put("referrer_source", if (viewModel.fromMine) "1" else "2")
            })
        // Status bar styling depends on fromMine, matching the top padding added in initData.
        StatusBarUtil.setStatusBarDarkModeIfPresent(activity, viewModel.fromMine)
        if (viewModel.fromMine) {
            StatusBarUtil.setStatusBarColorWithAlpha(
                activity,
                ContextCompat.getColor(requireActivity(), 2131100754),
                0
            )
        }
    }

    companion object
}
