/*
 * Configures a ConstraintLayout passed in as Any: it sets the layout's width and height through
 * layoutWidthHeight(0, 0) and adds a DuImageLoaderView bound by a new ImageBindAction.
 */
package com.torveria.duapp.modules.du_mall_common.views

import androidx.constraintlayout.widget.ConstraintLayout
import com.torveria.duapp.libs.layout.dsl.builder.addNewDuImageLoaderView
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight

private class ImageLayoutAction protected constructor() :
    (Any) -> Unit {

    override fun invoke(it: Any) {
        // The argument must be a ConstraintLayout; any other type makes the cast throw.
        val layout = it as ConstraintLayout

        layout.layoutWidthHeight(0, 0)

        layout.addNewDuImageLoaderView(
            ImageBindAction()
        )
    }
}
