/*
 * Shows the union-pay option as a standard pay item row. createBinding inflates the shared normal
 * item layout and keeps the binding. getPayItemView hands that row's item to the base class, and
 * getPayMethodEnum identifies the method as union pay.
 */
package com.torveria.duapp.modules.pay.ccv2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.model.CcUnionPayModel
import com.torveria.duapp.modules.pay.databinding.DuPayItemNormalBinding
import com.torveria.duapp.modules.pay.view.PayItemView

class CcUnionPayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CcBasePayMethodView<CcUnionPayModel>(
    context, attrs, defStyleAttr
) {
    /**
     * Set in createBinding; getPayItemView reads it, so that call must come first.
     */
    lateinit var binding: DuPayItemNormalBinding

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ViewBinding? {
        // Inflated using parent for layout parameters but not attached to it.
        return DuPayItemNormalBinding.inflate(inflater, parent, false).also { binding = it }
    }

    override fun getPayMethodEnum(): PayMethodEnum {
        return PayMethodEnum.PAY_METHOD_ENUM_UNION_PAY
    }

    override fun getPayItemView(): PayItemView {
        return binding.item
    }
}
