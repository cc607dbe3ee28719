/*
 * Builds the floating container for the dialog, passing ratio 0.58 when the view model reports the
 * new style, 0.55 otherwise, and false.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import com.torveria.duapp.modules.financialstagesdk.helper.floating.FloatingRatioHeightContainer

class FloatingHelperLambda(
    private val activity: FinanceStageDialogActivity
) : Function0<Any> {
    override fun invoke(): Any {
        return FloatingRatioHeightContainer(
            activity,
            if (activity.viewModel.isNewStyle) 0.58f else 0.55f,
            false,
        )
    }
}
