/*
 * Shows the outbound and inbound warehouse zone names of a transfer. createViewBinding looks up
 * the required children and builds the binding. update reads that binding, so createViewBinding
 * must have run before update. A missing child ends in an exception naming its id.
 */
package com.torveria.duapp.modules.depositv2.module.transfer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.deposit.databinding.LayoutDepositTransferParkBinding

class DepositTransferParkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<DepositTransferParkModel>(context, attrs, defStyleAttr) {

    /**
     * lateinit, assigned only in createViewBinding.
     */
    lateinit var binding: LayoutDepositTransferParkBinding

    // binds the inflated layout by hand and reports the first missing view
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): ViewBinding? {
        val view = inflater.inflate(R.layout.layout_deposit_transfer_park, parent, false)
        // missingId is set before each lookup, so if a view is absent the chain of checks stops
        // and the message names that view; ivTransfer is only checked for presence and is not kept
        // in the binding.
        var missingId = R.id.ivTransfer
        if (ViewBindings.findChildViewById<ImageView>(view, missingId) != null) {
            missingId = R.id.tvParkFrom
            val tvParkFrom = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (tvParkFrom != null) {
                missingId = R.id.tvParkTo
                val tvParkTo = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (tvParkTo != null) {
                    missingId = R.id.tvTransferFrom
                    val tvTransferFrom = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (tvTransferFrom != null) {
                        missingId = R.id.tvTransferTo
                        val tvTransferTo = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (tvTransferTo != null) {
                            // Reached only after all five children are found; tvTransferFrom and
                            // tvTransferTo are bound here, but update does not set their text.
                            binding = LayoutDepositTransferParkBinding(
                                view as ConstraintLayout, tvParkFrom, tvParkTo, tvTransferFrom, tvTransferTo
                            )
                            return binding
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun update(data: DepositTransferParkModel) {
        // Zone names go in unchanged; a null name leaves the TextView empty.
        binding.tvParkFrom.text = data.outboundWarehouseZoneName
        binding.tvParkTo.text = data.inboundWarehouseZoneName
    }
}
