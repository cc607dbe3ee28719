/*
 * Blank module view whose height comes from its ModuleEmptyModel, so a section can reserve empty
 * vertical space.
 */
package com.torveria.duapp.common.component.module

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

class MallEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AbsModuleMView<ModuleEmptyModel>(context, attrs, defStyleAttr) {
    override fun onDataChanged(data: ModuleEmptyModel) {
        data!!
        // Expects the parent to supply MarginLayoutParams; any other type makes this cast throw.
        val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
        marginLayoutParams.height = data.height
        setLayoutParams(marginLayoutParams)
    }
}
