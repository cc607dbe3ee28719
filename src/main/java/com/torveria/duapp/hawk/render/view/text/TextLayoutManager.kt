/*
 * Collects styled text fragments into one buffer plus a list of ranged spans, turns them into a
 * SpannableString, and hands that to TextLayout along with a shared paragraph style. Calls must
 * run in order: addFragment for each piece, then buildSpannableString, then createLayout, which
 * returns null until a build has happened. setParagraphStyle changes the single ParagraphStyle
 * instance that each later createLayout passes on. The buffer and span list are only appended to
 * here, so a rebuild contains every fragment added so far.
 */
package com.torveria.duapp.hawk.render.view.text

import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.TextDirectionHeuristics
import android.text.TextUtils
import androidx.annotation.Keep
import com.torveria.duapp.hawk.render.view.text.span.HawkAbsoluteSizeSpan
import com.torveria.duapp.hawk.render.view.text.span.HawkBackgroundColorSpan
import com.torveria.duapp.hawk.render.view.text.span.HawkForegroundColorSpan
import com.torveria.duapp.hawk.runtime.HawkInstance
import action.AppLogBridge
import app.text.LogBuffer
import app.text.ParagraphStyle
import app.text.SizedPayload
import app.text2.FixedLineHeightSpan
import app.text2.FlagCharacterStyle
import app.text2.HawkEventWrapper
import app.text2.LetterSpacingSpan
import app.text2.TypefaceSpan
import animation3.DimensionUtils

@Keep
class TextLayoutManager {
    /**
     * Defaults are left-to-right direction and normal alignment until setParagraphStyle overwrites
     * them.
     */
    private val paragraphStyle = ParagraphStyle().apply {
        direction = TextDirectionHeuristics.LTR
        alignment = Layout.Alignment.ALIGN_NORMAL
    }
    private val spannableBuilder: LogBuffer = LogBuffer()
    /**
     * Null until buildSpannableString runs; createLayout checks it to decide whether to return a
     * layout.
     */
    private var spannableString: SpannableString? = null
    /**
     * Captured at build time, so fragments added after a build are not counted until the next
     * build.
     */
    private var textLength = 0

    init {
        AppLogBridge.logDebug("TextLayoutManager", "init")
    }

    @Keep
    fun addFragment(
        text: String,
        viewTag: Int,
        eventEmitterPtr: Long,
        color: Int,
        backgroundColor: Int,
        fontFamily: String,
        fontSize: Float,
        fontWeight: Int,
        letterSpacing: Float,
        lineHeight: Float,
        fontStyle: Int,
        decorationColor: Int,
        decorationLines: Int,
        decorationThickness: Float
    ) {
        // Only 2 gives italic; 1 and every other value give normal.
        val stFontStyle =
            when (fontStyle) {
                1 -> Typeface.NORMAL
                2 -> Typeface.ITALIC
                else -> Typeface.NORMAL
            }
        // Each fragment covers the half-open range from the current buffer length to that plus its
        // own length, e.g. "Hi" then "there" get 0..2 and 2..7, so fragment ranges never overlap.
        val start = spannableBuilder.buffer.length
        val end = start + text.length
        spannableBuilder.buffer.append(text)
        // A color of 0 counts as unset and adds no span; the same rule holds for the background
        // and decoration colors.
        if (color != 0) {
            spannableBuilder.items.add(
                SizedPayload(
                    start,
                    end,
                    HawkForegroundColorSpan(color)
                )
            )
        }
        if (backgroundColor != 0) {
            spannableBuilder.items.add(
                SizedPayload(
                    start,
                    end,
                    HawkBackgroundColorSpan(backgroundColor)
                )
            )
        }
        // NaN marks letter spacing as unset; any other value, including 0, adds a span.
        if (!letterSpacing.isNaN()) {
            spannableBuilder.items.add(
                SizedPayload(
                    start,
                    end,
                    LetterSpacingSpan(DimensionUtils.dpToPx(letterSpacing))
                )
            )
        }
        // Size and typeface spans are always added; the pixel size is truncated by toInt, so 14.7
        // becomes 14.
        spannableBuilder.items.add(
            SizedPayload(
                start,
                end,
                HawkAbsoluteSizeSpan(DimensionUtils.dpToPx(fontSize).toInt())
            )
        )
        spannableBuilder.items.add(
            SizedPayload(
                start,
                end,
                TypefaceSpan(
                    fontFamily,
                    stFontStyle,
                    fontWeight,
                    HawkInstance.assetsManager
                )
            )
        )
        if (decorationColor != 0) {
            // Bit 4 sets enabled and bit 1 sets pressed, so decorationLines 5 sets both, 4 sets
            // only enabled, and other bits are ignored.
            val enabled: Boolean = decorationLines and 4 != 0
            val pressed: Boolean = decorationLines and 1 != 0
            spannableBuilder.items.add(
                SizedPayload(
                    start,
                    end,
                    FlagCharacterStyle().apply {
                        this.enabled = enabled
                        this.pressed = pressed
                        this.count = decorationColor
                        this.scale = decorationThickness
                    })
            )
        }
        if (!lineHeight.isNaN()) {
            spannableBuilder.items.add(
                SizedPayload(
                    start,
                    end,
                    FixedLineHeightSpan(DimensionUtils.dpToPx(lineHeight))
                )
            )
        }
        // Every fragment gets an event wrapper carrying its view tag, its text and the emitter
        // pointer.
        spannableBuilder.items.add(
            SizedPayload(
                start,
                end,
                HawkEventWrapper(viewTag, text, eventEmitterPtr)
            )
        )
    }

