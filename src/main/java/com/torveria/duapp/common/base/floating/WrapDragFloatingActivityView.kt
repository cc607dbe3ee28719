/*
 * A FrameLayout that only holds a settable, nullable reference to a DragFloatingActivityView and
 * adds no layout or touch behaviour of its own.
 */
package com.torveria.duapp.common.base.floating

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class WrapDragFloatingActivityView : FrameLayout {

    var dragFloatingActivityView: DragFloatingActivityView? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

}
