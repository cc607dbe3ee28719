/*
 * Shows only a block of text with the model's service introduction. It uses the same item-header
 * layout as the cost rows but hides the title, checkbox and tag. init runs after the base
 * constructor has created the binding through createViewBinding.
 */
package com.torveria.duapp.modules.du_mall_common.dialog.ultimate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.du_mall_common.databinding.DialogUltimateItemHeaderBinding
import com.torveria.duapp.modules.du_mall_common.extension.setViewPadding
import com.torveria.duapp.modules.du_mall_common.model.add_info.CoUltimateAccelerationIntroModel

class CoUltimateAccelerationTipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<CoUltimateAccelerationIntroModel>(
    context,
    attrs,
    defStyleAttr
) {

    // Assigned in createViewBinding, which the base constructor calls
    lateinit var viewBinding: DialogUltimateItemHeaderBinding

    init {
        viewBinding.titleText.visibility = View.GONE
        viewBinding.checkBox.visibility = View.GONE
        viewBinding.tagText.visibility = View.GONE
        // Top padding is zeroed because the description is the only visible view. The cost-row
        // view sets 4dp here.
        viewBinding.descText.setViewPadding(top = 0)
    }

    override fun update(item: CoUltimateAccelerationIntroModel) {
        super.update(item)
        viewBinding.descText.text = item.serviceIntroduction
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // As in the cost-row view, attachToParent is not passed on.
        viewBinding = DialogUltimateItemHeaderBinding.inflate(inflater, container)
        return viewBinding
    }
}
