/*
 * A full-screen popup that slides a filter menu in from the right over a mask view that darkens as
 * it opens. One ValueAnimator, running from 1 to 0, moves both through updateSlide. showAtLocation
 * clears dismissing and runs it forward. dismiss sets dismissing and reverses it, and the update
 * listener calls finishDismiss once the fraction falls back to 0, which closes the window and then
 * runs onDismiss. The menu width is the display width times widthScale, and a bottom spacer keeps
 * the navigation bar free when the host window is fullscreen or laid out in screen.
 */
package com.torveria.duapp.modules.du_mall_common.search.widget

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.FragmentActivity
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.blankj.utilcode.util.Utils
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.ui.BaseDimPopupWindow
import com.torveria.duapp.common.utils.LargeScreenUtil
import com.torveria.duapp.common.utils.StatusBarUtil
import app.display.StatusBarUtils
import app.log2.AppLogger
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutUniversalMenuFilterBinding

class FilterPopupWindow(activity: FragmentActivity) : BaseDimPopupWindow() {

    internal val binding: LayoutUniversalMenuFilterBinding
    /**
     * Built on first use; NONE skips locking, so the animator must only be touched from one
     * thread.
     */
    private val slideAnimator = lazy(LazyThreadSafetyMode.NONE) { createSlideAnimator() }
    /**
     * When this is true, the animator is running backwards to close, and reaching fraction 0 ends
     * the popup.
     */
    @JvmField
    internal var dismissing = false

    /**
     * If getFloatingPagePercent returns 0.2, the scale is 0.8 and the menu covers 80% of the
     * screen width.
     */
    private val widthScale = 1F - LargeScreenUtil.getFloatingPagePercent(activity, 0.2F, false)

    /**
     * Popup 显示前状态栏是否未使用亮色模式, 用于在弹窗消失时将状态栏样式改回来
     */
    private var darkStatusBar = false

    /**
     * Runs last in finishDismiss, after the window has closed and after any status bar restore.
     */
    var onDismiss: (() -> Unit)? = null

    /**
     * While this is true, neither showAtLocation nor finishDismiss changes the status bar mode.
     */
    private val statusBarManaged = true

    /**
     * While this is false, adjustForNavBar returns at once and the bottom spacer alone makes room
     * for the navigation bar.
     */
    private val navBarPadded = false

    init {
        this.activity = activity
        dimEnabled = true
        layoutParams = activity.window.attributes
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, so the root's XML layout params only apply once it becomes the
        // popup's content.
        anchorView = inflater.inflate(R.layout.layout_universal_menu_filter,
            null)
       setContentView(anchorView)

        //宽
        setWidth(WindowManager.LayoutParams.MATCH_PARENT)
        //高
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
        //设置PopupWindow可获得焦点
        isFocusable = true
        //设置PopupWindow外部可触摸
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(activity.resources.getColor(android.R.color.transparent)))

        // Bound after setContentView, so the binding points into the same hierarchy the popup
        // shows.
        binding = LayoutUniversalMenuFilterBinding.bind(contentView)

        // These replace the earlier WRAP_CONTENT height: the window covers the whole screen, and
        // the mask view does the dimming, so the base class dim is switched off again.
        setHeight(WindowManager.LayoutParams.MATCH_PARENT)
        setWidth(WindowManager.LayoutParams.MATCH_PARENT)
        setClippingEnabled(false)
        dimEnabled = false
        update()

        // 点击空白区域关闭弹窗
        binding.emptyView.setDefaultClickListener { dismiss() }

        val windowLayoutTypeCompat = 2
        PopupWindowCompat.setWindowLayoutType(this, windowLayoutTypeCompat)
        // The keyboard neither resizes nor pans the full-screen popup.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING

        contentView.apply {
            // 内容延伸至状态栏和导航栏区域下方
            systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        }

        binding.apply {
            menuFilterView.apply {
                // The menu's width and its starting offset both use menuWidth, so it begins
                // exactly one width off the right edge.
                layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                    width = menuWidth.toInt()
                }
                setTranslationX(menuWidth)
            }

            // 底部留出虚拟导航栏的高度
            spaceViewBottom.apply {
                // This is 0 unless the activity window is fullscreen or laid out in screen.
                layoutParams.height = getNavigationBarHeight(activity)
            }

