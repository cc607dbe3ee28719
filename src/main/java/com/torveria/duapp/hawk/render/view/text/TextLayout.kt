/*
 * Measures and draws one block of styled text with a single shared TextPaint. doMeasure builds the
 * Layout once: a BoringLayout for simple single-line text that fits maxWidth, otherwise a
 * StaticLayout, with extra ellipsis passes on API 23 and above. width and height read that Layout
 * and cache their values until reCreate swaps the content and rebuilds. draw measures if needed,
 * may clip extra lines, offsets by the inset, and paints the text and then lines for
 * FlagCharacterStyle spans.
 */
package com.torveria.duapp.hawk.render.view.text

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.text.BoringLayout
import android.text.Layout
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import androidx.annotation.Keep
import androidx.annotation.RequiresApi
import com.torveria.duapp.hawk.render.view.HawkStaticTextView
import com.torveria.duapp.hawk.render.view.LayoutEllipsizeHelper
import com.torveria.duapp.hawk.render.view.text.span.HawkAbsoluteSizeSpan
import com.torveria.duapp.libs.bpm.BM
import app.text2.FlagCharacterStyle
import action.AppLogBridge
import app.text.ParagraphStyle
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

@Keep
class TextLayout constructor(
    private var content: CharSequence,
    private var contentLength: Int,
    private val paragraphStyle: ParagraphStyle,
    private val maxWidth: Float
) {
    /**
     * NaN means not yet computed; only reCreate clears these caches once set.
     */
    private var cachedHeight = Float.NaN
    private var cachedWidth = Float.NaN
    /**
     * Null until doMeasure or reCreate builds it; stays null if building throws in doMeasure.
     */
    var layout: Layout? = null
        private set

    @Keep
    fun hasMeasurement(): Boolean {
        // True once a Layout exists, whichever path built it.
        return layout != null
    }

    /**
     * Makes up to three builds: a plain test layout, then a layout with ellipsis if the text
     * overflows and an ellipsize mode is set, then for END a third with a narrower ellipsized
     * width if the ellipsized last line is still too wide.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun buildStaticLayout(
        charSequence: CharSequence,
        paragraphStyle: ParagraphStyle,
        maxWidth: Float
    ): StaticLayout {
        val builder = generateLayoutBuilder(charSequence, paragraphStyle, maxWidth)

        if (paragraphStyle.maxLines > 0) {
            builder.setMaxLines(paragraphStyle.maxLines)
        }

        val testLayout = builder.build()

        AppLogBridge.logDebug("TextLayoutManager", "--- Step 1: Test Layout (no ellipsize) ---")
        AppLogBridge.logDebug("TextLayoutManager", "  lineCount: ${testLayout.lineCount}")
        AppLogBridge.logDebug("TextLayoutManager", "  line 0 width: ${testLayout.getLineWidth(0)}")
        AppLogBridge.logDebug("TextLayoutManager", "  maxWidth: $maxWidth")

        // Example: with maxLines 2 and a three-line test layout, or with a first line wider than
        // maxWidth, ellipsis is needed, but only if ellipsize is set.
        val needsEllipsize = paragraphStyle.ellipsize != null &&
            ((paragraphStyle.maxLines > 0 && testLayout.lineCount > paragraphStyle.maxLines) ||
                testLayout.getLineWidth(0) > maxWidth)

        AppLogBridge.logDebug("TextLayoutManager", "  needsEllipsize: $needsEllipsize")

        if (!needsEllipsize) {
            AppLogBridge.logDebug("TextLayoutManager", "  ✓ No ellipsis needed, return test layout")
            return testLayout
        }

        // A new builder is obtained with the same width, direction, alignment and break settings,
        // then given the ellipsis settings.
        val firstBuilder = generateLayoutBuilder(charSequence, paragraphStyle, maxWidth)
        if (paragraphStyle.maxLines > 0) {
            firstBuilder.setMaxLines(paragraphStyle.maxLines)
        }

        // 第二步：设置省略，用原始 maxWidth 再构建一次
        paragraphStyle.ellipsize?.let { ellipsize ->
            firstBuilder.setEllipsize(ellipsize)
            if (ellipsize == TextUtils.TruncateAt.END) {
                // Example: a maxWidth of 120.7 passes 120 as the ellipsized width.
                val expectedWidthInt = floor(maxWidth.toDouble()).toInt()
                LayoutEllipsizeHelper.applyEllipsizedWidth(firstBuilder, expectedWidthInt)
                AppLogBridge.logDebug("TextLayoutManager", "  Set ellipsize: END, ellipsizedWidth: $expectedWidthInt")
            }
        }

        var layout = firstBuilder.build()

        // 第三步：检查第一次构建的结果，如果 lastLineWidth > maxWidth，重新构建
        if (paragraphStyle.ellipsize == TextUtils.TruncateAt.END) {
            val lastLineIndex = layout.lineCount - 1
            val lastLineWidth = layout.getLineWidth(lastLineIndex)
            val ellipsisCount = layout.getEllipsisCount(lastLineIndex)

            AppLogBridge.logDebug("TextLayoutManager", "--- Step 3: Check if rebuild needed ---")
            AppLogBridge.logDebug("TextLayoutManager", "  lastLineWidth: $lastLineWidth")
            AppLogBridge.logDebug("TextLayoutManager", "  maxWidth: $maxWidth")
            AppLogBridge.logDebug("TextLayoutManager", "  ellipsisCount: $ellipsisCount")

            // The rebuild happens only when the last line still overflows and really holds an
            // ellipsis.
            val needsRebuild = lastLineWidth > maxWidth && ellipsisCount > 0

            AppLogBridge.logDebug("TextLayoutManager", "  needsRebuild: $needsRebuild")

            if (needsRebuild) {
                AppLogBridge.logWarning("TextLayoutManager", "!!! START REBUILD with adjusted width !!!")
                // 重新构建：使用缩小的 ellipsizedWidth
                val adjustedEllipsizedWidth = floor((maxWidth * 2 - lastLineWidth).toDouble()).toInt()
                val rebuildBuilder = generateLayoutBuilder(charSequence, paragraphStyle, maxWidth)
                if (paragraphStyle.maxLines > 0) {
                    rebuildBuilder.setMaxLines(paragraphStyle.maxLines)
                }
                rebuildBuilder.setEllipsize(TextUtils.TruncateAt.END)

                LayoutEllipsizeHelper.applyEllipsizedWidth(rebuildBuilder, adjustedEllipsizedWidth)
                AppLogBridge.logDebug("TextLayoutManager", "  Adjusted ellipsizedWidth: $adjustedEllipsizedWidth")

                layout = rebuildBuilder.build()
            }
        }

        return layout
    }

    private fun createLayout(
        charSequence: CharSequence,
        paragraphStyle: ParagraphStyle,
        maxWidth: Float,
        contentLength: Int,
    ): Layout {
        // A single paint instance is shared by every TextLayout; styling beyond its defaults comes
        // from spans in the text.
        val textPaint = sTextPaintInstance
        val metrics: BoringLayout.Metrics? =
            BoringLayout.isBoring(charSequence, textPaint, null)
        if (metrics != null) {
            AppLogBridge.logDebug(
                "TextLayoutManager",
                "createLayout BoringLayout " + " maxWidth=" + maxWidth
                    + "  metrics.width=" + metrics.width
            )
        }

        // A 1 px tolerance lets slightly wider text stay boring: metrics.width 101 with maxWidth
        // 100.4 differs by 0.6, giving a BoringLayout 101 px wide.
        if (metrics != null && (metrics.width <= maxWidth || abs(maxWidth - metrics.width) <= 1.0f)) {
            val boringLayout = BoringLayout.make(charSequence, textPaint,
                ceil(maxWidth.toDouble()).toFloat()
                    .toInt(), paragraphStyle.alignment, 1f, 0f, metrics, false
            )
            AppLogBridge.logDebug(
                "TextLayoutManager",
                "createLayout BoringLayout " + " layoutWidth=" + boringLayout.getLineWidth(0)
            )
            return boringLayout
        } else {
            // StaticLayout.Builder needs API 23. Older devices use the constructor, which takes no
            // line limit and uses ceil(maxWidth) as its ellipsized width.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return buildStaticLayout(charSequence, paragraphStyle, maxWidth)
            } else {
                return StaticLayout(
                    charSequence, 0, contentLength, textPaint,
                    ceil(maxWidth.toDouble()).toFloat()
                        .toInt(), paragraphStyle.alignment, 1f, 0f, false, paragraphStyle.ellipsize,
                    ceil(maxWidth.toDouble()).toInt()
                )
            }
        }
    }

    val charSequence: CharSequence
        get() = content

    @Keep
    fun doMeasure() {
        try {
            if (layout == null) {
                this.layout = createLayout(content, paragraphStyle, maxWidth, contentLength)
            }
        } catch (e: Exception) {
            AppLogBridge.logErrorWithTag(
                "TextLayout", "e:" + e + "  sb:" + content + "  " +
                    "paragraphStyle:" + paragraphStyle + "  " + "maxWidth:" + maxWidth + "  contentLength:" + contentLength
            )
            BM.hawk().logException(
                "crash_log", e, mapOf()
            )
        }
    }

    fun draw(
        canvas: Canvas,
        contentInset: RectF?,
        animatedTextView: HawkStaticTextView
    ) {
        doMeasure()
        val currentLayout = this.layout ?: return
        canvas.save()
        // Clips away the lines past maxLines only when no ellipsis handles them and an inset is
        // given.
        if (paragraphStyle.maxLines != 0 && paragraphStyle.ellipsize == null && currentLayout.lineCount > paragraphStyle.maxLines
            && contentInset != null
        ) {
            // This reduces to getLineTop(maxLines), since bottom minus top equals height: a height
            // of 200 and a line top of 80 give 80. The clip is set before the inset translation,
            // in view coordinates.
            val bottom =
                animatedTextView.bottom - animatedTextView.top - (animatedTextView.height - currentLayout.getLineTop(
                    paragraphStyle.maxLines
                ))
            canvas.clipRect(0, 0, animatedTextView.right, bottom)
        }
        if (contentInset != null) {
            canvas.translate(contentInset.left, contentInset.top)
        }

        // Decorations are drawn after the text, in the same translated and clipped canvas state
        // that restore later undoes.
        currentLayout.draw(canvas)
        drawDecoration(canvas, currentLayout)
        canvas.restore()
    }

    /**
     * Only Spanned text can carry decorations. Each FlagCharacterStyle span with a non-empty range
     * that is enabled or pressed gets lines drawn.
     */
    fun drawDecoration(canvas: Canvas, textLayout: Layout) {
        val text = textLayout.text
        if (text !is Spanned) {
            return
        }
        val decorationSpans: Array<out FlagCharacterStyle>? = text.getSpans(0, text.length, FlagCharacterStyle::class.java)
        if (decorationSpans.isNullOrEmpty()) {
            return
        }
        val defaultTextSize = textLayout.paint.textSize.toInt()
        for (decorationSpan in decorationSpans) {
            val start = text.getSpanStart(decorationSpan)
            val end = text.getSpanEnd(decorationSpan)
            val sizeSpans = text.getSpans(start, end, HawkAbsoluteSizeSpan::class.java)
            // The size comes from the first HawkAbsoluteSizeSpan overlapping the range, otherwise
            // from the paint's size truncated to Int.
            val textSize = if (sizeSpans.isNotEmpty()) sizeSpans[0].size else defaultTextSize
            if (start < end) {
                if (decorationSpan.enabled || decorationSpan.pressed) {
                    drawLine(canvas, textLayout, start, end, textSize * 1.0f, decorationSpan)
                }
            }
        }
    }

    fun drawLine(
        canvas: Canvas,
        textLayout: Layout,
        start: Int,
        end: Int,
        textSize: Float,
        decorationSpan: FlagCharacterStyle,
    ) {
        // A NaN scale falls back to textSize/15: textSize 30 gives a stroke of 2.
        var strokeWidth = decorationSpan.scale
        if (strokeWidth.isNaN()) {
            strokeWidth = (textSize / 3) / 5
        }
        val paint = Paint()
        // The paint color is taken from the span's count.
        paint.color = decorationSpan.count
        paint.strokeWidth = strokeWidth

        val startLine = textLayout.getLineForOffset(start)
        val endLine = textLayout.getLineForOffset(end)
        // Each covered line spans from its left edge across getLineMax. The first line starts at
        // start's x and keeps its right edge, and the last line ends at end's x. On one line, x
        // values of 10 and 50 give a width of 40.
        for (i in startLine..endLine) {
            var offsetX = textLayout.getLineLeft(i)
            val offsetY = textLayout.getLineBaseline(i)
            var lineWidth = textLayout.getLineMax(i)
            if (i == startLine) {
                lineWidth = offsetX + lineWidth - textLayout.getPrimaryHorizontal(start)
                offsetX = textLayout.getPrimaryHorizontal(start)
            }
            if (i == endLine) {
                lineWidth = textLayout.getPrimaryHorizontal(end) - offsetX
            }
            if (decorationSpan.enabled) {
                val decorationY = offsetY + textSize / 9 + strokeWidth / 2
                canvas.drawLine(offsetX, decorationY, offsetX + lineWidth, decorationY, paint)
            }
            if (decorationSpan.pressed) {
                // Above the baseline by 4/15 of the size: textSize 30 puts it 8 px up.
                val decorationY = offsetY - (textSize / 15) * 4
                canvas.drawLine(offsetX, decorationY, offsetX + lineWidth, decorationY, paint)
            }
        }
    }

    @get:Keep
    val height: Float
        get() {
            val layout = this.layout ?: return 0f

            if (cachedHeight.isNaN()) {
                cachedHeight = if (paragraphStyle.maxLines == 0) {
                    layout.getLineBottom(layout.lineCount - 1).toFloat()
                } else {
                    layout.getLineBottom(
                        layout.lineCount.coerceAtMost(paragraphStyle.maxLines) - 1
                    ).toFloat()
                }
            }

            return cachedHeight
        }

    val text: CharSequence
        get() = content

    @get:Keep
    val width: Float
        get() {
            val layout = this.layout ?: return 0f

            if (cachedWidth.isNaN()) {
                cachedWidth = if (layout.lineCount == 1 || paragraphStyle.maxLines == 1) {
                    layout.getLineWidth(0)
                } else {
                    maxWidth
                }
                if (android.os.Build.VERSION.SDK_INT > 29) {
                    cachedWidth = ceil(cachedWidth.toDouble()).toFloat()
                }
            }
            AppLogBridge.logDebug(
                "TextLayoutManager",
                "getWidth maxWidth=" + maxWidth + ". width=" + cachedWidth + "  lineWidth=" + layout.getLineWidth(0)
            )

            return cachedWidth
        }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun generateLayoutBuilder(
        charSequence: CharSequence,
        paragraphStyle: ParagraphStyle,
        maxWidth: Float
    ): StaticLayout.Builder {
        AppLogBridge.logDebug("TextLayoutManager", "generateLayoutBuilder  maxWidth= $maxWidth")

        // 先构建 StaticLayout.Builder
        val staticBuilder = StaticLayout.Builder.obtain(
            charSequence,
            0,
            contentLength,
            sTextPaintInstance,
            floor(maxWidth.toDouble()).toInt()
        )
            .setLineSpacing(0f, 1f)
            .setIncludePad(true)
        staticBuilder.setTextDirection(paragraphStyle.direction)
        staticBuilder.setAlignment(paragraphStyle.alignment)

        // wordBreak 1 selects balanced breaking with normal hyphenation; every other value gives
        // simple breaking without hyphenation.
        when (paragraphStyle.wordBreak) {
            0 -> {
                staticBuilder.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE)
                staticBuilder.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
            }

            1 -> {
                staticBuilder.setBreakStrategy(Layout.BREAK_STRATEGY_BALANCED)
                staticBuilder.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NORMAL)
            }

            else -> {
                staticBuilder.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE)
                staticBuilder.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NONE)
            }
        }

        // From API 28, line heights also account for fallback fonts.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            staticBuilder.setUseLineSpacingFromFallbacks(true)
        }

        return staticBuilder
    }

    /**
     * Resets the length and both caches, then builds right away without doMeasure's try/catch, so
     * a build failure propagates to the caller.
     */
    fun reCreate(charSequence: CharSequence) {
        this.contentLength = charSequence.length
        this.content = charSequence
        this.cachedWidth = Float.NaN
        this.cachedHeight = Float.NaN
        this.layout = createLayout(charSequence, paragraphStyle, maxWidth, charSequence.length)
    }

    companion object {
        private val sTextPaintInstance = TextPaint(Paint.ANTI_ALIAS_FLAG)
    }
}
