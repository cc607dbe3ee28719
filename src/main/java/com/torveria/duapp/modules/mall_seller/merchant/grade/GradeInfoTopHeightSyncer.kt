package com.torveria.duapp.modules.mall_seller.merchant.grade

import android.view.ViewGroup

/**
 * Makes the spacer in the grade info header as tall as the page toolbar.
 */
class GradeInfoTopHeightSyncer(
    private val activity: SellerGradeInfoActivity
) : Runnable {

    /**
     * measuredHeight is 0 until the toolbar has been measured, so run this after layout has
     * happened.
     */
    override fun run() {
        val spacerView = activity.topBinding.spacerView
        val layoutParams = spacerView.layoutParams as ViewGroup.LayoutParams
        layoutParams.height = activity.binding.toolbar.measuredHeight
        // Assigning layoutParams back requests a new layout; only changing the height would not.
        spacerView.layoutParams = layoutParams
    }
}