            adjustForNavBar()
        }

        AppLogger.info("SearchProductResultFragment FilterPopupWindow create " + " activity=" + activity)
    }

    /**
     * Uses the popup width when positive; after init that width is MATCH_PARENT (-1), so it falls
     * back to the display width. Example: 1080 px times 0.8 gives 864 px.
     */
    val menuWidth: Float
        get() {
            val screenWidth = if (width > 0) {
                width
            } else {
                val wm = Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                if (wm == null) {
                    ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    val outSize = Point()
                    wm.defaultDisplay.getSize(outSize)
                    outSize.x
                }
            }
            return screenWidth * widthScale
        }

    override fun dismiss() {
        // Any dismiss during a slide, whether opening or closing, is ignored.
        if (slideAnimator.value.isRunning) return
        dismissing = true
        slideAnimator.value.reverse()
    }

    /**
     * Does the real close; dismiss only starts the reverse slide that ends up here.
     */
    fun finishDismiss() {
        super.dismiss()

        if (!statusBarManaged && darkStatusBar) {
            val isFullScreen = isFullScreen(activity)
            StatusBarUtils.setStatusBarDarkMode(activity.window, false,
                isFullScreen)
        }
        onDismiss?.invoke()
    }

    /**
     * Instead of the spacer, pads the bottom of the menu itself by the navigation bar height.
     */
    fun adjustForNavBar() {
        if (!navBarPadded) return

        val navBarHeight = getNavigationBarHeight(activity)
        binding.apply {
            spaceViewBottom.layoutParams.height = 0
            menuFilterView.setPadding(
                menuFilterView.paddingLeft,
                menuFilterView.paddingTop,
                menuFilterView.paddingRight,
                navBarHeight
            )
        }
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        // 显示时重新计算导航栏留白
        adjustForNavBar()

        super.showAtLocation(parent, gravity, x, y)

        // Below API 23 the light-status-bar flag does not exist, so the bar is taken to be dark.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
            || (activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == 0) {
            darkStatusBar = true
            if (!statusBarManaged) {
                StatusBarUtil.setStatusBarDarkModeIfPresent(activity,
                    isFullScreen(activity))
            }
        } else {
            darkStatusBar = false
        }

        // This is reset before starting, so the forward run's first frame is drawn instead of
        // closing the popup.
        dismissing = false
        // Runs the value from 1 to 0 over 375 ms, sliding the menu in from closed to open.
        slideAnimator.value.start()
    }

    /**
     * Puts the menu back at its closed start (off-screen right, mask clear) so that the opening
     * slide starts from there.
     */
    fun prepareShow() {
        updateSlide(1F)
    }

    /**
     * In the forward run, the fraction also starts at 0; only the dismissing flag tells the end of
     * a reverse run apart from that first frame.
     */
    private fun createSlideAnimator(): ValueAnimator {
        return ValueAnimator().apply {
            duration = 375
            setFloatValues(1F, 0f)
            interpolator = FastOutSlowInInterpolator()
            addUpdateListener {
                if (dismissing && it.animatedFraction == 0F) {
                    finishDismiss()
                } else {
                    updateSlide(it.animatedValue as Float)
                }
            }
        }
    }

    /**
     * Progress 1 is closed (offset by the full menu width, mask alpha 0) and 0 is open (offset 0,
     * alpha 0.7). Example: 0.5 with an 864 px menu gives an offset of 432 and alpha 0.35.
     */
    fun updateSlide(progress: Float) {
        with(binding) {
            menuFilterView.setTranslationX(menuWidth * progress)
            maskView.setAlpha(0.7F * (1F - progress))
        }
    }

    companion object {

        /**
         * The height left for the menu: the full screen height, which the window covers, less the
         * navigation bar that spaceViewBottom keeps free.
         */
        fun calculateContentHeight(activity: Activity): Int {
            val size = Point()
            // The real size includes the system bar areas, which this full-screen window draws
            // under.
            activity.windowManager.defaultDisplay.getRealSize(size)
            return size.y - getNavigationBarHeight(activity)
        }

        /**
         * 返回虚拟导航栏高度，没有虚拟按键返回0
         */
        fun getNavigationBarHeight(activity: Activity): Int {
            // 若活动窗口开了全屏, 则获取其真实的虚拟导航栏高度
            return if (!isFullScreen(activity)) {
                0
            } else {
                (activity.window?.decorView as? ViewGroup)?.let {
                    // Looks for a decor child whose resource entry name is
                    // navigationBarBackground, then reads the system navigation_bar_height dimen.
                    // A null child, a failed name lookup or no match all end the whole function
                    // with 0.
                    for (i in 0 until it.childCount) {
                        it.getChildAt(i)?.let { child ->
                            val isNavBarBackground = try {
                                // Views without an id (-1) are skipped, since only ids from
                                // resources have an entry name.
                                child.id != -1 && activity.resources.getResourceEntryName(child.id) == "navigationBarBackground"
                            } catch (e: Exception) {
                                // Because let is inline, this return leaves getNavigationBarHeight
                                // itself, not just the lambda.
                                return 0
                            }
                            if (isNavBarBackground) {
                                val navBarHeightIdentifier = activity.resources.getIdentifier(
                                    "navigation_bar_height",
                                    "dimen",
                                    "android"
                                )
                                // getIdentifier gives 0 when the dimen does not exist.
                                return if (navBarHeightIdentifier > 0) activity.resources.getDimensionPixelSize(navBarHeightIdentifier) else 0
                            }
                        } ?: return 0
                    }
                }

                return 0
            }
        }

        /**
         * Either flag counts as full screen, because with either the window extends under the
         * system bars.
         */
        fun isFullScreen(activity: Activity): Boolean {
            val flag = activity.window.attributes.flags
            return (flag and WindowManager.LayoutParams.FLAG_FULLSCREEN) ==
                    WindowManager.LayoutParams.FLAG_FULLSCREEN ||
                    (flag and WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN) ==
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        }
    }
}
