/*
 * Lays out a 36dp-tall spacer view pinned to the parent's top, start and end; width 0 lets those
 * constraints stretch it across the full width.
 */
package com.torveria.duapp.modules.du_mall_common.views.price_trend

import android.view.View
import app.display.ScreenUtils
import com.torveria.duapp.libs.layout.dsl.helper.endToEndOf
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.libs.layout.dsl.helper.startToStartOf
import com.torveria.duapp.libs.layout.dsl.helper.topToTopOf

object TopSpacerInit : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        val view = obj as View
        view?.layoutWidthHeight(0, ScreenUtils.dpToPx(36f))
        view?.topToTopOf()
        view?.startToStartOf()
        view?.endToEndOf()
    }
}
