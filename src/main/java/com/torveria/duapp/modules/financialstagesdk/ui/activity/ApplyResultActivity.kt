package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.applystatus.FinancialStageFacade
import app.bindcard.FinanceRouter
import app.resource.ResourceStrings
import events.EventDispatcher
import com.torveria.duapp.common.utils.StatusBarUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.google.gson.reflect.TypeToken
import com.torveria.duapp.common.exposure.DuExposureHelper
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.modules.du_mall_address.activity.DismissDialogListener
import com.torveria.duapp.modules.financialstagesdk.BindCardOrigin
import com.torveria.duapp.modules.financialstagesdk.StageOcrFinanceSource
import com.torveria.duapp.modules.financialstagesdk.StageOcrType
import com.torveria.duapp.modules.financialstagesdk.cashloan.api.CashLoanPageLauncher
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.FinanceCashLoanExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsStageApplyReslutBinding
import com.torveria.duapp.modules.financialstagesdk.helper.ApplyAuthMallBindBankCardHelper
import com.torveria.duapp.modules.financialstagesdk.helper.floating.BaseCoreFloatingActivity
import com.torveria.duapp.modules.financialstagesdk.helper.floating.FinanceFloatingHelper
import com.torveria.duapp.modules.financialstagesdk.helper.floating.FloatingRatioHeightContainer
import com.torveria.duapp.modules.financialstagesdk.model.ApplyStatusInfo
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
import com.torveria.duapp.modules.financialstagesdk.ui.adapter.ApplyResultAdapter
import com.torveria.duapp.modules.financialstagesdk.ui.view.app_result.OnCancelListener
import com.torveria.duapp.modules.financialstagesdk.ui.view.app_result.OnDismissListener
import com.torveria.duapp.modules.financialstagesdk.ui.view.app_result.OnRetryListener
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.ApplyResultViewModel
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils
import com.torveria.duapp.modules.financialstagesdk.utils.JwDeviceUtils
import com.torveria.duapp.modules.financialstagesdk.utils.StatusBarUtils
import event.BackPressedEvent
import event.FinishEvent
import api.model.SimpleErrorMsg
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 分期进件申请结果页
 */
@Route(path = "/financial_stage/ApplyResultPage")
class ApplyResultActivity : BaseCoreFloatingActivity(), OnRetryListener, OnCancelListener, OnDismissListener {
    private lateinit var binding: ActivityFsStageApplyReslutBinding
    private var adapter: ApplyResultAdapter? = null
    private val viewModel by viewModels<ApplyResultViewModel>()
    private var financeInfo: String? = null
    private var backPressed = false

    override fun onRetry() {
        refreshStatus()
    }

    /**
     * This opens the ID upload page with the apply-result-supply type and source, passing the
     * current entrance and extra info.
     */
    override fun onDismiss() {
        startActivity(FinanceRouter.installmentUploadIdIntent(
            this,
            StageOcrType.TYPE_APPLY_RESULT_SUPPLY.type,
            StageOcrFinanceSource.FINANCE_SOURCE_APPLY_RESULT_SUPPLY.financeSource,
            viewModel.finance_entrance,
            extraInfoModelJsonStr = viewModel.extraInfoModelJsonStr
        ))
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // The layout is inflated unattached and the attachToRoot argument is ignored. The lateinit
        // binding must be assigned here, before setupStatusBar, initView or any callback reads it.
        binding = ActivityFsStageApplyReslutBinding.bind(inflater.inflate(R.layout.activity_fs_stage_apply_reslut, container, false))
        return binding
    }

    override fun createFloatingHelper(): FinanceFloatingHelper<*> {
        return floatingHelper
    }

    override fun onResume() {
        super.onResume()
        refreshStatus()
    }

