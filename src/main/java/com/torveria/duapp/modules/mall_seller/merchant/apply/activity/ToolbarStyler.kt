/*
 * Makes the toolbar transparent with a white title and icon, adjusts the status bar mode, and
 * sizes the header spacer to match the toolbar's height.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.activity

import android.graphics.Color
import android.view.ViewGroup
import androidx.core.graphics.drawable.DrawableCompat
import app.display.StatusBarUtils

class ToolbarStyler(@JvmField val activity: MerchantApplyNewActivity) : Runnable {
    override fun run() {
        activity.activityBinding!!.toolbar.setBackgroundColor(Color.TRANSPARENT)
        activity.activityBinding!!.toolbar.navigationIcon?.let {
            // The tint applies only when a navigation icon exists.
            DrawableCompat.setTint(it,  Color.WHITE)
        }
        StatusBarUtils.setStatusBarDarkMode(activity.window, false, true)
        activity.activityBinding!!.toolbar.setTitleTextColor(Color.WHITE)
        run {
            val view = activity.topBinding!!.spacer
            val params = view.layoutParams as ViewGroup.LayoutParams
            // Measured height is 0 before layout, which would leave the spacer flat.
            params.height = activity.activityBinding!!.toolbar.measuredHeight
            view.layoutParams = params
        }
    }
}
