/*
 * Shows the per-transaction and per-day quick-pay limits as one line, formatted when update
 * receives a model; the binding stored by createViewBinding must exist before update runs.
 */
package com.torveria.duapp.modules.pay.view.quickpay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.du_mall_common.utils.SoldCountFormatter
import com.torveria.duapp.modules.pay.databinding.LayoutQpPayLimitBinding
import com.torveria.duapp.modules.pay.model.quickpay.QpPayLimitModel

class QpPayLimitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<QpPayLimitModel>(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutQpPayLimitBinding

    override fun createViewBinding(
        inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean
    ): ViewBinding? {
        return LayoutQpPayLimitBinding.inflate(inflater, root, false).also { binding = it }
    }

    override fun update(model: QpPayLimitModel) {
        super.update(model)
        // The single limit fills the first slot and the day limit the second, so formatted values
        // "500" and "2000" give "500元/笔，2000元/日".
        binding.tvPayLimitValue.text = "%s元/笔，%s元/日".format(
            SoldCountFormatter.formatPrice(model.singleLimit),
            SoldCountFormatter.formatPrice(model.dayLimit)
        )
    }
}
