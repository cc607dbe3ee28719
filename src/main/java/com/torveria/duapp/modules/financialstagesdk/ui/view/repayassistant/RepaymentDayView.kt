/*
 * Shows a repayment day entry with a title and a description. createViewBinding inflates the
 * layout into the lateinit binding, and update writes both strings into it after the base update
 * has run, so update must not come before createViewBinding.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repayassistant

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsRepaymentDayBinding
import com.torveria.duapp.modules.financialstagesdk.model.repayassistant.RepaymentDayInfo

class RepaymentDayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AbsModuleView<RepaymentDayInfo>(context, attrs, defStyleAttr) {
    lateinit var binding: ItemFsRepaymentDayBinding

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) : ViewBinding? {
        // attachToParent is ignored, so the view is always inflated unattached.
        binding = ItemFsRepaymentDayBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(data: RepaymentDayInfo) {
        val info = data as RepaymentDayInfo
        super.update(info)
        // A null title or desc becomes empty text, so text from an earlier update never lingers.
        binding.tvTitle.setText(info.title ?: "")
        binding.tvDesc.setText(info.desc ?: "")
    }
}
