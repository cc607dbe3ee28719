/*
 * Puts a view in its end state: alpha 1, and VISIBLE rather than GONE because visible is fixed at
 * true.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import android.view.View

/**
 * 动画结束状态预置
 */
internal class ShowOrHideEndState
    (
    private val view: View
)
 : () -> Unit {
    // Fixed at true, so the GONE branch in invoke is never taken.
    private val visible: Boolean = true

    override fun invoke() {
        view.alpha = 1f
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