    /**
     * This runs on every onResume and on retry. Once the view model holds data, it refreshes
     * quietly with a plain callback and keeps the toolbar title. On the first load, it uses the
     * core callback, whose business errors are shown in the placeholder layout.
     */
    private fun refreshStatus() {
        if (viewModel.hasData()) {
            FinancialStageFacade.getApplyStatus(viewModel.getPageScene(),
                "CREDIT_SUBMIT_PAGE", callback = object : BaseNetCallback<ApplyStatusInfo>(this) {
                    override fun onSuccess(data: ApplyStatusInfo?) {
                        super.onSuccess(data)
                        data?.let { handleApplyStatus(it, true) }
                    }
                })
        } else {
            FinancialStageFacade.getApplyStatus(viewModel.getPageScene(),
                "CREDIT_SUBMIT_PAGE", callback = object : BaseCoreListenerCallback<ApplyStatusInfo>(this,true){
                    override fun onSuccess(data: ApplyStatusInfo?) {
                        super.onSuccess(data)
                        data?.let { handleApplyStatus(it, false) }
                    }

                    override fun onBzError(errorMsg: SimpleErrorMsg<ApplyStatusInfo>?) {
                        super.onBzError(errorMsg)
                        binding.placeholderLayout.apply {
                            val errorString = errorMsg?.message ?: ""

                            // A network error gets the fixed network hint and refresh button text.
                            // Any other error shows the server message, or an empty string when
                            // there is none, alongside the system error hint.
                            val so = isNetError
                            val tv_hint = findViewById<TextView>(R.id.networkErrorHint)
                            val tv_but = findViewById<TextView>(R.id.networkErrorBt)
                            if (so) {
                                DismissDialogListener.setTwoResourceTexts(R.string.du_fs_network_error_hint, tv_hint,
                                    R.string.du_fs_net_error_refresh_hint, tv_but)
                            } else {
                                FinanceTextUtils.setLabelAndValue(tv_hint,errorString,R.string.du_fs_system_error_hint,tv_but)
                            }
                        }

                    }
                })
        }
    }


    /**
     * Registration depends on shouldRegisterEventBus returning true. Any FinishEvent closes this
     * page on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FinishEvent?) {
        finish()
    }

    private val floatingHelper: FinanceFloatingHelper<*> by lazy {
        FinanceFloatingHelper.create(this) {
            FloatingRatioHeightContainer(this, 0f)
        }
    }
    /**
     * The last financeInfo is kept for fqResultEntranceOpen.
     */
    private fun handleApplyStatus(info: ApplyStatusInfo, isRefresh: Boolean) {
        financeInfo = info.financeInfo
        viewModel.setApplyStatusInfo(info)
        binding.bgLoading.visibility = View.GONE
        binding.ivProduct.visibility = View.GONE
        // The title is chosen only on the first load, from the monthly flag, so refreshes never
        // change it.
        if (!isRefresh) {
            if (info.isMonthly()) {
                binding.toolbar?.title = ResourceStrings.getString(R.string.du_fs_result_monthly_apply_title)
            } else {
                binding.toolbar?.title = ResourceStrings.getString(R.string.du_fs_result_apply_title)
            }
        }
    }
    override fun shouldRegisterEventBus(): Boolean {
        return true
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    /**
     * On the jw-20 series, the base status bar is kept and a custom back icon with 10dp left
     * padding is added. Otherwise, the status bar is made translucent and proxyStatusBar is sized
     * to its height.
     */
    override fun setupStatusBar() {
        val isJW = JwDeviceUtils.isJw20Series(viewModel.finance_entrance)
        if (isJW) {
            super.setupStatusBar()
            binding.toolbar?.setNavigationIcon(R.drawable.du_stage_icon_order_back)
            binding.toolbar?.setPadding(DimenUtils.dpToPx(10),0,0,0)
        } else {
            StatusBarUtil.setFullScreenTranslucent(this, binding.toolbar)
            StatusBarUtils.setStatusBarDarkMode(window, false)
            StatusBarUtil.setHeightToStatusBar(binding.proxyStatusBar)
        }
    }

    override fun initView() {
        val isJW = JwDeviceUtils.isJw20Series(viewModel.finance_entrance)
        if (isJW) {
            binding.contentLayout.setBackgroundColor(Color.WHITE)
        } else {
            binding.contentLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.du_fs_info_bg))
            binding.toolbar?.run {
                // The icon is mutated first so the tint stays on this toolbar's copy and does not
                // reach other users of the same drawable.
                navigationIcon?.mutate()?.apply {
                    val color = ContextCompat.getColor(context, com.torveria.duapp.modules.financialstagesdk.R.color.fundui_fill_primary)
                    setTint(color)
                }
            }
            binding.toolbar?.setTitleTextColor(Color.BLACK)
            binding.toolbar?.setBackgroundColor(Color.TRANSPARENT)
            binding.proxyStatusBar.setBackgroundColor(Color.TRANSPARENT)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = ApplyResultAdapter()
        adapter!!.statisticsEnabled = true
        adapter!!.setExposureHelper(DuExposureHelper(this),null)
        binding.recyclerView.adapter = adapter
        // The list is tied to this activity's lifecycle, and each emitted list replaces the
        // adapter items.
        viewModel.getDataList().observe(
            this, Observer { datas -> adapter?.setItems(datas) }
        )
    }

