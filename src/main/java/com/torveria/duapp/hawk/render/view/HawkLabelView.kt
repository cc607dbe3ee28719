/*
 * Draws a plain string through a StaticLayout that it builds from its own paint and text settings.
 * Each setter stores a value and returns early if nothing changed. Setters that affect wrapping or
 * metrics then call rebuildLayout and invalidate; setColor and setTextDecoration only change the
 * paint and invalidate. rebuildLayout takes its width from contentRect when one is set, otherwise
 * from the view width, and leaves layout null for empty text or zero width, so onSizeChanged and
 * onLayout try again once width exists. onDraw clips and shifts to the same rectangle, and
 * getMaxFittingCharCount measures against its height.
 */
package com.torveria.duapp.hawk.render.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.view.View
import animation3.DimensionUtils
import app.event.RenderComponentBase
import com.torveria.duapp.hawk.render.CanvasDrawer

/**
 * The lint suppression is needed because only the context constructor exists, so the view cannot
 * be inflated from XML.
 */
@SuppressLint("ViewConstructor")
internal class HawkLabelView(context: Context        ) : View(context), ComponentHost {

    private var componentInstance: RenderComponentBase<*, *>? = null

    override fun getComponentInstance(): RenderComponentBase<*, *>? = componentInstance

    override fun setComponentInstance(hwViewHost: RenderComponentBase<*, *>?) {

        componentInstance = hwViewHost

    }
    @JvmField
    val paint: TextPaint
    private var text: String = ""
    private var layout: StaticLayout? = null
    private var alignment = Layout.Alignment.ALIGN_NORMAL
    private var ellipsize: TextUtils.TruncateAt? = null
    /**
     * Zero means no line limit; setMaxNumberOfLines clamps negative input to zero.
     */
    private var maxLines = 0
    private var lineSpacingExtra = 0f
    private var lineSpacingMultiplier = 1f
    private var underlined = false
    private var strikeThrough = false
    /**
     * Null until setContentRect is called; once set, it replaces the view bounds for wrap width,
     * visible height, clipping and draw origin.
     */
    private var contentRect: RectF? = null

    init {
        paint = TextPaint().apply {
            isAntiAlias = true
            color = Color.BLACK
            typeface = Typeface.DEFAULT
            textSize = DimensionUtils.defaultTextSizePx()
        }
    }

    // ellipsizedWidth depend on view's width
    fun rebuildLayout() {
        // Example: a rect from left 10 to right 110 gives a width of 100, and a reversed rect
        // gives 0 through coerceAtLeast, which then clears the layout.
        val availableWidth = contentRect?.let { (it.right - it.left).toInt().coerceAtLeast(0) } ?: width
        // A null layout makes onDraw draw nothing and getMaxFittingCharCount return 0.
        if (text.isEmpty() || availableWidth <= 0) {
            layout = null
            return
        }

        val builder = StaticLayout.Builder.obtain(
            /* source = */ text,
            /* start = */ 0,
            /* end = */ text.length,
            /* paint = */ paint,
            /* width = */ availableWidth
        ).setAlignment(alignment).setIncludePad(true)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
        // Zero maps to unlimited, so setMaxLines is only called for a positive limit.
        val lines = if (maxLines > 0) maxLines else Int.MAX_VALUE
        if (lines != Int.MAX_VALUE) {
            builder.setMaxLines(lines)
        }
        ellipsize?.let {
            builder.setEllipsize(it)
            // The helper gets the same width used for wrapping.
            LayoutEllipsizeHelper.applyEllipsizedWidth(builder, availableWidth)
        }
        layout = builder.build()
    }

