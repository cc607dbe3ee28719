/*
 * An image loader view that records whether its hosting activity has dark theme enabled and clears
 * the image tint list whenever a new URL is loaded. The init block finds the activity through the
 * context wrapper chain and then sets isInit. onAttachedToWindow checks the activity again and
 * calls updateLocalTint when the flag changed or a reset is pending. The image setters mark
 * pendingTintReset only while isInit is false, and configuration changes run updateTheme.
 */
package com.torveria.duapp.common.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import app.callback.Enableable
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.libs.duimageloaderview.options.DuDrawableOptions

/**
 * 支持夜间模式的 DuImageLoaderView
 */
open class DarkThemeDuImageLoaderView : DuImageLoaderView {

    private var isUseDarkTheme = false

    private var isInit = false

    // 记录当前 UI Mode
    private var currentUiMode = Configuration.UI_MODE_NIGHT_NO

    private var pendingTintReset = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Runs after whichever superclass constructor was chosen, so isInit is still false during that
     * constructor.
     */
    init {
        // 检查 Context 是否支持 Dark Theme
        isUseDarkTheme = isActivityUseDarkTheme(findActivity(context))
        isInit = true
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

    /**
     * 更新本地 drawable 的 tint
     * resetTint 为 true 时清除原有 tint
     */
    private fun updateLocalTint(resetTint:Boolean=false) {
        // setImageTintList(null) runs only when resetTint is true; the calls in onAttachedToWindow
        // pass no argument, so they take false.
        if(resetTint){
            // 清除原有 tint，让图片正常显示
            setImageTintList(null)
        }
    }

    /**
     * 更新主题（统一入口）
     * - 检查 uiMode 是否变化
     */
    private fun updateTheme() {
        // 检查 uiMode 是否变化
        val currentConfigUiMode = Configuration.UI_MODE_NIGHT_NO
        // Compares the constant UI_MODE_NIGHT_NO with currentUiMode, which also starts at and is
        // reset to that constant.
        if (currentConfigUiMode == currentUiMode) {
            // uiMode 没有变化，跳过更新
            return
        }

        // 检测到 uiMode 变化
        currentUiMode = currentConfigUiMode
    }

    /**
     * Clears any tint before handing off to the superclass, so each newly loaded URL starts with
     * no tint list, and returns the options the superclass builds.
     */
    final override fun loadUrl(url: String?): DuDrawableOptions {
        // 加载新图片前清除 tint
        setImageTintList(null)
        return super.loadUrl(url)
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // View attach 到 Window 时检查主题状态
        val currentIsUseDarkTheme = isActivityUseDarkTheme(findActivity(context))
        // When the activity's flag differs from the one stored at construction, the new value is
        // recorded and uiMode tracking and the pending flag are reset.
        if (isUseDarkTheme != currentIsUseDarkTheme) {
            // 主题状态变化，重新初始化
            isUseDarkTheme = currentIsUseDarkTheme
            currentUiMode = Configuration.UI_MODE_NIGHT_NO
            pendingTintReset = false
            updateLocalTint()
        } else {
            // 检查 uiMode 是否变化
            updateTheme()
            if (pendingTintReset) {
                pendingTintReset = false
                updateLocalTint()
            }
        }
    }

    final override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // 检查 uiMode 是否变化
        updateTheme()
    }

    /**
     * Only a call made while isInit is false sets pendingTintReset; the same rule holds for
     * setImageDrawable and setImageResource below.
     */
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

    open fun setNeedTint(needTint: Boolean) = Unit
}
