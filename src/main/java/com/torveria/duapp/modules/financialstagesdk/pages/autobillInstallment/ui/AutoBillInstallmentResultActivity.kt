/*
 * Shows the outcome of an auto-bill installment request, either as a floating sheet or as a full
 * page. The router injects the three annotated fields, and initData rereads the intent for result
 * and the floating flag if they are still unset. initData then switches the header controls,
 * inflates one of two ViewStubs, checks and binds it, and fills the title, description and icon
 * according to result.success. onCreate, onStart and onResume go through the BoostWeave class,
 * which calls back into the matching Body method that invokes super.
 */
package com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityAutoBillInstallmentResultBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutAutoBillInstallmentResultFullBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.LayoutAutoBillInstallmentResultSheetBinding
import com.torveria.duapp.modules.financialstagesdk.helper.floating.BaseCoreFloatingActivity
import com.torveria.duapp.modules.financialstagesdk.helper.floating.FinanceFloatingHelper
import com.torveria.duapp.modules.financialstagesdk.helper.floating.FloatingRatioHeightContainer
import com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.model.AutoBillInstallmentResult
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import bill.AutoBillInstallmentCloseResultEvent
import org.greenrobot.eventbus.EventBus

@Route(path = "/financial_stage/AutoBillInstallmentResultPage")
class AutoBillInstallmentResultActivity : BaseCoreFloatingActivity() {

    /**
     * Assigned only in createViewBinding, and initData reads it without a check, so that binding
     * must succeed first or access throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityAutoBillInstallmentResultBinding

    /**
     * When null, the outcome title, description and icon keep their layout defaults, and neither
     * close control posts the close event.
     */
    @JvmField
    @Autowired(name = "extra_auto_bill_installment_result")
    var result: AutoBillInstallmentResult? = null

    /**
     * False selects the full-page stub and the back arrow. True selects the sheet stub, the close
     * icon and the top line.
     */
    @JvmField
    @Autowired(name = "isFinanceFloating")
    var isFinanceFloating = false

    /**
     * Used only by page-view tracking in onResumeBody, where null is sent as an empty string.
     */
    @JvmField
    @Autowired(name = "extra_auto_bill_installment_page_source")
    var pageSource: String? = ""

    /**
     * initData makes at most one of these two non-null, matching isFinanceFloating, so the
     * result-filling blocks below touch only the inflated layout.
     */
    var fullBinding: LayoutAutoBillInstallmentResultFullBinding? = null
    var sheetBinding: LayoutAutoBillInstallmentResultSheetBinding? = null

    /**
     * Built on first access, so createFloatingHelper returns the same instance every time. The
     * lambda's last expression, the FloatingRatioHeightContainer, is its return value.
     */
    private val floatingHelper: FinanceFloatingHelper<*> by lazy {
        FinanceFloatingHelper.create(this) {
            val containerPlaceHolder = if (result?.pageTitle?.text != null) {
                result?.pageTitle?.text
            } else {
                getString(2131755680)
            }
            FloatingRatioHeightContainer(this, 0.6f, false)
        }
    }


    override fun createFloatingHelper(): FinanceFloatingHelper<*> =
        floatingHelper


