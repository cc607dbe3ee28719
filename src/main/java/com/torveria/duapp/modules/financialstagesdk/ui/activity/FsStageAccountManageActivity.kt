/*
 * Shows the installment account settings screen for one product: it loads setting info, fills a
 * toggle and an optional close-account row, and puts the product name (or a fallback) into every
 * title. initView and onRetry both call refreshAccountInfo. Its success path writes
 * accountDisabled and productName, which the toggle's click handler and the tracking calls read
 * later. When accountDisabled is true, a click asks for confirmation and then sends status 0;
 * otherwise it sends status 1 at once. A RESULT_OK result for request code 10003 closes the screen
 * with RESULT_OK.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.applystatus.FinancialStageFacade
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.melnetec.seller.R
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityStageAccountManageBinding
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsMallCommonDialog
import com.torveria.duapp.modules.financialstagesdk.model.FsMallDialogBasicModel
import com.torveria.duapp.modules.financialstagesdk.model.SettingModel
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseCoreListenerCallback
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.utils.extension.addLifecycleObserverWith
import api.model.SimpleErrorMsg
import kotlin.jvm.JvmField
import app.resource.ResourceStrings

/**
 * ARouter opens this screen by this path; the generated syringe fills productName and source from
 * the launch extras.
 */
@Route(path = "/financial_stage/InstallmentAccountManagerPage")
class FsStageAccountManageActivity : BaseCoreActivity() {

    /**
     * Set in createViewBinding; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityStageAccountManageBinding
    /**
     * Mirrors accountManage.disableAccount.enable from the last successful load, false until then;
     * it drives the toggle's selection, the click branch and the 1/0 exposure value.
     */
    var accountDisabled = false

    @JvmField
    @Autowired(name = "productName")
    var productName: String? = null

