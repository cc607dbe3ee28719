/*
 * Inflates a section title row with two required text children and, in update, writes the model's
 * total-count description after a separator character.
 */
package com.torveria.duapp.modules.depositv2.module.owner_adjust.view

import android.annotation.SuppressLint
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
import com.torveria.duapp.modules.deposit.databinding.LayoutDepositOwnerAdjustTitleBinding

class DepositAdjustOwnerTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {

    lateinit var binding: LayoutDepositOwnerAdjustTitleBinding

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean
    ): ViewBinding? {
        // The root comes back unattached; the caller's attachToRoot is ignored.
        val view = inflater.inflate(2131493897, parent, false)
        // Every listed child is required; the id of the first missing one is reported
        var missingId = R.id.tvTitle
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
        if (title != null) {
            missingId = R.id.tvTotalCount
            val totalCount = ViewBindings.findChildViewById<TextView>(view, R.id.tvTotalCount)
            if (totalCount != null) {
                // The root must be a ConstraintLayout, or this cast throws before any binding is
                // stored.
                binding = LayoutDepositOwnerAdjustTitleBinding(view as ConstraintLayout, title, totalCount)
                return binding
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Silences lint's SetTextI18n warning, because the text is built by concatenation rather than
     * from a string resource.
     */
    @SuppressLint("SetTextI18n")
    override fun update(data: Any?) {
        val model = data as DepositAdjustTitleModel
        // A null totalNumDesc leaves only the separator, so the text is never empty; for example
        // "12" becomes "｜12".
        binding.subtitleText.text = "｜${model.totalNumDesc ?: ""}"
    }
}