    @Keep
    fun buildSpannableString() {
        // Items are applied in the order they were added, each over the range stored when it was
        // created; SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at a span's start join it, while
        // text inserted at its end does not.
        spannableString = SpannableString(spannableBuilder.buffer.toString()).apply {
            spannableBuilder.items.forEach {
                setSpan(it.payload, it.code, it.count, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        textLength = spannableBuilder.buffer.length
    }

    @Keep
    fun createLayout(maxWidth: Float, maxHeight: Float): TextLayout? {
        AppLogBridge.logDebug("TextLayoutManager", "createLayout maxWidth=$maxWidth. spannableString=$spannableString")
        return spannableString?.let {
            TextLayout(it, textLength, paragraphStyle, maxWidth)
        }
    }

    @Keep
    fun setParagraphStyle(
        textOverflow: Int,
        wordBreak: Int,
        textMaxLines: Int,
        direction: Int,
        textAlign: Int,
    ) {
        // maxLines is copied as given, with no range check.
        this.paragraphStyle.maxLines = textMaxLines
        // Codes 2, 3 and 4 pick start, end and middle truncation; any other code leaves ellipsize
        // null.
        this.paragraphStyle.ellipsize = when (textOverflow) {
            2 -> TextUtils.TruncateAt.START
            3 -> TextUtils.TruncateAt.END
            4 -> TextUtils.TruncateAt.MIDDLE
            else -> null
        }
        // Only code 4 maps to 1; codes 1, 2 and all others map to 0.
        this.paragraphStyle.wordBreak = when (wordBreak) {
            1 -> 0
            2 -> 0
            4 -> 1
            else -> 0
        }
        // Code 2 selects right-to-left; every other code falls back to left-to-right.
        this.paragraphStyle.direction = when (direction) {
            1 -> TextDirectionHeuristics.LTR
            2 -> TextDirectionHeuristics.RTL
            else -> TextDirectionHeuristics.LTR
        }
        // Code 2 centers the text and 3 uses the opposite edge; all other codes use normal
        // alignment.
        this.paragraphStyle.alignment = when (textAlign) {
            1 -> Layout.Alignment.ALIGN_NORMAL
            2 -> Layout.Alignment.ALIGN_CENTER
            3 -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_NORMAL
        }
    }
}
