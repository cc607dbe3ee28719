package com.ixmenix.hawk

import android.view.View
import com.torveria.duapp.common.extension.ViewAliveKt

/**
 * Posted by HawkBottomDialog once a fixed-height content container is attached: after the window
 * has been measured, a fixed height taller than the window is cut down to the window's height.
 */
class ViewHeightApplier(
    private val view: View,
    private val dialog: HawkBottomDialog,
    private val contentHeight: Int
) : Runnable {
    override fun run() {
        // The view may be gone by the time this runs; then nothing is touched.
        if (!ViewAliveKt.isViewAlive(view)) return
        val measuredHeight = dialog.dialog?.window?.decorView?.measuredHeight ?: return
        val params = view.layoutParams ?: return
        if (contentHeight > measuredHeight && params.height != measuredHeight) {
            params.height = measuredHeight
            view.layoutParams = params
        }
    }
}
