/*
 * Acts as a spacer between sections. createViewBinding returns null, so nothing is inflated, and
 * the init block gives it the parent's full width and a fixed height of 8dp converted to pixels.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repayassistant

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.financialstagesdk.model.repayassistant.RepaymentSectionDivider
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils

class RepaymentSectionDividerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AbsModuleView<RepaymentSectionDivider>(context, attrs, defStyleAttr) {

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DimenUtils.dpToPx(8)
        )
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) : ViewBinding? {
        return null
    }

    override fun update(data: RepaymentSectionDivider) {
        // Only forwards to the base class, because the divider has nothing to display.
        super.update(data as RepaymentSectionDivider)
    }
}
