/*
 * Shows the plain Huabei pay method as a single row from the normal pay item layout. The base
 * class does all of the binding and state work, and this view only names its pay method and
 * returns the row.
 */
package com.torveria.duapp.modules.pay.ccv2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.model.CcHBPayModel
import com.torveria.duapp.modules.pay.databinding.DuPayItemNormalBinding
import com.torveria.duapp.modules.pay.view.PayItemView

class CcHBPayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CcBasePayMethodView<Any?>(context, attrs, defStyleAttr) {

    private var binding: DuPayItemNormalBinding? = null

    override fun createBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        needAttachToRoot: Boolean
    ): ViewBinding {
        // Always inflated without attaching, whatever needAttachToRoot says; getPayItemView fails
        // until this has run.
        binding = DuPayItemNormalBinding.inflate(layoutInflater, viewGroup, false)
        return binding!!
    }

    override fun getPayMethodEnum(): PayMethodEnum {
        return PayMethodEnum.PAY_METHOD_ENUM_ALIPAY_HB
    }

    override fun update(model: Any?) {
        // The cast throws for any other model type.
        model as CcHBPayModel
        super.update(model)
    }

    override fun getPayItemView(): PayItemView {
        return binding!!.item
    }
}