    // Binds the layout by hand so that a missing child reports its resource name.
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // Inflated with attachToRoot false whatever the parameter says; container only supplies
        // layout params.
        val view = inflater.inflate(2131492908, container, false)
        // missingId always holds the id being checked, so a failure names the first absent view in
        // the order ivBack, ivClose, layoutFloatingPage, layoutFullPage, topLine, tvTitle. For
        // example, if only topLine is missing, the message names topLine.
        var missingId = R.id.ivBack
        val ivBack = ViewBindings.findChildViewById<ImageView>(view, R.id.ivBack)
        if (ivBack != null) {
            missingId = R.id.ivClose
            val ivClose = ViewBindings.findChildViewById<ImageView>(view, R.id.ivClose)
            if (ivClose != null) {
                missingId = R.id.layoutFloatingPage
                val layoutFloatingPage = ViewBindings.findChildViewById<ViewStub>(view, R.id.layoutFloatingPage)
                if (layoutFloatingPage != null) {
                    missingId = R.id.layoutFullPage
                    val layoutFullPage = ViewBindings.findChildViewById<ViewStub>(view, R.id.layoutFullPage)
                    if (layoutFullPage != null) {
                        missingId = R.id.topLine
                        val topLine = ViewBindings.findChildViewById<View>(view, R.id.topLine)
                        if (topLine != null) {
                            missingId = R.id.tvTitle
                            val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
                            if (tvTitle != null) {
                                // Reached only when all six views exist. The same instance is
                                // stored and returned.
                                binding = ActivityAutoBillInstallmentResultBinding.bind(view)
                                return binding
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through to here, so the activity cannot continue with a partial
        // layout.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Left empty because all setup happens in initData.
     */
    override fun initView() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        // Fallback if injection did not supply a result.
        if (result == null) {
            result = intent.getParcelableExtra("extra_auto_bill_installment_result")
        }
        // Only a false flag is rechecked. A flag already true stays true, and a missing extra
        // keeps false.
        if (!isFinanceFloating) {
            isFinanceFloating =
                intent.getBooleanExtra("isFinanceFloating", false)
        }
        // The floating flag switches which of these views shows. ivBack is hidden exactly when
        // ivClose and topLine are shown.
        binding.ivBack.isVisible = !isFinanceFloating
        binding.ivClose.isVisible = isFinanceFloating
        binding.topLine.isVisible = isFinanceFloating

        // Both close controls act the same way: on a successful result they post
        // AutoBillInstallmentCloseResultEvent first, then go back.
        binding.ivBack.setDefaultClickListener {
            if (result?.success == true) {
                EventBus.getDefault().post(AutoBillInstallmentCloseResultEvent())
            }
            onBackPressed()
        }

        binding.ivClose.setDefaultClickListener {
            if (result?.success == true) {
                EventBus.getDefault().post(AutoBillInstallmentCloseResultEvent())
            }
            onBackPressed()
        }

        // A null or empty title keeps whatever tvTitle already shows.
        result?.pageTitle?.text?.let {
            if (it.isNotEmpty()) {
                binding.tvTitle.text = it
            }
        }
        if (isFinanceFloating) {
            // A ViewStub can be inflated once, because inflate removes it from its parent. A
            // second call on the same binding throws IllegalStateException.
            val view = binding.layoutFloatingPage.inflate()
            // Same pattern for the sheet, checked in the order btnComplete, ivSuccess,
            // tvResultDesc, tvResultTitle.
            var missingId = R.id.btnComplete
            var bound: LayoutAutoBillInstallmentResultSheetBinding? = null
            val btnComplete = ViewBindings.findChildViewById<Button>(view, R.id.btnComplete)
            if (btnComplete != null) {
                missingId = R.id.ivSuccess
                val ivSuccess = ViewBindings.findChildViewById<ImageView>(view, R.id.ivSuccess)
                if (ivSuccess != null) {
                    missingId = R.id.tvResultDesc
                    val tvResultDesc = ViewBindings.findChildViewById<TextView>(view, R.id.tvResultDesc)
                    if (tvResultDesc != null) {
                        missingId = R.id.tvResultTitle
                        val tvResultTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvResultTitle)
                        if (tvResultTitle != null) {
                            bound = LayoutAutoBillInstallmentResultSheetBinding.bind(view)
                        }
                    }
                }
            }
            // Throws rather than leaving sheetBinding null, so the later sheet blocks run whenever
            // this branch was taken.
            sheetBinding = bound
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
        } else {
            val view = binding.layoutFullPage.inflate()
            // The full page checks cardContainer first, in place of btnComplete. It only checks
            // that the view exists and does not keep it.
            var missingId = R.id.cardContainer
            var bound: LayoutAutoBillInstallmentResultFullBinding? = null
            if (ViewBindings.findChildViewById<ShapeConstraintLayout>(view, R.id.cardContainer) != null) {
                missingId = R.id.ivSuccess
                val ivSuccess = ViewBindings.findChildViewById<ImageView>(view, R.id.ivSuccess)
                if (ivSuccess != null) {
                    missingId = R.id.tvResultDesc
                    val tvResultDesc = ViewBindings.findChildViewById<TextView>(view, R.id.tvResultDesc)
                    if (tvResultDesc != null) {
                        missingId = R.id.tvResultTitle
                        val tvResultTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvResultTitle)
                        if (tvResultTitle != null) {
                            bound = LayoutAutoBillInstallmentResultFullBinding.bind(view)
                        }
                    }
                }
            }
            // As with the sheet, a missing view throws, naming the first failed id.
            fullBinding = bound
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
        }



        // A null result skips both branches. A missing resultTitle falls back to a string resource
        // and a missing description becomes empty, so stale layout text is never left behind.
        result?.let {
            if (it.success) {
                // 成功
                fullBinding?.apply {
                    // The icon and the title fallback differ between the success and failure
                    // branches, and the description default does not.
                    this.tvResultTitle.text = it.resultTitle?.text ?: getString(2131757116)
                    this.tvResultDesc.text = it.resultDesc?.text ?: ""
                    this.ivSuccess.setImageResource(2131231293)
                }
                sheetBinding?.apply {
                    this.tvResultTitle.text = it.resultTitle?.text ?: getString(2131757116)
                    this.tvResultDesc.text = it.resultDesc?.text ?: ""
                    this.ivSuccess.setImageResource(2131231293)
                }

            } else {
                // 失败
                fullBinding?.apply {
                    this.tvResultTitle.text = it.resultTitle?.text ?: getString(2131757115)
                    this.tvResultDesc.text = it.resultDesc?.text ?: ""
                    this.ivSuccess.setImageResource(2131231292)
                }
                sheetBinding?.apply {
                    this.tvResultTitle.text = it.resultTitle?.text ?: getString(2131757115)
                    this.tvResultDesc.text = it.resultDesc?.text ?: ""
                    this.ivSuccess.setImageResource(2131231292)
                }
            }
        }



        // bind click
        sheetBinding?.apply {
            // Unlike the header controls, this finishes directly, without the close event or
            // onBackPressed.
            btnComplete.setDefaultClickListener {
                // Reports this activity and a call-site label to ActivityAop just before finish
                // runs.
                ActivityAop.onPreFinish(
                    this@AutoBillInstallmentResultActivity,
                    "com.torveria.duapp.modules.financialstagesdk.pages.autobillInstallment.ui.AutoBillInstallmentResultActivity\$bindClick\$1",
                    "invoke"
                )
                finish()
            }
        }


    }

    /**
     * super.onCreate runs inside the weave through onCreateBody, between the two timestamps it
     * records.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AutoBillInstallmentResultActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        AutoBillInstallmentResultActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        AutoBillInstallmentResultActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * Public so the weave can call it. It must reach super.onCreate, since Android raises
     * SuperNotCalledException otherwise.
     */
    fun onCreateBody(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun onResumeBody() {
        super.onResume()
        // Sent after super.onResume: "1" when floating, "0" otherwise, along with pageSource or an
        // empty string.
        FinanceSensorPointMethod.trackAppPageview_4224(
            if (isFinanceFloating) "1" else "0",
            pageSource ?: ""
        )
    }

    /**
     * Called only through the weave's onStart wrapper, which times it.
     */
    fun onStartBody() {
        super.onStart()
    }
}
