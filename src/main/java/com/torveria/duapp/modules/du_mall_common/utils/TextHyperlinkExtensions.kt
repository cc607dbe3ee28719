package com.torveria.duapp.modules.du_mall_common.utils

import android.text.SpannableStringBuilder
import android.widget.TextView
import com.torveria.duapp.modules.du_mall_common.model.TextHyperlinkModel

/**
 * Kotlin entry point for TextHyperlinkHelper.render: shows [text] with the highlighted, clickable
 * ranges of [list]; a click calls onUrlClick (or itemDecoration, the name some pages give it).
 */
fun TextView.render(
    text: CharSequence?,
    list: List<TextHyperlinkModel>?,
    initVisibility: Boolean = false,
    onUrlClick: ((TextHyperlinkModel, String) -> Unit)? = null,
    itemDecoration: ((TextHyperlinkModel, String) -> Unit)? = null
): SpannableStringBuilder? =
    TextHyperlinkHelper.render(this, text, list, initVisibility, onUrlClick ?: itemDecoration, 0)
