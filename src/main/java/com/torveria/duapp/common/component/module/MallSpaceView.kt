/*
 * Transparent spacer module. A full-size child fills the view, and each ModuleSpaceModel update
 * rewrites the row height and the relative padding, so the gap size comes from the model.
 */
package com.torveria.duapp.common.component.module

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.melnetec.seller.R

class MallSpaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<ModuleSpaceModel>(context, attrs, defStyleAttr) {
    var spaceView: View
    init {
        spaceView = View(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        }
        // -1 is MATCH_PARENT for both dimensions, so the child always covers the whole spacer.
        addView(spaceView, -1, -1)
    }

    override fun onChanged(data: ModuleSpaceModel) {
        data!!.run {
            // The cast is only to the base LayoutParams, so any parent's params work. The new
            // height takes effect once the params are set back.
            val params = layoutParams as ViewGroup.LayoutParams
            params.height = height
            setLayoutParams(params)
            val top = paddingTop
            val bottom = paddingBottom
            setPaddingRelative(start, top, end, bottom)
        }
    }
}
