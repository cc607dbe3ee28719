/*
 * Places a rank title between the parent's start and the rankValueText view. It styles the title
 * as heavy, size-14, start-aligned text.
 */
package com.torveria.duapp.modules.du_mall_common.widget.qianchuan.view

import android.graphics.Color
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import com.melnetec.seller.R
import com.torveria.duapp.common.widget.font.FontText
import com.torveria.duapp.modules.du_mall_common.utils.LayoutSize

private val RankTitleLayout: (ConstraintLayout.LayoutParams, FontText, LayoutSize) -> Unit =
    { params, titleText, size ->
        params.apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            endToStart = R.id.rankValueText
            // Zero bias keeps a title narrower than that span flush against the start rather than
            // centered.
            horizontalBias = 0f
        }
        size.setTextSize2(titleText, 14)
        titleText.apply {
            setTextColor(Color.parseColor("#16163F"))
            gravity = Gravity.CENTER_VERTICAL or Gravity.START
            setFontType(FontText.FontType.PF_ST_HEAVY)
        }
    }
