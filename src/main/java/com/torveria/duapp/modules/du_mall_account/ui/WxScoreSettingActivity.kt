/*
 * Shows a settings screen with one or two pay-after tabs, WX_PAY and ALI_PAY, built from data that
 * WxScoreViewModel loads. initView2 asks the view model to fetch, and the scoreLoadStatus observer
 * set up in initData turns each result into page state. On success it orders the tabs, refills
 * PayAfterSettingFragmentAdapter and binds the tab layout to the ViewPager2; when there is nothing
 * to show or loading failed it shows the placeholder error through onRefresh2. Every reload goes
 * back through initView2, whether it comes from onLeaveForeground, the two EventBus handlers or
 * the error state's retry, so the one observer handles all results. On the first successful load
 * only, a finance stage dialog may be opened through FinancialStageKit and an exposure event
 * tracked.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.reflect.TypeToken
import com.torveria.duapp.common.extension.isActivityAlive
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.applyLargeScreenLayout
import com.torveria.duapp.modules.du_mall_account.databinding.ActivityMaWxScoreSettingBinding
import com.torveria.duapp.modules.du_mall_account.model.wx.PayAfterSettingTabModel
import com.torveria.duapp.modules.du_mall_account.model.wx.PayAfterTypeEnum
import com.torveria.duapp.modules.du_mall_account.model.wx.WxScoreLoadStatus
import com.torveria.duapp.modules.du_mall_account.model.wx.WxScoreSettingSourceEnum
import com.torveria.duapp.modules.du_mall_account.view.wx.PayAfterSettingFragmentAdapter
import com.torveria.duapp.modules.du_mall_account.viewmodel.WxScoreViewModel
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.observeSafely
import com.torveria.duapp.modules.du_mall_common.extension.runDelayed
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import event.bind.ApplyAndBindResultEvent
import com.torveria.duapp.modules.financialstagesdk.eventbus.ApplyResultCloseEvent
import finance.StageFinanceReporter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/pay/WxScoreSetting")
class WxScoreSettingActivity : BaseLeftBackActivity() {

    /**
     * Assigned in createViewBinding; as a lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMaWxScoreSettingBinding
    /**
     * Created at the end of initData; while it is null, the safe calls in the observer skip the
     * tab refill.
     */
    private var tabAdapter: PayAfterSettingFragmentAdapter? = null
    /**
     * Shown by onRefresh2. Only a FAILED status writes it, so an empty or missing model shows
     * whatever message it last held, which is empty on the first load.
     */
    private var errorMessage = ""
    private val viewModel by viewModels<WxScoreViewModel>()
    /**
     * Makes the finance dialog logic run once per activity instance; later reloads that succeed
     * skip it.
     */
    private var financeBannerShown = false

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // Inflated without attaching to the container, and the binding is returned for the base
        // class to use.
        binding = ActivityMaWxScoreSettingBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Defers the large-screen layout by 1 ms and applies it only while the activity is still
        // alive, since the delayed block can run after it has started finishing.
        runDelayed(1L) {
            val viewPager = binding.viewPager
            if (isActivityAlive()) {
                viewPager.applyLargeScreenLayout()
            }
        }
    }

    override fun initView2() {
        // Single entry for the first load and every reload; results come back through
        // scoreLoadStatus, not through a return value.
        viewModel.fetchScoreSettingData()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // Same deferred large-screen adjustment as onConfigurationChanged, applied for the first
        // layout.
        runDelayed(1L) {
            val viewPager = binding.viewPager
            if (isActivityAlive()) {
                viewPager.applyLargeScreenLayout()
            }
        }

        viewModel.scoreLoadStatus.observeSafely(this) {
            when (it.status) {
                WxScoreLoadStatus.LoadStatus.LOADING -> onRetry()
                WxScoreLoadStatus.LoadStatus.SUCCESS -> {
                    onLoadMore()
                    val scoreSettingModel = viewModel.scoreSettingModel
                    // A success without a model is handled like a failure and shows the error
                    // state.
                    if (scoreSettingModel == null) {
                        onRefresh2()
                    } else {
                        val payTypeList = mutableListOf<PayAfterSettingTabModel>()
                        val wxViewModel = scoreSettingModel.setRepayOrderData
                        val aliViewModel = scoreSettingModel.aliRepayOrderData
                        if (wxViewModel != null || aliViewModel != null) {
                            val wxPayAfterModel = PayAfterSettingTabModel(
                                tabType = PayAfterTypeEnum.WX_PAY.type,
                                tabTitle = wxViewModel?.tabTitle ?: "",
                                tabIndex = wxViewModel?.tabIndex
                            )
                            val aliPayAfterModel = PayAfterSettingTabModel(
                                tabType = PayAfterTypeEnum.ALI_PAY.type,
                                tabTitle = aliViewModel?.tabTitle ?: "",
                                tabIndex = aliViewModel?.tabIndex
                            )
                            // With both sides present, only the WX tabIndex decides the order:
                            // tabIndex 1 gives [ALI, WX], while 0 or null gives [WX, ALI]. The ALI
                            // tabIndex is copied into its model but not consulted here.
                            if (wxViewModel != null && aliViewModel != null) {
                                if (wxViewModel.tabIndex == 1) {
                                    payTypeList.add(aliPayAfterModel)
                                    payTypeList.add(wxPayAfterModel)
                                } else {
                                    payTypeList.add(wxPayAfterModel)
                                    payTypeList.add(aliPayAfterModel)
                                }
                            } else {
                                // With one side present only its tab is added; if both are null
                                // the list stays empty and the error state is shown below.
                                if (wxViewModel != null) {
                                    payTypeList.add(wxPayAfterModel)
                                } else {
                                    payTypeList.add(aliPayAfterModel)
                                }
                            }
                        }
                        if (payTypeList.isEmpty()) {
                            onRefresh2()
                        } else {
                            // Replaces the adapter's list in place and then notifies a full
                            // change; tab titles are read from payTypeList by position, so both
                            // must keep the same order.
                            tabAdapter?.tabModels?.apply {
                                clear()
                                addAll(payTypeList)
                            }
                            tabAdapter?.notifyDataSetChanged()
                            binding.tabLayout.setupWithViewPager2(binding.viewPager) { tab, position ->
                                tab.text = payTypeList[position].tabTitle
                            }
                            // The tab strip is shown only when there are two tabs; a single tab
                            // hides it.
                            binding.tabLayout.visibility =
                                if (payTypeList.size > 1) View.VISIBLE else View.GONE
                        }
                        // 金融专场弹窗只在首次加载成功时处理
                        if (!financeBannerShown) {
                            // Set before any condition is checked, so even when WX data is missing
                            // or the checks fail, the dialog is not considered again on later
                            // loads.
                            financeBannerShown = true
                            // 展示微信免密代扣的金融专场
                            wxViewModel?.run {
                                setRepayOrder?.run {
                                    // The dialog needs a sign flag from either source plus
                                    // showFinanceBanner. With popupStageLayer true, it opens
                                    // whenever isStageOpened is not true, with payResult set by
                                    // whether the source is PAY_SUCCESS. Otherwise it opens only
                                    // for the PAY_SUCCESS source, with payResult true; any other
                                    // source shows nothing.
                                    if (scoreSettingModel.isSign == true || wxViewModel.wxCreditData?.isWxSign == true) {
                                        // 微信免密代扣签约
                                        if (wxViewModel.showFinanceBanner) {
                                            if (scoreSettingModel.popupStageLayer == true) {
                                                // zoneId弹层样式
                                                if (isStageOpened != true) {
                                                    showFinanceDialog(viewModel.source == WxScoreSettingSourceEnum.PAY_SUCCESS.source)
                                                }
                                            } else if (viewModel.source == WxScoreSettingSourceEnum.PAY_SUCCESS.source) {
                                                // 来自支付成功页
                                                if (isSetedStageFirst == true) {
                                                    if (isStageOpened != true) {
                                                        showFinanceDialog(true)
                                                    }
                                                } else {
                                                    if (isStageOpened != true) {
                                                        showFinanceDialog(true)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                WxScoreLoadStatus.LoadStatus.FAILED -> {
                    // A null msg leaves an empty message in the error state.
                    errorMessage = it.msg?.message.orEmpty()
                    onRefresh2()
                }
                else -> {}
            }
        }
        // The adapter is attached after the observer is registered.
        tabAdapter = PayAfterSettingFragmentAdapter(this)
        binding.viewPager.adapter = tabAdapter
        binding.tabLayout.setVp2SelectTabSmoothScroll(true)
    }

    override fun onRefresh2() {
        // The error state's retry action calls initView2, which refetches, and the observer then
        // rebuilds or re-shows this state.
        binding.placeholderLayout.showErrorState(
            errorMessage,
            getStringRes(2131755753)
        ) {
            initView2()
        }
    }

    private fun showFinanceDialog(payResult: Boolean) {
        // payResult selects one of two zone ids; the same id goes to both the stage query and the
        // tracking event.
        val zoneId = if (payResult) "jw-22e" else "jw-22b"
        // Read from the view model's current value, so it is null when no model has been posted,
        // and null then flows into the parse and the query.
        val financeInfo = viewModel.scoreModelLivedata.value?.financeInfo
        // financeInfo json 转 map
        StageFinanceReporter.reportStageFinanceInfo("beforeToMap", financeInfo, null)
        // Parses the JSON string into Map<String, Any>. The reporter is called before and after
        // parsing with the raw string and the parsed result.
        val financeInfoMap: Map<String, Any>? = GsonHelper.fromJson(
            financeInfo,
            object : TypeToken<Map<String, Any>>() {}.type,
            "StageFinanceInfoJson"
        )
        StageFinanceReporter.reportStageFinanceInfo("afterToMap", financeInfo, financeInfoMap)
        // Opens the stage query for this activity, passing the parsed map as buried params along
        // with the zone id.
        FinancialStageKit.queryStage(
            activity = this@WxScoreSettingActivity,
            buriedParam = financeInfoMap,
            businessFlag = true,
            zoneId = zoneId,
        )
        // The exposure event records the zone id and the raw financeInfo string, which is empty
        // when null.
        SensorTracker.track(
            "trade_order_pay_exposure",
            "2673",
            "7248",
            ViewHelper.createArrayMap(
                8,
                "finance_entrance",
                zoneId,
                "finance_info",
                viewModel.scoreModelLivedata.value?.financeInfo.orEmpty()
            )
        )
    }

    override fun onLeaveForeground() {
        // Refetches through initView2, in the same way as the event handlers below.
        initView2()
    }

    /**
     * Both subscribers are delivered on the main thread and ignore the event contents; each one
     * only triggers a refetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApplyAndBindResultEvent(event: ApplyAndBindResultEvent?) {
        initView2()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onApplyResultCloseEvent(event: ApplyResultCloseEvent?) {
        initView2()
    }

    override fun onResume() {
        super.onResume()
        // At most one sign-result check runs per resume, and the WX check wins when both flags are
        // set.
        if (viewModel.needCheckWxSignResult) {
            viewModel.checkWxScoreSignResult(this@WxScoreSettingActivity)
        } else if (viewModel.needCheckAliSignResult) {
            viewModel.checkAliScoreSignResult(this@WxScoreSettingActivity)
        }
    }

    companion object {
        const val NO_STATUS = 0
    }
}
