package com.torveria.duapp.modules.financialstagesdk.ui.view.repaymin

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import com.torveria.duapp.common.component.module.AbsModuleView
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.financialstagesdk.R
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepayMinDetailResultModel
import com.torveria.duapp.modules.financialstagesdk.model.repaymin.RepayMinPrePayModel
import com.torveria.duapp.modules.financialstagesdk.utils.extension.add
import app.display.ScreenUtils

/**
 * 提前还款入口：a button labelled with preRepayBtnStr (or "提前还款"); a tap hands the detail
 * result to the listener that the screen sets. Without a result the tap does nothing.
 */
class RepayMinPrePayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbsModuleView<RepayMinPrePayModel>(context, attrs, defStyleAttr) {
    private var onForwardRepayClick: ((RepayMinDetailResultModel) -> Unit)? = null
    private val button = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        setTextColor(Color.WHITE)
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#14151A"))
            cornerRadius = ScreenUtils.dp2px(2f).toFloat()
        }
    }

    init {
        val margin = ScreenUtils.dp2px(16f)
        add(button, true, false, margin, margin, margin)
        button.layoutParams = button.layoutParams.apply { height = ScreenUtils.dp2px(44f) }
        button.setDefaultClickListener {
            data?.detailResult?.let { onForwardRepayClick?.invoke(it) }
        }
    }

    fun setOnForwardRepayClickListener(listener: (RepayMinDetailResultModel) -> Unit) {
        onForwardRepayClick = listener
    }

    override fun update(data: RepayMinPrePayModel) {
        super.update(data)
        button.text = data.detailResult?.preRepayBtnStr?.takeIf { it.isNotEmpty() }
            ?: context.getString(R.string.fs_repay_min_detail_pre_repay)
    }
}
