/*
 * A Runnable that, when run, replaces a TextView's text with splitTextByWidth of the stored
 * string, but only if isViewAlive holds and the view still shows exactly that string.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import android.widget.TextView
import com.torveria.duapp.common.extension.isViewAlive

/**
 * 视图仍存活且文本未变时，重新设置处理后的文本
 */
class TextSetRunnable(
    private val textView: TextView,
    private val text: String
) : Runnable {

    override fun run() {
        if (textView.isViewAlive() && textView.text == text) {
            textView.text = textView.splitTextByWidth(text)
        }
    }
}
