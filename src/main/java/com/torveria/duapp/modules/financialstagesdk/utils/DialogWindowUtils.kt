/*
 * Turns a dialog into a centered, round-cornered window sized for large screens, but only when the
 * activity is present, the pay-float config reads "1" and the screen counts as large; otherwise
 * the dialog is left unchanged.
 */
package com.torveria.duapp.modules.financialstagesdk.utils

import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.modules.financialstagesdk.utils.extension.RoundRectOutlineProvider

object DialogWindowUtils {

    /**
     * 应用弹窗样式 - 居中显示（用于大屏设备）
     * @param activity Activity
     * @param dialog Dialog
     */
    fun applyCenterDialogStyle(activity: FragmentActivity?, dialog: Dialog?) {
        if (activity == null || !isPingActive() || !ScreenSizeHelper.isLargeScreen(activity)) return
        val screenSize = ScreenSizeHelper.getLargeScreenSize(activity)

        dialog?.window?.let { window ->
            val layoutParams = window.attributes
            layoutParams?.let { params ->

                // 定义统一的状态栏颜色
                val STATUS_BAR_COLOR = "#00000000"
                StatusBarUtil.setDialogStatusBarColor(
                    dialog,
                    Color.parseColor(STATUS_BAR_COLOR)
                )

                // 给window的DecorView设置圆角裁剪
                window.decorView.outlineProvider =
                    RoundRectOutlineProvider(DimenUtils.dpToPx(12f))
                // Clipping is what makes the 12dp round rect cut the decor view's corners; the
                // provider alone only describes the shape.
                window.decorView.clipToOutline = true

                params.width = screenSize.width
                params.height = screenSize.height
                params.gravity = Gravity.CENTER
                // Assigning the attributes back is what applies the new width, height and gravity
                // to the window.
                window.attributes = params
            }
        }
    }

    private fun isPingActive() : Boolean {
        // Any other value, null included, leaves the style off.
        return FsConfigUtils.getPayFloat() == "1"
    }
}
