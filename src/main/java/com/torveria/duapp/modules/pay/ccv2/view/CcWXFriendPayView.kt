/*
 * Shows the WeChat friend-pay option in the shared normal pay item layout. createBinding stores
 * the binding, and getPayItemView returns its item row to the base class. getPayMethodEnum tags
 * the row with the friend-pay method.
 */
package com.torveria.duapp.modules.pay.ccv2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.model.CcWXFriendPayModel
import com.torveria.duapp.modules.pay.databinding.DuPayItemNormalBinding
import com.torveria.duapp.modules.pay.view.PayItemView

// 微信朋友代付
class CcWXFriendPayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CcBasePayMethodView<CcWXFriendPayModel>(
    context, attrs, defStyleAttr
) {
    /**
     * Initialised only in createBinding; getPayItemView throws if it runs earlier.
     */
    lateinit var binding: DuPayItemNormalBinding

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ViewBinding? {
        // The returned root is not attached to parent here.
        return DuPayItemNormalBinding.inflate(inflater, parent, false).also { binding = it }
    }

    override fun getPayMethodEnum(): PayMethodEnum {
        return PayMethodEnum.PAY_METHOD_ENUM_WXPAY_FRIEND
    }

    override fun update(model: CcWXFriendPayModel) {
        // Only delegates to the base update, so this row renders exactly like the other pay-method
        // rows.
        super.update(model)
    }

    override fun getPayItemView(): PayItemView {
        return binding.item
    }

}
