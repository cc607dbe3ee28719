/*
 * Shows one bold black question title from a QsnItemTitleModel, styled once in init and set on
 * each bind.
 */
package com.torveria.duapp.libs.seller_homes.qsn.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import app.display.ScreenUtils
import com.torveria.duapp.libs.seller_homes.common.extension.addViewToFrameLayout

/**
 * @description : 问卷答题每项标题
 */
class QsnItemTitleView(context: Context, attrs: AttributeSet?) :
    QsnBaseView<Any>(context, attrs) {
    private val titleText: AppCompatTextView

    init {
        val textView = AppCompatTextView(context)
        textView.setTextColor(Color.BLACK)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f)
        textView.setIncludeFontPadding(false)
        val textPaint = textView.paint
        // Bold is faked on the paint rather than set through a typeface.
        textPaint?.isFakeBoldText = true
        titleText = textView
        addViewToFrameLayout(titleText, true)
        // Top padding is 10dp and bottom padding is 14dp; left and right keep their current
        // values.
        setPadding(paddingLeft, ScreenUtils.dpToPx(10f), paddingRight, ScreenUtils.dpToPx(14f))
    }

    override fun onChanged(data: Any) {
        // Any other data type throws ClassCastException.
        val titleModel: QsnItemTitleModel = data as QsnItemTitleModel
        titleText.setText(titleModel.title)
    }
}
