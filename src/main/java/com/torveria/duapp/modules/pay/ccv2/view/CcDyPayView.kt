/*
 * Pay method row for PAY_METHOD_ENUM_DOU_YIN_PAY. It inflates a normal pay item binding and hands
 * its item view to CcBasePayMethodView through getPayItemView. update only casts the model before
 * delegating.
 */
package com.torveria.duapp.modules.pay.ccv2.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.model.CcDyPayModel
import com.torveria.duapp.modules.pay.databinding.DuPayItemNormalBinding
import com.torveria.duapp.modules.pay.view.PayItemView

class CcDyPayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CcBasePayMethodView<Any?>(context, attrs, defStyleAttr) {
    private lateinit var binding: DuPayItemNormalBinding

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        // The binding is inflated unattached, whatever attachToParent says.
        binding = DuPayItemNormalBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun getPayMethodEnum(): PayMethodEnum {
        return PayMethodEnum.PAY_METHOD_ENUM_DOU_YIN_PAY
    }

    override fun update(data: Any?) {
        // Any data that is not a CcDyPayModel, null included, makes this cast throw.
        val it = data as CcDyPayModel
        super.update(it)
    }

    override fun getPayItemView(): PayItemView {
        return binding.item
    }
}