    @JvmField
    @Autowired(name = "source")
    var source: String? = "Setting"

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // Stores the binding before returning it so that initView, initData and the network
        // callbacks can reach its views.
        mBinding = ActivityStageAccountManageBinding.inflate(inflater, parent, false)
        return mBinding
    }

    override fun onRetry() {
        refreshAccountInfo()
    }

    override fun initView() {
        refreshAccountInfo()
    }

    /**
     * Loads setting info asynchronously; errors fill the placeholder layout, and success rewrites
     * state, titles and tracking hooks.
     */
    fun refreshAccountInfo() {
        FinancialStageFacade.getSettingInfo(object : BaseCoreListenerCallback<SettingModel>(this, true) {
            override fun onBzError(errorMsg: SimpleErrorMsg<SettingModel>?) {
                super.onBzError(errorMsg)
                val view = mBinding.placeholderLayout
                val message = errorMsg?.message.orEmpty()
                val hintView = view.findViewById<TextView>(R.id.networkErrorHint)
                val retryView = view.findViewById<TextView>(R.id.networkErrorBt)
                // A network failure shows fixed resource texts; any other error shows the server
                // message (empty when null) with a different retry label.
                if (isNetError) {
                    hintView.setText(2131755581)
                    retryView.setText(2131755582)
                } else {
                    hintView.text = message
                    retryView.setText(2131755583)
                }
            }

            override fun onSuccess(data: SettingModel?) {
                super.onSuccess(data)
                // Null data leaves the previous state and views as they were.
                val model = data ?: return
                // Any null link in the chain gives false; for example, a missing accountManage
                // leaves the toggle unselected.
                accountDisabled = model.accountManage?.disableAccount?.enable ?: false
                mBinding.clCloseAccount.isVisible = model.accountManage?.closeAccount != null
                mBinding.cbAccountManage.isSelected = accountDisabled
                // The server name replaces the autowired one, so the launch value only matters
                // until the first success; a null or empty name makes productNameOrDefault fall
                // back.
                productName = model.productName
                title = String.format("%s${ResourceStrings.getString(2131755604)}", productNameOrDefault)
                mBinding.tvCloseAccountTitle.text = String.format(
                    "${ResourceStrings.getString(2131755479)}%s${ResourceStrings.getString(2131755605)}",
                    productNameOrDefault,
                )
                mBinding.tvAccountManageTitle.text = String.format(
                    "${ResourceStrings.getString(2131755480)}%s${ResourceStrings.getString(2131755605)}",
                    productNameOrDefault,
                )

                // Tracking runs on the activity's resume and reads accountDisabled and productName
                // at that moment, not at load time; the close-row exposure is sent only when
                // closeAccount exists.
                this@FsStageAccountManageActivity.addLifecycleObserverWith(onResume = {
                    FinanceSensorPointMethod.trackAppPageview(
                        source.orEmpty(),
                        productName.orEmpty(),
                    )
                    FinanceSensorPointMethod.trackAppExposure(
                        mBinding.tvAccountManageTitle.text.toString(),
                        source.orEmpty(),
                        productName.orEmpty(),
                        if (accountDisabled) 1 else 0,
                    )
                    model.accountManage?.closeAccount?.let {
                        FinanceSensorPointMethod.trackAppExposure(
                            mBinding.tvCloseAccountTitle.text.toString(),
                            source.orEmpty(),
                            productName.orEmpty(),
                            "",
                        )
                    }
                })
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            AccountManageResultCallback(this)
        )
        mBinding.clCloseAccount.setOnClickListener(StageAccountCloseClickListener(this))
        mBinding.cbAccountManage.setOnClickListener(object : View.OnClickListener {
            // Belongs to this one listener and starts at 0, so the first click passes once the
            // device has been up for 500 ms.
            var lastClickTime = 0L

            override fun onClick(view: View?) {
                // ignore repeated clicks within 500 ms
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                // The tracked label is one of two fixed texts chosen by accountDisabled before any
                // status change.
                FinanceSensorPointMethod.trackAppClick(
                    mBinding.tvAccountManageTitle.text.toString(),
                    if (accountDisabled) "${'停'}${'用'}" else "${'启'}${'用'}",
                    source.orEmpty(),
                    productNameOrDefault,
                )
                // This branch sends a request only after the dialog's positive button; the else
                // branch sends status 1 without asking.
                if (accountDisabled) {
                    FsMallCommonDialog.createCommonDialog(
                        this@FsStageAccountManageActivity,
                        FsMallDialogBasicModel(
                            title = String.format(
                                "${ResourceStrings.getString(2131755606)}%s${ResourceStrings.getString(2131755605)}",
                                productNameOrDefault,
                            ),
                            content = String.format(
                                ResourceStrings.getString(2131755481),
                                productNameOrDefault,
                            ),

                            positiveContent = ResourceStrings.getString(2131755483),

                            positiveCallback = {
                                FinanceSensorPointMethod.trackDialogButtonClick(
                                    "confirm",
                                    source.orEmpty(),
                                    productNameOrDefault,
                                )
                                FinancialStageFacade.changeAccountDisableStatus(
                                    0,
                                    CloseAccountCallback(this@FsStageAccountManageActivity),
                                )
                            },

                            negativeContent = ResourceStrings.getString(2131755484),

                            // The dialog dismisses itself after the button (isAutoDismiss).
                            negativeCallback = {
                                FinanceSensorPointMethod.trackDialogButtonClick(
                                    "defer",
                                    source.orEmpty(),
                                    productNameOrDefault,
                                )
                            },
                        ),
                    ).show("dialogTag").addLifecycleObserverWith(onResume = {
                        FinanceSensorPointMethod.trackDialogExposure(
                            source.orEmpty(),
                            productNameOrDefault,
                        )
                    })
                } else {
                    // No confirmation is needed in this direction; the result goes to
                    // CloseAccountCallback.
                    FinancialStageFacade.changeAccountDisableStatus(
                        1,
                        CloseAccountCallback(this@FsStageAccountManageActivity),
                    )
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other codes or results are ignored and the screen stays open.
        if (resultCode == RESULT_OK && requestCode == 10003) {
            setResult(RESULT_OK)
            finish()
        }
    }

    /**
     * Example: null or "" gives the fallback resource string, and "X" gives "X".
     */
    val productNameOrDefault: String
        get() = if (productName.isNullOrEmpty()) ResourceStrings.getString(2131755406) else productName.orEmpty()
}