    /**
     * When financeInfo is absent or fails to parse into a map, an empty map is sent instead of
     * null.
     */
    /** The loan guide's tap (OnCancelListener) opens the cash loan entrance. */
    override fun onCancel() = fqResultEntranceOpen()

    fun fqResultEntranceOpen() {
        val typeToken = object : TypeToken<Map<String?, Any?>?>() {}.type
        val financeInfoMap = GsonHelper.parseJson(
            financeInfo,
            typeToken,
            "GsonHelper_fromJson"
        ) as Map<String, Any>?
        val financeEntrance = viewModel.getFinanceEntrance()
        val extraInfoModel = FinanceCashLoanExtraInfoModel(
            isFromApplyResult = true,
            financeInfo = financeInfoMap ?: emptyMap()
        )
        CashLoanPageLauncher.queryConsumerProcessStatus(
            this,
            financeEntrance = financeEntrance,
            extraInfoStr = extraInfoModel.toJsonString()
        )
    }

    override fun onRetry2() {
        ApplyAuthMallBindBankCardHelper(this, BindCardOrigin.ORIGIN_LOAN.origin, viewModel.extraInfoModelJsonStr).queryActiveProcessNode(null)
    }


    override fun onBackPressed() {
        EventDispatcher.getDefault().post(BackPressedEvent())
        // The flag is set before super.onBackPressed() finishes the page, so onDestroy does not
        // post a second BackPressedEvent.
        backPressed = true
        super.onBackPressed()
    }

    /**
     * A BackPressedEvent is posted here only if onBackPressed has not already posted one. The
     * first check covers every entrance except the six listed codes. The second adds back "jw-20"
     * and "jw-20-01", so in the end only "jw-06c", "jw-24", "jw-25" and "jw-24-01" skip the event.
     */
    override fun onDestroy() {
        if (!backPressed &&
            viewModel.finance_entrance != "jw-20" &&
            viewModel.finance_entrance != "jw-20-01" &&
            viewModel.finance_entrance != "jw-06c" &&
            viewModel.finance_entrance != "jw-24" &&
            viewModel.finance_entrance != "jw-25" &&
            viewModel.finance_entrance != "jw-24-01"
        ) {
            EventDispatcher.getDefault().post(BackPressedEvent())
        }

        if (!backPressed &&
            (viewModel.finance_entrance == "jw-20" || viewModel.finance_entrance == "jw-20-01")
        ) {
            EventDispatcher.getDefault().post(BackPressedEvent())
            backPressed = true
        }
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
