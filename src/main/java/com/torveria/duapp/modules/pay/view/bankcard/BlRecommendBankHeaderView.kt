/*
 * Builds the view binding for a header module by inflating one layout and requiring two text views
 * in it; model updates are left entirely to the AbsModuleView base class.
 */
package com.torveria.duapp.modules.pay.view.bankcard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.databinding.LayoutBlRecommendBankHeaderBinding
import com.torveria.duapp.modules.pay.model.bankcard.BlRecommendBankHeaderModel

class BlRecommendBankHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsModuleView<BlRecommendBankHeaderModel>(context, attrs, defStyleAttr) {

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): ViewBinding? {
        // Never attached to parent here, whatever attachToParent says.
        val view = inflater.inflate(R.layout.layout_bl_recommend_bank_header, parent, false)
        // Tracks the id being looked up so a missing view can be reported by name
        var id = R.id.tvSubTitle
        val tvSubTitle = ViewBindings.findChildViewById<TextView>(view, id)
        if (tvSubTitle != null) {
            id = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, id)
            if (tvTitle != null) {
                // Both views were found; the root is cast to ConstraintLayout, so the layout's
                // root must be one or a ClassCastException is thrown.
                return LayoutBlRecommendBankHeaderBinding(view as ConstraintLayout, tvSubTitle, tvTitle)
            }
        }
        // Reached when either lookup fails; if tvSubTitle is present but tvTitle is not, id is
        // R.id.tvTitle and the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun update(model: BlRecommendBankHeaderModel) {
        super.update(model)
    }
}
