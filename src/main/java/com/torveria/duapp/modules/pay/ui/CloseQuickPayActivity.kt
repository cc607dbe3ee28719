/*
 * Screen offering two choices: go back by finishing, or start the close through
 * CashierPayFacade.closeQuickPay with a CloseQuickPayCallback. It can also open the agreement in a
 * BrowserBottomDialog. The two agreement fields may be filled from intent extras by the Autowired
 * injector and otherwise stay "". binding is set in createViewBinding and read in initView, so the
 * base class must call them in that order. onCreate, onStart and onResume are routed through
 * CloseQuickPayActivityBoostWeave, which comes back into the private super* methods via the
 * companion.
 */
package com.torveria.duapp.modules.pay.ui

import com.torveria.duapp.modules.pay.databinding.ActivityCloseQuickPayBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.modules.du_mall_common.dialog.BrowserBottomDialog
import com.torveria.duapp.modules.pay.CashierPayFacade

/**
 *页面描述：CloseQuickPayActivity
 * 关闭快捷支付
 */
@Route(path = "/pay/CloseQuickPayActivity")
class CloseQuickPayActivity : BaseLeftBackActivity() {
    @Autowired(name = "agreementUrl")
    @JvmField
    var agreementUrl: String? = ""

    /**
     * Same rules as agreementUrl, for the "agreementName" extra.
     */
    @Autowired(name = "agreementName")
    @JvmField
    var agreementName: String? = ""


    /**
     * Left empty: nothing is loaded when the screen starts.
     */
    override fun initData() {

    }
    /**
     * Assigned in createViewBinding. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityCloseQuickPayBinding
    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): ViewBinding? {
        // Always inflates unattached, whatever attachToParent says, so attaching is left to the
        // caller.
        binding = ActivityCloseQuickPayBinding.inflate(inflater, container, false)
        return binding
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The top-right text and the continue button both just finish without calling the facade.
        // ActivityAop.onPreFinish is told which lambda fired by its class-name string.
        binding.tvCustomOrderRight.setDefaultClickListener {
            ActivityAop.onPreFinish(this, "com.torveria.duapp.modules.pay.ui.CloseQuickPayActivity\$initView\$1", "invoke")
            finish()
        }
        binding.tvQuickPayInfoRight.setDefaultClickListener {
            // A null name or URL is passed as "" rather than skipping the dialog.
            BrowserBottomDialog.DialogLauncher.show(
                supportFragmentManager,
                agreementName ?: "",
                agreementUrl ?: ""
            )
        }
        binding.btnContinueUse.setDefaultClickListener {
            ActivityAop.onPreFinish(this, "com.torveria.duapp.modules.pay.ui.CloseQuickPayActivity\$initView\$3", "invoke")
            finish()
        }
        // The activity is handed to the callback, so any result handling happens there. This
        // handler itself does not finish the screen.
        binding.btnClose.setDefaultClickListener {
            CashierPayFacade.closeQuickPay(CloseQuickPayCallback(this))
        }
    }

    /**
     * The weave must reach super.onCreate through the companion. If it did not, the platform would
     * throw SuperNotCalledException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        CloseQuickPayActivityBoostWeave.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        CloseQuickPayActivityBoostWeave.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        CloseQuickPayActivityBoostWeave.ActivityMethodWeaver_onStart(this)
    }

    /**
     * Private bridges let the companion run the super implementations from outside the override
     * chain.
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
        const val DEFAULT_INDEX = 0

        // Entry points for the timing wrappers, which run the original lifecycle calls between their timestamps.
        @JvmStatic
        fun callSuperOnCreate(activity: CloseQuickPayActivity, savedInstanceState: Bundle?) {
            activity.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun callSuperOnStart(activity: CloseQuickPayActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun callSuperOnResume(activity: CloseQuickPayActivity) {
            activity.superOnResume()
        }
    }
}
