/*
 * Shows one instruction text taken from a QsnInstructionModel, styled once in init and replaced on
 * each bind.
 */
package com.torveria.duapp.libs.seller_homes.qsn.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import app.display.ScreenUtils
import com.torveria.duapp.libs.seller_homes.common.extension.addViewToFrameLayout

/**
 * @description : 问卷答题说明
 */
class QsnInstructionView(context: Context, attrs: AttributeSet?) :
    QsnBaseView<Any>(context, attrs) {
    private val instructionText: AppCompatTextView

    init {
        val textView = AppCompatTextView(context)
        textView.setTextColor(Color.parseColor("#997F7F8E"))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f)
        // Line height is fixed at 24dp with font padding turned off, so the spacing comes from the
        // line height alone.
        TextViewCompat.setLineHeight(textView, ScreenUtils.dpToPx(24.0f))
        textView.setIncludeFontPadding(false)
        instructionText = textView
        addViewToFrameLayout(instructionText, true)
        // Only the bottom padding is set to 20dp; the other sides keep their current values.
        setPadding(paddingLeft, paddingTop, paddingRight, ScreenUtils.dpToPx(20f))
    }

    override fun onChanged(data: Any) {
        // Data of any other type throws ClassCastException here.
        val instructionModel: QsnInstructionModel = data as QsnInstructionModel
        instructionText.setText(instructionModel.instruction)
    }
}
