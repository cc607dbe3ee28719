/*
 * Shows one tip: onChanged copies the model's text into the subtitle view, replacing any earlier
 * text.
 */
package com.torveria.duapp.modules.du_mall_common.order.dialog.soldout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutOnOrderTipsViewBinding
import com.torveria.duapp.modules.du_mall_common.order.model.OnOrderTipsModel

class OnOrderTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<OnOrderTipsModel>(context, attrs, defStyleAttr) {
    /**
     * Assigned in createViewBinding; calling onChanged before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutOnOrderTipsViewBinding

    override fun onChanged(model: OnOrderTipsModel) {
        // Only the text changes; a null text leaves the subtitle empty.
        binding.subtitleText.text = model.text
    }

    /**
     * Inflates without attaching to the parent and stores the result, so later updates reach this
     * binding.
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        return LayoutOnOrderTipsViewBinding.inflate(inflater, parent, false).also { binding = it }
    }
}
