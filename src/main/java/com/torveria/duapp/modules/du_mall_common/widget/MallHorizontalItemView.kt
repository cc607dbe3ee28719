/*
 * A module item view that records its position within its group each time it is bound. update is
 * final, so subclasses can't override it and always run this step.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.util.AttributeSet
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.component.module.getGroupPosition

open class MallHorizontalItemView<T>: AbsModuleView<T> {

    @JvmOverloads
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attributeSet, defStyleAttr)


    open var itemPosition: Int?=null
    final override fun update(data: T) {
        super.update(data)
        // A result of -1 leaves the previous itemPosition, which stays null until a real position
        // is seen.
        if(this.getGroupPosition()!=-1){
            itemPosition = this.getGroupPosition()
        }
    }
}
