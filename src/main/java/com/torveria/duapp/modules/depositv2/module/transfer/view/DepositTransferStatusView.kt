/*
 * Shows an allocation's status as two texts, a label and a value. createViewBinding requires both
 * TextViews before it builds the binding, and update copies statusDesc and stateInfo into them.
 */
package com.torveria.duapp.modules.depositv2.module.transfer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.deposit.databinding.LayoutDepositTransferStatusBinding

class DepositTransferStatusView : AbsModuleView<DepositTransferStatusModel> {

    /**
     * Assigned in createViewBinding; update reads it directly, so update must come after binding
     * creation.
     */
    lateinit var binding: LayoutDepositTransferStatusBinding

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
        // Inflated without attaching; the root is cast to ConstraintLayout when the binding is
        // built.
        val root = inflater.inflate(2131493907, parent, false)
        // Each lookup records its id first, so the exception names the one that failed; the second
        // view is searched only if the first exists.
        var missingId = R.id.tvStatus
        val tvStatus = ViewBindings.findChildViewById<TextView>(root, R.id.tvStatus)
        if (tvStatus != null) {
            missingId = R.id.valueText
            val tvStatusDes = ViewBindings.findChildViewById<TextView>(root, R.id.valueText)
            if (tvStatusDes != null) {
                binding = LayoutDepositTransferStatusBinding(root as ConstraintLayout, tvStatus, tvStatusDes)
                return binding
            }
        }
        // Reached only when a required TextView is missing from the inflated layout.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun update(model: DepositTransferStatusModel) {
        // Both texts are replaced on each call, and a null value clears the text.
        binding.labelText.text = model.statusDesc
        binding.valueText.text = model.stateInfo
    }
}
