/*
 * Shows the terms for turning on quick pay: it fetches agreement info for the "quick_pay_open"
 * key, renders the agreement names as tappable links in tvProtocol, and embeds a web fragment for
 * the returned content URL. The next button opens a transaction password dialog whose input goes
 * to PwdDialogCallback. initView registers an activity-result launcher, and initData runs again
 * from onLeaveForeground, so the text and fragment are rebuilt on each call. The lateinit binding
 * must be assigned in createViewBinding before initView or initData touch it, or they throw.
 */
package com.torveria.duapp.modules.pay.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.net.facade.LoadingRequestCallback
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.SpannableTextBuilder
import com.torveria.duapp.libs.du_finance_widgets.dialog.FinanceBottomTransactionPwdDialog
import com.torveria.duapp.libs.web.webservice.IDuWebViewComponent
import com.torveria.duapp.modules.du_mall_account.ui.SwitchableResultCallback
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.pay.CashierPayFacade
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.databinding.ActivityOpenQuickPayBinding
import com.torveria.duapp.modules.pay.model.QuickPayInfoModel
import app.router.ServiceLocator

@Route(path = "/pay/QuickPayInfoActivity")
class OpenQuickPayInfoActivity : BaseLeftBackActivity() {

    /**
     * Replaced on each successful load that has a non-empty content URL.
     */
    private var webViewComponent: IDuWebViewComponent? = null

    lateinit var binding: ActivityOpenQuickPayBinding

    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override fun createViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // The attachToRoot argument is ignored and false is always passed.
        binding = ActivityOpenQuickPayBinding.inflate(inflater, root, false)
        return binding
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // AndroidX only accepts this registration before the activity reaches STARTED, so it sits
        // in initView rather than in a click handler.
        activityResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                SwitchableResultCallback(this, 1) as ActivityResultCallback<ActivityResult>
            )

        binding.tvNext.setDefaultClickListener {
            val dialog = FinanceBottomTransactionPwdDialog.create(supportFragmentManager)
            // The listener is attached before showDialog so no password result can arrive without
            // a handler.
            dialog.passwordListener = PwdDialogCallback(this@OpenQuickPayInfoActivity)
            dialog.showDialog()
        }
    }

    override fun initData() {
        CashierPayFacade.getAgreementInfo("quick_pay_open",
            object : LoadingRequestCallback<QuickPayInfoModel?>(this) {
                override fun onSuccess(data: QuickPayInfoModel?) {
                    super.onSuccess(data)
                    // On null data only the base callback runs, and the protocol text and web area
                    // keep their earlier content.
                    data ?: return
                    // With a null or empty list the view is hidden, though the prefix text below
                    // is still built into it.
                    binding.tvProtocol.isVisible = data.agreementList.isNullOrEmpty().not()
                    SpannableTextBuilder(binding.tvProtocol, true)
                        .appendSpan(getStringRes(R.string.du_pay_auto_gen_36),
                            ForegroundColorSpan(
                                ContextCompat.getColor(this@OpenQuickPayInfoActivity,
                                    R.color.fs_color_gray_aaaabb
                                )
                            ))
                        .apply {
                            // Each agreement becomes "《 name》" with its own click span, so a null
                            // name yields "《 》".
                            data.agreementList.orEmpty().forEach {
                                appendSpan(
                                    "《 ${it.agreementName.orEmpty()}》",
                                    ForegroundColorSpan(
                                        ContextCompat.getColor(
                                            this@OpenQuickPayInfoActivity,
                                            R.color.fs_black_14151A
                                        )
                                    ),
                                    AgreementClickableSpan(this@OpenQuickPayInfoActivity, it)
                                )
                            }
                        }
                        .apply()
                    // Without LinkMovementMethod the click spans get no taps, and the transparent
                    // highlight hides the tap flash.
                    binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
                    binding.tvProtocol.highlightColor = Color.TRANSPARENT
                    val url = data.contentUrl
                    // A null or empty URL stops here and leaves any fragment from an earlier load
                    // in place.
                    if (url.isNullOrEmpty()) return
                    val tag = "open_quick_pay_info_web"
                    val fragment = ServiceLocator.getWebService().getWebFragment(url)
                    webViewComponent = fragment
                    // replace under one tag swaps out the earlier web fragment instead of stacking
                    // a new one. commitAllowingStateLoss does not throw if state was already
                    // saved, but the change may be lost on restore.
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.webFrameLayout, fragment, tag)
                        .commitAllowingStateLoss()
                }
            })
    }

    override fun onLeaveForeground() {
        // Each call sends a new agreement request and redraws the page.
        initData()
    }
}
