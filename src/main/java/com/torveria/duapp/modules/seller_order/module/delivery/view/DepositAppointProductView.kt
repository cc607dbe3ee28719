/*
 * Displays one appointment product by converting its AppointProductDTO into an OrderProductModel
 * and passing that to the productView child. update depends on the binding stored by
 * createViewBinding, so it must not run first.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.du_mall_common.order.model.OrderProductModel
import com.torveria.duapp.modules.seller_order.module.databinding.LayoutDepositAppointProductBinding
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointProductDTO

class DepositAppointProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<AppointProductDTO>(context, attrs, defStyleAttr) {
    private lateinit var binding: LayoutDepositAppointProductBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        addToParent: Boolean
    ): ViewBinding {
        // The layout is inflated unattached whatever addToParent says, and the binding is kept for
        // update.
        val viewBinding =
            LayoutDepositAppointProductBinding.inflate(inflater, parent, false)
        binding = viewBinding
        return viewBinding
    }

    override fun update(data: AppointProductDTO) {
        super.update(data)
        // Only the picture, title, properties, quantity and insurance-free tip are copied. Any
        // other OrderProductModel parameter keeps its constructor default, so a new field on the
        // DTO shows up here only if it is added to this call.
        binding.productView.bindData(
            OrderProductModel(
                skuPic = data.skuPic,
                skuTitle = data.skuTitle,
                skuProp = data.skuProp,
                skuQuantity = data.skuQuantity,
                productInsuranceFreeTip = data.productInsuranceFreeTip
            )
        )
    }

}
