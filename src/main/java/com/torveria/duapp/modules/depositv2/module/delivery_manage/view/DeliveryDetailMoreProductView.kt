/*
 * Renders a collapsed products row whose label shows totalNum. A click hands the model's product
 * list to a caller-supplied callback; update must follow createViewBinding.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.deposit.databinding.LayoutDeliverMoreProductBinding

class DeliveryDetailMoreProductView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<DeliveryMoreProductModel>(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutDeliverMoreProductBinding

    /**
     * Read at click time, so it may be assigned before or after update; while null, a click does
     * nothing.
     */
    var spreadCallback: ((List<DeliveryProductModel>) -> Unit)? = null

    // The layout is always inflated detached; the attach flag is not used.
    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attach: Boolean
    ): ViewBinding? {
        return LayoutDeliverMoreProductBinding.inflate(inflater, parent, false)
            .also { binding = it }
    }

    override fun update(data: DeliveryMoreProductModel) {
        super.update(data)
        binding.tvTotalNum.text = "展开(共${data.totalNum}件)"
        setDefaultClickListener {
            // Uses the data captured by this update call; a null productList becomes an empty
            // list, so the callback never receives null.
            spreadCallback?.invoke(data.productList ?: emptyList())
        }
    }

}
