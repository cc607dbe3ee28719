/*
 * Decides how a dialog reacts to window insets. applyEdgeToEdge passes shouldForceEdgeToEdge to
 * applyWindowStyle. In the inset callback, it hands the top and bottom values to onInsetsChanged,
 * then pads the decor view's top and one content view's bottom. The default answers depend on the
 * concrete options type: video full-screen options skip the top padding, and web dialog options
 * skip the bottom padding and report themselves as web dialogs. isDialogTargetEnabled adds an AB
 * test value to the web dialog check.
 */
package com.torveria.duapp.modules.du_mall_common.dialog.callback

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.children
import androidx.core.view.get
import androidx.core.view.updatePadding
import com.melnetec.seller.R.id as ViewIds
import com.torveria.duapp.common.extension.applyWindowStyle
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.modules.du_mall_common.dialog.MallBottomSheetDialog
import com.torveria.duapp.modules.du_mall_common.dialog.MallBottomWebDialog.WebDialogEdgeToEdgeOptions
import com.torveria.duapp.modules.du_mall_common.player.dialog.MallVideoFullScreenDialog.VideoFullScreenEdgeToEdgeOptions

interface EdgeToEdgeCallback {

    /**
     * Every implementation pads the top except VideoFullScreenEdgeToEdgeOptions, whose decor view
     * top padding is left unchanged.
     */
    fun shouldPadTop(): Boolean = this !is VideoFullScreenEdgeToEdgeOptions
    /**
     * WebDialogEdgeToEdgeOptions both skips the bottom padding and returns true from isWebDialog,
     * so the two defaults always change together for that type.
     */
    fun shouldPadBottom(): Boolean = this !is WebDialogEdgeToEdgeOptions
    fun isWebDialog(): Boolean = this is WebDialogEdgeToEdgeOptions
    fun isContentFullscreen(): Boolean = false
    fun onInsetsChanged(top: Int, bottom: Int) {}
    fun shouldForceEdgeToEdge(): Boolean = false

    companion object {

        @JvmField
        val DEFAULT: EdgeToEdgeCallback = object : EdgeToEdgeCallback {}

        @JvmField
        val ALWAYS_ENABLED: EdgeToEdgeCallback = object : EdgeToEdgeCallback {
            // Only isWebDialog changes, so padding behaves as in DEFAULT, and
            // isDialogTargetEnabled depends only on the AB value.
            override fun isWebDialog(): Boolean = true
        }

        @JvmStatic
        fun applyEdgeToEdge(dialog: Dialog, callback: EdgeToEdgeCallback) {
            dialog.window.applyWindowStyle(false, false, false, callback.shouldForceEdgeToEdge(), true, 0, 0) { top, bottom ->
                val innerWindow = dialog.window
                val lp = innerWindow?.attributes
                // Centered wrap-content dialogs are left untouched
                if (lp == null || (lp.height == WRAP_CONTENT && lp.gravity == Gravity.CENTER)) {
                    return@applyWindowStyle
                }
                // Runs before any padding, and only for windows that have attributes and are not
                // centered wrap-content.
                callback.onInsetsChanged(top, bottom)
                if (callback.shouldPadTop()) {
                    dialog.window?.decorView?.apply {
                        updatePadding(top = top)
                    }
                }
                if (callback.shouldPadBottom()) {
                    // For MallBottomSheetDialog, the target is the last visible child of the first
                    // child of design_bottom_sheet, or that first child itself when it is not a
                    // ViewGroup. Other dialogs use the first child of android.R.id.content. A null
                    // result, for example when no child is visible, skips the padding.
                    val view = if (dialog is MallBottomSheetDialog) {
                        val bottomSheet = dialog.window?.findViewById<ViewGroup>(ViewIds.design_bottom_sheet)?.get(0)
                        if (bottomSheet is ViewGroup) {
                            // Pad the last visible child of the sheet content
                            bottomSheet.children.lastOrNull { it.visibility == View.VISIBLE }
                        } else {
                            bottomSheet
                        }
                    } else {
                        dialog.window?.findViewById<ViewGroup>(android.R.id.content)?.get(0)
                    }
                    view?.updatePadding(bottom = bottom)
                }
            }
        }

        /**
         * True only when isWebDialog is true and the AB value equals "1". Because "1" is also the
         * fallback passed in, web dialogs stay enabled unless the experiment returns a different
         * string.
         */
        @JvmStatic
        fun isDialogTargetEnabled(callback: EdgeToEdgeCallback): Boolean =
            callback.isWebDialog()
                    && AbTestManager.getStringValue("v577_dialog_target_35_opt", "1") == "1"
    }
}
