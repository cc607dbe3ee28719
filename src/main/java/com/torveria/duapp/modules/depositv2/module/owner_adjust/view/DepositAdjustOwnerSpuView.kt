/*
 * Inflates a product header row with an image and two text children, and in update starts loading
 * the model's image URL and fills in the product name and article number. A binding exists only
 * when all three children were found, and update relies on it having been set.
 */
package com.torveria.duapp.modules.depositv2.module.owner_adjust.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.ui.view.ProductImageLoaderView
import com.torveria.duapp.modules.deposit.databinding.LayoutDepositOwnerAdjustSpuBinding

class DepositAdjustOwnerSpuView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutDepositOwnerAdjustSpuBinding

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ViewBinding? {
        // The root comes back unattached whatever attachToRoot says; parent only supplies layout
        // parameters.
        val view = inflater.inflate(2131493896, parent, false)
        // Every listed child is required; the id of the first missing one is reported
        var missingId = R.id.ivProduct
        val productImage = ViewBindings.findChildViewById<ProductImageLoaderView>(view, R.id.ivProduct)
        if (productImage != null) {
            missingId = R.id.tvProductName
            val productName = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvProductName)
            if (productName != null) {
                missingId = R.id.tvSku
                val sku = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvSku)
                if (sku != null) {
                    // The root must be a ConstraintLayout; any other root type makes this cast
                    // throw.
                    binding = LayoutDepositOwnerAdjustSpuBinding(view as ConstraintLayout, productImage, productName, sku)
                    return binding
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun update(data: Any?) {
        // Null or another model type makes this cast throw.
        val model = data as DepositAdjustOwnerSpuModel
        super.update(model)
        // start is called on whatever load returns, once for every update call.
        binding.productImage.load(model.productImgUrl).start()
        binding.nameText.text = model.productName
        binding.priceText.text = model.articleNumber
    }
}
