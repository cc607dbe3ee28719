/*
 * Sets the height of three views in the dialog from another view's measured height. The height is
 * read when the Runnable runs, so it must run after that view is laid out, or the sizes are
 * computed from zero.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell

import android.view.View
import android.view.ViewGroup

// Sizes the three content layouts to the measured view height including its bottom margin
class LayoutHeightAdjuster(
    private val view: View,
    private val dialog: SellerSellNewDialog) : Runnable {
    override fun run() {
        // A view without margin params adds no margin.
        val browseBottomMargin = (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

        // Each !! throws if that binding is still null, so all three bindings must exist before
        // this runs.
        val contentLayout = dialog.flashBinding!!.sellerFlashView
        val cLayoutParams = contentLayout.layoutParams as ViewGroup.MarginLayoutParams
        // Subtracting the layout's own margins makes its outer box span the view plus its margin.
        // For example, a height of 800 with margin 20 and own margins 10 and 0 gives 810.
        cLayoutParams.height =  view.height + browseBottomMargin - cLayoutParams.topMargin - cLayoutParams.bottomMargin
        // Reassigning layoutParams requests a relayout, which changing the fields alone does not.
        contentLayout.layoutParams = cLayoutParams

        val statusView = dialog.binding!!.pmPreSaleStatusView
        val sLayoutParams = statusView.layoutParams as ViewGroup.MarginLayoutParams
        sLayoutParams.height = view.height + browseBottomMargin - sLayoutParams.topMargin - sLayoutParams.bottomMargin
        statusView.layoutParams = sLayoutParams

        val surfaceView = dialog.nineFiveBinding!!.nineFiveView
        val vLayoutParams = surfaceView.layoutParams as ViewGroup.MarginLayoutParams
        vLayoutParams.height = view.height + browseBottomMargin - vLayoutParams.topMargin - vLayoutParams.bottomMargin
        surfaceView.layoutParams = vLayoutParams
    }
}
