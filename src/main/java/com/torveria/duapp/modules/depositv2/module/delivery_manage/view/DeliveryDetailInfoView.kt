/*
 * Shows a delivery order's eaNo and creation time in the inflated layout; update needs the binding
 * stored by createViewBinding, so it must run after inflation.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.deposit.databinding.LayoutDeliveryDetailInfoBinding

class DeliveryDetailInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<DeliveryOrderInfoModel>(context, attrs, defStyleAttr) {

    /**
     * Lateinit: set only when createViewBinding runs.
     */
    private lateinit var binding: LayoutDeliveryDetailInfoBinding

    // The layout is always inflated detached; the attach flag is not used.
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): ViewBinding? {
        return LayoutDeliveryDetailInfoBinding.inflate(inflater, parent, false)
            .also {
                binding = it
            }
    }

    override fun update(data: DeliveryOrderInfoModel) {
        super.update(data)
        binding.apply {
            // Both texts are assigned unconditionally and no view is hidden, so a null eaNo or
            // createTime leaves an empty field in place rather than collapsing it.
            tvNo.text = data.eaNo
            tvTime.text = data.createTime
        }
    }
}
