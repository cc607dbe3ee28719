/*
 * Renders one selectable verification-code row. createViewBinding inflates the layout and stores
 * the binding. onChanged then fills the row from the bound VerificationCodeInfo and wires a click
 * that hands that same item to the optional clickListener. The checkbox only mirrors the model's
 * selected flag, and nothing here changes it.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.dialog.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutDialogBidVerificationCodeItemBinding
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.VerificationCodeInfo

class BidDialogVerificationCodeItemView @JvmOverloads constructor(context: Context,
                                                                  attrs: AttributeSet? = null,
                                                                  defStyleAttr: Int = 0,
                                                                  val clickListener: ((VerificationCodeInfo) -> Unit)? = null) :
        AbsModuleView<VerificationCodeInfo>(context, attrs, defStyleAttr) {

    /**
     * lateinit, so if onChanged runs before createViewBinding has assigned it, the access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutDialogBidVerificationCodeItemBinding

    override fun onChanged(t: VerificationCodeInfo) {
        // A null desc shows as empty text, so the row never keeps stale text from an earlier item.
        binding.tvName.text = t.desc ?: ""
        binding.checkbox.isChecked = t.selected
        // The lambda captures t, so a click reports the item from this onChanged call. With no
        // clickListener, a click does nothing here.
        setDefaultClickListener {
            clickListener?.invoke(t)
        }
    }


    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, config: Boolean): ViewBinding? {
        // 不直接挂到 parent 上，忽略 config
        return LayoutDialogBidVerificationCodeItemBinding.inflate(inflater, parent, false).also { binding = it }
    }
}
