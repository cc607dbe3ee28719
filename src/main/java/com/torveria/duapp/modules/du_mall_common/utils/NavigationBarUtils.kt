/*
 * Returns the navigation bar height in pixels only when the window lays out under system bars and
 * the decor view contains a child whose resource entry name is navigationBarBackground. Every
 * other case, including lookup failures, returns 0.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

object NavigationBarUtils {

    /**
     * 获取虚拟按键栏高度
     */
    fun getNavigationBarHeight(activity: Activity): Int {
        // 既不是全屏也没有铺满屏幕时，不计算
        if (activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != WindowManager.LayoutParams.FLAG_FULLSCREEN &&
            activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN != WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN) {
            // Either FLAG_FULLSCREEN or FLAG_LAYOUT_IN_SCREEN is enough to continue. The infix and
            // binds tighter than !=, so each mask is tested on its own.
            return 0
        }

        val decorView = activity.window?.decorView as? ViewGroup
        decorView?.let { decorViewGroup ->
            val decorCount = decorViewGroup.childCount
            for(i in 0 until decorCount) {
                val child = decorViewGroup.getChildAt(i) ?: return 0
                try {
                    // Children without an id are skipped before the name lookup, and a lookup that
                    // throws ends the search with 0.
                    if (child.id == View.NO_ID || "navigationBarBackground" != activity.resources.getResourceEntryName(child.id)) {
                        continue
                    }
                } catch (e: Exception) {
                    return 0
                }
                // The first matching child decides. The height comes from the platform dimen, and
                // 0 is returned if that resource is missing.
                val resourceId: Int = activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                return if (resourceId > 0) {
                    activity.resources.getDimensionPixelSize(resourceId)
                } else {
                    0
                }
            }
        }
        return 0
    }
}
