/*
 * Shows one automatic price-rise gear as a selectable item. update casts the model to
 * AutoPriceRiseGearDTO, writes its formatted price with a yuan sign and its description, and marks
 * the root as selected when the gear is selected.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelLazy
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.PriceFormatter
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.mall_seller.databinding.LayoutApdFloatPriceItemV3Binding
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model.AutoPriceRiseGearDTO
import com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.viewmodel.AskPriceDetailViewModel2
import kotlin.jvm.JvmOverloads

class APDFloatPriceItemViewV3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,defStyleAttr: Int = 0)
    : AbsModuleView<Any?>(context, attrs, defStyleAttr) {

    /**
     * Inflated without attaching, then added once in init, so the binding root is this view's only
     * child.
     */
    private val binding = LayoutApdFloatPriceItemV3Binding.inflate(LayoutInflater.from(context), this, false)

    // view model scoped to the hosting activity
    private val viewModel: AskPriceDetailViewModel2 by requireActivity().let { activity ->
        ViewModelLazy(
            AskPriceDetailViewModel2::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }

    init {
        addView(binding.root)
    }

    override fun update(model: Any?) {
        val gear = model as AutoPriceRiseGearDTO
        super.update(gear)
        // The yuan sign is prefixed here, so formatMoneyNullable supplies only the amount,
        // including when price is null.
        binding.tvItemFloatPrice.text = "¥" + PriceFormatter.formatMoneyNullable(
            3, gear.price, null
        )
        binding.tvItemFloatPriceDesc.text = gear.desc
        // The root's selected state follows gear.selected on every update, so a reused item is
        // cleared when its gear is not selected.
        binding.root.isSelected = gear.selected
    }

}
