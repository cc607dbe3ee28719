/*
 * A single filter item that binds a NormalFilterInfo's name and selected state, and reports taps
 * together with the item's group position. The binding is inflated and attached in the property
 * initializer, so its views exist before any update call.
 */
package com.torveria.duapp.modules.du_mall_common.seller.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.getGroupPosition
import com.torveria.duapp.common.extension.setClickListener
import com.torveria.duapp.modules.du_mall_common.databinding.ViewSellNormalFilterItemBinding
import com.torveria.duapp.modules.du_mall_common.seller.model.NormalFilterInfo

/**
 * Needs the click callback at construction, so it can only be built from code, not inflated from
 * XML.
 */
@SuppressLint("ViewConstructor")
class BeingSellNormalFilterItemView constructor(
    context: Context,
    private val onItemClick: (Int, NormalFilterInfo) -> Unit
) : AbsModuleView<Any?>(context, null, 0) {
    private val binding: ViewSellNormalFilterItemBinding =
        ViewSellNormalFilterItemBinding.inflate(LayoutInflater.from(context), this, false)
            .apply {
                this@BeingSellNormalFilterItemView.addView(this.root)
            }

    override fun update(data: Any?) {
        val info = data as NormalFilterInfo
        super.update(info)
        with(binding.rightText) {
            text = info.name
            // Bold style and selected state are both reset on every update, so a reused view does
            // not keep a previous item's styling.
            paint.isFakeBoldText = info.selected
            isSelected = info.selected
            // The listener is replaced on each update and captures the current info. The group
            // position is read at click time, not at bind time.
            setClickListener {
                onItemClick(this@BeingSellNormalFilterItemView.getGroupPosition(), info)
            }
        }

    }

}