    // 返回在内容区域内能完整显示的字符数
    fun getMaxFittingCharCount(): Int {
        val layout = layout ?: return 0
        // Uses the content rect height when set, matching the clip applied in onDraw.
        val visibleHeight = contentRect?.let { it.bottom - it.top } ?: height.toFloat()
        // 如果没有高度信息，返回0
        if (visibleHeight <= 0) return 0
        
        // 获取文本布局的总行数
        val lineCount = layout.lineCount
        
        // 从前向后遍历，找到最后一个完全可见的行
        var lastFullyVisibleLine = -1
        for (i in 0 until lineCount) {
            // 如果当前行的底部超出了可见高度，就停止
            if (layout.getLineBottom(i) > visibleHeight) {
                break
            }
            lastFullyVisibleLine = i
        }
        
        // 如果没有可见行，返回0
        if (lastFullyVisibleLine < 0) return 0
        
        // 获取最后一个可见行的结束位置（不包括省略号）
        return layout.getLineEnd(lastFullyVisibleLine) - layout.getEllipsisCount(lastFullyVisibleLine)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val staticLayout = layout ?: return
        // Save and restore keep the clip and translation from leaking into drawing that follows
        // this view.
        canvas.save()
        contentRect?.let {
            canvas.clipRect(it)
            // The translation puts the layout origin at the rect's top left, matching the width
            // rebuildLayout took from that rect.
            canvas.translate(it.left, it.top)
        }
        staticLayout.draw(canvas)
        canvas.restore()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Only rebuilds while no layout exists, which covers text set before the view had width;
        // later width changes go through onSizeChanged.
        if (changed && width > 0 && text.isNotEmpty() && layout == null) {
            rebuildLayout()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only a width change rebuilds, because wrapping depends on width; a pure height change
        // keeps the layout.
        if (w != oldw && w > 0) {
            rebuildLayout()
            invalidate()
        }
    }

    //region 文字内容属性

    fun setText(text: String) {
        if (this.text == text) return
        this.text = text
        rebuildLayout()
        invalidate()
    }

    // 2: center, 3: right, otherwise left
    fun setTextAlign(align: Int) {
        val newAlignment = when (align) {
            2 -> Layout.Alignment.ALIGN_CENTER
            // ALIGN_OPPOSITE puts lines on the end side, which is the right edge for left-to-right
            // text.
            3 -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_NORMAL
        }
        if (alignment == newAlignment) return
        alignment = newAlignment
        rebuildLayout()
        invalidate()
    }

    // 2: head, 3: tail, 4: middle, otherwise no ellipsis
    fun setTextOverflow(overflow: Int) {
        val newEllipsize = when (overflow) {
            2 -> android.text.TextUtils.TruncateAt.START
            3 -> android.text.TextUtils.TruncateAt.END
            4 -> android.text.TextUtils.TruncateAt.MIDDLE
            else -> null
        }
        if (ellipsize == newEllipsize) return
        ellipsize = newEllipsize
        rebuildLayout()
        invalidate()
    }

    // bit 4: underline, bit 1: line-through
    fun setTextDecoration(decorationLines: Int) {
        // Example: 5, binary 101, turns on both underline and line-through, while 4 turns on only
        // underline.
        val newUnderlined = (decorationLines and 4) != 0
        val newStrikeThrough = (decorationLines and 1) != 0
        // No rebuild is needed here because the change lives on the paint flags alone.
        if (underlined == newUnderlined && strikeThrough == newStrikeThrough) {
            return
        }
        underlined = newUnderlined
        strikeThrough = newStrikeThrough
        paint.isUnderlineText = newUnderlined
        paint.isStrikeThruText = newStrikeThrough
        invalidate()
    }

    fun setMaxNumberOfLines(lines: Int) {
        // A negative count becomes 0, which rebuildLayout treats as no limit.
        val newMaxLines = lines.coerceAtLeast(0)
        if (maxLines == newMaxLines) return
        maxLines = newMaxLines
        rebuildLayout()
        invalidate()
    }

    fun setLineHeight(lineHeightPx: Float) {
        if (lineSpacingExtra == lineHeightPx) return
        lineSpacingExtra = lineHeightPx.coerceAtLeast(0f)
        lineSpacingMultiplier = if (lineHeightPx > 0f) 0f else 1f
        rebuildLayout()
        invalidate()
    }
    //endregion


    //region 文字字体属性
    fun setTypefaceAndTextSize(typeface: Typeface, size: Float) {
        // Typeface or size changes alter glyph metrics, so the layout must be rebuilt.
        if (paint.typeface == typeface && paint.textSize == size) return
        paint.typeface = typeface
        paint.textSize = size
        // Subpixel text positioning is turned on whenever typeface or size actually changes.
        paint.isSubpixelText = true
        rebuildLayout()
        invalidate()
    }

    fun setColor(color: Int) {
        // Color does not affect line breaks, so only a redraw is needed.
        if (paint.color == color) return
        paint.color = color
        invalidate()
    }
    //endregion

    override fun bindDrawHook(drawHook : CanvasDrawer) {
    }

    fun setContentRect(rect: RectF) {
        // While contentRect is null every comparison is false, so the first rect is always
        // accepted.
        if (contentRect?.left == rect.left
            && contentRect?.top == rect.top
            && contentRect?.right == rect.right
            && contentRect?.bottom == rect.bottom
        ) {
            return
        }
        // Stores a copy so later changes the caller makes to its RectF do not move the drawn text.
        contentRect = RectF(rect)
        // Before the view has width the rebuild is skipped; onSizeChanged rebuilds once width
        // arrives.
        if (width > 0) {
            rebuildLayout()
            invalidate()
        }
    }

    fun setLinearGradient(gradient: LinearGradient) {}
}
