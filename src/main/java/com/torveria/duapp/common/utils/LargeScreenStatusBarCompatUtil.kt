/*
 * Corrects the root layout's height and vertical offset for immersive status bars on Xiaomi
 * devices, gated by a class-loader check and an A/B flag. applyStatusBarCompat is the entry point.
 * It either adjusts at once through applyStatusBarCompatInternal, or installs an insets listener
 * that waits for immersion and a settled layout and then calls back in. The adjustment stretches
 * the decor view's LinearLayout child and shifts it up in multi-window mode, or restores
 * MATCH_PARENT and zero offset otherwise.
 */
package com.torveria.duapp.common.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.debug.EnvFlags
import app.display.ScreenUtils
import app.log2.AppLogger
import com.torveria.duapp.common.helper.AbTestManager
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object LargeScreenStatusBarCompatUtil {

    /**
     * Evaluated once, on first access, and never refreshed. NONE mode adds no synchronization to
     * that first read.
     */
    private val statusBarCompatEnable by lazy(LazyThreadSafetyMode.NONE) {
        AbTestManager.getIntValue(if (EnvFlags.enabled) 1 else 0, "585_largeScreenStatusBarCompat") == 1
    }
    /**
     * Unlike the two lazy flags, this is computed when the object itself initializes.
     */
    private val compatEnabled = DeviceIdentity.getInstance().isClassLoaderAvailable()
    private val xiaomiDevice by lazy(LazyThreadSafetyMode.NONE) {
        LargeScreenUtil.isXiaomiBrand()
    }

    /**
     * Rewritten with the activity's class name on each call past the null check, so later logs
     * from every method carry the latest activity's tag.
     */
    @JvmField
    var TAG = "StatusBarSizeCompatUtil"


    /**
     * Any Throwable raised inside, including from the first read of the lazy flags, is logged
     * rather than propagated.
     */
    @JvmStatic
    @JvmOverloads
    fun applyStatusBarCompat(activity: FragmentActivity?, checkImmersive: Boolean = false) {
        try {
            if (!compatEnabled) {
                return
            }
            if (!xiaomiDevice) {
                return
            }
            if (!statusBarCompatEnable) {
                return
            }
            if (activity == null) {
                AppLogger.tag(TAG).info( "compatStatusBar activity is null")
                return
            }
            TAG = "StatusBarSizeCompatUtil_${activity.javaClass.simpleName}"
            val window = activity.window
            // 尚未沉浸式时，通过WindowInsets监听再计算
            if ((checkImmersive || !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) && !isStatusBarImmersive(window)) {
                registerStatusBarImmersiveListener(activity)
                return
            }
            applyStatusBarCompatInternal(activity)
        } catch (e: Throwable) {
            AppLogger.tag(TAG).log(Log.WARN, e, "compatStatusBar err")
        }
    }

    /**
     * Expects the decor view to hold a LinearLayout child whose layout params are
     * MarginLayoutParams; the casts below depend on it.
     */
    @JvmStatic
    fun applyStatusBarCompatInternal(activity: Activity) {
        // 访问根视图
        val rootView = (activity.window.decorView as? ViewGroup)?.let { rootLinearLayout ->
            (0 until rootLinearLayout.childCount).map {
                rootLinearLayout.getChildAt(it)
            }.firstOrNull {
                it is LinearLayout
            }
        }
        // Without such a child there is nothing to adjust. The log records whatever sits at index
        // 0 instead.
        if (rootView == null) {
            AppLogger.tag(TAG).info( "compatStatusBar rootView is null, ${(activity.window.decorView as? ViewGroup)?.getChildAt(
                    0
                )}")
            return
        }
        // Not immersive: undo any earlier stretch and offset, so repeated calls converge on the
        // default layout.
        if (!isStatusBarImmersive(activity.window)) {
            AppLogger.tag(TAG).info( "compatStatusBar isStatusBarImmersive false")
            // 没有immersive，fix问题
            if (ViewGroup.LayoutParams.MATCH_PARENT != rootView.layoutParams.height) {
                val layoutParams = rootView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                rootView.layoutParams = layoutParams
            }
            rootView.translationY = 0f
            return
        }
        try {
            // absentSize：多窗口模式下需要补偿的高度
            val isInMultiWindowMode = LargeScreenUtil.isWindowResized(activity)
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(activity)
            // Example: a 90 px status bar in multi-window mode gives absentSize 90*2/3 = 60 px;
            // outside multi-window it is 0.
            val absentSize = if (isInMultiWindowMode) (statusBarHeight * 2f / 3f).toInt() else 0
            val windowHeight = FoldDisplayUtils.getDisplayHeight(activity)
            val deviceHeight = ScreenUtils.getScreenHeight(activity)
            var result = ScreenUtils.screenHeight
            // Refreshes the cached ScreenUtils.screenHeight from the default display. If this
            // fails, the cached value is kept; result is used only for logging.
            try {
                val metrics = DisplayMetrics()
                val windowManager = ScreenUtils.appContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                windowManager.defaultDisplay.getMetrics(metrics)
                result = metrics.heightPixels
                if (ScreenUtils.screenHeight != result) {
                    ScreenUtils.screenHeight = result
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            AppLogger.tag(TAG).info( "compatStatusBar isInMultiWindowMode:$isInMultiWindowMode，statusBarHeight:$statusBarHeight，windowHeight:$windowHeight" +
                        "，deviceHeight:$deviceHeight，getRealScreenHeight2:$result"
            )
            AppLogger.tag(TAG).info( "compatStatusBar density:${activity.resources.displayMetrics.density}，densityDpi:${activity.resources.displayMetrics.densityDpi}")
            // No compensation needed: restore MATCH_PARENT if an earlier call changed it; the
            // translation below then becomes 0.
            if (absentSize == 0) {
                // 恢复原始高度
                AppLogger.tag(TAG).info("compatStatusBar layoutParams.height:${rootView.layoutParams.height}")
                if (ViewGroup.LayoutParams.MATCH_PARENT != rootView.layoutParams.height) {
                    val layoutParams = rootView.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    rootView.layoutParams = layoutParams
                }
            } else {
                // 增加size，补上status bar空间
                val newHeight = windowHeight + absentSize
                AppLogger.tag(TAG).info("compatStatusBar measuredHeight:${rootView.measuredHeight}, newHeight:$newHeight")
                // Example: windowHeight 1600 plus absentSize 60 gives 1660. Comparing with
                // measuredHeight skips the layout-param update when the size already matches.
                if (newHeight != rootView.measuredHeight) {
                    val layoutParams = rootView.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.height = newHeight
                    rootView.layoutParams = layoutParams
                }
            }
            // 向上偏移absentSize
            rootView.translationY = -absentSize.toFloat()
        } catch (e: Throwable) {
            AppLogger.tag(TAG).log(Log.WARN, e, "compatStatusBarWithContentHeight err")
        }
    }

    /**
     * Any one of three checks counts as immersive: the first window flag test,
     * FLAG_LAYOUT_NO_LIMITS, or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN on the decor view. A null window
     * or any error counts as not immersive.
     */
    fun isStatusBarImmersive(window: Window?): Boolean {
        if (window == null) {
            return false
        } else {
            try {
                val decorView = window.decorView
                val flags = window.attributes.flags
                val visibility = decorView.systemUiVisibility
                AppLogger.tag(TAG).info( "isStatusBarImmersive SDK_INT:${Build.VERSION.SDK_INT}, flags:$flags" + ", visibility:$visibility")
                // 透明状态栏
                if ((flags and 67108864) != 0) {
                    return true
                }
                if ((flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
                    return true
                }
                if ((visibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0) {
                    return true
                }
            } catch (e: Throwable) {
                AppLogger.tag(TAG).log(Log.WARN, e, "isStatusBarImmersive err")
                return false
            }
            return false
        }
    }


    /**
     * Replaces any insets listener already on the decor view. Each inset dispatch while immersive
     * removes the previous global-layout listener through layoutListener before adding a new one,
     * so at most one is pending.
     */
    private fun registerStatusBarImmersiveListener(activity: FragmentActivity) {
        try {
            val decorView = activity.window.decorView
            var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
            ViewCompat.setOnApplyWindowInsetsListener(decorView) { _, insets ->
                if (isStatusBarImmersive(activity.window)) {
                    if (decorView is ViewGroup) {
                       layoutListener?.let { decorView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
                       decorView.viewTreeObserver.addOnGlobalLayoutListener(object :
                            ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                // Waits until the decor view is attached and its first child is a
                                // LinearLayout exactly matching its size. Then it removes itself
                                // and re-enters applyStatusBarCompat with checkImmersive true.
                                var viewLayoutAvailable = ViewCompat.isAttachedToWindow(decorView) && decorView.viewTreeObserver.isAlive
                                if (viewLayoutAvailable) {
                                    viewLayoutAvailable = decorView.childCount > 0
                                }
                                if (viewLayoutAvailable) {
                                    viewLayoutAvailable = decorView.getChildAt(0) is LinearLayout
                                }
                                if (viewLayoutAvailable) {
                                    viewLayoutAvailable = decorView.getChildAt(0).width == decorView.width
                                }
                                if (viewLayoutAvailable) {
                                    viewLayoutAvailable = decorView.getChildAt(0).height == decorView.height
                                }
                                   if (viewLayoutAvailable) {
                                       decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                       applyStatusBarCompat(activity, true)
                                    }
                            }
                        }.also { layoutListener = it })
                    }
                }
                // Forwards insets to the decor view's default handling, so installing this
                // listener does not stop normal inset processing.
                ViewCompat.onApplyWindowInsets(decorView, insets)
            }
            // Asks for a fresh inset pass, so the listener runs without waiting for an inset
            // change.
            ViewCompat.requestApplyInsets(decorView)
        } catch (e: Throwable) {
            AppLogger.tag(TAG).log(Log.WARN, e, "registerStatusBarImmersiveListener err")
        }
    }

}
