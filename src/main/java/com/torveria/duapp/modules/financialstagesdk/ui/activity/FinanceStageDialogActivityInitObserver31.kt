/*
 * Corner hook for the atmosphere background image: it sets a 12 dp radius on two corners and
 * returns the same options object it received.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions
import app.display.ScreenUtils

internal object FinanceStageDialogActivityInitObserver31 : (DuDrawableOptions) -> DuDrawableOptions {

    override fun invoke(options: DuDrawableOptions): DuDrawableOptions {
        // Round only the top corners.
        options.setCorners(ScreenUtils.dpToPx(12.0f).toFloat(), ScreenUtils.dpToPx(12.0f).toFloat(), 0.0f, 0.0f)
        return options
    }
}
