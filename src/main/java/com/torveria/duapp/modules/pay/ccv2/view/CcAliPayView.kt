/*
 * A pay-method row for PAY_METHOD_ENUM_ALIPAY on the shared normal pay-item layout. createBinding
 * must run before getPayItemView, which reads the stored binding.
 */
package com.torveria.duapp.modules.pay.ccv2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.model.CcAliPayModel
import com.torveria.duapp.modules.pay.databinding.DuPayItemNormalBinding
import com.torveria.duapp.modules.pay.view.PayItemView

/**
 * 支付宝支付
 *
 */
class CcAliPayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CcBasePayMethodView<Any?>(context, attrs, defStyleAttr) {
    private var binding: DuPayItemNormalBinding? = null

    override fun getPayMethodEnum(): PayMethodEnum {
        return PayMethodEnum.PAY_METHOD_ENUM_ALIPAY
    }

    /**
     * The inflated layout is never attached to root here, whatever attachToRoot holds, and the
     * binding is kept for getPayItemView.
     */
    override fun createBinding(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): ViewBinding? {
        binding = DuPayItemNormalBinding.inflate(inflater, root, false)
        return binding
    }

    override fun getPayItemView(): PayItemView {
        return binding!!.item
    }

    /**
     * Only a non-null CcAliPayModel gets past this cast to reach the base update.
     */
    override fun update(model: Any?) {
        super.update(model as CcAliPayModel)
    }

}
