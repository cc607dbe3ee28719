/*
 * Drives the auto-bill installment page: it requests the page data through FinancialStageFacade
 * and shows a loading view while waiting. The result reaches the page through an
 * AutoBillInstallmentCallback that wraps this activity's view model, whose two LiveData streams
 * are observed in initData. Three controller callbacks, built lazily over the view binding,
 * receive the setup calls from initView and initData. The lifecycle overrides hand off to
 * AutoBillInstallmentActivity_boostWeave, which times the super calls by calling back into the
 * public helpers at the bottom.
 */
package com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import app.financial.installment.AutoBillInstallmentCallback
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard.AutoBillInstallmentObserver
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.view.skuCard.AutoBillInstallmentStatusObserver
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityAutoBillInstallmentBinding
import com.torveria.duapp.modules.financialstagesdk.helper.floating.BaseCoreFloatingActivity
import com.torveria.duapp.modules.financialstagesdk.helper.floating.FinanceFloatingHelper
import com.torveria.duapp.modules.financialstagesdk.helper.floating.FloatingRatioHeightContainer
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.callback.AuBillInstallmentFloatingCallBack
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.callback.AuBillInstallmentFullPageCallBack
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.callback.AuBillInstallmentToolBarCallBack
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.vm.AutoBillInstallmentViewModel
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import app.applystatus.FinancialStageFacade

@Route(path = "/financial_stage/InstallmentReserveOpenPage")
class AutoBillInstallmentActivity : BaseCoreFloatingActivity() {
    /**
     * Assigned only in createViewBinding; because it is lateinit, reading it earlier throws.
     */
    lateinit var binding: ActivityAutoBillInstallmentBinding

    /**
     * Filled from the isFinanceFloating extra and reported as "1" or "0" in the page-view event on
     * every resume.
     */
    @JvmField
    @Autowired
    var financeFloating: Boolean = false


    /**
     * Filled from the enterSource extra and passed unchanged to the page-view event; stays empty
     * when the extra is absent.
     */
    @JvmField
    @Autowired
    var enterSource: String = ""

    companion object {
        const val UNSET_CODE = 0
    }

    /**
     * One view model per activity, resolved on the first read of value and shared by the fetch
     * callback and both observers.
     */
    private val viewModelLazy: Lazy<AutoBillInstallmentViewModel> =
        this.viewModels<AutoBillInstallmentViewModel>()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // Always inflates without attaching, whatever attachToRoot says.
        binding = ActivityAutoBillInstallmentBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * Shows the loading view before requesting again, the reverse of the order used in initView.
     */
    override fun onRetry() {
        showLoadingView()
        FinancialStageFacade.instance.autoBillInstallment(AutoBillInstallmentCallback(viewModelLazy.value))
    }

    private val floatingHelper by lazy {
        FinanceFloatingHelper.create(
            this,
            {
                FloatingRatioHeightContainer(
                    this,
                    0.6F,
                    false
                )
            })
    }

    /**
     * Unsynchronized lazy, so it must be first touched on the main thread and only after
     * createViewBinding, because each controller receives binding.
     */
    private val controllerList by lazy(LazyThreadSafetyMode.NONE) {
        listOf(
            AuBillInstallmentToolBarCallBack(
                this,
                binding
            ), AuBillInstallmentFullPageCallBack(
                this, binding
            ), AuBillInstallmentFloatingCallBack(
                this, binding
            )
        )
    }


    override fun createFloatingHelper(): FinanceFloatingHelper<*> {
        return floatingHelper
    }

    override fun initView() {

        // Here the controllers' initData is called; their initView is called from the activity's
        // initData below.
        controllerList.forEach {
            it.initData()
        }
        FinancialStageFacade.instance.autoBillInstallment(AutoBillInstallmentCallback(viewModelLazy.value))
        showLoadingView()
    }

    override fun initData(savedInstanceState: Bundle?) {
        controllerList.forEach {
            it.initView(savedInstanceState)
        }
        // Observed with this activity as lifecycle owner, so updates are delivered only while it
        // is active and stop when it is destroyed.
        viewModelLazy.value.modelLiveDataExposed.observe(
            this, AutoBillInstallmentObserver(
                this,
                1
            )
        )
        viewModelLazy.value.messageLiveDataExposed.observe(
            this,
            AutoBillInstallmentStatusObserver(
                this,
                1
            )
        )
    }


    /**
     * Delegates to the hook, which calls invokeSuperOnCreate between two clock reads; calling
     * super here directly would skip that timing.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        AutoBillInstallmentActivity_boostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    public override fun onStart() {
        AutoBillInstallmentActivity_boostWeave.ActivityMethodWeaver_onStart(this)
    }

    public override fun onResume() {
        AutoBillInstallmentActivity_boostWeave.ActivityMethodWeaver_onResume(this)
    }

    // The methods below run the real lifecycle work and are called from the weaver hooks.
    fun resumeWithSensorReport() {
        // super.onResume runs first, so the page-view event is sent once per resume, after the
        // base resume work.
        super.onResume()
        FinanceSensorPointMethod.trackAppPageview_4223(
            enterSource,
            if (financeFloating) "1" else "0"
        )
    }

    /**
     * Public so the hook class can reach super.onCreate, which cannot be called from outside the
     * class.
     */
    fun invokeSuperOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun invokeSuperOnStart() {
        super.onStart()
    }

}
