/*
 * Renders one bank card row. createViewBinding inflates the item layout into binding, and update
 * fills the bank name and starts loading the icon. update relies on createViewBinding having run
 * first, because reading the lateinit binding earlier throws.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repayassistant

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsRepaymentBankCardItemBinding
import com.torveria.duapp.modules.financialstagesdk.model.repayassistant.BankCardItemInfo

class RepaymentBankCardItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RepaymentAssistantBaseView<BankCardItemInfo>(context, attrs, defStyleAttr) {
    lateinit var binding: ItemFsRepaymentBankCardItemBinding

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        // attachToParent is ignored, so the row is always inflated unattached before being
        // returned to the caller.
        binding = ItemFsRepaymentBankCardItemBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(data: BankCardItemInfo) {
        val info = data as BankCardItemInfo
        super.update(info)
        // A null name shows as empty text, replacing any earlier name.
        binding.tvBankName.text = info.displayName ?: ""
        // A null or empty iconUrl skips loading and leaves the icon view as it was, without
        // clearing it.
        info.iconUrl?.let {
            if (it.isEmpty()) return@let
            binding.ivBankIcon.loadUrl(it).start()
        }
    }
}
