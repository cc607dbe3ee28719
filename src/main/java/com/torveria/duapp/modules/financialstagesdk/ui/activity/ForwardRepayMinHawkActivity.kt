/*
 * Hosts a HawkModuleView page whose launch arguments come from intent extras through ARouter
 * injection. initData logs those arguments, packs them into one JSON payload and places the card
 * in the binding's container. When the card's script sends a financePayAction event, the activity
 * builds a pre-confirm model, opens the payment selector through the configured risk task and
 * reports the action. A FinishForwardRepayEvent from EventBus posts a success event on the app bus
 * and closes the page. onCreate, onResume and onStart go through the weaver, which times each one
 * and calls back into the matching bridge method here.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.du_hawk.HawkModuleView
import com.torveria.duapp.modules.financialstagesdk.BindCardOrigin
import com.torveria.duapp.modules.financialstagesdk.QuickBindSource
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsMinAllRepayHawkBinding
import com.torveria.duapp.modules.financialstagesdk.eventbus.FsSCEvent
import com.torveria.duapp.modules.financialstagesdk.model.FinishForwardRepayEvent
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepayPreConfirmModel
import com.torveria.duapp.modules.financialstagesdk.utils.HawkLogUtils
import com.torveria.duapp.modules.financialstagesdk.utils.extension.FinanceViewExt
import com.torveria.duapp.modules.router.model.PaySelectorDialogFinanceSourceModel
import event.bind.MinRepayAllSuccessEvent
import events.EventDispatcher as AppEventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered with ARouter under this path, and the generated injector fills the Autowired fields
 * below from the launching intent's extras.
 */
