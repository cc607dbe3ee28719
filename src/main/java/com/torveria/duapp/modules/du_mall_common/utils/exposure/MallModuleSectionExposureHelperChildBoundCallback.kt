/*
 * Resets a child view that implements ExposureResettable; the parent view and rect arguments are
 * not read.
 */
package com.torveria.duapp.modules.du_mall_common.utils.exposure

import android.graphics.Rect
import android.view.View

class MallModuleSectionExposureHelperChildBoundCallback: Function3<View, View, Rect, Unit> {
    override fun invoke(parent: View, child: View, rect: Rect) {
        if (child is ExposureResettable) {
            child.reset()
        }
    }
}
