/*
 * Draws one repayment method row with a title and a description. It shapes the row's background
 * corners by its place in the group: the layout position and the item holder's group count decide
 * whether the row is first or last. The chosen radii go to the content's shape helper, which then
 * reapplies the background, so the shape is rebuilt on every update.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repayassistant

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.findItemHolder
import com.torveria.duapp.common.component.module.getLayoutPosition
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsRepaymentMethodDescBinding
import com.torveria.duapp.modules.financialstagesdk.model.repayassistant.RepaymentMethodInfo
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils

class RepaymentMethodDescView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AbsModuleView<RepaymentMethodInfo>(context, attrs, defStyleAttr) {
    lateinit var binding: ItemFsRepaymentMethodDescBinding

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) : ViewBinding? {
        binding = ItemFsRepaymentMethodDescBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun update(data: RepaymentMethodInfo) {
        val info = data as RepaymentMethodInfo
        super.update(info)
        binding.tvTitle.setText(info.title ?: "")
        binding.tvDesc.setText(info.desc ?: "")

        // 2dp converted to pixels, used for every rounded corner.
        val defaultRadius = DimenUtils.dpToPx(2f).toFloat()

        val isFirst = getLayoutPosition(this) == 0
        // With no item holder the count falls back to -1, which makes the last index -2, so no row
        // counts as last.
        val isLast = (getLayoutPosition(this) == (findItemHolder()?.getGroupItemCount() ?: -1) - 1)

        val topLeftRadius = if (isFirst) defaultRadius else 0f
        val bottomLeftRadius = if (isLast) defaultRadius else 0f

        // Only the first and the last item of the group get rounded corners
        val radius = when {
            // A single-item group (position 0, count 1) is both first and last, so all four values
            // are the 2dp radius.
            isFirst.not() && isLast.not() -> null
            else -> floatArrayOf(topLeftRadius, topLeftRadius, bottomLeftRadius, bottomLeftRadius)
        }

        binding.clContent.shapeViewHelper.setCornerRadii(radius)
        binding.clContent.shapeViewHelper.applyBackground()
    }
}
