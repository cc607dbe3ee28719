/*
 * Shows the installment detail of one order as a list built from a single InstallmentFacade fetch.
 * initData reads the four request keys from the intent and sets up the RecyclerView and its
 * adapter. initView fetches the data and fills the adapter. It runs again on retry, on a
 * RepaySuccessEvent, and when a new intent brings a different orderId. A failed fetch updates the
 * placeholder layout's texts and reports an error event. A successful fetch rebuilds the whole
 * adapter list in a fixed order. The lifecycle callbacks pass through
 * InstallmentDetailActivity_boostWeave for timing before reaching the base class.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.applystatus.InstallmentFacade
import com.melnetec.seller.R
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.modules.du_mall_address.activity.DismissDialogListener
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsInstallmentDetailBinding
import com.torveria.duapp.modules.financialstagesdk.eventbus.FsSCEvent
import com.torveria.duapp.modules.financialstagesdk.model.InstallmentItem
import com.torveria.duapp.modules.financialstagesdk.model.InstallmentResult
import com.torveria.duapp.modules.financialstagesdk.model.LoanContractsInfo
import com.torveria.duapp.modules.financialstagesdk.model.RepaySuccessEvent
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback
import com.torveria.duapp.modules.financialstagesdk.ui.adapter.InstallmentDetailAdapter
import com.torveria.duapp.modules.financialstagesdk.utils.StatusBarUtils
import api.model.SimpleErrorMsg
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InstallmentDetailActivity : BaseCoreActivity() {
    var binding: ActivityFsInstallmentDetailBinding? = null
    /**
     * The four lateinit request keys are only assigned in initData, and initView reads all four.
     * Calling initView before initData therefore throws UninitializedPropertyAccessException.
     */
    lateinit var orderId: String
    lateinit var loanApplyNo: String
    lateinit var payLogNum: String
    lateinit var fundChannelCode: String
    private var adapter: InstallmentDetailAdapter? = null
    public override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        binding = ActivityFsInstallmentDetailBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * The retry action repeats the full fetch with the stored keys.
     */
    public override fun onRetry() {
        initView()
    }

    /**
     * EventBus delivers this on the main thread because shouldRegisterEventBus returns true. Only
     * RepaySuccessEvent triggers a refetch, and every other FsSCEvent is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FsSCEvent) {
        if (event is RepaySuccessEvent) {
            initView()
        }
    }

    /**
     * A reused instance refetches only when the new intent has an orderId that differs from the
     * stored one. loanApplyNo, payLogNum and fundChannelCode keep their earlier values even if the
     * new intent carries others.
     */
    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val orderId = intent?.getStringExtra("orderId")
        if (orderId != null && this.orderId != orderId) {
            this.orderId = orderId
            initView()
        }
    }

    public override fun shouldRegisterEventBus(): Boolean {
        return true
    }

    public override fun initView() {
        InstallmentFacade.getInstallmentDetailData(
            orderId,
            loanApplyNo,
            payLogNum,
            fundChannelCode,
            object : BaseCoreListenerCallback<InstallmentResult>(this@InstallmentDetailActivity, true) {
                override fun onBzError(simpleErrorMsg: SimpleErrorMsg<InstallmentResult>?) {
                    super.onBzError(simpleErrorMsg)
                    if (simpleErrorMsg != null) {
                        // Error code 75004 switches the screen to the empty view and shows the
                        // server message. The error reporting and text setup below still run for
                        // this code.
                        if (simpleErrorMsg.code == 75004) {
                            binding!!.placeholderLayout.setEmptyContent(simpleErrorMsg.msg)
                            showEmptyView()
                        }
                    }
                    // Every business error is reported under the key
                    // "finance_installment_detail_error". A null error message is sent as the code
                    // "null" and the message "".
                    FinancialStageKit.config.soLoadTask?.onSuccess(
                        "finance_installment_detail_error",
                        mapOf(
                            "String1" to simpleErrorMsg?.code.toString(),
                            "String2" to (simpleErrorMsg?.msg ?: "")
                        )
                    )
                    val placeholderLayout = binding!!.placeholderLayout
                    val errorMsg = simpleErrorMsg?.msg ?: ""
                    // This reads the callback's own isNetError, not a property of the activity. A
                    // network error sets fixed resource texts on both views, and any other error
                    // shows the server message in the hint.
                    val isNetError = this.isNetError
                    val hintView = placeholderLayout.findViewById<TextView>(R.id.networkErrorHint)
                    val buttonView = placeholderLayout.findViewById<TextView>(R.id.networkErrorBt)
                    if (isNetError) {
                        DismissDialogListener.setTwoResourceTexts(2131755581, hintView, 2131755582, buttonView)
                    } else {
                        DismissDialogListener.setErrorText(hintView, errorMsg, 2131755583, buttonView)
                    }
                }

                override fun onSuccess(installmentResult: InstallmentResult?) {
                    super.onSuccess(installmentResult)
                    // A null result leaves the adapter's current items untouched.
                    if (installmentResult != null) {
                        // Items are added in a fixed order: type 5 per order info, one type 1, one
                        // default-type item per detail entry, type 3 if preRepay, type 6 if any
                        // loan contracts exist, and type 2 if a tip exists. For example, a
                        // non-bill result with 2 orders, 3 detail entries, preRepay true, no
                        // contracts and a non-empty tip gives 5,5,1,d,d,d,3,2, which is 8 items.
                        val list = ArrayList<InstallmentItem>()
                        installmentResult.orderId = orderId
                        // Bill installments get no per-order rows, so their list starts with the
                        // type 1 item.
                        if (!installmentResult.isBillInstallment()) {
                            val orderInfoList = installmentResult.orderInfoList
                            if (orderInfoList != null) {
                                for (orderInfo in orderInfoList) {
                                    list.add(InstallmentItem(5, orderInfo = orderInfo))
                                }
                            }
                        }
                        list.add(InstallmentItem(1, result = installmentResult))
                        val instalmentDetailList =
                            installmentResult.instalmentDetailList
                        if (instalmentDetailList != null) {
                            for (outBillDetailsItem in instalmentDetailList) {
                                list.add(InstallmentItem(outBillDetailInfo = outBillDetailsItem))
                            }
                        }
                        // The comparison with true also treats a null preRepay as false.
                        if (installmentResult.preRepay == true) {
                            list.add(
                                InstallmentItem(
                                    3,
                                    result = installmentResult
                                )
                            )
                        }
                        val loanContractList: List<LoanContractsInfo?>? =
                            installmentResult.loanContractList
                        if (loanContractList != null && !loanContractList.isEmpty()) {
                            list.add(InstallmentItem(6, result = installmentResult))
                        }
                        val supportTip = installmentResult.supportTip
                        if (supportTip != null && supportTip.length > 0) {
                            list.add(
                                InstallmentItem(
                                    2,
                                    supportTips = supportTip
                                )
                            )
                        }
                        // The whole list is replaced rather than merged, so each refetch shows
                        // only the latest result. adapter is created in initData, so this relies
                        // on initData having run.
                        adapter!!.items.clear()
                        adapter!!.items.addAll(list)
                        adapter!!.notifyDataSetChanged()
                    }
                }
            })
    }

    public override fun initData(savedInstanceState: Bundle?) {
        // Missing extras become empty strings, so the lateinit fields are always assigned, and a
        // fetch without extras sends empty keys instead of failing.
        orderId = intent?.getStringExtra("orderId") ?: ""
        loanApplyNo = intent?.getStringExtra("loanApplyNo") ?: ""
        payLogNum = intent?.getStringExtra("payLogNum") ?: ""
        fundChannelCode = intent?.getStringExtra("fundChannelCode") ?: ""
        binding!!.toolbar.setNavigationOnClickListener(BackClickListener(this))
        binding!!.installmentList.layoutManager = LinearLayoutManager(this)
        adapter = InstallmentDetailAdapter()
        binding!!.installmentList.adapter = adapter
        StatusBarUtils.setStatusBarDarkMode(window, true)
    }

    // Lifecycle callbacks are routed through the timing hooks, which call back into the dispatch functions below.
    public override fun onCreate(savedInstanceState: Bundle?) {
        InstallmentDetailActivity_boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    public override fun onResume() {
        InstallmentDetailActivity_boostWeave.ActivityMethodWeaver_onResume(this)
    }

    public override fun onStart() {
        InstallmentDetailActivity_boostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * Only code inside the class can call the superclass implementation, so these bridges let the
     * companion dispatch functions run the base lifecycle code.
     */
    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }

    companion object {
        /**
         * Declared as a compile-time constant with the value 0.
         */
        const val DEFAULT_VALUE = 0

        // Runs the original onCreate body.
        @JvmStatic
        fun dispatchOnCreate(activity: InstallmentDetailActivity, savedInstanceState: Bundle?) {
            activity.superOnCreate(savedInstanceState)
        }

        // Runs the original onStart body.
        @JvmStatic
        fun dispatchOnStart(activity: InstallmentDetailActivity) {
            activity.superOnStart()
        }

        // Runs the original onResume body.
        @JvmStatic
        fun dispatchOnResume(activity: InstallmentDetailActivity) {
            activity.superOnResume()
        }
    }
}
