/*
 * Base FrameLayout that fills itself during construction, using a view binding when one is given
 * and a layout id otherwise, then calls onViewReady.
 */
package com.torveria.duapp.modules.du_mall_common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.extension.inflate

abstract class ModelView<Model> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Inflated unattached and then added once, so the binding root becomes this layout's
        // single child.
        val binding = createBinding(LayoutInflater.from(context), this, false)
        if (binding != null) {
            addView(binding.root)
        } else {
            val layoutId = getLayoutId()
            if (layoutId != 0) {
                inflate(layoutId, true)
            }
        }
        // Runs inside the superclass constructor, so subclass property initializers have not run
        // yet when overrides are called here.
        onViewReady()
    }

    /**
     * Zero means no layout, so the view stays empty.
     */
    open fun getLayoutId(): Int = 0

    open fun onViewReady() = Unit

    open fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): ViewBinding? = null
}
