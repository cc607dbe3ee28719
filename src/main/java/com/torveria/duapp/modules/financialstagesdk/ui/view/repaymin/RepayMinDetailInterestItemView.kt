package com.torveria.duapp.modules.financialstagesdk.ui.view.repaymin

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepayMinDetailInterestItemModel
import com.torveria.duapp.modules.financialstagesdk.utils.FsStringUtils
import com.torveria.duapp.modules.financialstagesdk.utils.extension.add
import app.display.ScreenUtils

/** 计息明细行：a record's date and type at the start, its fee (cents) at the end. */
class RepayMinDetailInterestItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<RepayMinDetailInterestItemModel>(context, attrs, defStyleAttr) {
    private val dateText = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        setTextColor(Color.parseColor("#7F7F8E"))
    }
    private val feeText = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        setTextColor(Color.parseColor("#14151A"))
    }

    init {
        setBackgroundColor(Color.WHITE)
        val margin = ScreenUtils.dp2px(16f)
        val top = ScreenUtils.dp2px(10f)
        add(dateText, false, false, margin, top, margin)
        add(feeText, false, false, margin, top, margin)
        feeText.layoutParams = (feeText.layoutParams as FrameLayout.LayoutParams).apply {
            gravity = Gravity.END
        }
    }

    override fun update(data: RepayMinDetailInterestItemModel) {
        super.update(data)
        val record = data.recordModel
        dateText.text = listOfNotNull(record?.date, record?.type).joinToString(" ")
        feeText.text = FsStringUtils.formatMoney(record?.feeAmount ?: 0L)
    }
}
