/*
 * Shows the product header of an allocation: image, product name and article number.
 * createViewBinding checks four children, including a divider that update never touches, and then
 * builds the binding. update loads the image URL and sets both texts.
 */
package com.torveria.duapp.modules.depositv2.module.transfer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.ui.view.ProductImageLoaderView
import com.torveria.duapp.modules.deposit.databinding.LayoutDepositTransferSpuBinding

class DepositTransferSpuView : AbsModuleView<DepositTransferSpuModel> {

    /**
     * Assigned in createViewBinding; update depends on it, so update must come after binding
     * creation.
     */
    lateinit var binding: LayoutDepositTransferSpuBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

    }

    // Inflates the layout and binds its child views by id
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        // Inflated unattached; the root must be a ConstraintLayout for the cast in the binding
        // constructor.
        val root = inflater.inflate(2131493906, parent, false)
        // missingId advances before each lookup, so the error reports the first child absent from
        // the layout.
        var missingId = R.id.divider
        val divider = ViewBindings.findChildViewById<View>(root, R.id.divider)
        if (divider != null) {
            missingId = R.id.ivProduct
            val ivProduct = ViewBindings.findChildViewById<ProductImageLoaderView>(root, R.id.ivProduct)
            if (ivProduct != null) {
                missingId = R.id.tvProductName
                val tvProductName = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.tvProductName)
                if (tvProductName != null) {
                    missingId = R.id.priceText
                    val tvSku = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.priceText)
                    if (tvSku != null) {
                        binding = LayoutDepositTransferSpuBinding(
                            root as ConstraintLayout,
                            divider,
                            ivProduct,
                            tvProductName,
                            tvSku
                        )
                        return binding
                    }
                }
            }
        }
        // Reached only when a lookup failed; the id's resource name goes into the
        // NullPointerException message.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun update(model: DepositTransferSpuModel) {
        super.update(model)

        // All three fields are overwritten on each update, so a null name or article number blanks
        // its text instead of keeping an old value.
        binding.productImage.loadUrl(model.productImgUrl).load()
        binding.nameText.text = model.productName
        binding.priceText.text = model.articleNumber
    }
}
