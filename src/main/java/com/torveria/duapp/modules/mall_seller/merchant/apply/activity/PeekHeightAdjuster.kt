/*
 * Sizes the steps layout and the bottom sheet's peek height from measured heights in the
 * activity's bindings, so it must run after those views are measured.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.activity

import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior

class PeekHeightAdjuster(@JvmField val activity: MerchantApplyNewActivity) : Runnable {
    override fun run() {
        val stepsLayout = activity.bottomBinding!!.stepsLayout
        val params = stepsLayout.layoutParams as ViewGroup.LayoutParams
        // Fills the content below the toolbar: content 1800 minus toolbar 150 gives 1650.
        params.height = activity.activityBinding!!.contentLayout.measuredHeight - activity.activityBinding!!.toolbar.measuredHeight
        stepsLayout.layoutParams = params
        val topHeight = activity.activityBinding!!.contentLayout.measuredHeight - activity.topBinding!!.headerLayout.measuredHeight
        val peekHeight = topHeight.plus(activity.bottomBinding!!.backIcon.measuredHeight)
        // A matching peek height leaves the sheet untouched on repeat runs.
        if (peekHeight != activity.bottomSheetBehavior.peekHeight) {
            activity.bottomSheetBehavior.isHideable = false
            activity.bottomSheetBehavior.peekHeight = peekHeight
            // A hidden sheet is collapsed, since hiding was just disabled.
            if (activity.bottomSheetBehavior.state == BottomSheetBehavior.STATE_HIDDEN) {
                activity.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }
}
