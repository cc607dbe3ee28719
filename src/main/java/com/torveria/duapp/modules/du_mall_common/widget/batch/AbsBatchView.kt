/*
 * Base for module views that can be toggled in batch selection, reporting taps through
 * selectListener and showing state via setSelectedState.
 */
package com.torveria.duapp.modules.du_mall_common.widget.batch

import android.content.Context
import android.util.AttributeSet
import com.torveria.duapp.common.component.module.AbsModuleView

abstract class AbsBatchView<T>(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        AbsModuleView<T>(context, attrs, defStyleAttr) {
    var selectListener: ((T?) -> Unit)? = null
    abstract fun setSelectedState(selected: Boolean)
}
