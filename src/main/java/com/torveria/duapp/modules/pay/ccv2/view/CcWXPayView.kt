/*
 * Shows the standard WeChat Pay option in the shared normal pay item layout. createBinding keeps
 * the binding so getPayItemView can return its item row. getPayMethodEnum marks the row as plain
 * WeChat Pay.
 */
package com.torveria.duapp.modules.pay.ccv2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.model.CcWXPayModel
import com.torveria.duapp.modules.pay.databinding.DuPayItemNormalBinding
import com.torveria.duapp.modules.pay.view.PayItemView

class CcWXPayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CcBasePayMethodView<CcWXPayModel>(
    context, attrs, defStyleAttr
) {
    /**
     * Initialised in createBinding; reading it earlier throws.
     */
    lateinit var binding: DuPayItemNormalBinding

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ViewBinding? {
        // The inflated root is returned detached from parent.
        return DuPayItemNormalBinding.inflate(inflater, parent, false).also { binding = it }
    }

    override fun getPayMethodEnum(): PayMethodEnum {
        return PayMethodEnum.PAY_METHOD_ENUM_WXPAY
    }

    override fun getPayItemView(): PayItemView {
        return binding.item
    }
}
