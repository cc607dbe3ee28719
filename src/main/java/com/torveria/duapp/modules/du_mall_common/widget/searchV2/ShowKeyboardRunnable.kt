package com.torveria.duapp.modules.du_mall_common.widget.searchV2

import android.widget.EditText

/** Posted on resume: shows the keyboard for the search input while it is still attached. */
class ShowKeyboardRunnable(
    private val delayMillis: Long,
    private val helper: SearchViewHelper,
    private val editText: EditText
) : Runnable {
    override fun run() {
        if (!editText.isAttachedToWindow) return
        if (delayMillis > 0) editText.postDelayed({ helper.showKeyboard() }, delayMillis) else helper.showKeyboard()
    }
}
