package com.torveria.duapp.common.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View

/** Content on a large screen is at most this wide (dp) and centred; phones keep the full width. */
private const val LARGE_SCREEN_CONTENT_MAX_WIDTH_DP = 600

private fun View.hostActivity(): Activity? {
    var ctx: Context? = context
    while (ctx is ContextWrapper) {
        if (ctx is Activity) return ctx
        ctx = ctx.baseContext
    }
    return null
}

/**
 * Centres the view's content on a large screen by padding both sides so that at most
 * [LARGE_SCREEN_CONTENT_MAX_WIDTH_DP] remain; on other screens the side padding is cleared.
 * Run again after a configuration change.
 */
fun View.applyLargeScreenLayout() {
    val activity = hostActivity()
    val density = resources.displayMetrics.density
    val screenWidth = resources.displayMetrics.widthPixels
    val maxWidth = (LARGE_SCREEN_CONTENT_MAX_WIDTH_DP * density).toInt()
    val side = if (FoldDisplayUtils.isLargeScreen(activity) && screenWidth > maxWidth) (screenWidth - maxWidth) / 2 else 0
    setPadding(side, paddingTop, side, paddingBottom)
}

/** The same centring for a page's placeholder/content container. */
fun adaptCenterLargeScreenMaxWidth(view: View) = view.applyLargeScreenLayout()

/** The status bar height once measured (-1 before), shared by the screens that pad below it. */
object StatusBarHeightCache {
    @JvmStatic
    var height: Int = -1
}
