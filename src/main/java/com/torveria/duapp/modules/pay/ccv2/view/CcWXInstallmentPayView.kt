/*
 * Shows the WeChat instalment option in the shared normal pay item layout. createBinding keeps the
 * binding so getPayItemView can pass its item row to the base class. getPayMethodEnum marks the
 * row as WeChat instalment.
 */
package com.torveria.duapp.modules.pay.ccv2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.model.CcWXInstallmentPayModel
import com.torveria.duapp.modules.pay.databinding.DuPayItemNormalBinding
import com.torveria.duapp.modules.pay.view.PayItemView

// 微信分期支付
class CcWXInstallmentPayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CcBasePayMethodView<CcWXInstallmentPayModel>(
    context, attrs, defStyleAttr
) {
    /**
     * Filled in by createBinding; any earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DuPayItemNormalBinding

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ViewBinding? {
        // parent only supplies layout parameters; the view is not attached here.
        return DuPayItemNormalBinding.inflate(inflater, parent, false).also { binding = it }
    }

    override fun getPayMethodEnum(): PayMethodEnum {
        return PayMethodEnum.PAY_METHOD_ENUM_WX_INSTALLMENT
    }

    override fun getPayItemView(): PayItemView {
        return binding.item
    }
}
