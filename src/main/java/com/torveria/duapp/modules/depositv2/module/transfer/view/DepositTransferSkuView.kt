/*
 * Shows one SKU row of an allocation: its properties, quantity and per-SKU status.
 * createViewBinding verifies the three required text views before building the binding, and update
 * writes the model's fields straight into them.
 */
package com.torveria.duapp.modules.depositv2.module.transfer.view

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
import com.torveria.duapp.modules.deposit.databinding.LayoutDepositTransferSkuBinding
import com.torveria.duapp.modules.depositv2.module.transfer.model.SkuModel

class DepositTransferSkuView : AbsModuleView<SkuModel> {

    /**
     * Assigned in createViewBinding; update reads it, so calling update before the binding exists
     * throws.
     */
    lateinit var binding: LayoutDepositTransferSkuBinding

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
        val root = inflater.inflate(2131493905, parent, false)
        // Tracks the id being looked up, so the thrown message names the first missing child.
        var missingId = R.id.nameText
        val tvNum = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.nameText)
        if (tvNum != null) {
            missingId = R.id.specText
            val tvSku = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.specText)
            if (tvSku != null) {
                missingId = R.id.priceText
                val tvTransferStatus = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.priceText)
                if (tvTransferStatus != null) {
                    binding = LayoutDepositTransferSkuBinding(root as ConstraintLayout, tvNum, tvSku, tvTransferStatus)
                    return binding
                }
            }
        }
        // Only reached if one of the three lookups returned null.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun update(model: SkuModel) {
        super.update(model)

        binding.specText.text = model.properties
        // The quantity is appended to a fixed prefix; an allocationQuantity of 2 shows as 数量x2.
        binding.nameText.text = "数量x" + model.allocationQuantity
        binding.priceText.text = model.allocationSkuStatusDesc
    }
}
