package com.torveria.duapp.modules.qsn_common.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.torveria.duapp.common.component.module.AbsModuleView

/**
 * A row of the questionnaire detail list (QsnDetailNormalDialog's adapter): a module view whose
 * children fill its width.
 */
open class QsnBaseView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AbsModuleView<T>(context, attrs) {

    /** Adds the row's own content view; wrap keeps its natural height. */
    fun addContentView(view: View, wrap: Boolean = true, gravity: Int = -1) {
        val height = if (wrap) LayoutParams.WRAP_CONTENT else LayoutParams.MATCH_PARENT
        addView(view, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, height, gravity))
    }
}
