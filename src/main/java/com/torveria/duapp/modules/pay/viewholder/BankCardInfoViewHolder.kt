/*
 * Binds one row of the bank-card dialog list from a BankCardInfoWithType. A row whose card is
 * supported shows a checkbox that mirrors the item's selection, reports taps to
 * listener.onSelected with the card id, and shows tags. An unsupported row hides the checkbox,
 * shows a reason text, drops the click and clears its tags.
 */
package com.torveria.duapp.modules.pay.viewholder

import androidx.core.view.isVisible
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.databinding.LayoutItemBankCardDialogBinding
import com.torveria.duapp.modules.pay.model.BankCardInfoWithType
import pay.view.RechargeListener

/**
 * 银行卡列表.
 */
class BankCardInfoViewHolder(
    @JvmField val binding: LayoutItemBankCardDialogBinding,
    private val listener: RechargeListener
) :
    DuViewHolder<BankCardInfoWithType>(binding.rootLayout) {
    override fun onBind(position: Int, item: BankCardInfoWithType) {
        // Items without bankCardInfo return before any view is touched, so a recycled row keeps
        // whatever the previous item bound.
        val bankCardInfo = item.bankCardInfo ?: return
        val context = itemView.context
        // The format string receives the full bank name first, then the card number.
        binding.bankNameText.text = String.format(
            context.getString(R.string.formated_bank_name_and_num),
            bankCardInfo.fullBankCardName(),
            bankCardInfo.cardNo,
        )
        binding.bankIcon.load(bankCardInfo.iconUrl).start()
        val isSupportCard = bankCardInfo.isSupport
        val tagView = binding.tagView
        val rootLayout = binding.rootLayout
        val checkBox = binding.checkBox
        val rightText = binding.rightText
        if (isSupportCard) {
            checkBox.isVisible = true
            checkBox.isChecked = item.isSelected
            rightText.isVisible = false
            rootLayout.setDefaultClickListener {
                listener.onSelected(bankCardInfo.cardId)
            }
            tagView.setTagData(
                bankCardInfo.contentList,
                PayMethodEnum.PAY_METHOD_ENUM_BANK_CARD.methodCode,
                showDescription = false
            )
        } else {
            checkBox.isVisible = false
            rightText.isVisible = true
            val disableDesc = bankCardInfo.disableDesc
            // A null or empty disableDesc falls back to the generic not-supported string.
            if (disableDesc.isNullOrEmpty()) {
                rightText.text = getStringRes(R.string.not_supported)
            } else {
                rightText.text = bankCardInfo.disableDesc ?: ""
            }
            // Rows are recycled, so without this a row that was supported earlier would still send
            // onSelected.
            rootLayout.setOnClickListener(null)
            tagView.setTagData(null)
        }
    }
}
