/*
 * Shows a collapsed row for further products with a count. When the whole row is tapped, it hands
 * the product list to whoever set spreadCallback. The host must assign that callback, and until it
 * does, taps do nothing.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.seller_order.module.databinding.LayoutDepositAppointMoreProductBinding
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointProductDTO

class DepositAppointMoreProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<DeliveryMoreProductModel>(context, attrs, defStyleAttr) {
    /**
     * Receives the product list on tap; null means no listener is attached.
     */
    var spreadCallback: ((products: List<AppointProductDTO>) -> Unit)? = null
    private lateinit var binding: LayoutDepositAppointMoreProductBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        addToParent: Boolean
    ): ViewBinding {
        val viewBinding =
            LayoutDepositAppointMoreProductBinding.inflate(inflater, parent, false)
        binding = viewBinding
        return viewBinding
    }

    override fun update(data: DeliveryMoreProductModel) {
        super.update(data)

        // The label embeds totalNum, so a totalNum of 3 gives a label containing 共3件. The count is
        // not taken from the size of productList.
        binding.arrowIcon.text = "展开(共${data.totalNum}件)"

        setDefaultClickListener {
            // A null productList is passed as an empty list, so the callback never receives null.
            spreadCallback?.invoke(data.productList.orEmpty())
        }
    }
}
