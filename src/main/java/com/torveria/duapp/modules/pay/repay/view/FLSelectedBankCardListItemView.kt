/*
 * Renders one bank card in a selection list, with its bank name and card number, its icon loaded
 * from a URL, and a visible checkbox checked when isSelected is true. A tap anywhere on the row
 * reports the card to the listener, and a null listener makes taps do nothing. Like FLBasePayView
 * it implements Callback2 with a final no-op run, but it extends AbsModuleView directly.
 */
package com.torveria.duapp.modules.pay.repay.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.databinding.LayoutItemBankCardDialogBinding
import com.torveria.duapp.modules.pay.repay.model.FLSelectedBankCardListItemModel
import com.torveria.duapp.modules.pay.repay.model.FinanceLoanRepayBankCardModel
import callback2.Callback2

class FLSelectedBankCardListItemView(
    context: Context,
    val listener: BankCardSelectListener?
) : AbsModuleView<FLSelectedBankCardListItemModel>(context, null, 0), Callback2 {
    final override fun run() {}

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): ViewBinding? {
        binding = LayoutItemBankCardDialogBinding.inflate(inflater, parent)
        return binding
    }

    private lateinit var binding: LayoutItemBankCardDialogBinding

    override fun update(data: FLSelectedBankCardListItemModel) {
        super.update(data)

        val cardModel = data.bankCardModel

        // The format string comes from resources and a null cardNo is shown as an empty string; a
        // null icon is likewise loaded as an empty string.
        binding.bankNameText.text = String.format(
            context.getString(R.string.formated_bank_name_and_num),
            cardModel.fullBankCardName(), cardModel.cardNo ?: ""
        )
        binding.bankIcon.loadUrl(cardModel.icon ?: "").start()
        binding.checkBox.setVisibility(View.VISIBLE)
        binding.checkBox.isChecked = data.isSelected
        // The listener sits on the whole row rather than the checkbox, and it fires even when the
        // card is already selected, so handling a repeat selection is left to the listener.
        setDefaultClickListener {
            listener?.onBankCardSelected(cardModel)
        }
    }

    interface BankCardSelectListener {
        fun onBankCardSelected(bankCardModel: FinanceLoanRepayBankCardModel)
    }


}
