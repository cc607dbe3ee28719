/*
 * Inflates a two-text status block and, in update, shows the model's statusDesc and stateInfo in
 * it. update reads the lateinit binding, so it only works after createViewBinding has returned
 * one.
 */
package com.torveria.duapp.modules.depositv2.module.owner_adjust.view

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
import com.torveria.duapp.modules.deposit.databinding.LayoutDepositAdjustOwnerStatusBinding

class DepositAdjustOwnerStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutDepositAdjustOwnerStatusBinding

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean
    ): ViewBinding? {
        // The root comes back unattached; attachToRoot is not used.
        val view = inflater.inflate(2131493885, parent, false)
        // Every listed child is required; the id of the first missing one is reported
        var missingId = R.id.tvStatus
        val status = ViewBindings.findChildViewById<TextView>(view, R.id.tvStatus)
        if (status != null) {
            missingId = R.id.tvStatusDes
            val statusDes = ViewBindings.findChildViewById<TextView>(view, R.id.tvStatusDes)
            if (statusDes != null) {
                // Both TextViews were non-null to reach this point, and the root must be a
                // ConstraintLayout or the cast throws.
                binding = LayoutDepositAdjustOwnerStatusBinding(view as ConstraintLayout, status, statusDes)
                return binding
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // missingId names whichever lookup came back null, checked in order tvStatus, then
        // tvStatusDes.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun update(data: Any?) {
        // Null or any other model type makes this cast throw.
        val model = data as DepositAdjustOwnerStatusModel
        binding.ownerStatusLabel.text = model.statusDesc
        binding.ownerStatusValue.text = model.stateInfo
    }
}
