/*
 * Renders the quick-pay closing module. createViewBinding inflates the layout and stores the
 * binding, which update then reads, so update must run after inflation. update writes a subtitle
 * around the model's single limit and builds a styled agreement line from quickPayAgreementList.
 * It also makes tvPayLimitValue open the close-quick-pay page for a result.
 */
package com.torveria.duapp.modules.pay.view.quickpay

import android.app.Activity
import android.content.Context
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.utils.SpannableTextBuilder
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.utils.SoldCountFormatter
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.databinding.LayoutQpCloseQuickPayBinding
import com.torveria.duapp.modules.pay.model.quickpay.QpCloseQuickPayModel

class QpCloseQuickPayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<QpCloseQuickPayModel>(context, attrs, defStyleAttr) {

    /**
     * Assigned only inside createViewBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutQpCloseQuickPayBinding

    override fun createViewBinding(
        inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean
    ): ViewBinding? {
        // Always inflates with attachToRoot false, ignoring the parameter, and keeps the binding
        // as a side effect of returning it.
        return LayoutQpCloseQuickPayBinding.inflate(inflater, root, false).also { binding = it }

    }

    override fun update(model: QpCloseQuickPayModel) {
        super.update(model)
        // Embeds the formatted singleLimit in a fixed sentence that states the amount below which
        // payment skips the password.
        binding.tvPayCloseSubTitle.text = "订单金额小于¥${
            SoldCountFormatter.formatPrice(model.singleLimit)
        }，可免密快速支付"

        // A null list is treated as empty, which hides the agreement line, so the builder below
        // then adds only the gray prefix to a gone view.
        val agreements = model.quickPayAgreementList ?: emptyList()
        binding.tvPayCloseAgreement.visibility = if (
            agreements.isNotEmpty()
        ) View.VISIBLE else View.GONE
        val spannableTextBuilder = SpannableTextBuilder(binding.tvPayCloseAgreement, true)
        // The gray prefix is appended first, and each agreement name follows it in order.
        spannableTextBuilder.appendSpan(getStringRes(R.string.du_pay_auto_gen_36), ForegroundColorSpan(ContextCompat.getColor(context, R.color.fs_color_gray_aaaabb)))
        for (agreementModel in agreements) {
            val agreementName = agreementModel.agreementName.orEmpty()
            // Each name is wrapped in brackets with a leading space, so "X" becomes "《 X》", and
            // gets a dark color plus a click span bound to this view and its model; a null name
            // yields "《 》".
            spannableTextBuilder.appendSpan(
                "《 $agreementName》",
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.fs_black_14151A)),
                AgreementClickableSpan(this, agreementModel)
            )
        }
        spannableTextBuilder.apply()
        // ClickableSpan taps on a TextView are only delivered when LinkMovementMethod is
        // installed.
        binding.tvPayCloseAgreement.movementMethod = LinkMovementMethod.getInstance()
        // The listener is replaced on each update, so it always reads the latest model's list.
        binding.tvPayLimitValue.setDefaultClickListener {
            val agreementModel = model.quickPayAgreementList?.firstOrNull()
            // Only the first agreement is forwarded, and both extras are null when the list is
            // null or empty; the cast requires the view's context to be an Activity, which
            // receives the result under request code 1000.
            ARouter.getInstance().build("/pay/CloseQuickPayActivity")
                .withString("agreementUrl", agreementModel?.agreementUrl)
                .withString("agreementName", agreementModel?.agreementName)
                .navigation(context as Activity, 1000)
        }
    }
}
