/*
 * Wraps a content view in a ConstraintLayout, either as a plain full-size vertical stack or, on
 * screens that qualify as large, as a split layout with a clickable strip left of a vertical
 * guideline and a rounded, elevated panel to its right. initLayout chooses the path once through
 * the lazy isLargeScreenCompat, builds the views through initBasicViews and the private
 * initLayout, then sets up the window's system bars and calls initStatusBar. The dialog,
 * contentWindow, containerBg and immersive flags are all read during initLayout, so they must be
 * set before it is called. adjustLayoutForScreen can be called again later to reapply the
 * guideline percent, margins, corner radius and navigation-bar padding.
 */
package com.torveria.duapp.common.utils.compatscreen

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.melnetec.seller.R
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.utils.DeviceIdentity
import com.torveria.duapp.common.utils.ImmersiveStatusBarListener
import com.torveria.duapp.common.utils.ImmersiveWindowUtil
import com.torveria.duapp.common.utils.LargeScreenUtil
import com.torveria.duapp.common.utils.StatusBarHierarchyListener
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout
import com.torveria.duapp.libs.widgetcollect.DuDCGlobal
import app.debug.EnvFlags
import app.display.ScreenUtils
import app.display.StatusBarUtils
import app.log2.AppLogger

@SuppressLint("ViewConstructor")
class CompatScreenContainerView(context: Context, val contentView: View?) : ConstraintLayout(context, null, 0) {
    private val tag = "CompatScreenContainerView"
    /**
     * Evaluated once, on first access in initLayout. In debug builds, or when the AB value is
     * anything but 1, it is true, so every device gets the split layout; otherwise only screens
     * that isXiaomiLargeScreen reports get it.
     */
    private val isLargeScreenCompat = lazy {
        if (!EnvFlags.isDebug && AbTestManager.getIntValue(1, "v575OnlyXiaoMiLargeScreen") == 1) {
            LargeScreenUtil.isXiaomiLargeScreen()
        } else {
            true
        }
    }
    /**
     * guideline, leftView and contentLayout stay null on the fallback path, which makes
     * adjustLayoutForScreen return without doing anything.
     */
    private var guideline: Guideline? = null
    private var leftView: View? = null
    var statusBarView: View? = null
        private set
    private var contentLayout: ShapeLinearLayout? = null
    /**
     * When set, this view receives the navigation-bar bottom padding in adjustLayoutForScreen
     * instead of contentLayout.
     */
    var immersiveNavigationView: View? = null
    /**
     * 初始化悬浮页面布局
     */
    fun initLayout() {
        AppLogger.tag(tag).info("isLargeScreenCompat:${isLargeScreenCompat.value}, isDialog:$dialog")
        // The fallback path skips all window and status-bar setup below, including initStatusBar.
        if (!isLargeScreenCompat.value) {
            initNormalLayout(context, contentView)
            return
        }
        setBackgroundResource(android.R.color.transparent)
        initBasicViews(context, contentView)
        // Null when the context does not resolve to an AppCompatActivity; the decor and status-bar
        // block is then skipped and initStatusBar does nothing.
        val activity = ActivityUtils.getActivityByContext(context) as? AppCompatActivity
        if (immersiveNavigationBar) {
            ImmersiveWindowUtil.applyImmersiveNavigationBar(contentWindow)
        } else {
            // In dialog mode contentWindow can be null, so the activity window is used as a
            // fallback for this block.
            val currentWindow = contentWindow
            if (activity != null) {
                try {
                    (currentWindow ?: activity.window)?.let { window ->
                        val decorChild = (window.decorView as ViewGroup).getChildAt(0)
                        decorChild.addOnLayoutChangeListener(
                            ImmersiveStatusBarListener(decorChild, activity)
                        )

                        // 透明处理
                        val viewById = activity.findViewById<View>(android.R.id.content)
                        // Drops the content root's top padding while keeping its bottom padding.
                        viewById?.setPadding(0, 0, 0, viewById.paddingBottom)
                        val temp = window.decorView as ViewGroup
                        // The lookup by id makes sure the status-bar view is added only once per
                        // decor view, so repeated initialisation does not stack extra views.
                        if (temp.findViewById<View>(R.id.large_screen_status_bar_view) == null) {
                            val view = View(activity)
                            view.id = R.id.large_screen_status_bar_view
                            // Uses the platform status_bar_height dimen and falls back to 0 when
                            // it is absent. Failures rethrow in debug builds and log and return 0
                            // otherwise.
                            val statusBarHeight = try {
                                val identifier = activity.resources
                                    .getIdentifier("status_bar_height", "dimen", "android")
                                if (identifier > 0) {
                                    activity.resources.getDimensionPixelSize(identifier)
                                } else {
                                    0
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                if (EnvFlags.isDebug) {
                                    throw e
                                }
                                AppLogger.errorWithThrowable("getStatusHeight err", e)
                                0
                            }
                            val params = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                statusBarHeight
                            )
                            params.gravity = Gravity.TOP
                            view.layoutParams = params
                            temp.addView(view)
                            temp.setOnHierarchyChangeListener(StatusBarHierarchyListener())
                        }
                        try {
                            window.decorView
                                .findViewById<View>(R.id.large_screen_status_bar_view)
                                ?.let {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                        //设置半透明
                                        it.setBackgroundColor(0x7f000000)
                                    } else {
                                        it.setBackgroundColor(Color.TRANSPARENT)
                                    }
                                }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            if (EnvFlags.isDebug) {
                                throw e
                            }
                            AppLogger.errorWithThrowable("setStatusBarColor err", e)
                        }
                    }
                } catch (th: Throwable) {
                    th.printStackTrace()
                    if (EnvFlags.isDebug) {
                        throw th
                    }
                    AppLogger.tag("LargeScreenPageUtil")
                        .error("immersiveStatusBar error", th)
                }
            }
            // Stops the navigation bar from being translucent and lets the window paint the bar
            // backgrounds. It also clears LAYOUT_HIDE_NAVIGATION while adding LAYOUT_STABLE and
            // leaves every other visibility bit untouched, so content is not laid out under the
            // navigation bar.
            contentWindow?.let { window ->
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                val systemUiLayoutFlag =
                    (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION.inv()) or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                window.decorView.systemUiVisibility = systemUiLayoutFlag
            }
        }
        // Runs after both the immersive and the non-immersive branch.
        initStatusBar(activity)
    }

    /**
     * 根据屏幕状态调整分栏比例、内容边距、圆角以及导航栏留白
     */
    fun adjustLayoutForScreen() {
        // Does nothing until initBasicViews and the private initLayout have created the guideline
        // and the content panel, which only happens on the large-screen path with a non-null
        // contentView.
        val activity = ActivityUtils.getActivityByContext(context) ?: return
        val currentGuideline = guideline
        if (currentGuideline == null || contentLayout == null) return
        val guideParams = currentGuideline.layoutParams as? LayoutParams ?: return
        // A percent of 0 puts the guideline at the left edge, so the panel spans the full width.
        guideParams.guidePercent = LargeScreenUtil.getFloatingPagePercent(activity as? FragmentActivity, 0f, true)
        guideline?.layoutParams = guideParams
        val contentParams = contentLayout?.layoutParams as? LayoutParams ?: return
        val shapeViewHelper = contentLayout?.shapeViewHelper ?: return
        // The margin is 0 when the split is off, when the window is resized, or when the system's
        // rounded corner radius is larger than twice contentMargin plus cornerRadius. For example,
        // contentMargin 8 and cornerRadius 12 give 28, so a system radius of 30 yields 0;
        // otherwise contentMargin is used.
        val margin = run {
            if (guideParams.guidePercent == 0f) return@run 0
            val globalContext = DuDCGlobal.getContext()
            val contentMargin = LargeScreenUtil.contentMargin
            // Without a global context the corner check is skipped and only the resize check
            // decides.
            if (globalContext != null) {
                // 系统圆角大于内容圆角时不留边距
                val roundedCornerRadius = if (LargeScreenUtil.isXiaomiLargeScreen()) {
                    val identifier = globalContext.resources
                        .getIdentifier("rounded_corner_radius_top", "dimen", "android")
                    if (identifier > 0) globalContext.resources.getDimensionPixelSize(identifier) else 0
                } else {
                    0
                }
                if (contentMargin * 2 + LargeScreenUtil.cornerRadius < roundedCornerRadius) {
                    return@run 0
                }
            }
            val topActivity = ActivityUtils.getTopActivity()
            if (LargeScreenUtil.isWindowResized(topActivity)) {
                0
            } else {
                contentMargin
            }
        }
        // No left margin is applied, because the panel's left edge is pinned to the guideline.
        contentParams.topMargin = margin
        contentParams.rightMargin = margin
        contentParams.bottomMargin = margin
        contentLayout?.layoutParams = contentParams
        // Corners are rounded only while the split is active.
        shapeViewHelper.attributes.cornerRadius =
            if (guideParams.guidePercent != 0f) LargeScreenUtil.cornerRadius.toFloat() else 0f
        shapeViewHelper.applyBackground()
        if (immersiveNavigationBar) {
            val notDialog = !dialog
            var navigationBarHeight = 0
            // The height is counted only when the class-loader flag is false and the bar is shown.
            // Outside dialog mode, any interaction mode other than 0 sets it back to 0.
            if (!DeviceIdentity.getInstance().isClassLoaderAvailable && LargeScreenUtil.isNavigationBarShown(activity)) {
                navigationBarHeight = StatusBarUtil.getNavigationBarHeight(activity)
                if (notDialog && LargeScreenUtil.getNaviBarInteractionMode(activity) != 0) {
                    navigationBarHeight = 0
                }
            }
            val paddingView = immersiveNavigationView ?: contentLayout
            // The bottom padding is the navigation-bar height minus the margin, floored at 0. For
            // example, 48 and 16 give 32, while 48 and 60 give 0.
            paddingView?.setPadding(
                paddingView.paddingLeft,
                paddingView.paddingTop,
                paddingView.paddingRight,
                (navigationBarHeight - margin).coerceAtLeast(0)
            )
        }
    }

    /**
     * 初始化普通布局（用于大屏不兼容时的降级方案）
     */
    private fun initNormalLayout(context: Context, contentView: View?) {
        AppLogger.tag(tag).info("initNormalLayout")
        // Fallback layout: the content sits in a vertical LinearLayout that fills the container,
        // with no guideline.
        val linearLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            contentView?.let { addView(it) }
        }
        addView(linearLayout, LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ))
    }
    var backPressListener: CompatScreenCallback? = null
    /**
     * 初始化基础视图（Guideline + LeftView）
     */
    private fun initBasicViews(context: Context, contentView: View?) {
        AppLogger.tag(tag).info("initBasicViews")
        // 初始化并配置 Guideline
        guideline = Guideline(context).apply {
            id = R.id.large_screen_guideline
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                orientation = LayoutParams.VERTICAL
                guidePercent = 0f
            }
        }
        addView(guideline)
        // 初始化并配置 LeftView
        leftView = View(context).apply {
            id = R.id.large_screen_leftView
            layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT).apply {
                leftToLeft = LayoutParams.PARENT_ID
                rightToRight = R.id.large_screen_guideline
                topToTop = LayoutParams.PARENT_ID
            }
        }
        addView(leftView)
        // A null contentView leaves only the guideline and the strip, with no panel, no click
        // handling and no layout adjustment.
        contentView?.let {
            initLayout(context, it)
        }

    }
    var containerBg: Int = Color.WHITE
    /**
     * Defaults to immersive navigation only when the class-loader flag is false; it can be changed
     * before initLayout.
     */
    var immersiveNavigationBar =
        !DeviceIdentity.getInstance().isClassLoaderAvailable
    var immersiveStatusBar: Boolean = true
    /**
     * 初始化内容布局（状态栏View、内容ShapeLinearLayout）
     */
    private fun initLayout(context: Context, contentView: View?) {
        if (contentView == null) return
        AppLogger.tag(tag).info("initLayout")
        // 创建内容容器
        contentLayout = ShapeLinearLayout(context).apply {
            id = R.id.large_screen_ll_content
            orientation = LinearLayout.VERTICAL
            // The panel starts with square corners; adjustLayoutForScreen rounds them once the
            // split is active. containerBg is read here, so it must be set beforehand.
            elevation = ScreenUtils.dpToPx(8).toFloat()
            shapeViewHelper.attributes.cornerRadius = 0f
            shapeViewHelper.attributes.isRound = true
            shapeViewHelper.setNormalBackgroundColor(containerBg)
            shapeViewHelper.applyBackground()
        }
        // 创建状态栏占位视图
        statusBarView = View(context).apply {
            id = R.id.large_screen_statusBarView
            visibility = View.GONE
        }
        contentLayout?.addView(
            statusBarView,
            0,
            LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                StatusBarUtil.getStatusBarHeight(context)
            )
        )
        contentLayout?.addView(contentView)
        // 将内容容器添加到主布局
        contentLayout?.let {
            // A 0x0 size with these four constraints makes the panel fill the space from the
            // guideline to the right edge, top to bottom.
            addView(it, LayoutParams(
                0,
                0
            ).apply {
                leftToLeft = R.id.large_screen_guideline
                rightToRight = LayoutParams.PARENT_ID
                topToTop = LayoutParams.PARENT_ID
                bottomToBottom = LayoutParams.PARENT_ID
            })
        }
        // leftView 点击事件
        leftView?.setOnClickListener(CompatScreenClickListener(0, this, context))
        // Called last, once the guideline and panel exist, so its early-return checks pass.
        adjustLayoutForScreen()
    }

    /**
     * 需要CompatScreenContainerView是对话框
     */
    var dialog: Boolean = false

    /**
     * Sets the status bar to dark mode on contentWindow and enables translucent full screen only
     * for non-dialog, immersive-status-bar containers.
     */
    private fun initStatusBar(activity: AppCompatActivity?) {
        activity?.let {
            AppLogger.tag(tag).info("initStatusBar")
            StatusBarUtils.setStatusBarDarkMode(contentWindow, true, true)
            if (immersiveStatusBar && !dialog) {
                StatusBarUtil.setFullScreenTranslucent(it, null)
            }
        }
    }
    /**
     * In dialog mode only an explicitly assigned window is returned, which may be null; otherwise
     * it falls back to the hosting activity's window.
     */
    var contentWindow: Window? = null
        get() {
            if (dialog) {
                return field
            } else {
                return field ?: ActivityUtils.getActivityByContext(context)?.window
            }
        }
}
