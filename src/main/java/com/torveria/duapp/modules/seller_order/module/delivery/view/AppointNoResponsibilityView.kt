/*
 * Shows a no-responsibility notice by writing the model's `desc` into a single text view. The
 * binding is captured in `createViewBinding`, and content is applied in `onChanged` rather than in
 * an `update` override, so `binding` must be set before the base class delivers a model.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.seller_order.module.databinding.LayoutAppointNoResponsibilityViewBinding
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointNoResponsibilityModel

class AppointNoResponsibilityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<AppointNoResponsibilityModel>(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutAppointNoResponsibilityViewBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        return LayoutAppointNoResponsibilityViewBinding.inflate(inflater, parent, false).apply {
            binding = this
        }
    }

    /**
     * Does not call `super`. Its only effect is replacing the message text with `desc`.
     */
    override fun onChanged(model: AppointNoResponsibilityModel) {
        binding.messageText.text = model.desc
    }

}
