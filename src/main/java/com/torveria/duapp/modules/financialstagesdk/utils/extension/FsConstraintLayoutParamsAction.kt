/*
 * Singleton function object over ConstraintLayout.LayoutParams whose invoke does nothing, so
 * passing it leaves the params unchanged.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension

import androidx.constraintlayout.widget.ConstraintLayout

internal object FsConstraintLayoutParamsAction : (ConstraintLayout.LayoutParams) -> Unit {
    override fun invoke(params: ConstraintLayout.LayoutParams) {}
}
