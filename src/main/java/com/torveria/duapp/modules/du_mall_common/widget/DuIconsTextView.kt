/*
 * A TextView that shows an icon-font glyph either as a compound drawable beside its text or, in
 * icon-only mode, as the whole text. It is configured from a 13-entry styled attribute array read
 * by index. Setting iconText or showIcon calls refreshIcon, which applies or clears the drawable
 * or the glyph text based on showIcon and iconOnly. Because those two setters refresh immediately,
 * the update methods and init assign the other fields first so that the refresh sees them. In
 * icon-only mode, selection swaps the text between iconText and selectedText.
 */
package com.torveria.duapp.modules.du_mall_common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import app.font.TypefaceLoader

class DuIconsTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * iconfont 文本
     */
    var iconText = ""
        set(value) {
            field = value
            refreshIcon()
        }

    /**
     * iconfont 内边距
     */
    val iconPadding = Rect()

    var showIcon = true
        set(value) {
            field = value
            refreshIcon()
        }

    /**
     * 是否使用纯icon显示
     */
    var iconOnly = false

    var drawablePadding = 0

    /**
     * Falls back to the view's current text colours when the attribute is absent.
     */
    private var iconColor: ColorStateList

    var iconTextSize: Float

    var iconPosition = 0

    var selectedText: String? = null

    /**
     * When the icon is hidden, the colour is stored for the next refresh.
     */
    fun setIconColor(colorList: ColorStateList) {
        iconColor = colorList
        // Re-renders the icon only while the icon is shown.
        if (showIcon) refreshIcon()
    }

    override fun dispatchSetSelected(selected: Boolean) {
        super.dispatchSetSelected(selected)
        if (iconOnly && showIcon) {
            // Shows selectedText only when selected and non-null; otherwise it shows iconText.
            text = if (selectedText == null || !selected) {
                iconText
            } else {
                selectedText
            }
        }
    }

    init {
        // Index arguments below pick entries of this array by position.
        val obtain = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390,
                2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396
            )
        )
        // Defaults to icon-only when the XML gives no text.
        iconOnly = obtain.getBoolean(3, text.isEmpty())
        drawablePadding = obtain.getDimensionPixelSize(12, 0)
        iconColor = obtain.getColorStateList(1) ?: textColors
        iconTextSize = obtain.getDimension(11, textSize)
        iconPosition = obtain.getInt(2, 0)
        // Triggers a refresh before iconPadding is read; the showIcon assignment after it
        // refreshes again with the final values.
        iconText = obtain.getString(0) ?: ""
        selectedText = obtain.getString(9)
        val offset = obtain.getDimensionPixelOffset(4, 0)
        iconPadding.let {
            it.left = obtain.getDimensionPixelOffset(6, offset)
            it.top = obtain.getDimensionPixelOffset(8, offset)
            it.right = obtain.getDimensionPixelOffset(7, offset)
            it.bottom = obtain.getDimensionPixelOffset(5, offset)
        }
        showIcon = obtain.getBoolean(10, true)
        obtain.recycle()
    }

    private fun applyIconDrawable() {
        // Bounds must be set here because setCompoundDrawables uses whatever bounds the drawable
        // already has.
        val iconDrawable = IconFontDrawable(context, iconText, iconTextSize, selectedText, iconColor, iconPadding).apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        // 1: 上, 2: 右, 3: 下, 其余: 左
        when (iconPosition) {
            1 -> {
                setCompoundDrawables(null, iconDrawable, null, null)
            }
            2 -> {
                setCompoundDrawables(null, null, iconDrawable, null)
            }
            3 -> {
                setCompoundDrawables(null, null, null, iconDrawable)
            }
            else -> {
                setCompoundDrawables(iconDrawable, null, null, null)
            }
        }
        compoundDrawablePadding = drawablePadding
    }

    /**
     * Four cases: shown with text sets the drawable, shown icon-only sets glyph text, hidden with
     * text clears the drawables, and hidden icon-only clears the text.
     */
    private fun refreshIcon() {
        when {
            showIcon -> {
                if (!iconOnly) {
                    applyIconDrawable()
                } else {
                    // Icon-only mode takes over the whole view's typeface, size, colour and
                    // padding.
                    typeface = TypefaceLoader.getInstance(context).getTypeface("iconfont.ttf")
                    // Uses selectedText while selected, if set; otherwise it uses iconText.
                    text = (if (isSelected) selectedText else null) ?: iconText
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, iconTextSize)
                    setTextColor(iconColor)
                    setPadding(iconPadding.left, iconPadding.top, iconPadding.right, iconPadding.bottom)
                }
            }
            else -> {
                if (!iconOnly) {
                    setCompoundDrawables(null, null, null, null)
                } else {
                    text = null
                }
            }
        }
    }

    fun updateIcon(iconText: String,
                   iconColor: ColorStateList = this.iconColor,
                   iconSize: Float = this.iconTextSize,
                   iconPosition: Int = this.iconPosition,
                   iconPadding: Int = this.drawablePadding) {
        // selectedText and iconPadding keep their current values; iconText is assigned last so
        // that its single refresh uses the new colour, size and position.
        val selectText = selectedText
        val srcIconPadding = this.iconPadding
        this.iconColor = iconColor
        this.selectedText = selectText
        this.iconTextSize = iconSize
        this.iconPadding.set(srcIconPadding)
        this.iconPosition = iconPosition
        this.drawablePadding = iconPadding
        this.iconText = iconText
    }

    fun updateIconAndText(iconText: String,
                          textColor: ColorStateList? = this.textColors,
                          iconSelected: String? = this.iconText,
                          iconColor: ColorStateList? = this.iconColor,
                          iconSize: Float = this.iconTextSize,
                          iconPosition: Int = this.iconPosition,
                          iconPadding: Int = this.drawablePadding,
                          iconShow: Boolean = this.showIcon) {
        // The current text size is saved and re-applied in pixels after the text changes. A null
        // colour keeps the current one.
        val srcTextSize = this.textSize
        val srcIconSelected = this.selectedText
        val srcIconPadding = this.iconPadding
        // An empty iconText switches to icon-only mode, where the glyph replaces the text.
        this.iconOnly = iconText.isEmpty()
        text = iconText
        setTextSize(TypedValue.COMPLEX_UNIT_PX, srcTextSize)
        setTextColor(textColor ?: this.textColors)
        this.selectedText = srcIconSelected
        this.iconColor = iconColor ?: this.iconColor
        this.iconTextSize = iconSize
        this.iconPadding.set(srcIconPadding)
        this.iconPosition = iconPosition
        this.drawablePadding = iconPadding
        // Refreshes once with the old iconText; the assignment that follows refreshes again with
        // iconSelected, which becomes the new iconText, or "" when null.
        this.showIcon = iconShow
        this.iconText = iconSelected ?: ""
    }
}
