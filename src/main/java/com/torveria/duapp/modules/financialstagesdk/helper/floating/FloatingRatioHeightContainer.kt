/*
 * Builds the full-screen frame that hosts a floating page around the given content view. The outer
 * FrameLayout turns any click that reaches it into a back press, and inside it a vertical,
 * clickable, rounded LinearLayout holds the content at full size. On a large screen that is also a
 * tablet or foldable, the container is centred at the size ScreenSizeHelper reports. Otherwise it
 * is pinned to the bottom at full width, and its height is the screen height times heightRatio,
 * minus the navigation bar height in fullscreen or in-screen layouts.
 */
package com.torveria.duapp.modules.financialstagesdk.helper.floating

import android.graphics.Color
import android.util.Size
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.display.ScreenUtils
import com.torveria.duapp.common.utils.FoldDisplayUtils
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils
import com.torveria.duapp.modules.financialstagesdk.utils.RoundOutlineProvider
import com.torveria.duapp.modules.financialstagesdk.utils.ScreenSizeHelper
import com.torveria.duapp.modules.financialstagesdk.utils.extension.RoundRectOutlineProvider
import com.torveria.duapp.modules.financialstagesdk.utils.extension.addFrameChild
import com.torveria.duapp.modules.financialstagesdk.utils.extension.addLinearChild
import com.torveria.duapp.modules.financialstagesdk.utils.extension.fsClickThrottle

/**
 *比例高度，根据设备高度的比例，主要目的是适配全面屏
 */
class FloatingRatioHeightContainer(
    val activity: AppCompatActivity,
    private val heightRatio: Float = 0.8f,
    val keepTopBar: Boolean = false,
) : FloatContainerProvider {
    override fun createFrameContainer(view: View?): FrameLayout {
        val frameLayout = FrameLayout(activity)
        // Clicks outside the container go through the back dispatcher rather than finishing the
        // activity, so any registered OnBackPressedCallback can still intercept them.
        frameLayout.fsClickThrottle {
            activity.onBackPressedDispatcher.onBackPressed()
        }

        // Both checks must hold; a large screen that is neither a tablet nor a foldable falls to
        // the bottom-aligned branch.
        if (ScreenSizeHelper.isLargeScreen(activity)
            && (FoldDisplayUtils.isTabletActivity(activity) || FoldDisplayUtils.isFoldableScreen(
                activity
            ))){

            val rootWith: Int
            val rootHeight: Int

            val size: Size = ScreenSizeHelper.getLargeScreenSize(activity)
            rootWith = size.width
            rootHeight = size.height
            val container = LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                // A clickable container consumes its own taps, so touches on the content never
                // reach the frame's back handler.
                isClickable = true
                // Clips the white background and the content to a 12 dp rounded rectangle;
                // clipToOutline is what makes the outline cut the children.
                RoundRectOutlineProvider(DimenUtils.dpToPx(12f)).also {
                    setBackgroundColor(Color.WHITE)
                    setOutlineProvider(it)
                    clipToOutline = true
                }
            }
            // With a null view, the container is still added at full size but stays empty.
            view?.let {
                container.addLinearChild(it, matchWidth = true, matchHeight = true)
            }
            //居中白色容器
            frameLayout.addFrameChild(container, width = rootWith, height = rootHeight, gravity = Gravity.CENTER)

        }else{
            // In this branch the container height is screen height × heightRatio − nav bar height,
            // e.g. 2400 × 0.8 = 1920, minus 126 gives 1794 px; the subtraction only happens when a
            // navigationBarBackground child is found below.
            val container = LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                isClickable = true
                RoundOutlineProvider.RoundOutlineHelper.applyRoundOutline(this, DimenUtils.dpToPx(12f), DimenUtils.dpToPx(12f))
            }
            view?.let {
                container.addLinearChild(it, matchWidth = true, matchHeight = true)
            }
            //计算容器的高度
            val height = (ScreenUtils.getScreenHeight(activity) * heightRatio).toInt()
            //获取底部导航条的高度，从而实现适配
            var bottomNavBarHeight = 0
            //判断系统设置的全面屏， 隐藏了底部导航条的情况
            if ((activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN) == WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                || activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN == WindowManager.LayoutParams.FLAG_FULLSCREEN
            ) {
                (activity.window?.decorView as? ViewGroup)?.run {
                    //遍历底部导航条所在的ChildView的id
                    for (i in 0 until childCount) {
                        // A null child ends the scan early and leaves the nav bar height at 0.
                        val child = getChildAt(i) ?: break
                        try {
                            // Children without an id are skipped, because getResourceEntryName
                            // needs a real resource id.
                            if (child.id == View.NO_ID || "navigationBarBackground" != activity.resources.getResourceEntryName(
                                    child.id)
                            ) {
                                continue
                            }
                        } catch (e: Exception) {
                            // An id that resolves to no resource entry makes the lookup throw; the
                            // scan then stops and no height is subtracted.
                            break
                        }
                        // A resourceId of 0 means the dimension does not exist, so the height
                        // stays 0.
                        val resourceId = activity.resources.getIdentifier("navigation_bar_height",
                            "dimen",
                            "android")
                        if (resourceId > 0) {
                            //根据id 拿到当前的高度，适配的高度就是该高度
                            bottomNavBarHeight =
                                activity.resources.getDimensionPixelSize(resourceId)
                        }
                        // Stops at the first navigation bar background view found.
                        break
                    }
                }
            }
            //底部白色容器
            frameLayout.addFrameChild(
                container,
                matchWidth = true,
                height = height - bottomNavBarHeight,
                gravity = Gravity.BOTTOM
            )
        }

        return frameLayout
    }
}
