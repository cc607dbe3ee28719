/*
 * Shows the WeChat score-pay option in the shared normal pay item layout. createBinding stores the
 * binding, getPayItemView passes its item row to the base class, and getPayMethodEnum tags the row
 * as score pay.
 */
package com.torveria.duapp.modules.pay.ccv2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.model.CcWXScorePayModel
import com.torveria.duapp.modules.pay.databinding.DuPayItemNormalBinding
import com.torveria.duapp.modules.pay.view.PayItemView

// 微信支付分支付
class CcWXScorePayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CcBasePayMethodView<CcWXScorePayModel>(
    context, attrs, defStyleAttr
) {
    /**
     * Assigned only in createBinding, so getPayItemView must follow it.
     */
    lateinit var binding: DuPayItemNormalBinding

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ViewBinding? {
        // parent supplies layout parameters only; nothing is attached here.
        return DuPayItemNormalBinding.inflate(inflater, parent, false).also { binding = it }
    }

    override fun getPayMethodEnum(): PayMethodEnum {
        return PayMethodEnum.PAY_METHOD_ENUM_WX_SCORE_PAY
    }

    override fun update(model: CcWXScorePayModel) {
        // Pure delegation to the base update; no score-pay specific rendering is added.
        super.update(model)
    }

    override fun getPayItemView(): PayItemView {
        return binding.item
    }
}
