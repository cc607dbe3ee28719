/*
 * Renders an optional footer tip from a BeingSellFootModel. The binding is created once, and each
 * change toggles the tip's visibility and replaces its text when the content is non-empty.
 */
package com.torveria.duapp.modules.du_mall_common.seller.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.du_mall_common.databinding.ItemBeingSellFootViewBinding
import com.torveria.duapp.modules.du_mall_common.seller.model.BeingSellFootModel

class BeingSellFootView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {

    private lateinit var binding: ItemBeingSellFootViewBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        return ItemBeingSellFootViewBinding.inflate(inflater, parent, false).apply {
            binding = this
        }
    }

    override fun onChanged(data: Any?) {
        // Non-null cast: null data or any other type throws here.
        val model = data as BeingSellFootModel
        binding.tvTips.visibility = if (model.showText) VISIBLE else GONE
        if (!model.showText) return
        // Null or empty content keeps whatever text the view already has, such as a previous
        // model's text or the layout's own.
        if (!model.content.isNullOrEmpty()) {
            binding.tvTips.text = model.content
        }
    }

}
