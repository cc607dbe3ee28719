/*
 * Adjusts the cashier's dialog windows, doing nothing unless an activity is given and
 * FsConfigUtils.getPayFloat() returns "1". handleDialogRestore closes a dialog on creation when
 * its saved state carries a dismiss flag. resizeDialog either centres the window at the size
 * DialogSizeHelper gives or, when that size is not valid, lays it out as a full-width bottom
 * window capped at 90% of the display height. Each step is logged through CashierTracker.
 */
package com.torveria.duapp.modules.pay.util

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.common.utils.FoldDisplayUtils
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.modules.du_mall_common.helper.DialogSizeHelper
import com.torveria.duapp.modules.du_mall_common.utils.RoundOutlineProvider
import com.torveria.duapp.modules.du_mall_common.utils.RoundedOutlineProvider
import com.torveria.duapp.modules.financialstagesdk.utils.FsConfigUtils
import app.display.dp2px as dpToPx

object DialogWindowHelper {

    /**
     * A null saved state, as on a fresh creation, never dismisses, because the flag is read with a
     * default of false.
     */
    fun handleDialogRestore(activity: FragmentActivity?, savedInstanceState: Bundle?, dialog: DialogFragment) {
        if (activity == null) {
            return
        }
        if (FsConfigUtils.getPayFloat() != "1") {
            return
        }
        CashierTracker.logInfo(dialog.javaClass.simpleName + " onCreate ")
        // The dialog is dismissed while allowing state loss, so it closes even when the state has
        // already been saved.
        if (savedInstanceState?.getBoolean("KEY_FLAG_DISMISS_ON_RESTORE", false) == true) {
            CashierTracker.logInfo(dialog.javaClass.simpleName + " onCreate KEY_FLAG_DISMISS_ON_RESTORE = true")
            dialog.dismissAllowingStateLoss()
        }
    }

    /**
     * 调整收银台弹窗界面尺寸
     */
    fun resizeDialog(
        activity: FragmentActivity?,
        dimAmount: Float?,
        dialog: Dialog?,
        maxHeight: Int
    ) {
        // Both layouts need a non-null activity and the pay float config set to "1", or the window
        // is left untouched.
        if (activity == null) {
            return
        }
        if (FsConfigUtils.getPayFloat() != "1") {
            return
        }
        // A valid dialog size picks the centred window, and otherwise the bottom window is used.
        val deviceSizePair = DialogSizeHelper.isDialogSizeValid(activity)
        if (deviceSizePair) {
            val size = DialogSizeHelper.getDialogSize(activity)
            val window = dialog?.window
            if (dialog == null || window == null) {
                CashierTracker.logInfo("${dialog?.javaClass?.simpleName} resize window = null")
                return
            }
            //获取配置
            val attributes = window.attributes
            if (attributes == null) {
                CashierTracker.logInfo("${dialog.javaClass.simpleName} resize params = null")
                return
            }
            // A null dimAmount keeps the window's current dim.
            if (dimAmount != null) {
                attributes.dimAmount = dimAmount
            }
            StatusBarUtil.setDialogStatusBarColor(dialog, Color.parseColor("#00000000"))
            //设置圆角背景
            RoundOutlineProvider.RoundOutlineHelper.applyRoundBackground(
                window.decorView,
                12f.dpToPx(),
                null
            )
            //设置配置
            attributes.width = size.width
            attributes.height = size.height
            attributes.gravity = Gravity.CENTER
            // The edited attributes are assigned back to the window so the new width, height and
            // gravity take effect.
            window.attributes = attributes
            //打印
            CashierTracker.logInfo("${dialog.javaClass.simpleName} resize size = $size")
        } else {
            // A maxHeight of 0 leaves the bottom window as it is.
            if (maxHeight == 0) {
                return
            }
            val window = dialog?.window
            if (window == null) {
                CashierTracker.logInfo("${dialog?.javaClass?.simpleName} resize window = null")
                return
            }
            val attributes = window.attributes
            RoundedOutlineProvider.applyRoundedOutline(
                window.decorView,
                12f.dpToPx(),
                12f.dpToPx(),
                0,
                0,
                null
            )
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The height is the smaller of maxHeight and 90% of the display height. For a 1800 px
            // display the cap is 1620, so maxHeight 2000 gives 1620 and maxHeight 1000 gives 1000.
            attributes.height = maxHeight.coerceAtMost((FoldDisplayUtils.getDisplayHeight(activity) * 0.9f).toInt())
            attributes.gravity = Gravity.BOTTOM

            window.attributes = attributes
            if (dimAmount != null) {
                attributes.dimAmount = dimAmount
            }
        }
    }
}
