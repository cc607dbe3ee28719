/*
 * Renders an ExtractErrorInfo's control result into a TextView of at most three lines, replacing
 * each placeholder key in the text with its value and colouring that value red.
 */
package com.torveria.duapp.modules.du_mall_account.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.torveria.duapp.libs.layout.dsl.helper.layoutWidthHeight
import com.torveria.duapp.modules.du_mall_account.model.ExtractErrorInfo
import app.ui.style.ViewConstants

/**
 * 构建拦截返回内容
 */
internal class ControlResultTextLambda(
    private val info: ExtractErrorInfo
) : Function1<TextView, Unit> {
    override fun invoke(result: TextView) {
        result.layoutWidthHeight(-1, -2)
        result.includeFontPadding = false
        result.maxLines = 3
        result.ellipsize = ViewConstants.ellipsizeAt
        result.textSize = 14f
        result.setTextColor(Color.parseColor("#14151A"))
        SpannableStringBuilder(info.controlResult).also { spannable ->
            info.placeHolders?.forEach { item ->
                val key = item.key ?: ""
                // Only the first occurrence of each key is replaced, and it is searched in text
                // already changed by earlier placeholders; a null or empty key is skipped, since
                // indexOf("") would match at 0.
                val start = spannable.indexOf(key)
                if (key.isEmpty() || start < 0) return@forEach
                val end = start + key.length
                val value = item.value ?: ""
                spannable.replace(start, end, value)
                // The red span covers the inserted value, not the old key: replacing "{amt}" at
                // index 4 with "12.50" colours indices 4 to 9.
                spannable.setSpan(
                    ForegroundColorSpan(Color.RED),
                    start,
                    start + (item.value ?: "").length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }.let { result.text = it }
    }
}
