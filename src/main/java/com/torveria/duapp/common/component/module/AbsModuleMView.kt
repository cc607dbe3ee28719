/*
 * A plain View base for modules that receive values through ValueObserver.update; the value is
 * kept in data, and onDataChanged runs only when the new value is not equal to the old one.
 */
package com.torveria.duapp.common.component.module

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class AbsModuleMView<T> : View, ValueObserver<T> {
    var data: T? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    open fun onDataChanged(o: T) {}
    override fun update(data: T) {
        // The comparison uses equals, so a data class instance with the same fields counts as
        // unchanged.
        if (this.data != data) {
            this.data = data
            onDataChanged(data)
        } else {
            this.data = data
        }
    }
}
