/*
 * Shows the original and new owner names of an adjustment. createViewBinding inflates the layout
 * and checks each required child by id. It wraps the found views in a binding, or throws with the
 * resource name of the first missing one. update casts its argument to DepositAdjustOwnerNameModel
 * and writes both names.
 */
package com.torveria.duapp.modules.depositv2.module.owner_adjust.view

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
import com.torveria.duapp.modules.deposit.databinding.LayoutDepositAdjustOwnerNameBinding

class DepositAdjustOwnerNameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<Any?>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * Set only by createViewBinding; update reads it, so the binding must exist before update is
     * called.
     */
    lateinit var binding: LayoutDepositAdjustOwnerNameBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        val view = inflater.inflate(2131493884, parent, false)
        // id of the first required child that could not be found
        var missingId = 0
        run {
            missingId = R.id.ivAdjust
            // ivAdjust is only checked for presence; its view is neither kept nor passed to the
            // binding.
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.tvNewOwner
            val tvNewOwner = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvNewOwnerName
            val tvNewOwnerName = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvOriOwner
            val tvOriOwner = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvOriOwnerName
            val tvOriOwnerName = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            binding = LayoutDepositAdjustOwnerNameBinding(
                view as ConstraintLayout,
                tvNewOwner,
                tvNewOwnerName,
                tvOriOwner,
                tvOriOwnerName
            )
            return binding
        }
        // Reached only when a lookup returned null, with missingId holding that child's id, for
        // example R.id.tvOriOwner when only that view is absent.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun update(data: Any?) {
        // Throws if data is null or of another type; after that the names go straight into the
        // views, so a null name leaves its view empty.
        data as DepositAdjustOwnerNameModel

        binding.tvOriOwnerName.text = data.sourceUserName
        binding.tvNewOwnerName.text = data.targetUserName
    }
}
