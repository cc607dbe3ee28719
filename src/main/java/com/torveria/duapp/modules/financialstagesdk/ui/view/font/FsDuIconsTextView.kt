/*
 * Shows one icon from an icon font in one of two ways: as the view's own text in iconfont.ttf, or
 * as an IconFontDrawable placed beside the existing text. Styled attributes read once in init fix
 * the mode, size, color, gravity, padding and glyph strings. Setting iconText or showIcon, or
 * calling setIconColor, re-runs refresh to apply them. While the view is selected, a given
 * selected glyph replaces the normal one.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.font

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import app.font.TypefaceLoader
import icon.drawable.IconFontDrawable

class FsDuIconsTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * True puts the glyph in the view's text; false keeps the text and shows the glyph as a
     * compound drawable. Unless set in XML, it is true only when the view starts with no text.
     */
    private val useFontText: Boolean

    private val iconPadding: Int
    private var iconColor: ColorStateList
    private val iconSize: Float
    private val iconGravity: Int
    private val selectedIconText: String?
    var iconText: String = ""
        set(value) {
            field = value
            refresh()
        }
    private val padding = Rect()

    var showIcon: Boolean = true
        set(value) {
            field = value
            refresh()
        }

    init {
        // The index passed to each getter below is a position in this array, not an attribute id;
        // for example, index 3 is the fourth id.
        val a = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229,
                2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235
            )
        )
        useFontText = a.getBoolean(3, text.isEmpty())
        iconPadding =
            a.getDimensionPixelSize(12, 0)
        // Falls back to the text's own colors, and the size below falls back to textSize, so an
        // unstyled icon matches its text.
        iconColor = a.getColorStateList(1)
            ?: textColors
        iconSize =
            a.getDimension(11, textSize)
        iconGravity = a.getInt(2, 0)
        iconText = a.getString(0) ?: ""
        selectedIconText = a.getString(9)
        // This shared value is the default for every side, and a side-specific value overrides it
        // for that side only. For example, shared 4 with only the left set to 8 gives left 8 and
        // top, right and bottom 4.
        val padding =
            a.getDimensionPixelOffset(4, 0)
        this.padding.left = a.getDimensionPixelOffset(
            6,
            padding
        )
        this.padding.top = a.getDimensionPixelOffset(
            8,
            padding
        )
        this.padding.right = a.getDimensionPixelOffset(
            7,
            padding
        )
        this.padding.bottom = a.getDimensionPixelOffset(
            5,
            padding
        )
        // Assigned last so that its setter's refresh sees every field read above. The earlier
        // refresh from setting iconText ran before padding and selectedIconText were filled in.
        showIcon = a.getBoolean(10, true)
        a.recycle()
    }

    override fun dispatchSetSelected(selected: Boolean) {
        super.dispatchSetSelected(selected)
        if (useFontText && showIcon) {
            text = if (selectedIconText != null && selected) {
                selectedIconText
            } else {
                iconText
            }
        }
    }

    private fun refresh() {
        if (showIcon) {
            if (!useFontText) {
                applyIconDrawable()
            } else {
                setTypeface(
                    TypefaceLoader.getInstance(context)
                        .getTypeface("iconfont.ttf")
                )
                // Follows the current selection, so a refresh while selected keeps the selected
                // glyph.
                text = selectedIconText?.takeIf { isSelected } ?: iconText
                setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize)
                setTextColor(iconColor)
                setPadding(padding.left, padding.top, padding.right, padding.bottom)
            }
        } else {
            if (!useFontText) {
                setCompoundDrawables(null, null, null, null)
            } else {
                setText(null)
            }
        }
    }

    fun setIconColor(colorList: ColorStateList) {
        iconColor = colorList
        if (showIcon) {
            refresh()
        }
    }

    private fun applyIconDrawable() {
        val drawable = IconFontDrawable(
            context, iconText, iconSize, selectedIconText, iconColor, padding
        )
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        // The gravity picks a slot in setCompoundDrawables' left, top, right, bottom order: 1 is
        // top, 2 is right, 3 is bottom, and any other value is left.
        when (iconGravity) {
            2 -> setCompoundDrawables(null, null, drawable, null)
            3 -> setCompoundDrawables(null, null, null, drawable)
            1 -> setCompoundDrawables(null, drawable, null, null)
            else -> setCompoundDrawables(drawable, null, null, null)
        }
        compoundDrawablePadding = iconPadding
    }
}
