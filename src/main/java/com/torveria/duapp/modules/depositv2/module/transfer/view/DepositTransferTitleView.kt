/*
 * Shows a section title with a total-count subtitle. createViewBinding requires the title and
 * subtitle TextViews before building the binding. update rewrites only the subtitle and leaves the
 * title text alone.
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
import com.torveria.duapp.modules.deposit.databinding.LayoutDepositTransferTitleBinding

class DepositTransferTitleView : AbsModuleView<DepositTransferTitleModel> {

    /**
     * Assigned in createViewBinding; update reads it, so update must follow binding creation.
     */
    lateinit var binding: LayoutDepositTransferTitleBinding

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
        val root = inflater.inflate(2131493908, parent, false)
        // missingId is set before each lookup, so the thrown message names the first absent view.
        var missingId = R.id.tvTitle
        val tvTitle = ViewBindings.findChildViewById<TextView>(root, R.id.tvTitle)
        if (tvTitle != null) {
            missingId = R.id.subtitleText
            val tvTotalCount = ViewBindings.findChildViewById<TextView>(root, R.id.subtitleText)
            if (tvTotalCount != null) {
                binding = LayoutDepositTransferTitleBinding(root as ConstraintLayout, tvTitle, tvTotalCount)
                return binding
            }
        }
        // Reached only if the title or subtitle lookup returned null.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun update(model: DepositTransferTitleModel) {
        // The separator is always prepended: a null totalNumDesc shows the separator alone, and
        // "3" gives "｜3".
        binding.subtitleText.text = "｜" + (model.totalNumDesc ?: "")
    }
}
