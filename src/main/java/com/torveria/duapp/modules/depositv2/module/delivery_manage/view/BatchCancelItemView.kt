/*
 * Renders one selectable order row in a batch list. The binding is built from three required child
 * views, each bound order becomes a product summary, and a tap hands the row's current data to the
 * selection listener. createViewBinding must run before update or setSelectedState, since both
 * read the lateinit binding.
 */
package com.torveria.duapp.modules.depositv2.module.delivery_manage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.deposit.databinding.ItemBatchCancelBinding
import com.torveria.duapp.modules.depositv2.module.delivery_manage.model.OrderListBean
import com.torveria.duapp.modules.du_mall_common.order.model.OrderProductModel
import com.torveria.duapp.modules.du_mall_common.order.view.OrderCommonProductView
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView
import com.torveria.duapp.modules.du_mall_common.widget.batch.AbsBatchView

class BatchCancelItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsBatchView<Any?>(context, attrs, defStyleAttr) {

    /**
     * Assigned only inside createViewBinding; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemBatchCancelBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // layout resource id
        val view = inflater.inflate(2131493518, parent, false)
        // Starts as divider so that a missing divider is the one reported; each later branch
        // overwrites it with the id it failed to find.
        var missingId = R.id.divider
        val divider: View? = ViewBindings.findChildViewById(view, R.id.divider)
        if (divider != null) {
            val root = view as ConstraintLayout
            val itemRadio: DuIconsTextView? = ViewBindings.findChildViewById(view, R.id.itemRadio)
            if (itemRadio != null) {
                val productView: OrderCommonProductView? = ViewBindings.findChildViewById(view, R.id.productView)
                if (productView != null) {
                    // also stores the binding in the field as well as returning it, so update and
                    // setSelectedState can use it later.
                    return ItemBatchCancelBinding(root, divider, itemRadio, productView).also {
                        binding = it
                    }
                }
                missingId = R.id.productView
            } else {
                missingId = R.id.itemRadio
            }
        }
        // Only reached when a lookup failed; the exception names the resource of the first missing
        // view in lookup order.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setSelectedState(selected: Boolean) {
        binding.iconText.isSelected = selected
    }

    override fun update(model: Any?) {
        // Smart-casts model for the rest of the method; any other type, or null, throws here
        // before anything is bound.
        model as OrderListBean
        super.update(model)
        binding.productView.bindData(
            OrderProductModel(
                null,
                skuPic = model.imgUrl,
                skuTitle = model.productTitle,
                skuProp = model.size,
                skuQuantity = model.num
            )
        )
        // Reads data at click time instead of capturing model, and a null data makes the tap do
        // nothing.
        setDefaultClickListener {
            selectListener?.invoke(data ?: return@setDefaultClickListener)
        }
    }
}
