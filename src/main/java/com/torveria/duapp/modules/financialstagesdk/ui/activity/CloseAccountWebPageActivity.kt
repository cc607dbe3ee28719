/*
 * Shows the close-account rules page: initView fetches pre-cancel data and fills in the rule text
 * and a single agreement, or puts an error hint in the placeholder on failure. The lifecycle
 * overrides hand off to CloseAccountWebPageActivityBoostWeave, which calls back into
 * performOnCreate, performOnStart and trackOnResume around its timing. createViewBinding assigns
 * binding and initData assigns activityResultLauncher. The resume tracking, the click listeners
 * and CheckCloseAccountCallback read these fields later. Each resume reports a page view and a
 * submit-button exposure with source and productName.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.common.base.core.BasePlaceholderLayout
import com.torveria.duapp.modules.du_mall_address.activity.DismissDialogListener
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsCloseAccountWebPageBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.FsToolbarBinding
import com.torveria.duapp.modules.financialstagesdk.model.FsCheckAgreementModel
import com.torveria.duapp.modules.financialstagesdk.model.PreCancelModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.view.FsAgreementView
import app.applystatus.FinancialStageFacade
import api.model.SimpleErrorMsg

@Route(path = "/financial_stage/StageCloseAccountPage")
class CloseAccountWebPageActivity : BaseCoreActivity() {

    @JvmField
    @Autowired(name = "source")
    var source: String? = "Setting"

    @JvmField
    @Autowired(name = "productName")
    var productName: String? = null

    /**
     * Assigned in createViewBinding; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityFsCloseAccountWebPageBinding
    /**
     * Assigned in initData and launched by CheckCloseAccountCallback after a passing eligibility
     * check; CloseAccountResultCallback receives the result.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    // Lifecycle callbacks are routed through the timing weaver
    override fun onCreate(savedInstanceState: Bundle?) {
        // These overrides do not call super themselves; the weaver calls performOnCreate, which
        // does.
        CloseAccountWebPageActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        CloseAccountWebPageActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        CloseAccountWebPageActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    fun performOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Invoked by the weaver's onResume wrapper; super.onResume must run here because the onResume
     * override does not call it.
     */
    fun trackOnResume() {
        super.onResume()
        FinanceSensorPointMethod.trackAppPageview_3869(
            source ?: "",
            productName ?: ""
        )
        // Runs on every resume, so the exposure event repeats each time the page returns to the
        // foreground. It reads binding, which must exist by then.
        reportSubmitClick()
    }

    fun performOnStart() {
        super.onStart()
    }

    override fun initView() {
        val callback = object : BaseCoreListenerCallback<PreCancelModel>(this, true) {
            override fun onSuccess(result: PreCancelModel?) {
                super.onSuccess(result)
                // A null result leaves the views untouched.
                result?.let {
                    binding.tvContent.text = it.rulesDetail
                    binding.agreementView.preText = it.leftPart.orEmpty()
                    // Exactly one agreement is shown, built from contractName and contractUrl.
                    val agreements =
                        listOf(FsCheckAgreementModel(it.contractName, it.contractUrl))
                    FsAgreementView.setAgreements(binding.agreementView, agreements)
                }
            }

            override fun onBzError(errorMsg: SimpleErrorMsg<PreCancelModel>?) {
                super.onBzError(errorMsg)
                val placeholder: View = binding.placeholderLayout
                val message = errorMsg?.message.orEmpty()
                val netError = isNetError
                val hintView = placeholder.findViewById<TextView>(R.id.networkErrorHint)
                val retryButton = placeholder.findViewById<TextView>(R.id.networkErrorBt)
                // A network error shows two fixed resource texts. Any other business error shows
                // the server message as the hint, with a fixed retry label.
                if (netError) {
                    DismissDialogListener.setTwoResourceTexts(2131755581, hintView, 2131755582, retryButton)
                } else {
                    DismissDialogListener.setErrorText(hintView, message, 2131755583, retryButton)
                }
            }
        }
        // Each call starts a new request; onRetry calls this method again.
        FinancialStageFacade.preCancel(callback)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // AndroidX requires registerForActivityResult to be called before the activity reaches
        // STARTED, so initData must run no later than onStart.
        activityResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                CloseAccountResultCallback(this)
            )

        // 设置协议勾选框点击事件
        binding.agreementView.checkBox.setOnCheckedChangeListener(CloseAccountCheckListener(this))

        binding.tvSubmit.setOnClickListener(AgreeClickListener(this, 0))
    }

    fun reportSubmitClick() {
        // Reports the button's current label and "1" when it is enabled or "0" otherwise, together
        // with source and productName, with empty strings in place of null.
        FinanceSensorPointMethod.trackAppExposure_3869(
            binding.tvSubmit.text.toString(),
            if (binding.tvSubmit.isEnabled) "1" else "0",
            source ?: "",
            productName ?: ""
        )
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): ViewBinding {
        // Binds the layout by hand; the id of the first missing child is reported
        val view = inflater.inflate(2131492955, container, false)
        // missingId moves to each next required view before that view is looked up, so the
        // exception names the first absent one. For example, if agreementView and ll_toolbar are
        // present but placeholderLayout is missing, the message names placeholderLayout.
        var missingId = R.id.agreementView
        val agreementView = ViewBindings.findChildViewById<FsAgreementView>(view, R.id.agreementView)
        if (agreementView != null) {
            missingId = R.id.ll_toolbar
            val toolbar = ViewBindings.findChildViewById<View>(view, R.id.ll_toolbar)
            if (toolbar != null) {
                FsToolbarBinding.bind(toolbar)
                missingId = R.id.placeholderLayout
                val placeholderLayout =
                    ViewBindings.findChildViewById<BasePlaceholderLayout>(view, R.id.placeholderLayout)
                if (placeholderLayout != null) {
                    missingId = R.id.tvContent
                    val tvContent = ViewBindings.findChildViewById<TextView>(view, R.id.tvContent)
                    if (tvContent != null) {
                        missingId = R.id.tv_submit
                        val tvSubmit = ViewBindings.findChildViewById<TextView>(view, R.id.tv_submit)
                        if (tvSubmit != null) {
                            // binding is assigned and returned only after all five required views
                            // are found.
                            binding = ActivityFsCloseAccountWebPageBinding.bind(view)
                            return binding
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onRetry() {
        // Requests the pre-cancel data again after an error.
        initView()
    }
}
