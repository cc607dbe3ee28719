/*
 * Fits text to a TextView by inserting its own line breaks, measured character by character with
 * the view's paint. setTextAutoSplit splits at once when the width is known and otherwise posts a
 * TextSetRunnable. setTextAutoSplitV2 defers the split to the view's measure callback. Other
 * helpers cut text to a pixel width or set style and typeface.
 */
package com.torveria.duapp.modules.du_mall_common.extension

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import app.font.TypefaceLoader
import appconfig.BuildConfig
import com.torveria.duapp.common.helper.RemoteConfigHelper
import com.torveria.duapp.common.utils.CharFilterUtils
import measure.IViewMeasureSet
import kotlin.TypeCastException

const val DEFAULT_SPLIT_INDEX = 0

private val bracketChars = setOf('「', '【', '《')

/**
 * 把文本按行拆开
 */
internal fun TextView.splitTextByWidth(src: String): String {
    val paint = this.paint
    // This is the content width, which is 0 or less before measuring; the text is then returned
    // unchanged.
    val maxWidth = (this.measuredWidth - paddingLeft - paddingRight).toFloat()
    if (maxWidth <= 0 || src.isBlank()) {
        return src;
    }
    val sequence = src.replace("\r", "")
    // Trailing empty lines are dropped, so "a\n\n" yields only ["a"].
    val results = sequence.split("\n").dropLastWhile { it.isEmpty() }

    val builder = StringBuilder()
    for (line in results) {
        if (paint.measureText(line) <= maxWidth) {
            //小于该行小于最大宽度，则直接拼接
            builder.append(line)
        } else {
            //该行长度大于最大行宽
            var lineWidth = 0f
            var index = 0
            while (index != line.length) {
                val ch = line[index]
                val chWidth = paint.measureText(ch.toString() + "")
                lineWidth += chWidth
                // The first character on a line is always kept, even if it is too wide, so the
                // loop always advances.
                if (lineWidth <= maxWidth || lineWidth == chWidth) {
                    builder.append(ch)
                } else if (ch == ' ') {
                    //超宽的空格不触发换行
                    builder.append(ch)
                } else {
                    //换行后重新处理当前字符
                    builder.append("\n")
                    lineWidth = 0f
                    // The next ++index revisits this character, which then starts the new line.
                    --index
                }
                ++index
            }
        }

        //每一行后面都加上\n
        builder.append("\n")
    }
    // This removes the last added newline unless the source ended with one.
    if (!src.endsWith("\n") && builder.isNotEmpty()) {
        builder.deleteCharAt(builder.length - 1)
    }
    return builder.toString()
}


/**
 * 按TextView的宽度拆分文本后再设置
 */
fun TextView.setTextAutoSplit(text: String) {
    when {
        CharFilterUtils.shouldSkipSplit(text) -> {
            setText(text)
            return
        }
    }
    // With no width yet, the raw text is shown first.
    if (width > 0) {
        setText(splitTextByWidth(text))
    } else {
        setText(text)
        //宽度未知时先设置原文本
        post(TextSetRunnable(this, text))
    }
}


fun TextView.setTextAutoSplitV2(text: String) {
    // When the remote flag is on, this falls back to setTextAutoSplit.
    if (RemoteConfigHelper.getBoolean("mall_module", "KEY_548_setTextAutoSplitV2", false)) {
        setTextAutoSplit(text);
        return;
    }
    // Debug builds throw; release builds use the older path.
    if (this !is IViewMeasureSet) {
        if (BuildConfig.DEBUG) {
            throw TypeCastException("setTextAutoSplitV2未实现接口IViewMeasureSet")
        } else {
            //直接用老方法
            setTextAutoSplit(text)
        }
        return;
    }
    when {
        CharFilterUtils.shouldSkipSplit(text) -> {
            setText(text)
        }
        else -> {
            setText(text)
            // The callback splits with the measured width and resets the text only if it changed,
            // returning whether it did.
            setMeasureCallback {
                val afterSplitText = splitTextByWidth(text)
                if (this@setTextAutoSplitV2.text != afterSplitText) {
                    setText(afterSplitText)
                    true
                } else {
                    false
                }
            }
        }
    }
}

fun TextView.setDuStyle(sizeSp: Int, color: Int) {
    setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp.toFloat())
    setTextColor(color)
    typeface = Typeface.DEFAULT
}

/**
 * 给textView设置一个单行的文案，按照从左到右顺序尝试显示，
 * 如果宽度不够把字符挨个handler掉，最后显示一个能显示下的最大长度，
 * 不会出现...
 * @param text         原文案
 * @param maxTextWidth view的内容的最大显示宽度
 */
fun TextView.truncateSingleLineText(
    text: String,
    maxTextWidth: Float
) {
    var index = 0
    var lineWidth = 0f
    // index counts the leading characters that fit; for example, widths of 10 each with a max of
    // 25 give 2.
    for (ch in text.toCharArray()) {
        lineWidth += paint.measureText((ch.toString() + ""))
        if (lineWidth > maxTextWidth) {
            break
        }
        index++
    }
    setText(
        if (index != 0) {
            text.substring(0, index)
        } else text
    )
}

/**
 * Shows text cut with an ellipsis at the end so that it fits maxWidth pixels in this view's paint;
 * a width of 0 or less shows the whole text.
 */
fun TextView.setTextTruncated(text: String, maxWidth: Int) {
    this.text = if (maxWidth <= 0) text else android.text.TextUtils.ellipsize(text, paint, maxWidth.toFloat(), android.text.TextUtils.TruncateAt.END)
}

/** Renders the text as glyphs from iconfont.ttf, as IconFontTextView does. */
fun TextView.applyIconFont() {
    typeface = TypefaceLoader.getInstance(context).getTypeface("iconfont.ttf")
}
