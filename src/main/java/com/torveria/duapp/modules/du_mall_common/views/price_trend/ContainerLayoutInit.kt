/*
 * Lays out the container ConstraintLayout with width 0 and wrap-content height, pins it to the
 * parent's top, start and end, and adds a 12dp bottom margin.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend

import androidx.constraintlayout.widget.ConstraintLayout
import app.display.ScreenUtils
import com.torveria.duapp.libs.layout.dsl.helper.endToEndOf
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.marginBottom
import com.torveria.duapp.libs.layout.dsl.helper.startToStartOf
import com.torveria.duapp.libs.layout.dsl.helper.topToTopOf

object ContainerLayoutInit : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        val constraintLayout = obj as ConstraintLayout
        // Width 0 is match-constraint in ConstraintLayout, so the start and end constraints set
        // below stretch the container across the parent; -2 is wrap content.
        constraintLayout?.layoutWidthHeight(0, -2)
        constraintLayout?.topToTopOf()
        constraintLayout?.startToStartOf()
        constraintLayout?.endToEndOf()
        marginBottom(ScreenUtils.dpToPx(12f), constraintLayout)
    }
}
