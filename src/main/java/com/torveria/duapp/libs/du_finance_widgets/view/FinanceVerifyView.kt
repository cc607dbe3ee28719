/*
 * A FinanceVerifyCodeLayout that builds its own row of equally weighted digit boxes in code, with
 * box count, text color and text size read from XML attributes. The hidden input from the parent's
 * init is already child 0, so the boxes follow it.
 */
package com.torveria.duapp.libs.du_finance_widgets.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.torveria.duapp.libs.du_finance_widgets.R

/**
 * description ： 验证码输入框
 */
class FinanceVerifyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : FinanceVerifyCodeLayout(
    context, attrs, defStyleAttr
) {
    var textSizePx: Int = 16

    lateinit var itemViews: Array<TextView?>

    private var textColors: ColorStateList? = null


    private val mItemCount: Int

    init {
        itemViews = emptyArray()
        val a = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                R.attr.itemViewSurroundResId,
                R.attr.itemViewSurroundStartResId,
                R.attr.itemViewSurroundEndResId,
                R.attr.itemCount,
                R.attr.textColor,
                R.attr.textSizePx
            ),
            defStyleAttr, 0
        )
        // Attribute indexes follow the order of the array above: 3 is itemCount, 4 is textColor
        // and 5 is textSizePx.
        textColors = a.getColorStateList(4)
        if (textColors == null) {
            //给一个默认的颜色
            textColors = ColorStateList.valueOf(resources.getColor(android.R.color.primary_text_light))
        }
        val textSizePx = a.getDimensionPixelSize(5, -1)
        if (textSizePx != -1) {
            //四舍五入
            this.textSizePx =
                (textSizePx / context.resources.displayMetrics.scaledDensity + 0.5f).toInt()
        }
        // Six boxes when itemCount is not set.
        mItemCount = a.getInt(3, 6)
        a.recycle()

        itemViews = arrayOfNulls(mItemCount)

        showDividers = SHOW_DIVIDER_NONE
        orientation = HORIZONTAL
        var v: TextView
        val layoutInflater = LayoutInflater.from(context)
        // Colors and size are resolved above because setCustomAttr reads them for every box.
        for (i in 0 until mItemCount) {
            v = layoutInflater.inflate(R.layout.du_finance_format_item_verify_code, null) as TextView
            setCustomAttr(v)
            // The first box takes the left background and the last takes the right one; with a
            // single box, the left one wins.
            if (i == 0) { // 起始位置
                v.background = context.getDrawable(R.drawable.du_finance_shape_item_bg_left)
            } else if (i == mItemCount - 1) { // 末尾位置
                v.background = context.getDrawable(R.drawable.du_finance_shape_item_bg_right)
            } else { // 中间位置
                v.background = context.getDrawable(R.drawable.du_finance_shape_item_bg_center)
            }
            // Zero width with weight 1 splits the row's width equally among the boxes.
            addView(v, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            itemViews[i] = v
        }
    }

    /**
     * set attr from the attributes of the layout
     *
     * @param itemView TextView
     */
    private fun setCustomAttr(itemView: TextView) {
        val colors = textColors
        if (colors != null) itemView.setTextColor(colors)
        itemView.textSize = textSizePx.toFloat()
    }
}
