/*
 * Base dialog that makes its window full screen; the theme, window setup and view hook are final,
 * so subclasses cannot change them. The window fills the screen on a black background under a
 * translucent status bar.
 */
package com.torveria.duapp.modules.du_mall_common.player.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.dialog.MallBaseDialog
import app.display.StatusBarUtils

/**
 * 视频播放全屏dialog
 */
open class BaseMallVideoFullScreenDialog: MallBaseDialog() {

    /**
     * Final, so every subclass shares this one full-screen style.
     */
    final override fun getThemeStyle() = R.style.MallVideoPlayFullScreenStyle

    final override fun setupWindow() {
        dialog?.window?.run {
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                gravity = Gravity.CENTER
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // Only on Android 9 and later: lets the window draw into the display cutout
                    // along short edges.
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            }

            // A black backdrop shows wherever content does not cover the window.
            setBackgroundDrawable(ColorDrawable(Color.BLACK))
            StatusBarUtil.applyTranslucentFlags(this)
            StatusBarUtils.setStatusBarDarkMode(this, false, true)
        }
    }

    /**
     * Final and empty, so subclasses cannot build views through this hook.
     */
    final override fun initView(view: View?) {

    }
}
