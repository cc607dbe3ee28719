/*
 * Sizes the title view to the parent's full width and a fixed 60dp height when it is added to the
 * floating container's layout.
 */
package com.torveria.duapp.modules.du_mall_common.helper.floating

import app.display.ScreenUtils
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight

internal object TitleViewLayout : (FloatingTitleView) -> Unit {

    override fun invoke(view: FloatingTitleView) {
        view.apply {
            layoutWidthHeight(-1, ScreenUtils.dp2px(60))
        }
    }
}
