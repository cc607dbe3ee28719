/*
 * Watches a container view's layout passes and compares its width with the last width stored in a
 * shared IntRef. When the width changes, it recomputes the large-screen flag from the grid size
 * and refreshes ScreenSizeUtils. It then writes the view's own width and height into
 * ScreenSizeUtils where they differ, and asks LayoutSize to reset every view registered for the
 * host activity. A pass with an unchanged width costs one comparison and does nothing else.
 */
package com.torveria.duapp.modules.du_mall_common.utils

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.log2.AppLogger
import kotlin.jvm.internal.Ref

/**
 * lastWidthRef is held by reference, so any other holder of the same IntRef sees the width written
 * here, and a pass at that width is skipped.
 */
class GridLayoutChangeListener(
    val lastWidthRef: Ref.IntRef,
    activity: AppCompatActivity
) : View.OnLayoutChangeListener { // 容器宽度变化时，重新计算大屏分格并刷新已注册的 View
    val hostActivity: FragmentActivity = activity

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val currentWidth =
            right - left
        val currentHeight =
            bottom - top
        if (lastWidthRef.element != currentWidth) { // 宽度发生了变化，需要更新。
            val width = view.width
            val oldWidth = lastWidthRef.element
            val screenWidth = MallScreenGridUtils.getScreenWidthPx(hostActivity)
            val needChange = lastWidthRef.element != currentWidth
            AppLogger.info(
                "LayoutSize addOnLayoutChangeListenerviewOldWidth=${oldRight - oldLeft} viewNewWidth=$currentWidth width=$width" +
                    " activityOldWidth=$oldWidth activityNewWidth=$screenWidth needChange=$needChange "
            )
            // The new width is stored before the refresh work, so any further pass at this width,
            // during or after the refresh, stops at the comparison above.
            lastWidthRef.element = currentWidth
            val layoutListeners = LayoutSize.layoutListeners
            // The cast holds because the constructor only accepts an AppCompatActivity. More than
            // two columns counts as large, so a grid size of 3 sets the flag and 2 clears it.
            LayoutSize.isLargeScreen =  (MallScreenGridUtils.getGridSize(hostActivity as AppCompatActivity) > 2) // 更新使用 Dp 计算还大于 2 分格。
            ScreenSizeUtils.updateScreenSize()

            // 刷新待计算布局数据们
            if (currentWidth != ScreenSizeUtils.screenWidth || currentHeight != ScreenSizeUtils.screenHeight) {
                // The view's measured size takes precedence over what updateScreenSize has just
                // computed.
                ScreenSizeUtils.screenWidth = currentWidth
                ScreenSizeUtils.screenHeight = currentHeight
            }
            layoutListeners[hostActivity]?.let {
                // 刷新这个 Activity 下注册的 View
                LayoutSize.isLargeScreen =
                    (MallScreenGridUtils.getGridSize(hostActivity as AppCompatActivity) > 2) // 更新使用 Dp 计算还大于 2 分格。
                ScreenSizeUtils.updateScreenSize()

                for (tag in it) {
                    val layoutSize = tag.first
                    val value = tag.second
                    val valueView = value.get()

                    LayoutSize.resetView(
                        hostActivity,
                        valueView,
                        layoutSize
                    )
                }
            }
        }
    }
}
