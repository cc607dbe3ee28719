/*
 * Shows one cost-detail row using the shared item-header layout, with the checkbox's inner icon
 * and the tag hidden and the title restyled. The base constructor builds the binding through
 * createViewBinding before init runs, so init can adjust the views at once. Each update call then
 * copies the title, price and description from the model, and the price is shown in the checkbox.
 */
package com.torveria.duapp.modules.du_mall_common.dialog.ultimate

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.du_mall_common.databinding.DialogUltimateItemHeaderBinding
import com.torveria.duapp.modules.du_mall_common.extension.setViewPadding
import com.torveria.duapp.modules.du_mall_common.model.add_info.CoUltimateAccelerationCostDetailModel
import app.display.ScreenUtils

class CoUltimateAccelerationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<CoUltimateAccelerationCostDetailModel>(
    context,
    attrs,
    defStyleAttr
) {

    // Assigned in createViewBinding, which the base constructor calls
    lateinit var viewBinding: DialogUltimateItemHeaderBinding

    init {
        viewBinding.checkBox.binding.iftView.visibility = View.GONE
        // Clears any click listener the checkbox had, so tapping it runs no handler.
        viewBinding.checkBox.setOnClickListener(null)
        viewBinding.tagText.visibility = View.GONE

        viewBinding.titleText.apply {
            val titleColor =
                ContextCompat.getColor(context, 2131099704)
            // Overrides the size, color and typeface the layout gave the title: 12sp, regular
            // weight and one fixed color.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            setTextColor(titleColor)
            typeface = Typeface.DEFAULT
        }

        viewBinding.descText.setViewPadding(top = ScreenUtils.dpToPx(4))
    }


    override fun update(item: CoUltimateAccelerationCostDetailModel) {
        super.update(item)
        viewBinding.titleText.text = item.title
        // A null price becomes an empty string, so the checkbox's setText always receives a
        // non-null value.
        viewBinding.checkBox.setText(item.price ?: "")
        viewBinding.descText.text = item.desc
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        // attachToParent is not passed on, and the layout is inflated with container as its
        // parent.
        viewBinding = DialogUltimateItemHeaderBinding.inflate(inflater, container)
        return viewBinding
    }
}
