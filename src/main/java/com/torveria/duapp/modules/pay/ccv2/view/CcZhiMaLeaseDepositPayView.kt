/*
 * Provides the payment-method row for the ZhiMa lease deposit method inside the CC cashier. It
 * supplies its own layout binding and enum tag to CcBasePayMethodView, and narrows incoming data
 * to CcZhiMaLeaseDepositPayModel before the base class handles it.
 */
package com.torveria.duapp.modules.pay.ccv2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.model.CcZhiMaLeaseDepositPayModel
import com.torveria.duapp.modules.pay.databinding.DuPayItemNormalBinding
import com.torveria.duapp.modules.pay.view.PayItemView

class CcZhiMaLeaseDepositPayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CcBasePayMethodView<Any?>(context, attrs, defStyleAttr) {

    /**
     * Assigned only in createViewBinding, so getPayItemView fails if it is called before
     * inflation.
     */
    lateinit var binding: DuPayItemNormalBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): ViewBinding? {
        // Inflates without attaching to parent, whatever the attach argument says.
        binding = DuPayItemNormalBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun getPayMethodEnum(): PayMethodEnum {
        return PayMethodEnum.ZHIMA_LEASE_DEPOSIT
    }

    override fun update(data: Any?) {
        // A null value passes the cast unchanged; any non-null value of another type throws
        // ClassCastException.
        super.update(data as CcZhiMaLeaseDepositPayModel?)
    }

    override fun getPayItemView(): PayItemView {
        return binding.item
    }
}
