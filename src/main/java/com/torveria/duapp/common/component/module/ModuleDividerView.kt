/*
 * Divider module. A light-gray full-size child fills the view, and each ModuleDividerModel update
 * sets the row height and the relative padding, so the line's thickness and inset come from the
 * model.
 */
package com.torveria.duapp.common.component.module

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.melnetec.seller.R

class ModuleDividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<ModuleDividerModel>(context, attrs, defStyleAttr) {
    var dividerView: View
    init {
        dividerView = View(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.gray_ececec))
        }
        // -1 for both sizes is MATCH_PARENT, so the gray child always spans the whole divider.
        addView(dividerView, -1, -1)
    }

    override fun onChanged(data: ModuleDividerModel) {
        data!!.run {
            // Cast only to the base LayoutParams, so any parent works. The height change applies
            // once the params are set back.
            val params = layoutParams as ViewGroup.LayoutParams
            params.height = height
            setLayoutParams(params)
            val top = paddingTop
            val bottom = paddingBottom
            setPaddingRelative(start, top, end, bottom)
        }
    }
}
