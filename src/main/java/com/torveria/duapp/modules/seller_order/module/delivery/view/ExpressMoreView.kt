/*
 * Renders a tappable "more" row: a click anywhere on the view calls the optional onClick,
 * createViewBinding inflates the row and builds its binding, and update restyles the row's shape
 * border. The binding field is set only in createViewBinding, so update works only after that
 * call.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.display.ScreenUtils
import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.modules.du_mall_common.widget.DuIconsTextView
import com.torveria.duapp.modules.seller_order.module.databinding.LayoutAppointExpressMoreBinding

class ExpressMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val onClick: (() -> Unit)? = null
) : AbsModuleView<ExpressMoreItem>(context, attrs, defStyleAttr) {

    /**
     * Assigned only in createViewBinding; update reads it, and reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutAppointExpressMoreBinding

    init {
        setDefaultClickListener {
            onClick?.invoke()
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBinding {
        val view = inflater.inflate(R.layout.layout_appoint_express_more, parent, false)
        // The button child is only checked for presence and is not kept; if the layout lacks it,
        // inflation stops here with an error naming its resource.
        if (ViewBindings.findChildViewById<DuIconsTextView>(view, R.id.button) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.button))
        }
        // The cast assumes the layout root is a ShapeConstraintLayout, and that same root object
        // fills both binding constructor arguments.
        val layout = view as ShapeConstraintLayout
        binding = LayoutAppointExpressMoreBinding(layout, layout)
        return binding
    }

    override fun update(model: ExpressMoreItem) {
        super.update(model)
        val shapeViewHelper = binding.moreLayout.shapeViewHelper
        // The stroke width is 0.5dp converted to pixels; the change only shows once
        // applyBackground on the next line redraws the shape.
        shapeViewHelper.attributes.strokeWidth = ScreenUtils.dpToPx(0.5f).toFloat()
        binding.moreLayout.shapeViewHelper.applyBackground()
    }
}
