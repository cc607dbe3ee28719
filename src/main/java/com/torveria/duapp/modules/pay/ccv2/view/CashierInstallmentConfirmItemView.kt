/*
 * Renders one instalment-rate option row and reports taps through three callbacks. update casts
 * the data to EPAIRateModel, compares its skuId with the rate selected in the view model for its
 * instalment type, then fills the label, fee text, tag and checkbox. Only a selected JWFQ row gets
 * a clickable fee text with an alert icon that calls onTagClick. Tapping the row passes the model
 * and its checked state to onCheckedChange, while run passes the last bound model to onItemClick.
 */
package com.torveria.duapp.modules.pay.ccv2.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_common.model.pay.EPAIRateModel
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.CcConstants
import com.torveria.duapp.modules.pay.databinding.ItemCashierInstallmentConfirmBinding
import app.font.TypefaceLoader
import app.span2.TypefaceSpan

class CashierInstallmentConfirmItemView(
    context: Context,
    private val onCheckedChange: (EPAIRateModel, Boolean) -> Unit,
    private val onTagClick: (EPAIRateModel) -> Unit,
    private val onItemClick: (EPAIRateModel?) -> Unit
) : CcBaseView<Any?>(context, null, 0) {

    /**
     * Assigned in createViewBinding; as a lateinit property, reading it before then throws.
     */
    lateinit var binding: ItemCashierInstallmentConfirmBinding

    /**
     * Kept so run can report the bound row; stays null until the first update.
     */
    private var model: EPAIRateModel? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        binding = ItemCashierInstallmentConfirmBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(data: Any?) {
        // Any value other than a non-null EPAIRateModel makes this cast throw.
        val model = data as EPAIRateModel
        super.update(model)
        this.model = model
        // Each type is compared only with its own selected rate; any other type is never selected.
        val isSelect = when (model.cashierInstalmentType) {
            CcConstants.InstalmentType.INSTALMENT_TYPE_JWFQ.type -> model.skuId == mViewModel.selectedJwfqRate.value?.skuId
            CcConstants.InstalmentType.INSTALMENT_TYPE_HBFQ.type -> model.skuId == mViewModel.selectedHbfqRate.value?.skuId
            CcConstants.InstalmentType.INSTALMENT_TYPE_CREDIT_CARD.type -> model.skuId == mViewModel.selectedCreditCardRate.value?.skuId
            else -> false
        }

        // JWFQ shows repayInfo alone, even if empty; other types fall back to monthly pay, e.g.
        // monPay "100" and fqNum 3 give "¥100 x 3期".
        val labelText: String = when (model.cashierInstalmentType) {
            CcConstants.InstalmentType.INSTALMENT_TYPE_JWFQ.type -> model.repayInfo.orEmpty()
            else -> model.repayInfo?.takeIf { it.isNotEmpty() }
                ?: "¥${model.monPay.orEmpty()} x ${model.fqNum}期"
        }
        // HBFQ shows the per-period fee, e.g. monHandleFee "5" gives "含手续费¥5/期".
        val titleText: String = when (model.cashierInstalmentType) {
            CcConstants.InstalmentType.INSTALMENT_TYPE_HBFQ.type -> "含手续费¥${model.monHandleFee.orEmpty()}/期"
            else -> model.installmentTitle.orEmpty()
        }

        binding.tvTitle.text = labelText
        if (model.cashierInstalmentType == CcConstants.InstalmentType.INSTALMENT_TYPE_JWFQ.type && isSelect) {
            binding.tvFeeDesc.isClickable = true
            binding.tvFeeDesc.setDefaultClickListener { onTagClick(model) }
            val ssb = SpannableStringBuilder()
            ssb.append(titleText)
            ssb.append(" ")
            // Marks where the glyph begins, so the spans style only the icon and not the title.
            val iconStart = ssb.length
            val icon = TypefaceLoader.getInstance(binding.tvFeeDesc.context)
                .getTypeface("iconfont.ttf")
            // Append the alert icon glyph styled with the icon font, when it is available
            icon?.apply {
                ssb.append(context.getString(R.string.iconfont_alert_outline))
                val spans = arrayOf(
                    TypefaceSpan(this),
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            binding.tvFeeDesc.context,
                            R.color.color_gray_aaaabb
                        )
                    )
                )
                for (span in spans) {
                    // If the typeface is missing, no glyph is appended and no span is set.
                    ssb.setSpan(span, iconStart, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
            binding.tvFeeDesc.text = SpannedString(ssb)
        } else {
            // Clears the listener and clickability so a later update with another model does not
            // keep the tag click.
            binding.tvFeeDesc.setOnClickListener(null)
            binding.tvFeeDesc.isClickable = false
            binding.tvFeeDesc.text = titleText
        }


        // Only the first entry's showContent is shown; a null or empty list or text hides the tag.
        val content = model.contentList?.firstOrNull()?.showContent
        if (!content.isNullOrEmpty()) {
            binding.tagView.visibility = VISIBLE
            binding.tagView.text = content
        } else {
            binding.tagView.visibility = GONE
        }

        binding.iftvCheckbox.setChecked(isSelect)

        // The lambda captures the checked state from this update, not a value read at tap time.
        this.setDefaultClickListener {
            onCheckedChange(model, isSelect)
        }
    }

    override fun run() {
        super.run()
        // Sends null if update has never run.
        onItemClick(model)
    }
}
