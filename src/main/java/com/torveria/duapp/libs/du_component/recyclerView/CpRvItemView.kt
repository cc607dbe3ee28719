/*
 * Base FrameLayout for list items; CpDuViewHolder fills in lifecycleOwner and componentManager on
 * bind, then calls onBindItem.
 */
package com.torveria.duapp.libs.du_component.recyclerView

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.torveria.duapp.libs.du_component.base.ComponentAdder

abstract class CpRvItemView<Item> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var lifecycleOwner: RecyclerItemLifecycleOwner? = null
    /**
     * Set only in the holder's create callback; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var componentManager: ComponentAdder
    abstract fun onBindItem()
}
