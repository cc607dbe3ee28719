/*
 * A LinearLayout base for module views that receive values through ValueObserver.update, which
 * stores the incoming value in data and triggers no callback; subclasses read the latest value
 * from data.
 */
package com.torveria.duapp.common.component.module

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

abstract class AbsModuleLinearView<T> : LinearLayout, ValueObserver<T> {
    var data: T? = null
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    override fun update(data: T) {
        val changed: Boolean = this.data == data
        this.data = data
    }
}
