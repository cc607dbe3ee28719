package com.torveria.duapp.modules.financialstagesdk.ui.view.repaymin

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.modules.financialstagesdk.R
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepayMinDetailInterestTitleModel
import com.torveria.duapp.modules.financialstagesdk.utils.extension.add
import app.display.ScreenUtils

/** 计息明细标题：the heading above the interest records. */
class RepayMinDetailInterestTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<RepayMinDetailInterestTitleModel>(context, attrs, defStyleAttr) {
    private val title = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setTextColor(Color.parseColor("#14151A"))
        typeface = Typeface.DEFAULT_BOLD
        setText(R.string.fs_repay_min_detail_interest_title)
    }

    init {
        setBackgroundColor(Color.WHITE)
        val margin = ScreenUtils.dp2px(16f)
        add(title, false, false, margin, margin, margin)
    }
}
