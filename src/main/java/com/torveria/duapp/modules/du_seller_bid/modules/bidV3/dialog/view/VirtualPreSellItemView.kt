/*
 * Renders one selectable pre-sell option row. createViewBinding inflates the layout and stores the
 * binding. onChanged then shows displayText and the selected state of the bound
 * VirtualPreSellDetail and wires a click that passes that item to the optional clickListener. The
 * checkbox only mirrors selected and is never changed here.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_seller_bid.databinding.ItemVirtualPreSellBinding
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.VirtualPreSellDetail

class VirtualPreSellItemView @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0,
                                                       val clickListener: ((VirtualPreSellDetail) -> Unit)? = null) :
        AbsModuleView<VirtualPreSellDetail>(context, attrs, defStyleAttr) {

    /**
     * lateinit, so onChanged must not run before createViewBinding has assigned it, or it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ItemVirtualPreSellBinding

    override fun onChanged(t: VirtualPreSellDetail) {
        // A null displayText shows as empty, so no text is left over from an earlier item.
        binding.tvName.text = t.displayText ?: ""
        binding.checkbox.isChecked = t.selected
        // The lambda captures t, so a click reports the item from this onChanged call. Without a
        // clickListener, a click does nothing here.
        setDefaultClickListener {
            clickListener?.invoke(t)
        }
    }


    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, config: Boolean): ViewBinding? {
        // 不直接挂到 parent 上，忽略 config
        return ItemVirtualPreSellBinding.inflate(inflater, parent, false).also { binding = it }
    }
}
