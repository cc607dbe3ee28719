/*
 * Renders a header row that shows one company name, from a layout whose required tvCompany text
 * view is checked when the layout is inflated. createViewBinding must run before update, which
 * casts its input to CompanyModel and writes companyName into that view.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.dialog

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
import com.torveria.duapp.modules.seller_order.module.databinding.LayoutAppointExpressTitleBinding

class ExpressTitleItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<Any?>(context, attrs, defStyleAttr) {
    /**
     * Set only in createViewBinding; update reads it, so the wrong call order throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutAppointExpressTitleBinding

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        // The layout is always inflated without attaching it to the parent
        val view = inflater.inflate(2131493756, parent, false)
        // A missing tvCompany fails at once, with its resource name in the message, instead of
        // returning a partial binding.
        val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.tvCompany)
        if (titleText == null) {
            val resourceName = view.resources.getResourceName(R.id.tvCompany)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        binding = LayoutAppointExpressTitleBinding(view as ConstraintLayout, titleText)
        return binding
    }

    override fun update(data: Any?) {
        // The cast throws if data is null or is not a CompanyModel.
        val model = data as CompanyModel
        super.update(model)
        binding.titleText.text = model.companyName
    }
}
