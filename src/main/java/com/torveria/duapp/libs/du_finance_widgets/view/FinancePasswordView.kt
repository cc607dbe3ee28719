/*
 * Draws a row of single-character boxes inside one rounded, stroked rectangle for code or password
 * entry. init reads the styled attributes first, because the colors, stroke width, text size and
 * box count they yield decide how many digit TextViews are inflated and how the dividers between
 * them are sized. The digit views are exposed through digitViews for callers to fill.
 * setPasswordVisibility switches each of them between plain text and a bullet mask.
 */
package com.torveria.duapp.libs.du_finance_widgets.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.melnetec.seller.R
import app.display.ScreenUtils as DensityUtils2

/**
 * 密码输入框
 */
class FinancePasswordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * 计数
     */
    val length: Int

    /**
     * 输入框颜色
     */
    private val strokeColor: Int

    /**
     * 输入框填充颜色
     */
    private val fillColor: Int

    /**
     * 输入框线条粗细
     */
    private val strokeWidth: Int

    /**
     * 文字颜色
     */
    private var textColor: ColorStateList?

    /**
     * 文字大小
     */
    private var textSize: Int = 16

    /**
     * 分割线
     */
    private val dividerDrawable: Drawable?

    /**
     * 原始背景
     */
    private var boxBackground: GradientDrawable?

    var digitViews: Array<TextView?> = arrayOfNulls(0)

    private val maskTransformation: PasswordMaskTransformation

    init {
        val a = context.obtainStyledAttributes(
            attrs, intArrayOf(
                2130969189,
                2130969190,
                2130969191,
                2130969192,
                2130969193,
                2130969194,
            ), defStyleAttr, 0
        )
        textColor = a.getColorStateList(4)
            ?: ColorStateList.valueOf(resources.getColor(android.R.color.primary_text_light))
        // An attribute size in pixels is turned back into sp and rounded, because
        // TextView.textSize takes sp. For example, 48px at scaledDensity 3 gives 16. Without the
        // attribute the default of 16 stays.
        val textSizeSelf = a.getDimensionPixelSize(5, -1)
        if (textSizeSelf != -1) {
            this.textSize = (textSizeSelf / context.resources.displayMetrics.scaledDensity + 0.5f)
                .toInt()
        }
        strokeWidth = a.getDimension(2, DensityUtils2.dp2px(1).toFloat()).toInt()
        strokeColor = a.getColor(1, 0xAA888888.toInt())
        fillColor = a.getColor(0, Color.WHITE)
        dividerDrawable = a.getDrawable(1) ?: ColorDrawable(strokeColor)
        boxBackground = GradientDrawable().apply {
            setShape(GradientDrawable.RECTANGLE)
            setColor(fillColor)
            setStroke(strokeWidth, strokeColor)
            setCornerRadius(DensityUtils2.dp2px(5).toFloat())
        }
        // The box count defaults to 6 and fixes the size of digitViews.
        this.length = a.getInt(3, 6)
        a.recycle()

        this.digitViews = arrayOfNulls(this.length)
        background = boxBackground
        orientation = HORIZONTAL
        // LinearLayout's own dividers stay off, because dividers are added as real child views
        // between the boxes.
        showDividers = SHOW_DIVIDER_NONE
        val transformation = PasswordMaskTransformation()
        transformation.maskChar = "●"
        this.maskTransformation = transformation
        val inflater = LayoutInflater.from(context)
        // Children alternate digit, divider, digit and so on, so a length of n gives n digit views
        // and n - 1 dividers. Each divider is strokeWidth wide, and each digit takes an equal
        // weighted share of the remaining width.
        for (i in 0 until length) {
            if (i != 0) {
                val divider = inflater.inflate(R.layout.finance_box_item_divider, null)
                val dividerParams = LayoutParams(strokeWidth, ViewGroup.LayoutParams.MATCH_PARENT)
                divider.background = dividerDrawable
                addView(divider, dividerParams)
            }
            val v = inflater.inflate(R.layout.finance_box_item_digit, null)
            val dv = v as TextView
            setCustomAttr(dv)
            addView(dv, LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
            digitViews[i] = dv
        }

    }

    private fun setCustomAttr(dv: TextView) {
        textColor?.also {
            dv.setTextColor(it)
        }
        dv.textSize = textSize.toFloat()
    }

    /*------------------------暴露接口------------------------*/

    /**
     * 设置密码框明文暗文
     * @param visibility
     */
    fun setPasswordVisibility(visibility: Boolean) {
        // A null transformation shows the typed characters, and the shared mask instance replaces
        // each one with the bullet.
        val i = if (visibility) null else maskTransformation
        for (dv in digitViews) {
            if (dv != null) {
                dv.transformationMethod = i
            }
        }
    }
}
