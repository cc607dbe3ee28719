/*
 * Renders one bank card from a BankCardInfo: bank name, a credit or non-credit label, a masked
 * number, a diagonal gradient background, an optional tag and the bank logo. Text, tag visibility
 * and logo are rewritten on each update, so a reused view does not keep them from an earlier card.
 */
package com.torveria.duapp.modules.pay.view.bankcard

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import app.log2.AppLogger

import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.dpToPx
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.databinding.LayoutBlBankCardInfoBinding

class BlBankCardInfoView : AbsModuleView<BankCardInfo> {
    lateinit var binding: LayoutBlBankCardInfoBinding

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        binding = LayoutBlBankCardInfoBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(model: BankCardInfo) {
        super.update(model)
        binding.bankName.text = model.bankName
        // isCreditCard chooses between two string resources; anything not credit gets
        // du_pay_auto_gen_119.
        binding.cardType.text = if (model.isCreditCard()) getStringRes(R.string.du_pay_auto_gen_125) else getStringRes(
            R.string.du_pay_auto_gen_119
        )
        // Only the last four digits show, e.g. "6222021234567890" gives "****    7890"; a shorter
        // number shows in full and a null one leaves only the stars.
        binding.cardNumber.text = String.format("****    %s", model.cardNo?.takeLast(4) ?: "")
        // If parseColor rejects either color, the exception is caught below and logged, the
        // previous background stays, and the rest of the card still renders.
        try {
            val drawable = GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                intArrayOf(
                    Color.parseColor(model.startColor),
                    Color.parseColor(model.endColor)
                )
            )
            // Four dp are converted to pixels for the corner radius.
            drawable.cornerRadius = context.dpToPx(4).toFloat()
            binding.root.background = drawable
        } catch (throwable: Exception) {
            AppLogger.wtfWithThrowable("BlBankCardInfoView", throwable)
        }
        binding.tvTag.apply {
            // The tag is hidden when null or empty; its text is still set, with null mapped to an
            // empty string.
            visibility = if (model.useSceneTag.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = model.useSceneTag ?: ""
        }
        // A null iconUrl is passed on as an empty string.
        binding.bankLogo.loadUrl(model.iconUrl ?: "").start()
    }
}
