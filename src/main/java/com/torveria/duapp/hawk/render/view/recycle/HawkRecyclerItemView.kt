/*
 * Holds the item view that the adapter places inside a cell. It keeps its own component instance
 * reference in a private field, which the overridden getter and setter read and write.
 */
package com.torveria.duapp.hawk.render.view.recycle

import android.content.Context
import android.util.AttributeSet
import app.event.RenderComponentBase
import com.torveria.duapp.hawk.render.uimanager.view.HawkViewGroup

class HawkRecyclerItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : HawkViewGroup(context, attrs, defStyleAttr) {

        var itemIndex = 0
        /**
         * Stays -1 until the adapter's create callback sets the bound view type.
         */
        var itemViewType = -1


        private var componentInstance2: RenderComponentBase<*, *>? = null
        override fun getComponentInstance(): RenderComponentBase<*, *>? {
                return componentInstance2
        }

        override fun setComponentInstance(componentInstance: RenderComponentBase<*, *>?) {
                this.componentInstance2 = componentInstance
        }


}
