/*
 * Draws one centred score cell, styled from resources and kept square by its own onMeasure.
 */
package com.torveria.duapp.libs.seller_homes.qsn.views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.torveria.duapp.libs.seller_homes.R

/**
 * @description ：评分
 */
class NpsScoreItemView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        setBackgroundResource(R.drawable.seller_homes_qsn_score_bg)
        setTextColor(ContextCompat.getColorStateList(context, R.color.seller_homes_qsn_score))
        gravity = Gravity.CENTER
    }

    /**
     * Both dimensions are taken from the width spec, so the cell's height equals the width its
     * parent gives it; super.onMeasure is not called, so the text does not affect the size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec)
    }
}
