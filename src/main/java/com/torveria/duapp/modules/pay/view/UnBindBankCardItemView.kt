/*
 * Shows one selectable row for a bank card in the unbind flow, with the unbind text and a check
 * mark that mirrors the model's selection flag. The click listener is installed once in `init` and
 * reads the current `data` at tap time, so it follows every rebind. Taps are reported to
 * `onItemClick` with the row's position and model, and the callback decides what selection means.
 */
package com.torveria.duapp.modules.pay.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.layoutPosition
import com.torveria.duapp.modules.du_mall_common.extension.setClickListener
import com.torveria.duapp.modules.pay.databinding.LayoutUnbindBankCardItemViewBinding
import com.torveria.duapp.modules.pay.model.bankcard.UnBindCardModel

class UnBindBankCardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<UnBindCardModel>(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutUnbindBankCardItemViewBinding

    /**
     * The callback receives the position at tap time and the bound model. It stays null until a
     * caller assigns it, and taps are dropped while it is null.
     */
    var onItemClick: ((position: Int, model: UnBindCardModel) -> Unit)? = null

    init {
        setClickListener {
            // A tap before any model is bound is ignored.
            val item = data ?: return@setClickListener
            // `layoutPosition` is read when the tap happens, so the callback gets the row's
            // current position rather than the one at bind time.
            onItemClick?.invoke(layoutPosition, item)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        // Inflates with attachToRoot fixed at false and keeps the result in `binding` for
        // `update`.
        return LayoutUnbindBankCardItemViewBinding.inflate(inflater, parent, false).also { binding = it }
    }

    override fun update(item: UnBindCardModel) {
        super.update(item)
        // A missing `unbindInfo` or missing text shows an empty title.
        binding.tvTitle.text = item.unbindInfo?.unbindContext ?: ""
        // The check icon's selected state follows `isSelect` on every rebind.
        binding.ivCheck.isSelected = item.isSelect
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
