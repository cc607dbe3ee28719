/*
 * Shows a bottom sheet that asks the user to confirm an Alipay account authorization, with its
 * text taken from a PopupSamePerson read from the arguments in onCreate. initView binds that model
 * to the views, bolds the highlight text inside the content, and keeps the confirm button dimmed
 * and disabled until the agreement checkbox is ticked. Confirming calls
 * MallAccountFacade.confirmAliPayAuthAccount with the model's auth code and log id, and cancelling
 * reports a click event and then dismisses. An exposure event is tracked on each resume.
 */
package com.torveria.duapp.modules.du_mall_account.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.account2.MallAccountFacade
import app.router.RouterHelper
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.seller_homes.scan.view.ScanDialogListener
import com.torveria.duapp.modules.du_mall_account.databinding.DialogAliSamePersionWeakVerticationLBinding
import com.torveria.duapp.modules.du_mall_account.model.ConfirmAuthAccountModel
import com.torveria.duapp.modules.du_mall_account.model.PopupSamePerson
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseBottomSheetDialog
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.extension.select
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker

/**
 * 支付宝授权弱授权机制弹框
 */
class ALiBindSamePersonWaringDialog : MallBaseBottomSheetDialog() {
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // binding is stored as a side effect here, and initView reads it, so the view must be
        // inflated through this method first; otherwise the lateinit access throws.
        return DialogAliSamePersionWeakVerticationLBinding.inflate(inflater, container, attachToRoot).also {
            binding = it
        }
    }

    private lateinit var binding: DialogAliSamePersionWeakVerticationLBinding

    override fun isIncomeDialog(): Boolean = true

    /**
     * 上报事件
     */
    fun aliBindSamePersonWeakVerificationDialogClickExposure(success: Boolean, buttonTitle: String) {
        val map = ArrayMap<String, Any?>(8)
        // Maps the flag to 1 or 0. The cancel button passes false, so a cancel sends if_success =
        // 0.
        map["if_success"] = success.select({ 1 }, { 0 })
        map["button_title"] = buttonTitle
        SensorTracker.track("finance_app_click", "3389", "7443", map)
    }

    var onConfirmListener: ((ConfirmAuthAccountModel) -> Unit)? = null
    private var model: PopupSamePerson? = null
    var onDismissListener2: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments or this key, model stays null and initView returns early.
        model = arguments?.getParcelable(KEY_MODEL)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first time the dialog is shown.
        ScanDialogListener.trackEvent(8, "finance_app_exposure", "3389", "7443")
    }

    override fun initView(view: View?) {
        // With no model, nothing is bound and no listeners are attached, including the close
        // button's.
        val model = this@ALiBindSamePersonWaringDialog.model ?: return
        val packageInfo = model.protocolInfo?.firstOrNull()
        binding.apply {
            tvTitle.text = model.popTitle.orEmpty()
            val content = model.popContent.orEmpty()
            val highlightText = model.popContentHighlight.orEmpty()
            val spannable = SpannableStringBuilder(content)
            if (highlightText.isNotEmpty()) {
                // Only the first occurrence is bolded. For example, content "Same person check"
                // with highlight "person" gives startIndex 5 and a span from 5 to 11. If the text
                // is not found, indexOf returns -1 and no span is set.
                val startIndex = content.indexOf(highlightText)
                if (startIndex >= 0) {
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        startIndex + highlightText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            tvContent.text = spannable
            tvWaring.text = model.popRiskTips.orEmpty()
            tvCancel.text = model.popCancelBtn.orEmpty()
            tvSure.text = model.popConfirmBtn.orEmpty()
            tvAgreementName.text = packageInfo?.protocolTitle.orEmpty()
            // The starting state matches the unchecked branch of the checkbox listener below.
            tvSure.setTextColor(Color.parseColor("#99FFFFFF"))
            tvSure.isEnabled = false
            // 勾选协议后才可确认
            checkbox.setOnCheckedChangeListener { _, isChecked ->
                binding.tvSure.setTextColor(
                    isChecked.select({ Color.parseColor("#FFFFFF") }, { Color.parseColor("#99FFFFFF") })
                )
                // The confirm button's enabled state follows the checkbox on every change.
                binding.tvSure.isEnabled = isChecked
            }
            tvAgreementName.setDefaultClickListener {
                // Opens only the first protocol entry's URL, or an empty string when there is no
                // entry.
                RouterHelper.openUrlWithBundle(context, packageInfo?.protocolUrl.orEmpty(), null)
            }
            ivClose.setDefaultClickListener {
                // Closes without reporting a click event, unlike cancel.
                dismissAllowingStateLoss()
            }
            tvCancel.setDefaultClickListener {
                val buttonTitle = model.popCancelBtn.orEmpty()
                aliBindSamePersonWeakVerificationDialogClickExposure(false, buttonTitle)
                dismissAllowingStateLoss()
            }
            tvSure.setDefaultClickListener {
                val authCode = model.authCode.orEmpty()
                val accountLogId = model.accountLogId
                val activity = requireActivity()
                // The loading text is resolved before the request and handed to the callback.
                val loadingHint = getStringRes(2131756010)
                // The dialog is not dismissed here. The callback gets this dialog, the model and
                // the activity, and is built with withoutToast().
                MallAccountFacade.confirmAliPayAuthAccount(
                    authCode,
                    accountLogId,
                    true,
                    SamePersonBindCallback(this@ALiBindSamePersonWaringDialog, model, activity, loadingHint)
                        .withoutToast()
                )
            }
        }
    }

    /**
     * Callers must put a PopupSamePerson parcelable under KEY_MODEL so that onCreate can read it.
     */
    companion object {
        /** 当前弹框model */
        const val KEY_MODEL = "model"
    }
}
