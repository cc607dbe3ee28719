package com.torveria.duapp.modules.qsn_common.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import app.display.ScreenUtils

/**
 * The instructions row (QsnInstructionModel): grey 13dp text with 24dp lines.
 */
class QsnInstructionView(context: Context, attrs: AttributeSet? = null) :
    QsnBaseView<Any>(context, attrs) {

    private val instructionText = AppCompatTextView(context).apply {
        setTextColor(Color.parseColor("#997F7F8E"))
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f)
        TextViewCompat.setLineHeight(this, ScreenUtils.dpToPx(24f))
        includeFontPadding = false
    }

    init {
        addContentView(instructionText)
        setPadding(paddingLeft, paddingTop, paddingRight, ScreenUtils.dpToPx(20f))
    }

    override fun onChanged(o: Any) {
        instructionText.text = (o as QsnInstructionModel).instruction
    }
}
