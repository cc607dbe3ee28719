/*
 * Shows one WantSellFilterModel as a tappable option label and passes each tap to the owner
 * through the onItemClick lambda given in the constructor. update rebinds the name and selected
 * state every time it is called, and reattaches the click listener so that it refers to the
 * current item.
 */
package com.torveria.duapp.modules.du_mall_common.seller.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.getGroupPosition
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.modules.du_mall_common.databinding.ViewWantSellFilterItemBinding
import com.torveria.duapp.modules.du_mall_common.seller.model.WantSellFilterModel

@SuppressLint("ViewConstructor")
class WantSellItemFilterView(context: Context,
                             val onItemClick: (Int, WantSellFilterModel) -> Unit) : AbsModuleView<Any?>(context) {

    /**
     * The layout is inflated with attachToRoot false and then added by hand, so its root becomes a
     * child of this view.
     */
    val binding =
        ViewWantSellFilterItemBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.view_want_sell_filter_item, this, false)
        ).also {
            addView(it.root)
        }

    override fun update(data: Any?) {
        // The cast throws for any other type; WantSellNormalFilterView registers this view for
        // WantSellFilterModel items.
        val item = data as WantSellFilterModel
        super.update(item)
        binding.secondOption.text = item.name
        // Selection shows both as fake-bold text and as the view's selected state.
        binding.secondOption.paint.isFakeBoldText = item.selected
        binding.secondOption.isSelected = item.selected
        binding.secondOption.setClickListener {
            // The position is read from getGroupPosition() when the tap happens, not when the item
            // is bound.
            onItemClick.invoke(getGroupPosition(), item)
        }
    }
}
