/*
 * Callable that resets a view's alpha to 1 and sets it VISIBLE, because visible is fixed at true.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension

import android.view.View

internal class FsAlphaEndStateAction(private val view: View) : () -> Unit {
    private val visible = true
    override fun invoke() {
        view.run {
            alpha = 1f
            visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
