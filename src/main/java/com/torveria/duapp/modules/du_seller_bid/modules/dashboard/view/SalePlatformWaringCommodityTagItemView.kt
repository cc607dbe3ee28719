/*
 * Renders one commodity tag filter chip and reports clicks on it. update writes the description,
 * the selected state and a bold or normal weight onto tagText. It then sets a click handler that
 * copies tagText's selected flag back into the same model object and hands that model to
 * selectStatusChangeCallback. Because the model is mutated in place, whoever holds it sees the
 * change.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.dashboard.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSalePlatformWaringCommodityTagFilterItemBinding
import com.torveria.duapp.modules.du_seller_bid.modules.dashboard.model.SalePlatformWaringCommodityTagFilterItemModel

class SalePlatformWaringCommodityTagItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<SalePlatformWaringCommodityTagFilterItemModel>(context, attrs, defStyleAttr) {
    /**
     * Inflated once and attached to this view, so update only rebinds fields.
     */
    private val binding =
        LayoutSalePlatformWaringCommodityTagFilterItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * Optional; when null, clicks still write to the model but no one is notified.
     */
    var selectStatusChangeCallback: ((SalePlatformWaringCommodityTagFilterItemModel) -> Unit)? =
        null

    override fun update(model: SalePlatformWaringCommodityTagFilterItemModel) {
        super.update(model)
        binding.tagText.text = model.filterItemDesc
        binding.tagText.isSelected = model.filterItemSelect
        binding.tagText.typeface =
            Typeface.defaultFromStyle(if (model.filterItemSelect) Typeface.BOLD else Typeface.NORMAL)

        setDefaultClickListener {
            model.filterItemSelect = binding.tagText.isSelected
            selectStatusChangeCallback?.invoke(model)
        }
    }
}
