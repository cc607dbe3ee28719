package com.torveria.duapp.modules.qsn_common.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import app.display.ScreenUtils

/**
 * A question's title row (QsnItemTitleModel): black bold 15dp text.
 */
class QsnItemTitleView(context: Context, attrs: AttributeSet? = null) :
    QsnBaseView<Any>(context, attrs) {

    private val titleText = AppCompatTextView(context).apply {
        setTextColor(Color.BLACK)
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        includeFontPadding = false
        paint.isFakeBoldText = true
    }

    init {
        addContentView(titleText)
        setPadding(paddingLeft, ScreenUtils.dpToPx(10f), paddingRight, ScreenUtils.dpToPx(14f))
    }

    override fun onChanged(o: Any) {
        titleText.text = (o as QsnItemTitleModel).title
    }
}