@Route(path = "/financial_stage/ForwardRepayMinHawkActivity")
class ForwardRepayMinHawkActivity:BaseCoreActivity() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Each Autowired field stays null unless the intent carries a string extra under the same
     * name. Null values become empty strings only where they are logged or passed to the card.
     */
    @Autowired(name = "appKey")
    @JvmField
    var appKey: String? = null

    @Autowired(name = "path")
    @JvmField
    var path: String? = null

    @Autowired(name = "bizOrderNo")
    @JvmField
    var bizOrderNo: String? = null

    @Autowired(name = "loanApplyNo")
    @JvmField
    var loanApplyNo: String? = null

    @Autowired(name = "fundChannelCode")
    @JvmField
    var fundChannelCode: String? = null

    //资方订单号
    @Autowired(name = "fundLoanApplyNo")
    @JvmField
    var fundLoanApplyNo: String? = null

    /**
     * Assigned in createViewBinding and must already be set when initData reads hawkContainer.
     */
    lateinit var binding: ActivityFsMinAllRepayHawkBinding

    /**
     * Must be assigned by initData before onResumeHawk runs, because reading an unset lateinit
     * throws.
     */
    lateinit var hawkView: HawkModuleView

    override fun createViewBinding(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): ViewBinding {
        // The attachToParent argument is ignored, and false is always passed.
        binding = ActivityFsMinAllRepayHawkBinding.inflate(inflater, group, false)
        return binding
    }

    override fun initView() {
    }

    override fun initData(bundle: Bundle?) {
        // All launch arguments are logged before anything is built, with any null argument sent as
        // an empty string.
        HawkLogUtils.sendHawkLog(path ?: "", loanApplyNo ?: "", bizOrderNo ?: "", fundLoanApplyNo ?: "", fundChannelCode ?: "")
        val key = appKey ?: ""
        // Shadows the field with a null-free local copy. The field itself keeps its null.
        val path = this.path ?: ""
        // Only bizIdentity gets an empty-string fallback, used when no bizIdentity is configured.
        // The ids go in as they are, so a null id is serialized however GsonHelper treats nulls.
        // firstLoad "Y" and isRepayAll true are fixed for this page.
        val bindParams = GsonHelper.toJson(mapOf(
            "bizIdentity" to (FinancialStageKit.config.bizIdentity?.bizName ?: ""),
            "loanApplyNo" to loanApplyNo,
            "fundLoanApplyNo" to fundLoanApplyNo,
            "bizOrderNo" to bizOrderNo,
            "fundChannelCode" to fundChannelCode,
            "firstLoad" to "Y",
            "isRepayAll" to true,
        ))
        val params = Bundle()
        params.putString("appKey", key)
        params.putString("path", path)
        params.putString("params", bindParams)
        // The card fills the container's width, and its height follows its content.
        params.putInt("width", ViewGroup.LayoutParams.MATCH_PARENT)
        params.putInt("height", ViewGroup.LayoutParams.WRAP_CONTENT)
        hawkView = HawkModuleView(this, null, 0, params)
        FinanceViewExt.addView(binding.hawkContainer, hawkView, true, true)
        // Events of any other type are ignored, and so is a financePayAction without a params
        // object.
        hawkView.setJsEventCallback { data ->
            if (data.optString("type") == "financePayAction") {
                data.optJSONObject("params")?.let {
                    // Following the optString and optInt defaults, a missing repayApplyNo or
                    // paymentInstructionNo reads as an empty string and a missing typeId reads as
                    // 0.
                    val model = RepayPreConfirmModel(
                        it.optString("repayApplyNo"),
                        it.optString("paymentInstructionNo"),
                        it.optInt("typeId")
                    )
                    // If no riskTask is configured, no selector opens, but the report below still
                    // fires. The selector gets the type and instruction number, a JSON source
                    // title, a source model marked as finance-stage repay with the fund channel, a
                    // result callback holding this model, and a dismiss listener.
                    FinancialStageKit.config.riskTask?.showPaySelector(this, model.typeId, model.paymentInstructionNo,
                        GsonHelper.toJson(mapOf("prior_page_source_title" to "\u4f73\u7269\u5206\u671f\u6700\u4f4e\u8fd8\u5168\u989d\u7ed3\u6e05")),
                        PaySelectorDialogFinanceSourceModel(
                            QuickBindSource.SOURCE_FINANCE_STAGE.source,
                            BindCardOrigin.ORIGIN_REPAY.origin,
                            null,
                            null,
                            fundChannelCode,
                            null),
                        RepayAllResultCallback(this, model),
                        RepayDismissListener())
                    // Reports the selector opening under mall_cashier_float_repay. typeId is sent
                    // as text, so typeId 3 becomes "3", and a null instruction number is sent as
                    // an empty string.
                    FinancialStageKit.config.soLoadTask?.onSuccess("mall_cashier_float_repay",
                        mapOf("String1" to "2", "String2" to (model.paymentInstructionNo ?: ""), "Int1" to model.typeId.toString()))
                }
            }
        }
    }

    /**
     * Returning true asks the base activity to register this page on EventBus, and onEvent relies
     * on that registration.
     */
    override fun shouldRegisterEventBus() = true

    /**
     * Delivered on the main thread, so the page can be finished directly from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(action: FsSCEvent) {
        // Other FsSCEvent subtypes are ignored.
        if (action is FinishForwardRepayEvent) {
            // The success event goes out on the app-wide bus before the page finishes.
            AppEventBus.getDefault().post(MinRepayAllSuccessEvent())
            // Passes this class name and the calling method name to the activity hook before
            // finish runs.
            ActivityAop.onPreFinish(this,
                "com.torveria.duapp.modules.financialstagesdk.ui.activity.ForwardRepayMinHawkActivity", "onEvent")
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The real base onCreate runs inside the weaver through onCreateBase, so that creation can
        // be timed.
        ForwardRepayMinHawkActivityWeaver.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        ForwardRepayMinHawkActivityWeaver.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        ForwardRepayMinHawkActivityWeaver.ActivityMethodWeaver_onStart(this)
    }

    /**
     * Bridge that lets the static weaver helper reach the base onCreate, which it cannot call as
     * super itself.
     */
    fun onCreateBase(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    // the hawk card is told about every resume of the page
    fun onResumeHawk() {
        // The base resume runs first, and the card is notified after it.
        super.onResume()
        hawkView.onResume()
    }

    /**
     * Bridge that lets the weaver run the base onStart.
     */
    fun onStartBase() {
        super.onStart()
    }
}
