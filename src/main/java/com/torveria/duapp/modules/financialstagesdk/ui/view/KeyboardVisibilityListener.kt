package com.torveria.duapp.modules.financialstagesdk.ui.view

import android.content.Context
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Watches the window's visible frame of the instalment card-input module: when the soft keyboard
 * closes, the typed name and card number go to the page's view model (the module's sync).
 */
class KeyboardVisibilityListener(
    private val context: Context,
    private val view: FsInstallmentOpenCardInputView,
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var keyboardVisible = false

    override fun onGlobalLayout() {
        val root = view.rootView ?: return
        val frame = Rect()
        root.getWindowVisibleDisplayFrame(frame)
        val rootHeight = root.height
        if (rootHeight == 0) return
        // A keyboard takes more than a seventh of the window.
        val visible = rootHeight - frame.bottom > rootHeight / 7
        if (visible == keyboardVisible) return
        keyboardVisible = visible
        if (!visible) view.syncInputToViewModel()
    }
}
