/*
 * Shows the title row above the auto-deduction channels. It reuses the same layout binding as the
 * channel rows, but hides the icon, description, enable title, divider and arrow, showing only the
 * section title. It sets no click listener and reports no exposure.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repayassistant

import android.view.View
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsRepaymentAutoDeductionBinding
import com.torveria.duapp.modules.financialstagesdk.model.repayassistant.AutoDeductionSectionInfo

class RepaymentAutoDeductionHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RepaymentAssistantBaseView<AutoDeductionSectionInfo>(context, attrs, defStyleAttr) {
    
    private lateinit var binding: ItemFsRepaymentAutoDeductionBinding
    
    override fun createViewBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // The inflated view is not attached here; it is only stored and returned as the binding.
        binding = ItemFsRepaymentAutoDeductionBinding.inflate(inflater, group, false)
        return binding
    }
    
    override fun update(o: AutoDeductionSectionInfo) {
        val data = o as AutoDeductionSectionInfo
        super.update(data)
        // Every visibility is set explicitly because this layout is shared with channel rows that
        // show the opposite set of views.
        binding.tvTitle.visibility = View.VISIBLE
        binding.ivIcon.visibility = View.GONE
        binding.tvDesc.visibility = View.GONE
        binding.tvEnableTitle.visibility = View.GONE
        binding.channelDividerView.visibility = View.GONE
        binding.channelArrowView.visibility = View.GONE
        // A null title shows as empty text.
        binding.tvTitle.text = data.title ?: ""
    }
}
