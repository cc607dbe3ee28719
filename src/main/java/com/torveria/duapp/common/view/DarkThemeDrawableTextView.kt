/*
 * A text view that tracks whether its hosting activity has dark theme enabled and logs each point
 * where a drawable tint update would happen. The init block finds the activity through the context
 * wrapper chain, stores its dark-theme flag, logs whether XML gives a custom tint color and then
 * sets isInit. The compound-drawable setters, setNeedTint and setCustomDarkTintColor all lead to
 * updateLocalTint, which only writes a log line. onAttachedToWindow compares the stored flag with
 * the activity's current one, and configuration changes go through updateTheme.
 */
package com.torveria.duapp.common.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.callback.Enableable
import app.log2.AppLogger

/**
 * 支持夜间模式的 TextView
 */
open class DarkThemeDrawableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * Becomes true only at the end of init, so setters run earlier, including any called by the
     * superclass constructor, see false.
     */
    private var isInit = false

    private val logTag = "DarkThemeDrawableTextView"

    /**
     * Dark-theme flag of the hosting activity captured at construction; onAttachedToWindow
     * replaces it when the activity's answer has changed.
     */
    private var isUseDarkTheme: Boolean = false

    // 记录当前 UI Mode
    private var currentUiMode = Configuration.UI_MODE_NIGHT_NO

    /**
     * Set by a drawable setter that runs before isInit; onAttachedToWindow then calls
     * updateLocalTint once and clears it.
     */
    private var delayUpdateTint = false

    init {
        // 检查 Context 是否支持 Dark Theme
        fun findActivity(context: Context?): Activity? {
            var currentContext = context
            // Unwraps baseContext until an Activity is found, and a context that is neither an
            // Activity nor a ContextWrapper, or a null base, ends the walk with null.
            while (currentContext != null) {
                when (currentContext) {
                    is Activity -> return currentContext
                    is ContextWrapper -> currentContext = currentContext.baseContext
                    else -> return null
                }
            }
            return null
        }

        // The local findActivity declared above takes precedence over the member of the same name
        // here, and both walk the chain the same way.
        val activity = findActivity(context)
        isUseDarkTheme = isActivityUseDarkTheme(activity)

        // 从 XML 中读取自定义颜色
        attrs?.let {
            // Reads one attribute with no default style, and the color is only logged, with 0
            // treated as not set.
            val a = context.obtainStyledAttributes(it, intArrayOf(2130969014), 0, 0)
            if (a.hasValue(0)) {
                val customColor = a.getColor(0, 0)
                if (customColor != 0) {
                    AppLogger.tag(logTag).info("initAttrs: customDarkTintColor=#%08X".format(customColor))
                }
            } else {
                AppLogger.tag(logTag).info("initAttrs: customDarkTintColor not set, will use default white")
            }
            a.recycle()
        }
        isInit = true
    }

    /**
     * 更新本地 drawable 的 tint（当前不使用深色主题，只记录日志）
     */
    protected fun updateLocalTint() {
        AppLogger.tag(logTag).info("updateLocalTint: cannot use dark theme, skip")
    }

    /**
     * 更新主题（统一入口）
     * - 检查 uiMode 是否变化
     */
    private fun updateTheme() {
        // 检查 uiMode 是否变化
        val currentConfigUiMode = Configuration.UI_MODE_NIGHT_NO
        // The value compared is the constant UI_MODE_NIGHT_NO, which is also the value
        // currentUiMode starts with and is reset to.
        if (currentConfigUiMode == currentUiMode) {
            // uiMode 没有变化，跳过更新
            AppLogger.tag(logTag).info("updateTheme: uiMode unchanged, skip (currentUiMode=$currentUiMode)")
            return
        }

        // 检测到 uiMode 变化
        AppLogger.tag(logTag).info("updateTheme: uiMode changed from $currentUiMode to $currentConfigUiMode")
        currentUiMode = currentConfigUiMode

        // 更新 drawable 和 tint
        updateLocalTint()
    }

    /**
     * 检查 Activity 是否使用 Dark Theme
     */
    private fun isActivityUseDarkTheme(activity: Activity?): Boolean {
        // False for a null activity or one that does not implement Enableable; otherwise the
        // activity's own flag decides.
        return activity is Enableable && activity.isDarkThemeEnabled()
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // View attach 到 Window 时检查主题状态
        val activity = findActivity(context)
        val currentIsUseDarkTheme = isActivityUseDarkTheme(activity)
        AppLogger.tag(logTag).info("onAttachedToWindow: isUseDarkTheme=$isUseDarkTheme, currentIsUseDarkTheme=$currentIsUseDarkTheme")
        // When the flag changed between construction and attach, the new value is recorded, uiMode
        // tracking is reset and any deferred update is dropped, because updateLocalTint runs right
        // away.
        if (isUseDarkTheme != currentIsUseDarkTheme) {
            // 主题状态变化，重新初始化
            AppLogger.tag(logTag).info("onAttachedToWindow: theme changed, resetting")
            isUseDarkTheme = currentIsUseDarkTheme
            currentUiMode = Configuration.UI_MODE_NIGHT_NO
            delayUpdateTint = false
            updateLocalTint()
        } else {
            // 检查 uiMode 是否变化
            updateTheme()
            // Runs the update that a drawable setter deferred while isInit was false.
            if (delayUpdateTint) {
                AppLogger.tag(logTag).info("onAttachedToWindow: delayRunUpdateTheme=true, updating tint")
                updateLocalTint()
                delayUpdateTint = false
            }
        }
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

    /**
     * Runs the same uiMode check as onAttachedToWindow.
     */
    final override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // 检查 uiMode 是否变化
        updateTheme()
    }

    final override fun setCompoundDrawables(
        left: Drawable?,
        top: Drawable?,
        right: Drawable?,
        bottom: Drawable?
    ) {
        super.setCompoundDrawables(left, top, right, bottom)
        AppLogger.tag(logTag).info("setCompoundDrawables: isUpdatingTint=false, isInit=$isInit")
        // Before init has finished, the update is deferred to onAttachedToWindow through
        // delayUpdateTint; the three setters below follow the same gate.
        if (isInit) {
            updateLocalTint()
        } else {
            delayUpdateTint = true
        }
    }

    final override fun setCompoundDrawablesRelative(
        left: Drawable?,
        top: Drawable?,
        right: Drawable?,
        bottom: Drawable?
    ) {
        super.setCompoundDrawablesRelative(left, top, right, bottom)
        AppLogger.tag(logTag).info("setCompoundDrawablesRelative: isUpdatingTint=false, isInit=$isInit")
        if (isInit) {
            updateLocalTint()
        } else {
            delayUpdateTint = true
        }
    }

    final override fun setCompoundDrawablesRelativeWithIntrinsicBounds(
        start: Drawable?,
        top: Drawable?,
        end: Drawable?,
        bottom: Drawable?
    ) {
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
        AppLogger.tag(logTag).info("setCompoundDrawablesRelativeWithIntrinsicBounds: isUpdatingTint=false, isInit=$isInit")
        if (isInit) {
            updateLocalTint()
        } else {
            delayUpdateTint = true
        }
    }

    final override fun setCompoundDrawablesWithIntrinsicBounds(
        start: Drawable?,
        top: Drawable?,
        end: Drawable?,
        bottom: Drawable?
    ) {
        super.setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom)
        AppLogger.tag(logTag).info("setCompoundDrawablesWithIntrinsicBounds: isUpdatingTint=false, isInit=$isInit")
        if (isInit) {
            updateLocalTint()
        } else {
            delayUpdateTint = true
        }
    }

    /**
     * Calls updateLocalTint only after init has finished; before that, the call has no effect.
     */
    open fun setNeedTint(needTint: Boolean) {
        if (isInit) {
            updateLocalTint()
        }
    }

    /**
     * Logs the color as eight hex digits, so 0xFF112233 prints as #FF112233, or logs null.
     */
    open fun setCustomDarkTintColor(color: Int?) {
        AppLogger.tag(logTag).info("setCustomDarkTintColor: color=${color?.let { "#%08X".format(it) } ?: "null"}")
        if (isInit) {
            updateLocalTint()
        }
    }

}
