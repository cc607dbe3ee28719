/*
 * An image view that reads a default and a fallback drawable from XML and shows the default one at
 * construction. When updateTheme sees a uiMode change, it restores one of the two and clears the
 * tint. Each constructor finds the hosting activity through the context wrapper chain, stores its
 * dark-theme flag, sets isInit and only then calls initAttrs. onAttachedToWindow checks the
 * activity flag again and otherwise runs updateTheme, as configuration changes do.
 */
package com.torveria.duapp.common.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.callback.Enableable

/**
 * 支持夜间模式的 ImageView
 * 主题变化时优先显示 defaultDrawable，没有时显示 fallbackDrawable
 */
open class DarkThemeImageView : AppCompatImageView {

    private var isInit = false
    private var isUseDarkTheme: Boolean = false

    // 默认 drawable
    private var defaultDrawable: Drawable? = null

    // 备用 drawable，defaultDrawable 为空时使用
    private var fallbackDrawable: Drawable? = null

    // 记录当前 UI Mode
    private var currentUiMode = Configuration.UI_MODE_NIGHT_NO

    /**
     * Set only by an image setter called while isInit is false, and cleared in onAttachedToWindow.
     */
    private var pendingTintReset = false

    constructor(context: Context) : super(context) {
        // 检查 Context 是否支持 Dark Theme
        fun findActivity(context: Context?): Activity? {
            var currentContext: Context? = context
            while (currentContext != null) {
                when (currentContext) {
                    is Activity -> return currentContext
                    is ContextWrapper -> currentContext = currentContext.baseContext
                    else -> return null
                }
            }
            return null
        }

        val activity = findActivity(context)
        isUseDarkTheme = activity is Enableable && activity.isDarkThemeEnabled()
        // Set before initAttrs, so the setImageDrawable call there sees isInit true and does not
        // mark pendingTintReset.
        isInit = true
        initAttrs(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // 检查 Context 是否支持 Dark Theme
        fun findActivity(context: Context?): Activity? {
            var currentContext: Context? = context
            while (currentContext != null) {
                when (currentContext) {
                    is Activity -> return currentContext
                    is ContextWrapper -> currentContext = currentContext.baseContext
                    else -> return null
                }
            }
            return null
        }

        val activity = findActivity(context)
        // Same check as isActivityUseDarkTheme, and onAttachedToWindow compares this value with a
        // fresh one.
        isUseDarkTheme = activity is Enableable && activity.isDarkThemeEnabled()
        isInit = true
        initAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // 检查 Context 是否支持 Dark Theme
        fun findActivity(context: Context?): Activity? {
            var currentContext: Context? = context
            while (currentContext != null) {
                when (currentContext) {
                    is Activity -> return currentContext
                    is ContextWrapper -> currentContext = currentContext.baseContext
                    else -> return null
                }
            }
            return null
        }

        val activity = findActivity(context)
        isUseDarkTheme = activity is Enableable && activity.isDarkThemeEnabled()
        isInit = true
        initAttrs(context, attrs)
    }

    /**
     * With null attrs, both drawables stay null and no image is set here.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            // The indexes 0, 1 and 2 below are positions in this array, not attribute ids, and no
            // default style is applied.
            val a = context.obtainStyledAttributes(
                it,
                intArrayOf(
                    2130968930,
                    2130968940,
                    2130969557
                ),
                0,
                0
            )

            // 读取 tint 颜色，当前未使用
            a.getColor(0, Color.WHITE)

            // 备用 drawable
            fallbackDrawable = a.getDrawable(1)
            // 默认 drawable
            defaultDrawable = a.getDrawable(2)

            a.recycle()
        }
        // The default drawable is shown at once, while the fallback is kept only for updateTheme.
        defaultDrawable?.let {
            setImageDrawable(it)
        }
    }

    /**
     * 更新主题（统一入口）
     * - 检查 uiMode 是否变化
     * - 变化时重新设置 drawable 并清除 tint
     */
    private fun updateTheme() {
        // 检查 uiMode 是否变化
        val configUiMode = Configuration.UI_MODE_NIGHT_NO

        // Compares the constant UI_MODE_NIGHT_NO with currentUiMode, which also starts at and is
        // reset to that constant.
        if (configUiMode == currentUiMode) {
            // uiMode 没有变化，跳过更新
            return
        }

        // 检测到 uiMode 变化
        currentUiMode = configUiMode

        // For example, a null defaultDrawable with a set fallbackDrawable shows the fallback,
        // while both null leave the image and its tint untouched.
        if (defaultDrawable!=null||fallbackDrawable!=null) {
            // 优先使用 defaultDrawable，否则使用 fallbackDrawable
            val drawableToUse = defaultDrawable?:fallbackDrawable
            // super.setImageDrawable skips this class's override and its isInit check.
            drawableToUse?.let { drawable ->
                super.setImageDrawable(drawable)
            }
            // Clears the tint after the swap, so the restored drawable shows its own colors.
            setImageTintList(null)
        }
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // View attach 到 Window 时检查主题状态
        val activity = findActivity(context)
        val currentIsUseDarkTheme = isActivityUseDarkTheme(activity)
        // When the flag changed, it is recorded and the uiMode record and pending flag are reset
        // without touching the drawable.
        if (isUseDarkTheme != currentIsUseDarkTheme) {
            // 主题状态变化，重新初始化
            isUseDarkTheme = currentIsUseDarkTheme
            currentUiMode = Configuration.UI_MODE_NIGHT_NO
            pendingTintReset = false
        } else {
            // 检查 uiMode 是否变化
            updateTheme()
            // The pending reset is only cleared here, and no tint call follows it.
            if (pendingTintReset) {
                pendingTintReset = false
            }
        }
    }


    /**
     * 检查 Activity 是否使用 Dark Theme
     */
    private fun isActivityUseDarkTheme(activity: Activity?): Boolean {
        return activity is Enableable && activity.isDarkThemeEnabled()
    }

    /**
     * 沿 ContextWrapper 链查找 Activity
     */
    private fun findActivity(context: Context?): Activity? {
        var currentContext = context
        while (currentContext != null) {
            when (currentContext) {
                is Activity -> return currentContext
                is ContextWrapper -> currentContext = currentContext.baseContext
                else -> return null
            }
        }
        return null
    }

    final override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // 检查 uiMode 是否变化
        updateTheme()
    }

    override fun setImageBitmap(bm: Bitmap?) {
        if (!isInit) {
            pendingTintReset = true
        }
        super.setImageBitmap(bm)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        if (!isInit) {
            pendingTintReset = true
        }
        super.setImageDrawable(drawable)
    }

    override fun setImageResource(resId: Int) {
        if (!isInit) {
            pendingTintReset = true
        }
        super.setImageResource(resId)
    }

    open fun setCustomDarkTintColor(color: Int?) {
    }


    open fun setNeedTint(needTint: Boolean) = Unit
}
