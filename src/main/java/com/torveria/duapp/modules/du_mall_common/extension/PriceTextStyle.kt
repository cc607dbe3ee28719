package com.torveria.duapp.modules.du_mall_common.extension

import android.graphics.Paint
import android.text.TextUtils
import android.widget.TextView
import app.font.TypefaceLoader

/**
 * Shows the text in the price font (the number face FontText uses by default), keeping the
 * view's bold/italic style; the view keeps its typeface when the font can't be loaded.
 */
fun TextView.setPriceStyle() {
    val priceTypeface = TypefaceLoader.getInstance(context).getTypeface("DWSans-Wide-Bold.ttf") ?: return
    setTypeface(priceTypeface, typeface?.style ?: 0)
}

/**
 * The plain style of a product card's one-line text: no extra font padding, and a tail ellipsis
 * when the text runs past its width.
 */
fun TextView.applyCommonStyle() {
    includeFontPadding = false
    ellipsize = TextUtils.TruncateAt.END
}

/** Draws the text struck through, as an original price beside the current one. */
fun TextView.strikeThrough() {
    paint.flags = paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
}
